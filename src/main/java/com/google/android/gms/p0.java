/*
 * Shrinks an AutofitTextView's text so that it fits the view's inner width within a maximum line
 * count. aux() measures the text at the maximum size AuX. If the text overflows, it calls the
 * recursive binary search Aux for a smaller size, then applies the result with auX as a floor.
 * aUx(boolean) turns this on or off by adding or removing cOn and COn as text-change and
 * layout-change listeners. AUx(unit, size) sets a new minimum in pixels and re-runs aux() when
 * that value changes.
 */
package com.google.android.gms;

import android.content.Context;
import android.content.res.Resources;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.TransformationMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.util.ArrayList;

import me.grantland.widget.AutofitTextView;

public final class p0 {
    public boolean AUX;
    /**
     * Maximum line count; only values from 1 to Integer.MAX_VALUE - 1 lead to any resizing.
     */
    public int AUx;
    public float AuX;
    public TextPaint Aux;
    public m0 COn;
    public ArrayList Con;
    public float aUX;
    public float aUx;
    public float auX;
    public AutofitTextView aux;
    public n0 cOn;
    /**
     * True only while aux() is measuring and applying a new size.
     */
    public boolean con;

    // binary search for the largest text size that fits the width within the line limit
    public static float Aux(CharSequence text, TextPaint paint, float width, int maxLines, float low, float high, float precision, DisplayMetrics metrics) {
        int lineCount;
        float lineWidth;
        float mid = (low + high) / 2.0F;
        // Unit 0 is pixels, so applyDimension returns mid unchanged.
        paint.setTextSize(TypedValue.applyDimension(0, mid, metrics));
        StaticLayout layout;
        // For a single line no layout is built; the count is fixed at 1 and the width is measured
        // directly further down.
        if (maxLines != 1) {
            layout = new StaticLayout(text, paint, (int) width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
            lineCount = layout.getLineCount();
        } else {
            layout = null;
            lineCount = 1;
        }
        if (lineCount <= maxLines) {
            // Fewer lines than allowed means the text can grow, so the search moves to the upper
            // half.
            if (lineCount < maxLines) {
                return Aux(text, paint, width, maxLines, mid, high, precision, metrics);
            }
            if (maxLines == 1) {
                lineWidth = paint.measureText(text, 0, text.length());
            } else {
                float widest = 0.0f;
                for (int line = 0; line < lineCount; line++) {
                    if (layout.getLineWidth(line) > widest) {
                        widest = layout.getLineWidth(line);
                    }
                }
                lineWidth = widest;
            }
            // Once the interval is narrower than precision, low is returned; it is either 0 or a
            // size that already fit. Example: range 0..40 with precision 0.5 tries 20, then 30 if
            // 20 fit, and narrows until the gap is under 0.5.
            if (high - low < precision) {
                return low;
            }
            if (lineWidth > width) {
                return Aux(text, paint, width, maxLines, low, mid, precision, metrics);
            }
            // A width exactly equal to the available width returns mid at once.
            return lineWidth < width ? Aux(text, paint, width, maxLines, mid, high, precision, metrics) : mid;
        }
        if (high - low < precision) {
            return low;
        }
        return Aux(text, paint, width, maxLines, low, mid, precision, metrics);
    }

    public final void AUx(int unit, float size) {
        Context context = this.aux.getContext();
        Resources system = Resources.getSystem();
        // Converts to pixels with the view's resources, or with the system resources if the view
        // has no context.
        float applyDimension = TypedValue.applyDimension(unit, size,
                (context != null ? context.getResources() : system).getDisplayMetrics());
        // The text is re-fitted only when the pixel value actually changes.
        if (applyDimension != this.auX) {
            this.auX = applyDimension;
            aux();
        }
    }

    public final void aUx(boolean enabled) {
        m0 layoutListener = this.COn;
        n0 textWatcher = this.cOn;
        AutofitTextView textView = this.aux;
        // Repeating the current state does nothing, so the listeners are never added twice.
        if (this.AUX != enabled) {
            this.AUX = enabled;
            if (enabled) {
                textView.addTextChangedListener(textWatcher);
                textView.addOnLayoutChangeListener(layoutListener);
                aux();
                return;
            }
            textView.removeTextChangedListener(textWatcher);
            textView.removeOnLayoutChangeListener(layoutListener);
            // Restores size aUx in pixels once auto-fitting is off.
            textView.setTextSize(0, this.aUx);
        }
    }

    public final void aux() {
        AutofitTextView textView = this.aux;
        float oldTextSize = textView.getTextSize();
        this.con = true;
        TextPaint textPaint = this.Aux;
        float minSize = this.auX;
        float size = this.AuX;
        int maxLines = this.AUx;
        float precision = this.aUX;
        // A non-positive or unbounded line limit, or a view with no inner width, leaves the size
        // untouched.
        if (maxLines > 0 && maxLines != Integer.MAX_VALUE) {
            int width = (textView.getWidth() - textView.getPaddingLeft()) - textView.getPaddingRight();
            if (width > 0) {
                CharSequence text = textView.getText();
                TransformationMethod transformationMethod = textView.getTransformationMethod();
                if (transformationMethod != null) {
                    text = transformationMethod.getTransformation(text, textView);
                }
                Context context = textView.getContext();
                Resources system = Resources.getSystem();
                DisplayMetrics displayMetrics = (context != null ? context.getResources() : system).getDisplayMetrics();
                // Measuring is done on a copy of the view's paint, so the view's own paint is
                // never changed.
                textPaint.set(textView.getPaint());
                textPaint.setTextSize(size);
                // A single line wider than the view goes straight to the search; otherwise a
                // layout at the maximum size decides, and the search runs only if that layout has
                // more lines than allowed.
                if (maxLines != 1 || !(textPaint.measureText(text, 0, text.length()) > width)) {
                    textPaint.setTextSize(TypedValue.applyDimension(0, size, displayMetrics));
                    StaticLayout layout = new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
                    if (layout.getLineCount() > maxLines) {
                        size = Aux(text, textPaint, width, maxLines, 0.0f, size, precision, displayMetrics);
                    }
                } else {
                    size = Aux(text, textPaint, width, maxLines, 0.0f, size, precision, displayMetrics);
                }
                // The result never goes below the minimum auX.
                textView.setTextSize(0, size < minSize ? minSize : size);
            }
        }
        this.con = false;
        // Listeners are visited only when the applied size differs from the size before the call.
        if (textView.getTextSize() != oldTextSize) {
            ArrayList listeners = this.Con;
            if (listeners != null) {
                // each registered listener is only null-checked
                for (o0 listener : (ArrayList<o0>) listeners) {
                    listener.getClass();
                }
            }
        }
    }
}
