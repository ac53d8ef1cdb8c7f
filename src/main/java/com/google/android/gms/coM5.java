/*
 * Builds two kinds of popup helper on cf for a com6 owner. One constructor takes a whole Se menu
 * and sets COn to 1, and the other takes an fn submenu and sets COn to 0. Both copy the owner's
 * prn callback into AUX and pass it to the inner popup when one exists. aUx then uses COn to clear
 * the matching field on the owner before running the base behaviour.
 */
package com.google.android.gms;

import android.content.Context;
import android.view.View;

import at.markushi.expensemanager.R;

public final class coM5 extends cf {
    public final int COn;
    public final com6 coN;

    public coM5(com6 owner, Context context, Se menu, View view) {
        super(context, menu, view, true, R.attr.actionOverflowMenuStyle, 0);
        this.COn = 1;
        this.coN = owner;
        this.AuX = 8388613;
        Y9 callback = (Y9) (this.AUX = owner.prn);
        gf popup = this.con;
        if (popup != null) {
            popup.con(callback);
        }
    }

    @Override // com.google.android.gms.cf
    public final void aUx() {
        switch (this.COn) {
            case 0:
                // Submenu popup: clears the owner's NuL reference before the base aUx runs.
                this.coN.NuL = null;
                super.aUx();
                return;
            default:
                // Whole-menu popup: calls aUx(true) on the owner's menu when there is one, then
                // clears the owner's nuL reference.
                Se menu = this.coN.auX;
                if (menu != null) {
                    menu.aUx(true);
                }
                this.coN.nuL = null;
                super.aUx();
                return;
        }
    }

    public coM5(com6 owner, Context context, fn subMenu, View view) {
        super(context, subMenu, view, false, R.attr.actionOverflowMenuStyle, 0);
        this.COn = 0;
        this.coN = owner;
        // The anchor is replaced only when bit 32 of the item's NUL flags is clear: owner.cOn when
        // it is set, otherwise owner.Con cast to a View.
        if ((subMenu.pRn.NUL & 32) != 32) {
            View anchor = owner.cOn;
            this.auX = anchor == null ? (View) owner.Con : anchor;
        }
        Y9 callback = (Y9) (this.AUX = owner.prn);
        gf popup = this.con;
        if (popup != null) {
            popup.con(callback);
        }
    }
}
