package at.markushi.expensemanager.view.widget;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {

    private final Typeface typeface;

    public CustomTypefaceSpan(final Typeface typeface) {
        // The family name passed to the superclass is not used. Both overrides set the given
        // typeface directly.
        super("normal");
        this.typeface = typeface;
    }

    /**
     * helper method to update the given Paint object to use the selected typeface
     */
    private void updatePaint(final TextPaint paint) {
        paint.setTypeface(typeface);
    }

    /**
     * Replaces the default TypefaceSpan implementation, applying the TextPaint.
     */
    @Override
    public void updateDrawState(final TextPaint textPaint) {
        // Drawing and measuring must use the same typeface, or the measured width won't match the
        // drawn text.
        updatePaint(textPaint);
    }

    /**
     * Replaces the default TypefaceSpan implementation, applying the TextPaint.
     */
    @Override
    public void updateMeasureState(final TextPaint paint) {
        updatePaint(paint);
    }
}
