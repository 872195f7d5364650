/*
 * Mutable 2D float vector used for geometry math. The plain methods (add, sub, mul, div,
 * normalized, inverse, rotate90) change this instance in place. The *Result variants copy this
 * instance, apply the same operation to the copy and return it, so the receiver is left unchanged.
 * Static helpers give dot and cross products, the unsigned angle between two vectors, and a test
 * for whether two line segments intersect.
 */
package syronor.hitpoint.hajun;

public class Vector2
{
    public float x;
    public float y;

    public Vector2()
    {
        x = 0f;
        y = 0f;
    }

    public Vector2(float _x,float _y)
    {
        x = _x;
        y = _y;
    }

    /**
     * Copy constructor; every *Result method starts from it, so work on the copy never touches the
     * source.
     */
    public Vector2(Vector2 _vec)
    {
        x = _vec.x;
        y = _vec.y;
    }

    public void setValue(float _x,float _y)
    {
        x = _x;
        y = _y;
    }

    public void setValue(Vector2 _vec)
    {
        x = _vec.x;
        y = _vec.y;
    }

    public void initZero()
    {
        x = 0f;
        y = 0f;
    }

    public void add(Vector2 _vec)
    {
        x += _vec.x;
        y += _vec.y;
    }

    public void add(float _x,float _y)
    {
        this.x += _x;
        this.y += _y;
    }

    public Vector2 addResult(Vector2 _vec)
    {
        Vector2 m_vec = new Vector2(this);

        m_vec.add(_vec);

        return m_vec;
    }

    public Vector2 addResult(float _x,float _y)
    {
        Vector2 m_vec = new Vector2(this);

        m_vec.add(_x,_y);

        return m_vec;
    }

    public void sub(Vector2 _vec)
    {
        x -= _vec.x;
        y -= _vec.y;
    }

    public void sub(float _x,float _y)
    {
        x -= _x;
        y -= _y;
    }

    public Vector2 subResult(Vector2 _vec)
    {
        Vector2 m_vec = new Vector2(this);

        m_vec.sub(_vec);

        return m_vec;
    }

    public Vector2 subResult(float _x,float _y)
    {
        Vector2 m_vec = new Vector2(this);

        m_vec.sub(_x,_y);

        return m_vec;
    }

    public void mul(float _rate)
    {
        this.x *= _rate;
        this.y *= _rate;
    }

    public Vector2 mulResult(float _rate)
    {
        return new Vector2(this.x * _rate,this.y * _rate);
    }

    /**
     * A zero divisor leaves the vector unchanged rather than producing infinities; any other
     * divisor becomes one reciprocal applied through mul.
     */
    public void div(float _rate)
    {
        if(_rate != 0f)
        {
            float m_rate = 1f/ _rate;

            mul(m_rate);
        }
    }

    /**
     * Unlike div, a zero divisor here returns a fresh (0,0) instead of a copy of this vector.
     */
    public Vector2 divResult(float _rate)
    {
        Vector2 vector;
        if(_rate == 0f)
        {
            vector = new Vector2();
        }
        else
        {
            float m_rate = 1f/_rate;
            vector = new Vector2(this.x * m_rate,this.y * m_rate);
        }
        return vector;
    }

    public float len()
    {
        return (float)Math.sqrt(len2());
    }

    public float len2()
    {
        return (this.x * this.x) + (this.y * this.y);
    }

    /**
     * Uses len() as the divisor, so a zero-length vector hits div's zero guard and stays (0,0).
     */
    public void normalized()
    {
        float m_len = len();

        div(m_len);
    }

    /**
     * For a zero-length vector divResult returns (0,0); otherwise, for example, (3,4) has length 5
     * and gives (0.6,0.8).
     */
    public Vector2 normalizedResult()
    {
        return new Vector2(divResult(len()));
    }

    public static float dot(Vector2 _v1,Vector2 _v2)
    {
        return (_v1.x * _v2.x) + (_v1.y * _v2.y);
    }

    /**
     * Z component of the 3D cross product; positive when _v2 lies counterclockwise of _v1, e.g.
     * cross((1,0),(0,1)) = 1.
     */
    public static float cross(Vector2 _v1,Vector2 _v2)
    {
        return _v1.x * _v2.y - _v2.x * _v1.y;
    }

    public static float angleDegree(Vector2 _v1,Vector2 _v2)
    {
        float m_len1 = _v1.len();
        float m_len2 = _v2.len();
        float m_cos_sita = dot(_v1,_v2) / (m_len1 * m_len2);
        float result;
        // Rounding can push the cosine just outside acos's domain of -1..1; such ratios return 0
        // instead of calling acos.
        if(m_cos_sita > 1f || m_cos_sita < -1f)
        {
            result = 0f;
        }
        else
        {
            float m_sita = (float)Math.acos(m_cos_sita);
            result = (float)((m_sita * 180.0) / Math.PI);
        }
        return result;
    }

    /**
     * Result lies between 0 and PI with no sign for direction.
     */
    public static float angleRadian(Vector2 _v1,Vector2 _v2)
    {
        float result = 0f;
        float m_len1 = _v1.len();
        float m_len2 = _v2.len();

        // A zero length is replaced by 1; the dot product is then 0, so angleRadian((0,0),(1,0))
        // returns acos(0) = PI/2.
        if(m_len1 <= 0f)
            m_len1 = 1f;
        if(m_len2 <= 0f)
            m_len2 = 1f;

        float m_cos_sita = dot(_v1,_v2) / (m_len1 * m_len2);

        if(m_cos_sita > 1f || m_cos_sita < -1f)
        {
            result = 0.0f;
        }
        else
        {
            result = (float)Math.acos(m_cos_sita);
        }
        return result;
    }

    /**
     * Counterclockwise rotation by the standard rotation matrix after converting degrees to
     * radians; (1,0) by 90 gives about (0,1), with small float error in the zero.
     */
    public Vector2 rotDegree(float _deg)
    {
        float m_rad = (float)((_deg * Math.PI) / 180.0);

        return new Vector2(
                 (float)((this.x * Math.cos(m_rad)) - (this.y * Math.sin(m_rad))),
                 (float)((this.x * Math.sin(m_rad)) + (this.y * Math.cos(m_rad))));
    }

    public Vector2 rotRadian(float _rad)
    {
        return new Vector2(
                (float)((this.x * Math.cos(_rad)) - (this.y * Math.sin(_rad))),
                (float)((this.x * Math.sin(_rad)) + (this.y * Math.cos(_rad))));
    }

    public void inverse()
    {
        this.x = -this.x;
        this.y = -this.y;
    }

    public Vector2 inverseResult()
    {
        return new Vector2(-this.x,-this.y);
    }

    /**
     * Exact quarter turn counterclockwise with no trig, e.g. (1,0) becomes (0,1) and (0,1) becomes
     * (-1,0).
     */
    public void rotate90()
    {
        setValue(-this.y,this.x);
    }

    public Vector2 rotate90Result()
    {
        return new Vector2(-this.y,this.x);
    }

    /**
     * Note the argument order: segment 1 runs from _start1 to _end1 and segment 2 from _start2 to
     * _end2.
     */
    public static boolean collision(Vector2 _start1,Vector2 _start2,Vector2 _end1,Vector2 _end2)
    {
        Vector2 m_len1 = new Vector2(_end1.subResult(_start1));
        Vector2 m_len2 = new Vector2(_end2.subResult(_start2));

        Vector2 m_v = new Vector2(_start2.subResult(_start1));

        // Zero means the direction vectors are parallel, or one segment has zero length; both
        // cases, including overlapping collinear segments, report no hit.
        float m_cross1 = Vector2.cross(m_len1,m_len2);

        boolean hit;
        if(m_cross1 == 0f)//平行
        {
            hit = false;
        }
        else
        {
            float m_cross2 = Vector2.cross(m_v,m_len1);
            float m_cross3 = Vector2.cross(m_v,m_len2);

            // Solves start1 + t1*d1 = start2 + t2*d2 for the two parameters by cross products.
            // Example: (0,0)-(2,0) against (1,-1)-(1,1) gives d1=(2,0), d2=(0,2), v=(1,-1) and
            // cross1=4, so t1=2/4=0.5 and t2=2/4=0.5.
            float m_t1 = m_cross3 / m_cross1;
            float m_t2 = m_cross2 / m_cross1;
            // Both parameters must fall in 0..1, widened by 0.00001 so segments that meet exactly
            // at an endpoint still count despite rounding.
            if(!(m_t1 + 0.00001f < 0f) && !(m_t1 - 0.00001f > 1f) &&
               !(m_t2 + 0.00001f < 0f) && !(m_t2 - 0.00001f > 1f))
            {
                hit = true;
            }
            else
            {
                hit = false;
            }
        }

        return hit;
    }

    /**
     * Same test as the four-argument overload, but on a hit it also writes the intersection point
     * into _cor.
     */
    public static boolean collision(Vector2 _start1,Vector2 _start2,Vector2 _end1,Vector2 _end2,Vector2 _cor)
    {
        Vector2 m_len1 = new Vector2(_end1.subResult(_start1));
        Vector2 m_len2 = new Vector2(_end2.subResult(_start2));

        Vector2 m_v = new Vector2(_start2.subResult(_start1));

        float m_cross1 = Vector2.cross(m_len1,m_len2);

        boolean hit;
        if(m_cross1 == 0f)//平行
        {
            hit = false;
        }
        else
        {
            float m_cross2 = Vector2.cross(m_v,m_len1);
            float m_cross3 = Vector2.cross(m_v,m_len2);

            float m_t1 = m_cross3 / m_cross1;
            float m_t2 = m_cross2 / m_cross1;
            if(!(m_t1 + 0.00001f < 0f) && !(m_t1 - 0.00001f > 1f) &&
                !(m_t2 + 0.00001f < 0f) && !(m_t2 - 0.00001f > 1f))
            {
                hit = true;
                // The point is start1 + d1*t1; in the example above it is (0,0) + (2,0)*0.5 =
                // (1,0). On a miss _cor keeps its old value.
                _cor.setValue(_start1.addResult(m_len1.mulResult(m_t1)));
            }
            else
            {
                hit = false;
            }
        }
        return hit;
    }
}
