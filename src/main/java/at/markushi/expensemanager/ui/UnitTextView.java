/*
 * Shows amounts formatted by SettingsUtil and replaces empty text with the currency, so an empty
 * field still shows the unit. The setValue overloads format a number and hand the result directly
 * to TextView's setText, while the setText override handles text set from elsewhere.
 */
package at.markushi.expensemanager.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import at.markushi.expensemanager.util.SettingsUtil;

/**
 * This TextView automatically displays the currency unit when the text is empty.
 */
public class UnitTextView extends TextView {

    public UnitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public UnitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UnitTextView(Context context) {
        super(context);
        init();
    }

    private void init() {

    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // In the layout editor a euro sign is appended instead of reading the settings.
        if(isInEditMode()) {
            text = text + " \u20AC";
        }
        else if(text == null) {
            text = "";
        }
        else if(text.equals("")) {
            text = SettingsUtil.instance(getContext()).getCurrency();
        }
        super.setText(text, type);
    }

    /**
     * A null value clears the text instead of formatting it; any other value is shown with the
     * unit.
     */
    public void setValue(Float value) {
        if (value == null) {
            super.setText(null);
        } else {
            setValue(value, true);
        }
    }

    public void setValue(Double value) {
        if (value == null) {
            super.setText(null);
        } else {
            setValue(value, true);
        }
    }

    public static String format(Context context, Float value, boolean includeUnit) {
        return SettingsUtil.instance(context).format(value, includeUnit);
    }

    public static String format(Context context, Double value, boolean includeUnit) {
        return SettingsUtil.instance(context).format(value, includeUnit);
    }

    public void setValue(Float value, boolean includeUnit) {
        String text = SettingsUtil.instance(getContext()).format(value, includeUnit);
        super.setText(text, BufferType.NORMAL);
    }

    public void setValue(Double value, boolean includeUnit) {
        String text = SettingsUtil.instance(getContext()).format(value, includeUnit);
        super.setText(text, BufferType.NORMAL);
    }

    /**
     * An int argument such as setValue(5) picks this overload over the boxed Float and Double
     * ones, and it always includes the unit.
     */
    public void setValue(int cents) {
        String text = SettingsUtil.instance(getContext()).format(cents, true);
        super.setText(text, BufferType.NORMAL);
    }

    /**
     * Shows a dash for no value, unlike the currency unit that empty text shows.
     */
    public void setNoValue() {
        super.setText("-", BufferType.NORMAL);
    }
}
