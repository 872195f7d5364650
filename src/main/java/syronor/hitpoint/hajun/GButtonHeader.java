package syronor.hitpoint.hajun;

/**
 * Button constants.
 */
public interface GButtonHeader {

	/**
	 * Colour filter multipliers for one 20-frame flash cycle: 1.0 (unchanged) rising to 2.0 at frame
	 * 10 and back. Values above 1.0 brighten, so a flashing button or room item lights up and
	 * returns to normal every 20 frames.
	 */
	public static final float[] BUTTON_FLASH = {
		1.0f, 1.1f, 1.2f, 1.3f, 1.4f, 1.5f, 1.6f, 1.7f, 1.8f, 1.9f,
		2.0f, 1.9f, 1.8f, 1.7f, 1.6f, 1.5f, 1.4f, 1.3f, 1.2f, 1.1f,
	};
}
