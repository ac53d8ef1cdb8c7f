/*
 * Chevron icon tinted with the Kl.pRN value for textColorPrimary; rotate turns it instantly or
 * over 180 ms with a fast-out-slow-in curve.
 */
package at.markushi.expensemanager.view.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import at.markushi.expensemanager.R;

import com.google.android.gms.Kl;

public class IndicatorView extends AppCompatImageView {

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        int color = Kl.pRN(context, android.R.attr.textColorPrimary);

        setImageResource(R.drawable.ic_chevron_right_black_24dp);
        setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    public final void rotate(float rotationFrom, float rotationTo, boolean animate) {
        // Stops any running rotation so a new call does not compete with the previous animation.
        animate().cancel();
        if (animate) {
            // Jumps to the start angle first, so the animation always begins at rotationFrom.
            setRotation(rotationFrom);
            animate().setDuration(180)
                    .setInterpolator(new FastOutSlowInInterpolator())
                    .rotation(rotationTo);
        } else {
            setRotation(rotationTo);
        }
    }
}
