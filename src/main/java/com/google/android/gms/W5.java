/*
 * Wraps a CategoryListAdapter so its list can be reordered by dragging. While a drag is active
 * (aUX set), positions are remapped between the drag's from and to positions held in con and Con.
 * The holder showing the dragged item is kept in AuX and handed to the Uj helper and its A0 part,
 * and each bound V5 holder gets state flags. Other adapter calls go straight to the delegate, and
 * recycling the dragged holder clears it and restores its swap target view.
 */
package com.google.android.gms;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import at.markushi.expensemanager.view.settings.CategoryListAdapter;

import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;

public final class W5 extends wj
{
    public static final List cOn;
    
    public qc AUX;
    public Uj AUx;
    public Pj AuX;
    public int Con;
    public Y5 aUX;
    public CategoryListAdapter aUx;
    public U5 auX;
    public int con;
    
    static {
        cOn = Collections.EMPTY_LIST;
    }

    // Maps a displayed position to the delegate's position while an item is dragged.
    public static int Nul(final int position, final int fromPosition, final int toPosition) {
        if (fromPosition >= 0 && toPosition >= 0 && fromPosition != toPosition
                && (position >= fromPosition || position >= toPosition)
                && (position <= fromPosition || position <= toPosition)) {
            if (toPosition < fromPosition) {
                if (position != toPosition) {
                    return position - 1;
                }
            }
            else if (position != toPosition) {
                return position + 1;
            }
            return fromPosition;
        }
        return position;
    }
    
    public final boolean NUl() {
        return this.aUx != null;
    }
    
    // Stores the drag state flags, setting the top bit when they changed.
    public static void nuL(final Pj viewHolder, final int flags) {
        if (!(viewHolder instanceof V5)) {
            return;
        }
        final V5 v5 = (V5)viewHolder;
        final int current = v5.aux();
        // A current value of -1 (a fresh holder), or any difference in the low 31 bits, stores
        // flags with the top bit set; the old top bit is ignored in the comparison. Example:
        // current 1 and flags 3 store 3 | 0x80000000, and binding again with 3 then stores plain
        // 3.
        v5.Aux(current == -1 || ((current ^ flags) & 0x7FFFFFFF) != 0 ? flags | 0x80000000 : flags);
    }
    
    @Override
    public final long Aux(final int n) {
        final CategoryListAdapter delegateAdapter = this.aUx;
        if (this.nUl()) {
            // During a drag the id is read for the remapped position, so ids follow the displayed
            // order.
            return delegateAdapter.Aux(Nul(n, this.con, this.Con));
        }
        return delegateAdapter.Aux(n);
    }
    
    @Override
    public final int aUx(final int n) {
        final CategoryListAdapter delegateAdapter = this.aUx;
        // Both branches return view type 0; the getClass() calls only throw NullPointerException
        // when no delegate is set.
        if (this.nUl()) {
            delegateAdapter.getClass();
            return 0;
        }
        delegateAdapter.getClass();
        return 0;
    }
    
    @Override
    public final int aux() {
        if (this.NUl()) {
            return this.aUx.items.size();
        }
        return 0;
    }
    
    @Override
    public final void CON(final Pj viewHolder) {
        // Recycling the dragged holder ends its tracking. The helper's references and swap target
        // are cleared, and the target view's translation is reset and its visibility set back to
        // VISIBLE.
        if (this.nUl() && viewHolder == this.AuX) {
            this.AuX = null;
            final Uj dragHelper = this.AUx;
            dragHelper.nuL = null;
            final A0 nUL = dragHelper.nUL;
            final Pj swapTarget = nUL.auX;
            if (swapTarget != null) {
                final View itemView = swapTarget.aUx;
                final WeakHashMap viewMap = lq.aux;
                itemView.setTranslationX(0.0f);
                nUL.auX.aUx.setTranslationY(0.0f);
                nUL.auX.aUx.setVisibility(0);
            }
            nUL.auX = null;
        }
        if (this.NUl()) {
            this.aUx.getClass();
        }
    }
    
    @Override
    public final Pj COn(final ViewGroup viewGroup, final int n) {
        final Pj viewHolder = this.aUx.COn(viewGroup, n);
        ((V5)viewHolder).Aux(-1);
        return viewHolder;
    }
    
    @Override
    public final void CoN(final Pj viewHolder) {
        if (this.NUl()) {
            this.aUx.getClass();
        }
    }
    
    @Override
    public final void Con(final Pj viewHolder, final int n) {
        // Binds with an empty payload list.
        this.cOn(viewHolder, n, W5.cOn);
    }
    
    @Override
    public final void cON(final Pj viewHolder) {
        if (this.NUl()) {
            this.aUx.getClass();
        }
    }
    
    @Override
    public final void cOn(final Pj viewHolder, final int n, final List list) {
        if (this.nUl()) {
            final long draggingItemId = this.aUX.aUx;
            final long itemId = viewHolder.aUX;
            final int adjustPosition = Nul(n, this.con, this.Con);
            // The first holder bound to the dragging item's id becomes the drag holder: it is
            // registered with the helper and hidden with INVISIBLE. A second holder for the same
            // id is only logged.
            if (itemId == draggingItemId) {
                final Pj draggingHolder = this.AuX;
                if (viewHolder != draggingHolder) {
                    if (draggingHolder == null) {
                        this.AuX = viewHolder;
                        final Uj dragHelper = this.AUx;
                        dragHelper.nuL = viewHolder;
                        final A0 nUL = dragHelper.nUL;
                        if (nUL.auX != null) {
                            throw new IllegalStateException("A new view holder is attempt to be assigned before invalidating the older one");
                        }
                        nUL.auX = viewHolder;
                        viewHolder.aUx.setVisibility(4);
                    }
                    else {
                        io.sentry.android.core.COm1.aUx("ARVDraggableWrapper", "an another view holder object for the currently dragging item is assigned");
                    }
                }
            }
            // During a drag every bound item gets 1, plus 2 for the dragged item and 4 when
            // AUX.aux(n) is true; for example, the dragged item with that check true gets 7.
            final int flags = itemId == draggingItemId ? 3 : 1;
            nuL(viewHolder, this.AUX.aux(n) ? flags | 4 : flags);
            if (this.NUl()) {
                this.aUx.Con(viewHolder, adjustPosition);
            }
        }
        else {
            // Outside a drag the flags are 0, and the delegate binds at the unmapped position.
            nuL(viewHolder, 0);
            if (this.NUl()) {
                this.aUx.Con(viewHolder, n);
            }
        }
    }
    
    @Override
    public final void coN(final RecyclerView recyclerView) {
        if (this.NUl()) {
            this.aUx.getClass();
        }
    }
    
    @Override
    public final void con(final RecyclerView recyclerView) {
        if (this.NUl()) {
            this.aUx.getClass();
        }
    }
    
    public final boolean nUl() {
        return this.aUX != null;
    }
    
    public final void nul() {
        // Calls the helper's aux(false) when a helper is attached; without one it does nothing.
        final Uj dragHelper = this.AUx;
        if (dragHelper != null) {
            dragHelper.aux(false);
        }
    }
}
