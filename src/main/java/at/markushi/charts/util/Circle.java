/*
 * A circle stored as its centre point plus a radius, with a helper that finds where two circles
 * cross.
 */
package at.markushi.charts.util;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class Circle extends PointF {

    public float r;
    /**
     * Set once from x and r in the constructor; later changes to x or r do not update it.
     */
    public float left;

    public Circle(float _x, float _y, float _r) {
        super(_x, _y);
        r = _r;
        left = x - r;
    }

    public List<PointF> getIntersections(Circle c) {
        CirclePoint P0, P1, P2;

        P0 = new CirclePoint(x, y); // position of first circle
        P1 = new CirclePoint(c.x, c.y); // position of second circle
        float d = P0.distance(P1); // distance between middle points
        // a is the distance from this centre along the line of centres to the chord joining the
        // crossings, and h is half that chord's length.
        float a = (r * r - c.r * c.r + d * d) / (2 * d);
        float h = (float) Math.sqrt(r * r - a * a);
        P2 = P1.sub(P0).scale(a / d).add(P0);
        float x3 = P2.x + (P1.y - P0.y) * h / d;
        float y3 = P2.y - (P1.x - P0.x) * h / d;
        float x4 = P2.x - (P1.y - P0.y) * h / d;
        float y4 = P2.y + (P1.x - P0.x) * h / d;

        ArrayList<PointF> result = new ArrayList<PointF>();
        // When the circles are apart, one lies inside the other, or the centres coincide, a or h
        // is not a number and the list comes back empty; touching circles give the same point
        // twice.
        if (!Float.isNaN(x3) && !Float.isNaN(y3)) {
            result.add(new PointF(x3, y3));
            result.add(new PointF(x4, y4));
        }
        return result;
    }

    public PointF getCenter() {
        return new PointF(x, y);
    }

    class CirclePoint extends PointF {
        CirclePoint(float a, float b) {
            super(a, b);
        }

        CirclePoint sub(CirclePoint o) {
            return new CirclePoint(x - o.x, y - o.y);
        }

        CirclePoint add(CirclePoint o) {
            return new CirclePoint(x + o.x, y + o.y);
        }

        float distance(CirclePoint b) {
            return (float) Math.sqrt((x - b.x) * (x - b.x) + (y - b.y) * (y - b.y));
        }

        CirclePoint normal() {
            float length = (float) Math.sqrt(x * x + y * y);
            return new CirclePoint(x / length, y / length);
        }

        CirclePoint scale(float f) {
            return new CirclePoint(x * f, y * f);
        }

    }
}
