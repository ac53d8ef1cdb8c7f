/*
 * Draws a rounded label bubble: a thick round-capped line forms the pill behind the text, and a
 * small triangle below its centre points down at an anchor. onSizeChanged derives all drawing
 * geometry from the view's height and bottom padding, and onDraw uses it before the text is drawn
 * on top. Callers set anchorX and anchorY and call show() to place the pin so its bottom sits at
 * the anchor, fading it in if it was invisible; hide() fades and shrinks it out.
 */
package at.markushi.expensemanager.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import at.markushi.expensemanager.R;

import com.google.android.gms.UiActionRunnable;
import com.google.android.gms.Xh;
import com.google.android.gms.Yo;

public class PinView extends AppCompatTextView {


    /**
     * One paint serves both the pill and the pointer, so onDraw switches its style between STROKE
     * and FILL on every frame.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public boolean highlighted;

    public float lineStartX, lineEndX, centerY;

    public final Path path;
    public float pathX, pathY, pinWidth;

    public int anchorX, anchorY;

    public String text;

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);

        path = new Path();

        if(attrs != null){
            // The pinColor attribute sets the colour of both the pill and the pointer, and is
            // opaque black when absent.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PinView);
            paint.setColor(a.getColor(R.styleable.PinView_pinColor, 0xFF000000));
            a.recycle();
        }

        setTypeface(Yo.aux(context));
        setOutlineProvider(new Xh());
    }


    // UTIL
    // -------------------------------------------------------------------------------------------

    public final void hide(){
        // Only a visible pin animates out. The pivot is the bottom centre (set in onSizeChanged),
        // so it shrinks toward the pointer while sliding down by an eighth of its height.
        if(getVisibility() == View.VISIBLE){
            animate().cancel();
            animate().setDuration(180)
                     .alpha(0.0f)
                     .scaleX(0.9f)
                     .scaleY(0.9f)
                     .translationYBy(getHeight()/8)
                     .withEndAction(new UiActionRunnable(16, this));
        }
    }


    public final void show(){
        // Needs text and a laid-out width; onSizeChanged calls show() again once the width is
        // known.
        if(getText() == null || getText().length() == 0) return;
        if(getWidth()==0) return;

        // Puts the bottom edge on anchorY, clamped so the pin never rises above the parent's top;
        // e.g. anchorY 30 with height 48 gives 0 rather than -18.
        final int startY = Math.max(0, anchorY - getHeight());

        setTranslationX(anchorX - getWidth()/2);
        // Only an invisible pin animates in, starting from the pose hide() ends in; a visible one
        // just jumps to the new position.
        if(getVisibility() == View.INVISIBLE){
            setAlpha(0.0f);
            setVisibility(View.VISIBLE);
            animate().cancel();
            setTranslationY(startY + getHeight()/8);
            setScaleX(0.9f);
            setScaleY(0.9f);
            animate().setDuration(200)
                     .alpha(1.0f)
                     .scaleX(1.0f)
                     .scaleY(1.0f)
                     .translationY(startY)
                     .withEndAction(null);
        } else setTranslationY(startY);
    }


    // OVERRIDDEN METHODS
    // -------------------------------------------------------------------------------------------

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setPivotY(getHeight());
        setPivotX(w / 2f);

        // The pill takes the height above the bottom padding and the padding holds the pointer;
        // e.g. height 48 with paddingBottom 8 gives a 40 px stroke and an 8 px pointer.
        final int strokeWidth = getHeight() - getPaddingBottom();
        centerY = strokeWidth / 2f;
        // Insetting both ends by half the stroke lets the round caps reach exactly x 0 and the
        // full width.
        lineStartX = centerY;
        lineEndX = getWidth() - centerY;

        pinWidth = getPaddingBottom();
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(pinWidth, 0);
        path.lineTo(pinWidth / 2f, pinWidth);

        // Starting the pointer an eighth of the stroke above the pill's bottom overlaps the two so
        // no gap shows; a 40 px stroke gives 35, with the tip at 43.
        pathY = strokeWidth - strokeWidth/8;
        // Reduces to getWidth()/2 - pinWidth/2, which centres the pointer; a width of 100 with an
        // 8 px pointer gives 46.
        pathX = lineStartX - pinWidth / 2f + (0.5f * (getWidth() - lineStartX - centerY));

        paint.setStrokeWidth(strokeWidth);

        show();
    }


    @Override
    public final void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawLine(lineStartX, centerY, lineEndX, centerY, paint);

        paint.setStyle(Paint.Style.FILL);
        canvas.save();
        canvas.translate(pathX, pathY);
        canvas.drawPath(path, paint);
        canvas.restore();

        // The text is drawn last so it sits over the pill.
        super.onDraw(canvas);
    }
}
