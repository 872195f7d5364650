/*
 * Renderer stand-in (test time only; renders nothing). A GL10 that takes every call the engine
 * makes and keeps a record instead of drawing: texture names it hands out and the size uploaded to
 * each (through ShadowGLUtils), draw calls, frames ended by eglSwapBuffers, the textures the last
 * finished frame drew, and the vertex and texture coordinates of the last draw. It is also a GL, as the sandbox knows that type, so that
 * EGLContext.getGL can return it.
 */
package stubs.gl;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;

public class StandInGL implements GL10, GL {
	// GL_TEXTURE_2D, the only capability the record follows.
	private static final int TEXTURE_2D = 0x0DE1;

	// The GL that bound a texture last: GLUtils.texImage2D uploads to its bound texture.
	private static StandInGL lastBound;

	private int nextTexture = 1;
	private int bound;
	private boolean texturing;
	private final Map<Integer, int[]> textures = new HashMap<>();
	private int drawCalls;
	private int frames;
	private List<Integer> frameTextures = new ArrayList<>();
	private List<Integer> lastFrameTextures = new ArrayList<>();
	private Buffer vertexPointer;
	private Buffer texCoordPointer;
	private float[] lastVertices = new float[0];
	private float[] lastTexCoords = new float[0];

	/** Frames ended by eglSwapBuffers. */
	public synchronized int frames() {
		return frames;
	}

	/** glDrawArrays calls so far. */
	public synchronized int drawCalls() {
		return drawCalls;
	}

	/** Texture names handed out and not deleted. */
	public synchronized int liveTextures() {
		return textures.size();
	}

	/** Width and height uploaded to texture name, or null if it is not live. */
	public synchronized int[] textureSize(int name) {
		int[] size = textures.get(name);
		return size == null ? null : size.clone();
	}

	/** Texture names of the textured draws of the last finished frame, in order. */
	public synchronized List<Integer> texturesDrawnLastFrame() {
		return new ArrayList<>(lastFrameTextures);
	}

	/** x, y pairs of the last draw's vertices. */
	public synchronized float[] lastVertices() {
		return lastVertices.clone();
	}

	/** u, v pairs of the last draw's texture coordinates (empty for an untextured draw). */
	public synchronized float[] lastTexCoords() {
		return lastTexCoords.clone();
	}

	static void texImage(int width, int height) {
		StandInGL gl;
		synchronized (StandInGL.class) {
			gl = lastBound;
		}
		if (gl != null) {
			gl.upload(width, height);
		}
	}

	private synchronized void upload(int width, int height) {
		if (textures.containsKey(bound)) {
			textures.put(bound, new int[] { width, height });
		}
	}

	synchronized void endFrame() {
		frames++;
		lastFrameTextures = frameTextures;
		frameTextures = new ArrayList<>();
	}

	@Override
	public synchronized void glGenTextures(int n, int[] names, int offset) {
		for (int i = 0; i < n; i++) {
			// Names only count up from 1 and are never handed out again after deletion, where GL
			// may reuse them.
			names[offset + i] = nextTexture;
			textures.put(nextTexture, new int[2]);
			nextTexture++;
		}
	}

	@Override
	public synchronized void glDeleteTextures(int n, int[] names, int offset) {
		for (int i = 0; i < n; i++) {
			// The binding is left as it was, where GL reverts it to 0; later uploads to the
			// deleted name are dropped.
			textures.remove(names[offset + i]);
		}
	}

	@Override
	public void glBindTexture(int target, int texture) {
		synchronized (this) {
			// Target is ignored, and binding a name that glGenTextures did not give makes no
			// texture, so uploads to it are dropped; GL would create one.
			bound = texture;
		}
		synchronized (StandInGL.class) {
			lastBound = this;
		}
	}

	@Override
	public synchronized void glEnable(int cap) {
		if (cap == TEXTURE_2D) {
			texturing = true;
		}
	}

	@Override
	public synchronized void glDisable(int cap) {
		if (cap == TEXTURE_2D) {
			texturing = false;
		}
	}

	@Override
	public synchronized void glDrawArrays(int mode, int first, int count) {
		// Mode is ignored, and two floats are read per vertex whatever size, stride or client
		// state was set.
		drawCalls++;
		lastVertices = copy(vertexPointer, first, count);
		lastTexCoords = new float[0];
		if (texturing) {
			frameTextures.add(bound);
			lastTexCoords = copy(texCoordPointer, first, count);
		}
	}

	// The engine hands over two floats a vertex.
	private static float[] copy(Buffer pointer, int first, int count) {
		float[] out = new float[count * 2];
		if (pointer instanceof FloatBuffer) {
			FloatBuffer b = ((FloatBuffer) pointer).duplicate();
			b.position(first * 2);
			b.get(out);
		}
		return out;
	}

	@Override
	public void glActiveTexture(int texture) {
	}

	@Override
	public void glBlendFunc(int sfactor, int dfactor) {
	}

	@Override
	public void glClear(int mask) {
	}

	@Override
	public void glClearColor(float red, float green, float blue, float alpha) {
	}

	@Override
	public void glColor4f(float red, float green, float blue, float alpha) {
	}

	@Override
	public void glDisableClientState(int array) {
	}

	@Override
	public void glEnableClientState(int array) {
	}

	@Override
	public void glHint(int target, int mode) {
	}

	@Override
	public void glLoadIdentity() {
	}

	@Override
	public void glMatrixMode(int mode) {
	}

	@Override
	public void glOrthof(float left, float right, float bottom, float top, float zNear, float zFar) {
	}

	@Override
	public void glPopMatrix() {
	}

	@Override
	public void glPushMatrix() {
	}

	@Override
	public void glRotatef(float angle, float x, float y, float z) {
	}

	@Override
	public void glScissor(int x, int y, int width, int height) {
	}

	@Override
	public synchronized void glTexCoordPointer(int size, int type, int stride, Buffer pointer) {
		texCoordPointer = pointer;
	}

	@Override
	public void glTexEnvf(int target, int pname, float param) {
	}

	@Override
	public void glTexParameterf(int target, int pname, float param) {
	}

	@Override
	public void glTranslatef(float x, float y, float z) {
	}

	@Override
	public synchronized void glVertexPointer(int size, int type, int stride, Buffer pointer) {
		vertexPointer = pointer;
	}

	@Override
	public void glViewport(int x, int y, int width, int height) {
	}
}
