/*
 * Renderer stand-in (test time only; renders nothing). The EGL that EGLContext.getEGL hands out
 * under Robolectric: one display and config, and a StandInGL for each context. eglSwapBuffers ends
 * a frame on the current context's GL.
 */
package stubs.gl;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL;

public class StandInEGL implements EGL10 {
	private static final StandInEGL INSTANCE = new StandInEGL();

	private final EGLDisplay display = new EGLDisplay() {
	};
	private final EGLConfig config = new EGLConfig() {
	};
	private StandInGL current;

	public static StandInEGL get() {
		return INSTANCE;
	}

	/**
	 * The GL of the context made current last, or null after it was released.
	 */
	public synchronized StandInGL currentGL() {
		return current;
	}

	private static class Context extends EGLContext {
		final StandInGL gl = new StandInGL();

		@Override
		public GL getGL() {
			return gl;
		}
	}

	@Override
	public EGLDisplay eglGetDisplay(Object native_display) {
		return display;
	}

	@Override
	public boolean eglInitialize(EGLDisplay display, int[] major_minor) {
		if (major_minor != null) {
			major_minor[0] = 1;
			major_minor[1] = 0;
		}
		return true;
	}

	@Override
	public boolean eglChooseConfig(EGLDisplay display, int[] attrib_list, EGLConfig[] configs, int config_size, int[] num_config) {
		int n = 0;
		if (configs != null && config_size > 0) {
			configs[0] = config;
			n = 1;
		}
		if (num_config != null) {
			num_config[0] = n;
		}
		return true;
	}

	@Override
	public EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext share_context, int[] attrib_list) {
		return new Context();
	}

	@Override
	public EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object native_window, int[] attrib_list) {
		return new EGLSurface() {
		};
	}

	@Override
	public synchronized boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context) {
		// A context from elsewhere just clears current and returns true, where EGL fails with
		// EGL_BAD_CONTEXT.
		current = context instanceof Context ? ((Context) context).gl : null;
		return true;
	}

	@Override
	public synchronized boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) {
		if (current == null) {
			return false;
		}
		current.endFrame();
		return true;
	}

	@Override
	public boolean eglDestroySurface(EGLDisplay display, EGLSurface surface) {
		// Frees nothing and always succeeds.
		return true;
	}

	@Override
	public boolean eglDestroyContext(EGLDisplay display, EGLContext context) {
		return true;
	}

	@Override
	public boolean eglTerminate(EGLDisplay display) {
		return true;
	}
}
