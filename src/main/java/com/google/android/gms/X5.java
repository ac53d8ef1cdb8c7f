/*
 * Builds a bitmap snapshot of a view and draws it over a RecyclerView at a position clamped to
 * limits worked out from the parent. AUX(View, NinePatchDrawable) renders the view inside the CON
 * insets, with an optional background behind it, and its result is meant for the AUX field. con()
 * computes the four limits and clamps the position derived from coN/CoN and nuL's offsets. It then
 * translates the view held in auX to that spot and posts a redraw, and AuX(Canvas, RecyclerView)
 * paints the bitmap there. CON and nuL must be set before either method runs.
 */
package com.google.android.gms;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class X5 extends A0 {
    // Bitmap drawn over the list
    public Bitmap AUX;
    // Horizontal drawing position of the bitmap
    public int AuX;
    // Insets around the view inside the bitmap
    public Rect CON;
    // Upper vertical limit
    public int COn;
    // Reference position from which the vertical drawing position is derived
    public int CoN;
    // Upper horizontal limit
    public int Con;
    // Layout orientation
    public int NUl;
    // When set, the limits are not narrowed to the matching children
    public boolean Nul;
    // Vertical drawing position of the bitmap
    public int aUX;
    public NinePatchDrawable cON;
    // Lower vertical limit
    public int cOn;
    // Reference position from which the horizontal drawing position is derived
    public int coN;
    // Lower horizontal limit
    public int con;
    // Tells which adapter positions the item may move across
    public qc nUl;
    /**
     * Supplies the item size (aux wide, Aux high) that con() takes off the upper limits, and the
     * offsets (AUx, auX) it subtracts from the reference position.
     */
    public Y5 nuL;
    public boolean nul;

    /**
     * Creates a Bitmap of the provided View.
     */
    public final Bitmap AUX(final View headerView, final NinePatchDrawable shadowDrawable) {
        // The bitmap is the view plus the insets on every side, so a 100x40 view with 8-pixel
        // insets all round gives a 116x56 bitmap.
        final int width = headerView.getWidth() + CON.left + CON.right;
        final int height = headerView.getHeight() + CON.top + CON.bottom;
        final Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas c = new Canvas(b);

        // Draw the background drawable, if any
        if (shadowDrawable != null) {
            // The background covers the whole bitmap, inset margins included, so it shows around
            // the view.
            shadowDrawable.setBounds(0, 0, width, height);
            shadowDrawable.draw(c);
        }

        // Save matrix and clip (MATRIX_SAVE_FLAG | CLIP_SAVE_FLAG)
        final int saveCount = c.save(3);

        // Draw the view only inside the insets
        c.clipRect(
                CON.left,
                CON.top,
                width - CON.right,
                height - CON.bottom);

        // After the clip, moving the origin to the inset corner makes the view's own (0,0) land
        // inside the clipped area.
        c.translate(CON.left, CON.top);
        headerView.draw(c);

        c.restoreToCount(saveCount);

        return b;
    }

    @Override
    public final void AuX(final Canvas c, final RecyclerView parent) {
        if (AUX != null) {
            // Subtracting the insets lines the view part of the bitmap, not its edge, up with the
            // position, so AuX 50 with a left inset of 8 draws the bitmap from x 42.
            c.drawBitmap(AUX, AuX - CON.left, aUX - CON.top, null);
        }
    }

    public final void con() {
        final RecyclerView parent = AUx;
        /*
         * Find out how much we can move the item along the list direction,
         * taking the padding into account
         */
        if (parent.getChildCount() > 0) {
            con = 0;
            // Upper limits start at the parent size minus the item size, so the item stays fully
            // inside, for example 1080 - 200 = 880.
            Con = parent.getWidth() - nuL.aux;
            cOn = 0;
            COn = parent.getHeight() - nuL.Aux;

            // A vertical list applies only left and right padding, and a horizontal list only top
            // and bottom padding.
            switch (NUl) {
                case LinearLayoutManager.VERTICAL:
                    con += parent.getPaddingLeft();
                    Con -= parent.getPaddingRight();
                    break;

                case LinearLayoutManager.HORIZONTAL:
                    cOn += parent.getPaddingTop();
                    COn -= parent.getPaddingBottom();
                    break;
            }
            // If the item is larger than the room left, the upper limit is raised to the lower
            // one, for example lower 16 and upper -20 give 16, which pins the position.
            Con = Math.max(con, Con);
            COn = Math.max(cOn, COn);

            // When Nul is set, the padded parent limits are kept as they are.
            if (!Nul) {
                int adapterFirstPosition = -1;
                int adapterLastPosition = -1;

                final Dj firstLayoutManager = parent.getLayoutManager();
                if (firstLayoutManager instanceof LinearLayoutManager) {
                    final LinearLayoutManager manager = (LinearLayoutManager) firstLayoutManager;
                    // Both positions stay -1 unless the layout manager is a LinearLayoutManager
                    // and a child is found, and then the narrowing scans are skipped.
                    final View firstChild = Mt.nul(manager, 0, manager.nuL());
                    if (firstChild != null) {
                        adapterFirstPosition = Dj.PRn(firstChild);
                    }
                }

                final Dj lastLayoutManager = parent.getLayoutManager();
                if (lastLayoutManager instanceof LinearLayoutManager) {
                    final LinearLayoutManager manager = (LinearLayoutManager) lastLayoutManager;
                    final View lastChild = Mt.nul(manager, manager.nuL() - 1, -1);
                    if (lastChild != null) {
                        adapterLastPosition = Dj.PRn(lastChild);
                    }
                }

                final qc adapterStickyPredicate = nUl;
                View firstView = null;
                // Scans the children forward for the first one whose position is in the found
                // range and for which nUl.aux returns true; children whose cOm1 lookup is null are
                // skipped.
                if (adapterFirstPosition != -1 && adapterLastPosition != -1) {
                    final int count = parent.getChildCount();
                    for (int i = 0; i < count; i++) {
                        final View v = parent.getChildAt(i);
                        final Pj vh = parent.cOm1(v);
                        if (vh != null) {
                            final int adapterPosition = vh.auX();
                            if (adapterPosition >= adapterFirstPosition && adapterPosition <= adapterLastPosition) {
                                if (adapterStickyPredicate.aux(adapterPosition)) {
                                    firstView = v;
                                    break;
                                }
                            }
                        }
                    }
                }

                final qc adapterStickyPredicateT = nUl;
                View lastView = null;
                if (adapterFirstPosition != -1 && adapterLastPosition != -1) {
                    final int count = parent.getChildCount();
                    // Same test as above, scanning backwards so the last accepted child is picked.
                    for (int i = count - 1; i >= 0; i--) {
                        final View v = parent.getChildAt(i);
                        final Pj vh = parent.cOm1(v);
                        if (vh != null) {
                            final int adapterPosition = vh.auX();
                            if (adapterPosition >= adapterFirstPosition && adapterPosition <= adapterLastPosition) {
                                if (adapterStickyPredicateT.aux(adapterPosition)) {
                                    lastView = v;
                                    break;
                                }
                            }
                        }
                    }
                }

                // Only the limits along the list direction are narrowed, to the span between the
                // first and last accepted children.
                switch (NUl) {
                    case LinearLayoutManager.HORIZONTAL:
                        if (firstView != null) {
                            con = Math.min(con, firstView.getLeft());
                        }
                        if (lastView != null) {
                            // The far edge minus the item size is floored at 0, so a right edge at
                            // 900 with an item width of 200 allows up to 700.
                            Con = Math.min(Con, Math.max(0, lastView.getRight() - nuL.aux));
                        }
                        break;

                    case LinearLayoutManager.VERTICAL:
                        if (firstView != null) {
                            cOn = Math.min(COn, firstView.getTop());
                        }
                        if (lastView != null) {
                            COn = Math.min(COn, Math.max(0, lastView.getBottom() - nuL.Aux));
                        }
                        break;
                }
            }
        } else {
            // With no children both ranges collapse to the top-left padding corner, so the
            // position always ends up there.
            con = parent.getPaddingLeft();
            cOn = parent.getPaddingTop();
            Con = con;
            COn = cOn;
        }

        final Y5 metrics = nuL;
        // The position is the reference point minus nuL's offset, clamped next. With coN 300, AUx
        // 40 and limits 16..880 it stays 260; with coN 30 it becomes -10 and is clamped to 16.
        AuX = coN - metrics.AUx;
        aUX = CoN - metrics.auX;

        AuX = Math.min(Math.max(AuX, con), Con);
        aUX = Math.min(Math.max(aUX, cOn), COn);

        final float x = AuX;
        final float y = aUX;

        final Pj ah = this.auX;
        if (ah != null) {
            final View view = ah.aUx;

            // The translation is the gap between the clamped position and the view's laid-out
            // position, so a left of 200 and x 260 give 60, and the view moves without a new
            // layout.
            final float tx = x - view.getLeft();
            final float ty = y - ah.aUx.getTop();
            // The animator is handed the holder before the translation is set.
            final Aj anim = parent.getItemAnimator();
            if (anim != null) {
                anim.AUx(ah);
            }

            WeakHashMap viewMap = lq.aux;
            view.setTranslationX(tx);
            view.setTranslationY(ty);
        }

        WeakHashMap viewMap = lq.aux;
        // Schedules a redraw on the next animation frame so the new position is painted.
        parent.postInvalidateOnAnimation();
    }

    public X5(final RecyclerView view, final Pj holder) {
        super(view, holder);
    }
}
