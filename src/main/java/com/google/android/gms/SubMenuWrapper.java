/*
 * Submenu that is itself a MenuBuilder for its own items but forwards menu-wide state to its
 * parent: qwerty mode, shortcut visibility, group dividers, action-view expand and collapse, and
 * the root menu. Icon changes go to the item that opens the submenu, and the header setters feed
 * setHeaderInternal. A selection is first offered to the submenu's own dispatch and then to the
 * parent.
 */
package com.google.android.gms;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public final class SubMenuWrapper extends MenuBuilder implements SubMenu {
    /**
     * Receives every forwarded call; in nested submenus each level reaches the top through its own
     * parent.
     */
    public final MenuBuilder parentMenu;
    /**
     * The item that opens this submenu; getItem returns it and the setIcon overloads change it.
     */
    public final MenuItemImpl menuItem;

    public SubMenuWrapper(Context context, MenuBuilder menuBuilder, MenuItemImpl menuItemImpl) {
        super(context);
        this.parentMenu = menuBuilder;
        this.menuItem = menuItemImpl;
    }

    @Override
    public final boolean collapseItemActionView(MenuItemImpl item) {
        return this.parentMenu.collapseItemActionView(item);
    }

    @Override
    public final boolean expandItemActionView(MenuItemImpl item) {
        return this.parentMenu.expandItemActionView(item);
    }

    @Override
    public final boolean isShortcutsVisible() {
        return this.parentMenu.isShortcutsVisible();
    }

    @Override
    public final String getActionViewStatesKey() {
        // A missing item or an item id of 0 gives null; any other id is combined with the fixed
        // prefix, so each item id gets its own key.
        int i = this.menuItem != null ? ((MenuItemImpl) this.menuItem).itemId : 0;
        if (i == 0) {
            return null;
        }
        return SqlUtils.concatInt(i, "android:menu:actionviewstates:");
    }

    @Override
    public final boolean dispatchMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        // The parent is asked only when this menu's own dispatch returns false, because ||
        // short-circuits.
        return super.dispatchMenuItemSelected(menuBuilder, menuItem) || this.parentMenu.dispatchMenuItemSelected(menuBuilder, menuItem);
    }

    @Override
    public final boolean isQwertyMode() {
        return this.parentMenu.isQwertyMode();
    }

    @Override
    public final MenuBuilder getRootMenu() {
        // Recurses up the parent chain, so a nested submenu returns the topmost menu.
        return this.parentMenu.getRootMenu();
    }

    @Override
    public final boolean isGroupDividerEnabled() {
        return this.parentMenu.isGroupDividerEnabled();
    }

    @Override
    public final MenuItem getItem() {
        return this.menuItem;
    }

    @Override
    public final void setGroupDividerEnabled(boolean z) {
        this.parentMenu.setGroupDividerEnabled(z);
    }

    @Override
    public final SubMenu setHeaderIcon(Drawable drawable) {
        // Each header setter passes only its own argument and zero or null in the other four
        // positions of setHeaderInternal.
        setHeaderInternal(0, null, 0, drawable, null);
        return this;
    }

    @Override
    public final SubMenu setHeaderTitle(CharSequence charSequence) {
        setHeaderInternal(0, charSequence, 0, null, null);
        return this;
    }

    @Override
    public final SubMenu setHeaderView(View view) {
        setHeaderInternal(0, null, 0, null, view);
        return this;
    }

    /**
     * Changes the opening item's icon, not this menu's header, and returns the submenu for
     * chaining.
     */
    @Override
    public final SubMenu setIcon(Drawable drawable) {
        ((MenuItemImpl) this.menuItem).setIcon(drawable);
        return this;
    }

    @Override
    public final void setQwertyMode(boolean z) {
        this.parentMenu.setQwertyMode(z);
    }

    @Override
    public final SubMenu setHeaderIcon(int i) {
        setHeaderInternal(0, null, i, null, null);
        return this;
    }

    @Override
    public final SubMenu setHeaderTitle(int i) {
        setHeaderInternal(i, null, 0, null, null);
        return this;
    }

    @Override
    public final SubMenu setIcon(int i) {
        ((MenuItemImpl) this.menuItem).setIcon(i);
        return this;
    }
}
