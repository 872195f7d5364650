/*
 * Holds a grid position, a range and a position vector together.
 */
package syronor.hitpoint.hajun;

public class GSearchRange
{
	public int x, y;
	public int	range;
	public Vector2 pos;
	
	public GSearchRange()
	{
		init();
	}
	
	public GSearchRange(int _x, int _y, int _range, Vector2 _pos)
	{
		setValue(_x, _y, _range, _pos);
	}
	
	public void init()
	{
		x = 0;
		y = 0;
		range = 0;
		pos = new Vector2();
	}
	
	/**
	 * Keeps the given Vector2 itself, not a copy, so later changes to it show through pos.
	 */
	public void setValue(int _x, int _y, int _range, Vector2 _pos)
	{
		x = _x;
		y = _y;
		range = _range;
		pos = _pos;
	}
}
