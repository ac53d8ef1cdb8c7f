/*
 * Drawable that paints one upper-cased letter with its own anti-aliased paint and reports a square
 * intrinsic size. Alpha and colour filter changes go to that paint and request a redraw.
 */
package com.google.android.gms;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A letter drawn centred in a square of the given size, for a category without an emblem
 * (CategoryIconView).
 */
public final class b2 extends Drawable {
    public final String letter;
    public final int size;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds = new Rect();

    public b2(String letter, int size, int color, int alpha) {
        this.letter = letter.toUpperCase();
        this.size = size;
        paint.setColor(color);
        paint.setAlpha(alpha);
        paint.setTextAlign(Paint.Align.CENTER);
        // The text is 80% of the square's size: a size of 40 gives 32px text, which leaves a
        // margin around the glyph.
        paint.setTextSize(size * 0.8f);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect area = getBounds();
        // The glyph's real bounds are measured on every draw, so its visual centre, not its
        // baseline, lands on the bounds' centre. For example, a glyph spanning -20..0 around the
        // baseline has centre -10, so the baseline is drawn 10px below the centre.
        paint.getTextBounds(letter, 0, letter.length(), bounds);
        canvas.drawText(letter, area.exactCenterX(), area.exactCenterY() - bounds.exactCenterY(), paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent because only the glyph is painted, and the rest of the square stays
        // transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
