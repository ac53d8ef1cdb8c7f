/*
 * Presents a menu as a list. A MenuItemsAdapter feeds the rows, and an item click is passed to the
 * menu with this presenter as its source. Selecting a submenu builds a dialog through
 * AlertDialogBuilder, backed by a new ListMenuPresenter whose callback is a SubMenuDialog.
 * initForMenu must run before clicks arrive, because onItemClick reads the menu field.
 */
package com.google.android.gms;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.appcompat.view.menu.ExpandedMenuView;

public final class ListMenuPresenter implements MenuViewPresenter, AdapterView.OnItemClickListener {
  public MenuItemsAdapter adapter;
  public ExpandedMenuView menuView;
  public PresenterCallback callback;
  public MenuModel menu;
  public Context context;
  public LayoutInflater inflater;

  public ListMenuPresenter(ContextWrapper context) {
    this.context = context;
    this.inflater = LayoutInflater.from(context);
  }

  @Override
  public boolean onSubMenuSelected(SubMenuWrapper subMenu) {
    // A submenu with no visible items opens no dialog and returns false.
    if (!subMenu.hasVisibleItems()) {
      return false;
    }

    final SubMenuDialog menuDialogHelper = new SubMenuDialog();
    menuDialogHelper.menu = subMenu;

    AlertDialogBuilder builder = new AlertDialogBuilder(subMenu.context);
    DialogParams params = (DialogParams) builder.params;
    // The child presenter uses the builder's context, and the SubMenuDialog acts as its callback
    // and as the dialog's click, key and dismiss listener.
    ListMenuPresenter listPresenter = new ListMenuPresenter(params.context);
    menuDialogHelper.presenter = listPresenter;
    listPresenter.callback = menuDialogHelper;
    subMenu.addMenuPresenter(menuDialogHelper.presenter, subMenu.context);

    // Display the menu
    ListMenuPresenter adapterMenuPresenter = menuDialogHelper.presenter;

    // The adapter is created only if missing, then the dialog params share it.
    if (adapterMenuPresenter.adapter == null) {
      adapterMenuPresenter.adapter = new MenuItemsAdapter(adapterMenuPresenter);
    }

    params.adapter = adapterMenuPresenter.adapter;
    params.onClickListener = menuDialogHelper;

    // Set the title
    View headerView = subMenu.headerView;
    // A header view takes the place of the title and icon, which are used only when no header view
    // is set.
    if (headerView != null) {
      // Give the header view (if the menu specifies one) to the dialog
      params.customTitleView = headerView;
    } else {
      // Otherwise, set the header title and icon
      params.title = subMenu.headerTitle;
      params.icon = subMenu.headerIcon;
    }

    // Set the listener
    params.onKeyListener = menuDialogHelper;

    // Show the menu
    menuDialogHelper.dialog = builder.create();
    menuDialogHelper.dialog.setOnDismissListener(menuDialogHelper);

    WindowManager.LayoutParams lp = menuDialogHelper.dialog.getWindow().getAttributes();
    // The window type and the input-method flag are set on the attributes before show().
    lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
    lp.flags |= WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
    menuDialogHelper.dialog.show();

    // The callback is told about the submenu only after the dialog is shown; with no callback, the
    // dialog still opens and true is returned.
    if (this.callback != null) {
      this.callback.onOpenSubMenu(subMenu);
    }
    return true;
  }

  @Override
  public boolean flagActionItems() {
    return false;
  }

  @Override
  public void updateAdapter() {
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public boolean expandItemActionView(MenuEntry menuItem) {
    return false;
  }

  @Override
  public boolean collapseItemActionView(MenuEntry menuItem) {
    return false;
  }

  @Override
  public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
    if (callback != null) {
      callback.onCloseMenu(menu, allMenusAreClosing);
    }
  }

  @Override
  public void initForMenu(Context context, MenuModel menu) {
    if (this.context != null) {
      this.context = context;
      if (inflater == null) {
        inflater = LayoutInflater.from(this.context);
      }
    }
    this.menu = menu;
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    // position indexes the adapter, and the item found there is performed on menu with flags 0.
    menu.performItemAction(adapter.getItem(position), this, 0);
  }

  @Override
  public void setCallback(PresenterCallback callback) {
    throw null;
  }
}
