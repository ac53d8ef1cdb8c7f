/*
 * Forwards data-set events to a target in Aux, chosen by aux: mode 0 is an sn, mode 1 an Rd, and
 * any other value a ViewPager.
 */
package com.google.android.gms;

import android.database.DataSetObserver;

import androidx.viewpager.widget.ViewPager;

public final class l4 extends DataSetObserver {
    public final int aux;
    public final Object Aux;

    public l4(int i, Object obj) {
        super();
        this.aux = i;
        this.Aux = obj;
    }

    @Override
    public final void onChanged() {
        int i = this.aux;
        Object obj = this.Aux;
        switch (i) {
            case 0:
                ((sn) obj).aUx = true;
                ((sn) obj).notifyDataSetChanged();
                return;
            case 1:
                Rd rd = (Rd) obj;
                if (rd.pRn.isShowing()) {
                    rd.AUx();
                    return;
                }
                return;
            default:
                ((ViewPager) obj).auX();
                return;
        }
    }

    @Override
    public final void onInvalidated() {
        int i = this.aux;
        Object obj = this.Aux;
        switch (i) {
            case 0:
                ((sn) obj).aUx = false;
                ((sn) obj).notifyDataSetInvalidated();
                return;
            case 1:
                ((Rd) obj).dismiss();
                return;
            default:
                ((ViewPager) obj).auX();
                return;
        }
    }
}
