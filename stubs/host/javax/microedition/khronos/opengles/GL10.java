/*
 * Renderer stand-in (test time only; renders nothing). Replaces the platform's GL10 on the test
 * class path with the members the engine calls. Unlike the platform's, it does not extend GL: under
 * Robolectric the app class loader must never load GL, which the sandbox loads for itself, or the
 * engine's EGLContext.getGL() call fails with a loader constraint violation.
 */
package javax.microedition.khronos.opengles;

import java.nio.Buffer;

/**
 * Android's GL10 also declares the GL_* constants and many more calls, such as glGetError and
 * glTexImage2D; none exist here.
 */
public interface GL10 {
	void glActiveTexture(int texture);

	void glBindTexture(int target, int texture);

	void glBlendFunc(int sfactor, int dfactor);

	void glClear(int mask);

	void glClearColor(float red, float green, float blue, float alpha);

	void glColor4f(float red, float green, float blue, float alpha);

	void glDeleteTextures(int n, int[] textures, int offset);

	void glDisable(int cap);

	void glDisableClientState(int array);

	void glDrawArrays(int mode, int first, int count);

	void glEnable(int cap);

	void glEnableClientState(int array);

	void glGenTextures(int n, int[] textures, int offset);

	void glHint(int target, int mode);

	void glLoadIdentity();

	void glMatrixMode(int mode);

	void glOrthof(float left, float right, float bottom, float top, float zNear, float zFar);

	void glPopMatrix();

	void glPushMatrix();

	void glRotatef(float angle, float x, float y, float z);

	void glScissor(int x, int y, int width, int height);

	void glTexCoordPointer(int size, int type, int stride, Buffer pointer);

	void glTexEnvf(int target, int pname, float param);

	void glTexParameterf(int target, int pname, float param);

	void glTranslatef(float x, float y, float z);

	void glVertexPointer(int size, int type, int stride, Buffer pointer);

	void glViewport(int x, int y, int width, int height);
}
