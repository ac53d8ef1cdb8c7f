/*
 * Models a circle as a center point inherited from PointF, plus a radius and an optional payload
 * of type T, and supports geometric tests between circles. toBounds, intersects and
 * getIntersections all work from the inherited x and y. getIntersections uses the nested
 * CirclePoint vector helpers, each of which returns a new point rather than changing its receiver.
 */
package at.markushi.android.ui.bubble.packer;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ParcelCreator")
public class Circle<T> extends PointF {

    public float radius;
    public T tag;


    public Circle() {
    }

    public Circle(float centerX, float centerY, float radius, T tag) {
        super(centerX, centerY);
        this.radius = radius;
        this.tag = tag;
    }

    public Circle(float centerX, float centerY, float radius) {
        super(centerX, centerY);
        this.radius = radius;
    }

    public PointF getCenter() {
        return new PointF(x, y);
    }

    public void set(float centerX, float centerY, float radius) {
        set(centerX, centerY);
        this.radius = radius;
    }

    /**
     * Writes the square that encloses the circle into a Bounds object the caller supplies, so one
     * Bounds can be reused across calls.
     */
    public void toBounds(Bounds bounds) {
        bounds.left = x - radius;
        bounds.right = x + radius;
        bounds.top = y - radius;
        bounds.bottom = y + radius;
    }

    /**
     * This is the same as distance < radius + c.radius, so circles that only touch do not count.
     * For example, radii 2 and 3 with centers 5 apart give 5 - 3 = 2, which is not less than 2.
     */
    public boolean intersects(Circle c) {
        return distanceTo(c) - c.radius < radius;
    }

    public List<PointF> getIntersections(Circle<?> other) {

        CirclePoint	p0 = new CirclePoint(this.x, this.y),
                p1 = new CirclePoint(other.x, other.y);

        // a is the distance from this center to the midpoint of the shared chord along the line
        // between centers, and h is half the chord length. For centers (0,0) and (6,0), both with
        // radius 5: d = 6, a = 3, h = 4, giving the points (3,-4) and (3,4).
        float	d = p0.distance(p1),
                a = (radius * radius - other.radius * other.radius + d * d) / (2.0f * d),
                h = (float) Math.sqrt(radius * radius - a * a);

        CirclePoint	p2 = p1.sub(p0).scale(a / d).add(p0);

        float	x3 = p2.x + h * (p1.y - p0.y) / d,
                y3 = p2.y - h * (p1.x - p0.x) / d,
                x4 = p2.x - h * (p1.y - p0.y) / d,
                y4 = p2.y + h * (p1.x - p0.x) / d;

        List<PointF> out = new ArrayList<>(2);

        // Separate or nested circles make the square root argument negative, and equal centers
        // divide by zero, so h becomes NaN and the list stays empty. Touching circles give h = 0
        // and return the same point twice.
        if (!Float.isNaN(x3) && !Float.isNaN(y3)) {
            out.add(new PointF(x3, y3));
            out.add(new PointF(x4, y4));
        }

        return out;
    }

    @SuppressLint("ParcelCreator")
    public static class CirclePoint extends PointF {

        public CirclePoint(float x, float y) {
            super(x, y);
        }

        public CirclePoint sub(CirclePoint c) {
            return new CirclePoint(x - c.x, y - c.y);
        }

        public CirclePoint add(CirclePoint c) {
            return new CirclePoint(x + c.x, y + c.y);
        }

        public float distance(CirclePoint c) {
            return (float) Math.sqrt((x - c.x) * (x - c.x) + (y - c.y) * (y - c.y));
        }

        public CirclePoint normal() {
            float len = (float) Math.sqrt(x * x + y * y);
            return new CirclePoint(x / len, y / len);
        }

        public CirclePoint scale(float s) {
            return new CirclePoint(x * s, y * s);
        }
    }

}
