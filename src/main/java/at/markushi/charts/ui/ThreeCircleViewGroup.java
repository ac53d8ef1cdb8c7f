/*
 * Arranges exactly three children as touching circles whose diameters are the children's
 * percentages. onMeasure sets the first two side by side on one line and the third below them
 * touching both, scales everything uniformly into the padded measured area, and sizes each child
 * to its diameter. onLayout reads the scaled circles that onMeasure stored, so it needs a measure
 * pass first.
 */
package at.markushi.charts.ui;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import at.markushi.charts.util.Circle;

import java.util.Arrays;
import java.util.List;

public class ThreeCircleViewGroup extends ViewGroup {

    private Circle[] circles;
    private Circle circle0;
    private Circle circle1;
    private Circle circle2;

    private CircleViewGroupChild child0;
    private CircleViewGroupChild child1;
    private CircleViewGroupChild child2;

    public ThreeCircleViewGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public ThreeCircleViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ThreeCircleViewGroup(Context context) {
        super(context);
        init();
    }

    public void init() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        float percentage0, percentage1, percentage2;

        // Needs at least three children, each a CircleViewGroupChild; otherwise a cast or the
        // getPercentage calls throw.
        child0 = (CircleViewGroupChild) getChildAt(0);
        child1 = (CircleViewGroupChild) getChildAt(1);
        child2 = (CircleViewGroupChild) getChildAt(2);

        // get percentage of each child
        percentage0 = ((CircleViewGroupChild) getChildAt(0)).getPercentage();
        percentage1 = ((CircleViewGroupChild) getChildAt(1)).getPercentage();
        percentage2 = ((CircleViewGroupChild) getChildAt(2)).getPercentage();

        // common y of the first two centers
        float y = Math.max(percentage0, percentage1) / 2;
        // intersect first two circles, enlarged by the third radius, to calculate the position of the third circle
        Circle circleA = new Circle(percentage0 / 2, y, percentage0 / 2 + percentage2 / 2);
        Circle circleB = new Circle(percentage0 + percentage1 / 2, y, percentage1 / 2 + percentage2 / 2);

        List<PointF> intersections = circleA.getIntersections(circleB);
        // A third percentage of 0 leaves the two circles only touching at x = percentage0, and
        // rounding can then report no crossing.
        if (intersections.isEmpty())
            intersections = Arrays.asList(new PointF(percentage0, y), new PointF(percentage0, y));

        circle0 = new Circle(percentage0 / 2, y, percentage0 / 2);
        circle1 = new Circle(percentage0 + percentage1 / 2, y, percentage1 / 2);
        // Both enlarged circles are centred on y, so their crossings mirror across that line and
        // share one x; the larger y lies below. Example: percentages 2, 2, 2 give crossings (2,
        // -0.73) and (2, 2.73), so the third circle is centred at (2, 2.73) with radius 1.
        circle2 = new Circle(intersections.get(0).x, Math.max(intersections.get(0).y, intersections.get(1).y), percentage2 / 2);

        circles = new Circle[] {
                circle0, circle1, circle2
        };

        // calculate the size and resize it to the desired area
        float width = percentage0 + percentage1;
        // The lower edge is whichever reaches further down, the first two circles (2 * y) or the
        // third; in the example the width is 4 and the height 3.73.
        float height = Math.max(Math.max(circle0.r, circle1.r) + y, circle2.y + circle2.r);
        float paddingX = getPaddingLeft() + getPaddingRight();
        float paddingY = getPaddingTop() + getPaddingBottom();
        float desiredX = View.MeasureSpec.getSize(widthMeasureSpec);
        float desiredY = View.MeasureSpec.getSize(heightMeasureSpec);

        // calculate scaling to fill the whole layout
        float scale = Math.min((desiredX - paddingX) / width, (desiredY - paddingY) / height);

        // These margins centre the scaled content; a 400 by 400 spec without padding scales the
        // example by min(100, 107.2) = 100, giving dreamX 0 and dreamY 13.4.
        float dreamX = ((desiredX - paddingX) / 2) - ((width * scale) / 2);
        float dreamY = ((desiredY - paddingY) / 2) - ((height * scale) / 2);

        // circle0.x equals its radius, so xAdd reduces to dreamX. y equals the larger of the
        // first two radii, so yAdd reduces to dreamY.
        float xAdd = dreamX - (circle0.x * scale) + (circle0.r * scale);
        float yAdd = dreamY - (y * scale) + (Math.max(circle0.r, circle1.r) * scale);

        // Circles are rewritten in place into view coordinates.
        for (Circle c : circles) {
            c.x = c.x * scale + xAdd + getPaddingLeft();
            c.y = c.y * scale + yAdd + getPaddingTop();
            c.r = c.r * scale;
        }

        // The radius is truncated before doubling, so a child can be up to two pixels smaller than
        // the scaled diameter.
        int widthMeasure = MeasureSpec.makeMeasureSpec((int) circle0.r * 2, MeasureSpec.EXACTLY);
        child0.measure(widthMeasure, widthMeasure);

        widthMeasure = MeasureSpec.makeMeasureSpec((int) circle1.r * 2, MeasureSpec.EXACTLY);
        child1.measure(widthMeasure, widthMeasure);

        widthMeasure = MeasureSpec.makeMeasureSpec((int) circle2.r * 2, MeasureSpec.EXACTLY);
        child2.measure(widthMeasure, widthMeasure);

        // Reports the spec sizes whatever the spec mode.
        setMeasuredDimension((int) desiredX, (int) desiredY);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The l, t, r, b arguments are ignored; each child fills its circle's bounding square.
        child0.layout((int) (circle0.x - circle0.r), (int) (circle0.y - circle0.r), (int) (circle0.x + circle0.r), (int) (circle0.y + circle0.r));
        child1.layout((int) (circle1.x - circle1.r), (int) (circle1.y - circle1.r), (int) (circle1.x + circle1.r), (int) (circle1.y + circle1.r));
        child2.layout((int) (circle2.x - circle2.r), (int) (circle2.y - circle2.r), (int) (circle2.x + circle2.r), (int) (circle2.y + circle2.r));
    }

}
