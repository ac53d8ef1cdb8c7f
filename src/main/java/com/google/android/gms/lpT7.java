package com.google.android.gms;

import android.content.Context;
import android.content.IntentFilter;
import android.view.MenuItem;

/**
 * Base class that registers a broadcast receiver through the LPT7 held in Aux, using the filter a
 * subclass returns from AUx, and caches Ze wrappers for zn menu items. The field aux holds a
 * Context when the object is built from one, while AUX and aUx use it as the registered receiver.
 */
public abstract class lpT7 {

    public Object aux;
    public Object Aux;

    public lpT7(Context context) {
        this.aux = context;
    }

    public void AUX() {
        // Unregistering any earlier receiver first means repeated calls never leave two receivers
        // registered.
        aUx();
        IntentFilter filter = AUx();
        // A filter with no actions leaves nothing registered.
        if (filter.countActions() == 0) {
            return;
        }
        // A new LPt7 is created only when aux is null.
        if (this.aux == null) {
            this.aux = new LPt7(this);
        }
        ((LPT7) this.Aux).AuX.registerReceiver((LPt7) this.aux, filter);
    }

    public abstract IntentFilter AUx();

    public abstract void aUX();

    public abstract int auX();

    public void aUx() {
        LPt7 broadcastReceiver = (LPt7) this.aux;
        if (broadcastReceiver != null) {
            try {
                ((LPT7) this.Aux).AuX.unregisterReceiver(broadcastReceiver);
            } catch (IllegalArgumentException ignored) {
            }
            // aux is cleared even when unregisterReceiver throws IllegalArgumentException, which
            // happens when the receiver was not registered.
            this.aux = null;
        }
    }

    public MenuItem AuX(MenuItem menuItem) {
        // Items that are not zn are returned unchanged.
        if (menuItem instanceof zn) {
            zn menuItemOrInternal = (zn) menuItem;
            if (this.Aux == null) {
                this.Aux = new im();
            }
            MenuItem internalMenuItem = (MenuItem) ((im) this.Aux).getOrDefault(menuItem, null);
            // Each item's wrapper is built once and cached in the im map, so repeated calls return
            // the same Ze.
            if (internalMenuItem == null) {
                internalMenuItem = new Ze((Context) this.aux, menuItemOrInternal);
                ((im) this.Aux).put(menuItemOrInternal, internalMenuItem);
            }
            return internalMenuItem;
        }
        return menuItem;
    }

    /**
     * This constructor leaves aux null, so no Context is held.
     */
    public lpT7(LPT7 lpt7) {
        this.Aux = lpt7;
    }
}
