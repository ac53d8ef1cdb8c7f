package com.google.android.gms;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;

import at.markushi.expensemanager.R;

import org.greenrobot.eventbus.EventBus;

/**
 * OK of the currency dialog: stores the chosen currency (kept in the custom field's tag) and the
 * two options, then tells the screens that the settings changed.
 */
public final class CurrencyConfirmListener implements DialogInterface.OnClickListener {
    public final CurrencyDialog owner;
    public final View container;
    public final Context context;
    public final CheckBox withDecimals;
    public final CheckBox symbolBefore;

    public CurrencyConfirmListener(CurrencyDialog owner, View container, Context context, CheckBox withDecimals, CheckBox symbolBefore) {
        this.owner = owner;
        this.container = container;
        this.context = context;
        this.withDecimals = withDecimals;
        this.symbolBefore = symbolBefore;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Object currency = container.findViewById(R.id.edt_custom_currency).getTag();
        dm settings = dm.Aux(context);
        if (currency != null) {
            settings.aUx(PreferenceKeys.CURRENCY, currency.toString());
        }
        settings.aUx(PreferenceKeys.CURRENCY_USES_DECIMALS, withDecimals.isChecked());
        settings.aUx(PreferenceKeys.CURRENCY_SYMBOL_BEFORE_AMOUNT, symbolBefore.isChecked());
        EventBus.getDefault().post(new Vl());
    }
}
