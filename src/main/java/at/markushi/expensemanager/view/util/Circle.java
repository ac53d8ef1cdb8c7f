/*
 * Models a circle as a PointF centre plus radius and finds where two circles cross.
 * getIntersections takes the centre distance d, the distance a from this centre to the chord
 * midpoint p2, and the half-chord h, then offsets p2 perpendicular to the centre line by plus and
 * minus h. CirclePoint supplies the vector arithmetic for those steps.
 */
package at.markushi.expensemanager.view.util;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class Circle extends PointF {

    public float r;

    public float left;

    public Circle(float x, float y, float radius)
    {
        super(x, y);
        this.r = radius;
        // left is computed once; changing x or r afterwards does not update it.
        left = this.x - radius;
    }

    public PointF getCenter()
    {
        return new PointF(x, y);
    }

    // Returns both intersection points of this circle and the given one (none if they don't intersect)
    public List<PointF> getIntersections(Circle secondCircle)
    {
        CirclePoint p0 = new CirclePoint(x, y);
        CirclePoint p1 = new CirclePoint(secondCircle.x, secondCircle.y);
        float d, a, h;
        d = p0.distance(p1);
        // Example: centres (0,0) and (8,0), both radius 5, give d=8, a=(25-25+64)/16=4, h=3,
        // p2=(4,0), and the points (4,-3) and (4,3).
        a = (r * r - secondCircle.r * secondCircle.r + d * d) / (2 * d);
        // When the circles do not meet, r*r - a*a is negative and sqrt yields NaN, which the check
        // below turns into an empty list.
        h = (float) Math.sqrt(r * r - a * a);
        CirclePoint p2 = p1.sub(p0).scale(a / d).add(p0);
        float x3,y3,x4,y4;
        x3 = p2.x + (p1.y - p0.y) * h / d;
        y3 = p2.y - (p1.x - p0.x) * h / d;
        x4 = p2.x - (p1.y - p0.y) * h / d;
        y4 = p2.y + (p1.x - p0.x) * h / d;

        ArrayList<PointF> result = new ArrayList<>();
        // For tangent circles h is 0, so both added points are the same.
        if (!Float.isNaN(x3) && !Float.isNaN(y3))
        {
            result.add(new PointF(x3, y3));
            result.add(new PointF(x4, y4));
        }

        return result;
    }

    /**
     * Non-static inner class, so each instance is tied to its enclosing Circle; every operation
     * returns a new point and leaves this one unchanged.
     */
    public class CirclePoint extends PointF {

        public CirclePoint(float x, float y) {
            super(x, y);
        }

        public CirclePoint add(CirclePoint point)
        {
            return new CirclePoint(x + point.x, y + point.y);
        }

        public float distance(CirclePoint point)
        {
            return (float) Math.sqrt((x - point.x) * (x - point.x) + (y - point.y) * (y - point.y));
        }

        public CirclePoint normal()
        {
            // A zero-length vector divides by zero here, giving NaN components.
            float length = (float) Math.sqrt(x * x + y * y);
            return new CirclePoint(x/length, y/length);
        }

        public CirclePoint scale(float scale)
        {
            return new CirclePoint(x * scale, y * scale);
        }

        public CirclePoint sub(CirclePoint point)
        {
            return new CirclePoint(x - point.x, y - point.y);
        }
    }
}
