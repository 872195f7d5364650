/*
 * Renderer stand-in (test time only; renders nothing). Replaces the platform's EGLContext on the
 * test class path: the platform's makes a native EGL when loaded. getEGL hands out
 * stubs.gl.StandInEGL as the Robolectric sandbox loads it (the thread's context class loader), so
 * the engine and the tests share one stand-in.
 */
package javax.microedition.khronos.egl;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
	public static EGL getEGL() {
		try {
			Class<?> egl = Class.forName("stubs.gl.StandInEGL", true, Thread.currentThread().getContextClassLoader());
			return (EGL) egl.getMethod("get").invoke(null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("no renderer stand-in", e);
		}
	}

	public abstract GL getGL();
}
