/*
 * ButterKnife binder for WelcomeQuickSettingsFragment. It finds the theme and currency buttons in
 * the source view, stores them in the fragment's fields and attaches Yq click listeners built with
 * 0 and 1 respectively; unbind clears the fields and listeners.
 */
package at.markushi.expensemanager.view.welcome;

import android.view.View;
import android.widget.Button;

import at.markushi.expensemanager.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.Yq;

public class WelcomeQuickSettingsFragment_ViewBinding implements Unbinder {
  public WelcomeQuickSettingsFragment target;

  public View currencyView;

  public View themeView;

  public WelcomeQuickSettingsFragment_ViewBinding(final WelcomeQuickSettingsFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.theme, "field 'themeButton' and method 'onThemeclicked'");
    // castView fails if the view with this id is not a Button, just as findRequiredView fails when
    // the id is absent.
    target.themeButton = Utils.castView(view, R.id.theme, "field 'themeButton'", Button.class);
    themeView = view;
    view.setOnClickListener(new Yq(target, 0));
    view = Utils.findRequiredView(source, R.id.currency, "field 'currencyButton' and method 'onCurrencyClicked'");
    target.currencyButton = Utils.castView(view, R.id.currency, "field 'currencyButton'", Button.class);
    currencyView = view;
    view.setOnClickListener(new Yq(target, 1));
  }

  @Override
  public final void unbind() {
    WelcomeQuickSettingsFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.themeButton = null;
    target.currencyButton = null;

    themeView.setOnClickListener(null);
    themeView = null;
    currencyView.setOnClickListener(null);
    currencyView = null;
  }
}
