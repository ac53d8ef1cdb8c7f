/*
 * Hosts one content child that fills the group, plus a hidden circular view at index 0 behind it,
 * used to flood the background with a colour. onMeasure sizes the group from the content child and
 * sizes the circle from the group's diagonal. onLayout centres the circle on the group's origin so
 * its translation marks its centre. reveal() moves the circle to a point and scales it up,
 * attaching a listener that receives this group, the caller's listener and the colour.
 */
package at.markushi.expensemanager.view.widget;

import android.animation.Animator;
import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.gms.RevealAnimatorListener;

public class RevealColorViewGroup extends ViewGroup {

    public final View circleView;
    public ShapeDrawable circleDrawable;
    public ViewPropertyAnimator animator;
    public Interpolator interpolator;

    public int backgroundColor;


    public RevealColorViewGroup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        circleView = new View(context);
        circleView.setVisibility(View.INVISIBLE);
        // Index 0 keeps the circle under the content, so the content child sits at index 1, which
        // onMeasure and onLayout both require.
        addView(circleView, 0);

        // In the layout editor no drawable is created, so reveal() cannot be used there.
        if(isInEditMode()) return;

        circleDrawable = new ShapeDrawable(new OvalShape());
        circleView.setBackground(circleDrawable);

    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        int x,y;
        View child = circleView;
        int width = child.getMeasuredWidth();
        int height = child.getMeasuredHeight();
        // Centring the circle on (0,0) makes the translationX/Y set in reveal() the circle's
        // centre.
        x = -width/2;
        y = -height/2;
        child.layout(x,y, x+width, y+height);

        child = getChildAt(1);
        child.layout(0,0,r-l,b-t);
    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = getChildAt(1);
        child.measure(widthMeasureSpec, heightMeasureSpec);
        int width = child.getMeasuredWidth();
        int height = child.getMeasuredHeight();
        setMeasuredDimension(width, height);


        // Evaluates to a quarter of the diagonal: 300 by 400 gives a 500 diagonal and a 125 px
        // circle, which becomes 1000 px wide after the eightfold scale and so reaches 500 px from
        // any centre inside the group.
        final int radius = Math.round(
                2*
                (float)Math.sqrt((double)(width*width + height*height))/8f);

        final int R = MeasureSpec.makeMeasureSpec(radius, MeasureSpec.EXACTLY);

        if (circleView != null) circleView.measure(R, R);
    }


    /**
     * Grows the circle in color from (x, y) until it covers the group; the colour then stays as
     * the background. The circle is a quarter of the diagonal wide, so 8 times covers any point.
     */
    public final void reveal(int x, int y, int color, Animator.AnimatorListener listener) {
        if (interpolator == null) interpolator = new FastOutSlowInInterpolator();
        circleDrawable.getPaint().setColor(color);
        circleView.setTranslationX(x);
        circleView.setTranslationY(y);
        // Starting from zero scale makes the circle grow from a point at (x, y).
        circleView.setScaleX(0f);
        circleView.setScaleY(0f);
        circleView.setVisibility(View.VISIBLE);
        animator = circleView.animate().scaleX(8f).scaleY(8f).setDuration(400).setInterpolator(interpolator)
                .setListener(new RevealAnimatorListener(this, listener, color));
    }

    @Override
    public void setBackgroundColor(int color) {
        // The colour is also kept in backgroundColor so it can be read back.
        super.setBackgroundColor(color);
        backgroundColor = color;
    }

}
