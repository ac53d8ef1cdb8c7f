/*
 * Plane geometry helpers on PointF.
 */
package at.markushi.charts.util;

import android.graphics.PointF;

public class MathUtil {

    public static PointF getCenter(PointF start, PointF middle, PointF end) {

        PointF mid0 = new PointF((end.x - start.x) / 2, (end.y - start.y) / 2);
        PointF u = new PointF(start.y - middle.y, middle.x - start.x);
        PointF v = new PointF(end.x - middle.x, end.y - middle.y);

        // Finds the centre of the circle through all three points by moving along the
        // perpendicular bisector of start and middle until it is equally far from middle and end;
        // collinear points make dot(u, v) zero.
        double t = dot(mid0, v) / dot(u, v);
        PointF center = new PointF((float) ((start.x + middle.x) / 2 + u.x * t), (float) ((start.y + middle.y) / 2 + u.y * t));
        return center;
    }

    public static double dot(PointF a, PointF b) {
        return a.x * b.x + a.y * b.y;
    }


}
