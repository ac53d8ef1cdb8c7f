/*
 * Runs a deferred UI action on a fragment, and the action depends on type. Type 0 acts on a
 * PickColorFragment's bottom sheet. Any other type reveals a TransactionListFragment's list and
 * fades and slides each of its current children into place with a staggered start.
 */
package at.markushi.expensemanager.view.settings;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.google.android.gms.cOM9;

public final class ListEntranceAnimator implements Runnable {

    public final int type;
    public final androidx.fragment.app.Fragment target;

    public ListEntranceAnimator(int type, androidx.fragment.app.Fragment target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                // The target is cast to match the type, so pairing type 0 with any other fragment
                // class throws ClassCastException.
                final PickColorFragment frg = (PickColorFragment) target;
                frg.bottomSheet.AUx();
                break;
            default:
                final TransactionListFragment that = (TransactionListFragment) target;
                that.list.setVisibility(View.VISIBLE);
                final int count = that.list.getChildCount();
                for (int i = 0; i < count; i++) {
                    final View child = that.list.getChildAt(i);

                    final cOM9 layoutParams = that.animationParams;

                    child.setAlpha(0f);
                    // The start offset grows with the row index: row 0 starts 1.5 × aux below its
                    // place and row 2 starts 2.5 × aux below it. Lower rows therefore travel
                    // further.
                    child.setTranslationY(layoutParams.aux * (i + 1) / 2f + layoutParams.aux);
                    // The delay is 120 ms plus 20 ms per row, so row 3 starts at 180 ms.
                    child.animate()
                            .setStartDelay(120 + 20L * i)
                            .alpha(1.0f)
                            .translationY(0)
                            .setInterpolator((DecelerateInterpolator) layoutParams.Aux_2);
                }
                break;
        }
    }
}
