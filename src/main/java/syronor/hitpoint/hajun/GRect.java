/*
 * Plain mutable holder of four ints. Both setters overwrite all four at once, and no bounds are
 * enforced, so w and h may be zero or negative.
 */
package syronor.hitpoint.hajun;

/**
 * Integer rectangle as position and size. Collision code reads x and y as the offset from a body's
 * position and w and h as half sizes (HpLib_AnimeData halves them before handing them out).
 */
public class GRect
{
    public int x;
    public int y;
    public int w;
    public int h;

    public GRect()
    {
        x = 0;
        y = 0;
        w = 0;
        h = 0;
    }

    public GRect(int _x, int _y, int _w, int _h)
    {
        set(_x, _y, _w, _h);
    }

    /**
     * Copies the values, so later changes to _rect do not show here.
     */
    public void set(GRect _rect)
    {
        set(_rect.x, _rect.y, _rect.w, _rect.h);
    }

    public void set(int _x, int _y, int _w, int _h)
    {
        x = _x;
        y = _y;
        w = _w;
        h = _h;
    }
}
