/*
 * Renderer stand-in (test time only; renders nothing). Replaces the platform's EGL10 on the test
 * class path with the members HpLib_OpenGLView uses (its int constants are compiled into the
 * callers): the platform's fills its EGL_NO_* constants with native-backed objects, which
 * Robolectric cannot load. Here they are null.
 */
package javax.microedition.khronos.egl;

/**
 * Unlike Android's EGL10, this has no EGL_NO_DISPLAY, EGL_* int constants, eglGetError or
 * eglGetConfigAttrib; calls to them do not compile.
 */
public interface EGL10 extends EGL {
	Object EGL_DEFAULT_DISPLAY = null;
	EGLContext EGL_NO_CONTEXT = null;
	EGLSurface EGL_NO_SURFACE = null;

	boolean eglChooseConfig(EGLDisplay display, int[] attrib_list, EGLConfig[] configs, int config_size, int[] num_config);

	EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext share_context, int[] attrib_list);

	EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object native_window, int[] attrib_list);

	boolean eglDestroyContext(EGLDisplay display, EGLContext context);

	boolean eglDestroySurface(EGLDisplay display, EGLSurface surface);

	EGLDisplay eglGetDisplay(Object native_display);

	boolean eglInitialize(EGLDisplay display, int[] major_minor);

	boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context);

	boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface);

	boolean eglTerminate(EGLDisplay display);
}
