/*
 * Adapts an ActionProvider: aux asks the provider for a menu item's action view. A visibility
 * change sets AUX on the menu of the item held in Aux and calls that menu's CON(true).
 */
package com.google.android.gms;

import android.view.ActionProvider;
import android.view.View;

public final class We implements ActionProvider.VisibilityListener
{
    public Fw Aux;
    public final ActionProvider aux;
    
    public We(final Ze owner, final ActionProvider provider) {
        this.aux = provider;
    }
    
    public final View aux(final Ve menuItem) {
        return this.aux.onCreateActionView(menuItem);
    }
    
    @Override
    public final void onActionProviderVisibilityChanged(final boolean b) {
        final Fw pendingItem = this.Aux;
        // Nothing happens until Aux is assigned, which the constructor never does.
        if (pendingItem != null) {
            final Se menu = ((Ve)pendingItem.AUx).CoN;
            menu.AUX = true;
            menu.CON(true);
        }
    }
}
