/*
 * Keeps an object's image slots, its position and its action state. setAnime and its two public
 * forms start an action only when its priority is not below the one running. proc, called once a
 * frame, carries on any move that move started. release gives every image back through the
 * HpLib_GSystem passed in.
 */
package jp.co.cymevan.library;

/**
 * Base of the animated objects: image slots, a position with a straight move toward a target, and
 * the action state that the subclasses advance. An action starts only at a priority at least that
 * of the action running; nowPri -1 means nothing holds the object, so any action may start.
 */
public class HpLib_Object {
	protected HpLib_GSystem gSys;

	public HpLib_Image[] image;

	public boolean active = false;
	public boolean disp = false;
	public boolean hide = false;
	public boolean deadEnd = false;
	public boolean autoLoop = false;

	public int animeNumber = 0;
	public int animeTimer = 0;
	public int nowPri = -1;
	public int defaultAnime = 0;

	public float x;
	public float y;
	public int lastDrawX;
	public int lastDrawY;
	public float animeScale = 1.0f;

	// Target and speed of the move started by move(); moving stops once the target is reached.
	private boolean moving = false;
	private float moveX;
	private float moveY;
	private float moveSpeed;

	public HpLib_Object(HpLib_GSystem gSys) {
		this.gSys = gSys;
	}

	/**
	 * Replaces the slots with n empty ones and does not free the old images. It must come before
	 * SetImage and getImage.
	 */
	public void setImageNumber(int n) {
		image = new HpLib_Image[n];
	}

	public void SetImage(HpLib_Image img, int n) {
		image[n] = img;
	}

	public HpLib_Image getImage(int n) {
		return image[n];
	}

	/**
	 * Starts action num from its first tick. The timer starts at -1 so that the first proc shows
	 * tick 0. Returns false, leaving the running action alone, when pri is below nowPri.
	 */
	protected boolean setAnime(int num, boolean loop, int pri) {
		// Equal priority passes, so a new action at the running priority replaces it.
		if (pri < nowPri) {
			return false;
		}
		animeNumber = num;
		animeTimer = -1;
		autoLoop = loop;
		nowPri = pri;
		return true;
	}

	/**
	 * Plays action num once at priority pri; when it ends the subclass returns to defaultAnime.
	 */
	public boolean setAnime(int num, int pri) {
		return setAnime(num, false, pri);
	}

	/**
	 * Loops action num at the lowest priority, 0: any one-shot at a higher priority keeps
	 * running until it ends.
	 */
	public boolean setAnimeLoop(int num) {
		// Fails while a one-shot above 0 holds nowPri.
		return setAnime(num, true, 0);
	}

	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
		// Also stops any move in progress.
		moving = false;
	}

	/**
	 * Moves in a straight line toward (x, y) by speed units a proc. A speed of 0 or less jumps
	 * there at once.
	 */
	public void move(int x, int y, int speed) {
		if (speed <= 0) {
			setPosition(x, y);
			return;
		}
		moveX = x;
		moveY = y;
		moveSpeed = speed;
		moving = true;
	}

	public void proc() {
		if (moving) {
			float dx = moveX - x;
			float dy = moveY - y;
			float len = (float) Math.sqrt(dx * dx + dy * dy);
			// Snapping once within one step keeps the object from overshooting and swinging round
			// the target.
			if (len <= moveSpeed) {
				x = moveX;
				y = moveY;
				moving = false;
			} else {
				// Example: from (0, 0) toward (30, 40) at speed 10, len is 50, so each proc adds
				// (6, 8). On the fifth proc len is 10 and the object lands on (30, 40).
				x += dx * moveSpeed / len;
				y += dy * moveSpeed / len;
			}
		}
	}

	/**
	 * Frees the images' textures and empties the slots.
	 */
	public void release() {
		if (image != null) {
			for (int i = 0; i < image.length; i++) {
				if (image[i] != null) {
					gSys.freeImage(image[i]);
					// Nulled so that a second release frees nothing again.
					image[i] = null;
				}
			}
		}
	}
}
