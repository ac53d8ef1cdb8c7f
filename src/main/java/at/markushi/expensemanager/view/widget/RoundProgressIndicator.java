/*
 * Draws a horizontal round-capped bar whose filled length shows progress between 0 and 1, with the
 * unfilled remainder in a faint tint of the same colour. Attached to a ViewPager, it jumps to the
 * current page's share when set and animates to the selected page's share on each page change.
 * setProgress clamps the value and cancels any animation. The ObjectAnimator instead drives
 * setProgressInternal through its property name, which skips the clamp. Geometry is only valid
 * after onSizeChanged.
 */
package at.markushi.expensemanager.view.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.graphics.ColorUtils;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.viewpager.widget.ViewPager;

import at.markushi.expensemanager.R;

import com.google.android.gms.Kl;

public class RoundProgressIndicator extends View implements ViewPager.OnPageChangeListener {


    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public float progress = 0.0f;
    public float startX, centerY;
    public int lineLength, radius;

    public final ObjectAnimator animator;

    public boolean drawEmpty = true;
    public int progressColor = Color.WHITE;
    public final int emptyColor;

    public ViewPager viewPager;


    public RoundProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);

        progressColor = Kl.pRN(context, android.R.attr.textColorSecondary);
        // Derived from the theme-based colour before the XML attribute is read, so neither a
        // progressColor attribute nor setProgressColor changes it.
        emptyColor = ColorUtils.setAlphaComponent(progressColor, 32);

        // The property name progressInternal makes the animator call setProgressInternal;
        // animateTo replaces the zero values before each start.
        animator = ObjectAnimator.ofFloat(this, "progressInternal", 0.0f, 0.0f);
        animator.setInterpolator(new FastOutSlowInInterpolator());

        if(attrs != null){
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressIndicator);
            progress = a.getFloat(R.styleable.RoundProgressIndicator_progress, 0.0f);
            progressColor = a.getColor(R.styleable.RoundProgressIndicator_progressColor, progressColor);
            a.recycle();
        }

        // Shows half a bar in the layout editor when no progress is set.
        if(progress == 0.0f && isInEditMode()){
            progress = 0.5f;
        }
    }


    // UTIL
    // -------------------------------------------------------------------------------------------

    public final float progressForPage(int page) {
        // Requires viewPager to be set and to have an adapter.
        final int totalPages = viewPager.getAdapter().getCount();
        if (totalPages == 0) return 0.0f;

        // Page p of n maps to (p+1)/n, so the last page fills the bar; with 4 pages, page 0 gives
        // 0.25 and page 3 gives 1.0.
        final float pathForPage = 1.0f / totalPages;
        return pathForPage * (page + 1) + pathForPage * 0.0f;
    }

    public final void animateTo(float progress, long duration) {
        animator.cancel();
        animator.setStartDelay(0);
        animator.setDuration(duration);
        // Starts from the current value, which may be mid-animation, so a new target continues
        // smoothly from where the bar is.
        animator.setFloatValues(this.progress, progress);
        animator.start();
    }


    // GETTER \ SETTER
    // -------------------------------------------------------------------------------------------

    public float getProgress() {
        return progress;
    }

    public void setDrawEmpty(boolean drawEmpty) {
        this.drawEmpty = drawEmpty;
        postInvalidateOnAnimation();
    }

    public void setProgress(float progress) {
        if(progress < 0.0f) progress = 0.0f;
        else if(progress > 1.0f) progress = 1.0f;
        animator.cancel();
        setProgressInternal(progress);
    }

    public void setProgressColor(int color){
        progressColor = color;
        postInvalidateOnAnimation();
    }

    public void setProgressInternal(float progress){
        this.progress = progress;
        postInvalidateOnAnimation();
    }

    public void setViewPager(ViewPager viewPager) {
        // Detaches from the previous pager so its page changes no longer drive this view.
        if(this.viewPager != null){
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;

        viewPager.addOnPageChangeListener(this);
        setProgress(progressForPage(viewPager.getCurrentItem()));
    }

    // OVERRIDDEN METHODS
    // -------------------------------------------------------------------------------------------

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
        animateTo(progressForPage(position), 320);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float progressX = startX + lineLength*progress;

        // The faint remainder is drawn first so the filled part covers the overlapping cap at
        // progressX.
        if(drawEmpty && progress < 1.0f){
            paint.setColor(emptyColor);
            canvas.drawLine(progressX, centerY, startX + lineLength, centerY, paint);
        }

        paint.setColor(progressColor);
        // Near zero, a dot with the same diameter as the stroke width stands in for the line, so
        // the start stays visible.
        if(progress < 0.01f) {
            canvas.drawCircle(startX, centerY, radius / 2f, paint);
        } else{
            canvas.drawLine(startX, centerY, progressX, centerY, paint);
        }
    }


    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The stroke is half the height. Starting half a stroke in and shortening the line by one
        // stroke lets the round caps end at 0 and w; e.g. w 200 and h 8 give a 4 px stroke and a
        // line from 2 to 198.
        radius = h/2;
        paint.setStrokeWidth(radius);
        startX = radius / 2f;
        lineLength = w - radius;
        centerY = h/2f;
    }

}
