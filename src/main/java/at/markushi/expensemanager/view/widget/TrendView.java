/*
 * Draws a small arrow of three line segments whose colour and rotation show a trend value; -1
 * draws nothing. The point tables hold fractions of the view size, and onSizeChanged scales them
 * into the pixel arrays that onDraw passes to drawLines. setTrend records the previous and current
 * trend and restarts the animator, which drives progress from 0 to 1 through setProgress. While
 * progress is below 1, onDraw blends the angle and colour between the two trends, and also the
 * points when trend 4 is one of them.
 */
package at.markushi.expensemanager.view.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import at.markushi.expensemanager.R;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class TrendView extends View {

    public final Paint paint;

    public final ObjectAnimator animator;

    /**
     * Each pair is an x, y fraction and each four floats form one drawLines segment: a shaft and
     * two head strokes meeting at a tip just past the shaft's end.
     */
    public final float[] trendPointsA = {
            0.2f, 0.5f,
            0.75f, 0.5f,
            0.6f, 0.3f,
            0.8f, 0.5f,
            0.6f, 0.7f,
            0.8f, 0.5f
    };

    public final float[] trendPointsB = {
            0.2f, 0.5f,
            0.75f, 0.5f,
            0.6f, 0.3f,
            0.8f, 0.5f,
            0.6f, 0.7f,
            0.8f, 0.5f
    };

    public final float[] flatPoints = {
            0.25f, 0.5f,
            0.72f, 0.5f
    };

    /**
     * Pixel copies filled by onSizeChanged; interpolatedPoints is reused on every frame so
     * animating allocates nothing.
     */
    public final float[]
            scaledPointsA = new float[12],
            scaledPointsB = new float[12],
            scaledFlatPoints = new float[4],
            interpolatedPoints = new float[12];

    public float progress;
    public float pivotX, pivotY;

    /**
     * -1 means no trend; while currentTrend is -1 nothing is drawn.
     */
    public int previousTrend = -1, currentTrend = -1;

    public final int
            redColor = getResources().getColor(R.color.red_500_primary),
            grayColor = Color.GRAY,
            greenColor = getResources().getColor(R.color.green_500);

    public TrendView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                                       2, getResources().getDisplayMetrics()));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);

        // The property name progress makes the animator call setProgress on each frame.
        animator = ObjectAnimator.ofFloat(this, "progress", 0.0f, 1.0f);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.setDuration(320);

        if(isInEditMode()){
            setTrend(6);
        }
    }

    public void setProgress(float progress){
        this.progress = progress;
        postInvalidateOnAnimation();
    }

    public void setTrend(int trend){
        // Repeating the same trend does nothing. Switching from or to -1 redraws without
        // animation, since there is nothing to blend.
        if(currentTrend == trend) return;
        previousTrend = currentTrend;
        currentTrend = trend;

        if(previousTrend == -1 || currentTrend == -1){
            invalidate();
        } else{
            animator.cancel();
            animator.start();
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        pivotX = w/2f;
        pivotY = h/2f;

        Matrix m = new Matrix();
        // Scaling by w and h turns fractions into pixels: 0.75 of a 40 px wide view is 30.
        m.preScale(w, h);
        m.mapPoints(scaledPointsA, trendPointsA);
        m.mapPoints(scaledPointsB, trendPointsB);
        m.mapPoints(scaledFlatPoints, flatPoints);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final float animPercentage = progress;
        final float animPercentageInvertedNormalized = 1.0f - animPercentage;

        if(currentTrend == -1) return;
        float angle;
        final int trend = currentTrend;
        final int previousT = previousTrend;
        final float[]
                pointsA = scaledPointsA,
                pointsB = scaledPointsB;
        final Paint paint = this.paint;

        final int
                red = redColor,
                gray = grayColor,
                green = greenColor;
        // trend 4 draws pointsB unrotated, 2 (red) and 6 (green) draw pointsA rotated by -45 / 45 degrees
        if(trend == previousT || previousT == -1 || animPercentage == 1.0f){
            int c = gray;
            if(trend == 2) c = red;
            else if(trend == 6) c = green;
            paint.setColor(c);
            // Any value other than 2, 4 and 6 is drawn gray with the 45-degree rotation.
            if(currentTrend == 4) {
                canvas.drawLines(pointsB, paint);
            } else {
                float rotation = currentTrend == 4 ? 0.0f :
                        (
                                currentTrend == 2 ?
                                        -45.0f :
                                        45.0f
                        );
                canvas.rotate(rotation, pivotX, pivotY);
                canvas.drawLines(pointsA, paint);
            }
        } else {
            // The angle moves linearly from the old trend's angle to the new one: going from 2 to
            // 6 at progress 0.5 gives -22.5 + 22.5 = 0.
            angle = previousT == 4 ? 0.0f : (previousT == 2 ? -45.0f : 45.0f);

            angle = angle * animPercentageInvertedNormalized;
            angle += currentTrend == 4 ? 0.0f : (currentTrend == 2 ? -45.0f : 45.0f) * animPercentage;
            canvas.rotate(angle, pivotX, pivotY);
            float[] interpolatedPoints;

            int
                    previousColor = previousT == 2 ? red : (previousT == 6 ? green : gray),
                    finalColor = currentTrend == 2 ? red : (currentTrend == 6 ? green : gray);

            // Each channel blends linearly, so at progress 0.5 the colour is halfway between the
            // two; alpha is dropped, so the result is opaque.
            int r = (int) (animPercentageInvertedNormalized * Color.red(previousColor) + (1.0f - animPercentageInvertedNormalized) * Color.red(finalColor));
            int g = (int) (animPercentageInvertedNormalized * Color.green(previousColor) + (1.0f - animPercentageInvertedNormalized) * Color.green(finalColor));
            int b = (int) (animPercentageInvertedNormalized * Color.blue(previousColor) + (1.0f - animPercentageInvertedNormalized) * Color.blue(finalColor));
            paint.setColor(Color.rgb(r, g, b));
                // Points are blended only when trend 4 is on one side, because it draws pointsB
                // while the other trends draw pointsA; between 2 and 6, rotation alone carries the
                // change.
                if(previousTrend == 4 || currentTrend == 4) {
                    float start[] = previousT == 4 ? pointsB : pointsA;
                    float end[] = currentTrend == 4 ? pointsB : pointsA;

                    interpolatedPoints = this.interpolatedPoints;
                    for (int i = 0; i < interpolatedPoints.length; i++) {
                        interpolatedPoints[i] = animPercentage * end[i] + animPercentageInvertedNormalized * start[i];
                    }
                } else {
                    interpolatedPoints = pointsA;
                }
                canvas.drawLines(interpolatedPoints, paint);
        }
    }
}
