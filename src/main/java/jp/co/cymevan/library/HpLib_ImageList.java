/*
 * Holds one image with its neighbours; whoever splices the link sets all three fields, which start
 * null.
 */
package jp.co.cymevan.library;

/**
 * One link of HpLib_GSystem's doubly linked list of live images; the start and end links are
 * empty sentinels.
 */
public class HpLib_ImageList {
	public HpLib_Image image;
	public HpLib_ImageList next;
	public HpLib_ImageList prev;

	public HpLib_ImageList() {
	}
}
