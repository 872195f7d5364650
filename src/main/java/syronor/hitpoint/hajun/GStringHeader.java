/*
 * Supplies FONT_SIZE_INIT, the size that GString uses when it is given a font size of zero or
 * less.
 */
package syronor.hitpoint.hajun;

public interface GStringHeader
{
	
	public static final short FONT_SIZE_INIT = 28;
	
}
