/*
 * Sizes of the four axes of GGrowList.growList (2, 9, 6, 4), plus index values for its type axis
 * (0, 1) and its status axis (0 to 3).
 */
package syronor.hitpoint.hajun;

public interface GGrowListHeader {

	// data
	public static final byte GROW_LIST_TYPE_LENGTH					= 0x02;
	public static final byte GROW_LIST_GROW_LENGTH					= 0x09;
	public static final byte GROW_LIST_LEVEL_LENGTH					= 0x06;
	public static final byte GROW_LIST_PARAMETER_LENGTH				= 0x04;

	public static final byte GROW_LIST_TYPE_HAJUN					= 0x00;
	public static final byte GROW_LIST_TYPE_MONSTER					= 0x01;

	public static final byte STATUS_TYPE_PHYSICAL					= 0x00;
	public static final byte STATUS_TYPE_MAGIC						= 0x01;
	public static final byte STATUS_TYPE_ATTACK						= 0x02;
	public static final byte STATUS_TYPE_GUARD						= 0x03;
}
