/*
 * Binder that stores the icon_size and icon_background_size dimensions, rounded to whole pixels,
 * into a CategoryIconView; it binds no views or listeners, so unbind has nothing to release.
 */
package at.markushi.expensemanager.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import at.markushi.expensemanager.R;

import butterknife.Unbinder;

public class CategoryIconView_ViewBinding implements Unbinder {

  @Deprecated
  public CategoryIconView_ViewBinding(CategoryIconView target, View source) {
    Context context = source.getContext();
    Resources res = context.getResources();
    target.iconSize = res.getDimensionPixelSize(R.dimen.icon_size);
    target.iconBackgroundSize = res.getDimensionPixelSize(R.dimen.icon_background_size);
  }

  @Override
  public final void unbind() {}
}
