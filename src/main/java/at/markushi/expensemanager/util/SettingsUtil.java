/*
 * Caches currency display settings read from the Store and formats amounts with them. A lazily
 * created shared instance holds the symbol and three flags. A null cached symbol marks the cache
 * as unloaded, so getters and format reload before reading. setCurrency writes all four values to
 * the Store and updates the cache together, so no reload is needed afterwards.
 */
package at.markushi.expensemanager.util;

import android.content.Context;

import at.markushi.expensemanager.store.Store;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public class SettingsUtil {

	final private String KEY_CURRENCY = "currency";
	final private String KEY_CURRENCY_USES_DECIMALS = "currency.uses_decimals";
	final private String KEY_CURRENCY_SYMBOL_BEFORE_AMOUNT = "currency.symbol_before_amount";
	final private String KEY_CURRENCY_DECIMAL_INPUT = "currency.decimal_input";

	/**
	 * Null until reload or setCurrency runs, and used as the loaded marker for all four cached
	 * values.
	 */
	private String cachedCurrencySymbol;
	private Boolean useDecimals = true;
	private Boolean isSymbolBeforeAmount = false;
	private Boolean isDecimalInputEnabled = true;

	// Singleton
	private static SettingsUtil instance;

	/**
	 * The context argument is not read; the instance is created on the first call and reused
	 * afterwards.
	 */
	public static SettingsUtil instance(Context context) {
		if (instance == null) {
			instance = new SettingsUtil();
		}

		return instance;
	}

	public String getCurrency() {
		if (cachedCurrencySymbol == null) {
			reload();
		}

		return cachedCurrencySymbol;
	}

	public void reload() {
		cachedCurrencySymbol = Store.getInstance().getSetting(KEY_CURRENCY, null, String.class);

		// When no currency is stored, the default locale's symbol is used, or "$" if that lookup
		// throws. The result is saved, so later reloads find a stored value.
		if (cachedCurrencySymbol == null) {
			String defaultCurrency = "$";

			try {
				defaultCurrency = Currency.getInstance(Locale.getDefault()).getSymbol();
			} catch (Exception e) {
				// default locale may have no currency
			}

			cachedCurrencySymbol = defaultCurrency;

			// Store default setting
			Store.getInstance().setSetting(KEY_CURRENCY, cachedCurrencySymbol);
		}

		// Unset flags default to decimals on, symbol after the amount, and decimal input on.
		useDecimals = Store.getInstance().getSetting(KEY_CURRENCY_USES_DECIMALS, true, Boolean.class);
		isSymbolBeforeAmount = Store.getInstance().getSetting(KEY_CURRENCY_SYMBOL_BEFORE_AMOUNT, false, Boolean.class);
		isDecimalInputEnabled = Store.getInstance().getSetting(KEY_CURRENCY_DECIMAL_INPUT, true, Boolean.class);
	}

	public boolean currencyUsesDecimal() {
		if (cachedCurrencySymbol == null) {
			reload();
		}

		return useDecimals;
	}

	public boolean currencySymbolBeforeAmount() {
		if (cachedCurrencySymbol == null) {
			reload();
		}

		return isSymbolBeforeAmount;
	}

	public boolean isDecimalInputEnabled() {
		if (cachedCurrencySymbol == null) {
			reload();
		}

		return isDecimalInputEnabled;
	}

	/**
	 * The Store and the cache are both updated, so getters return the new values without a reload.
	 */
	public void setCurrency(String value, boolean useDecimals, boolean symbolBeforeAmount, boolean decimalInput) {
		Store.getInstance().setSetting(KEY_CURRENCY, value);
		Store.getInstance().setSetting(KEY_CURRENCY_USES_DECIMALS, useDecimals);
		Store.getInstance().setSetting(KEY_CURRENCY_SYMBOL_BEFORE_AMOUNT, symbolBeforeAmount);
		Store.getInstance().setSetting(KEY_CURRENCY_DECIMAL_INPUT, decimalInput);

		cachedCurrencySymbol = value;
		this.useDecimals = useDecimals;
		this.isSymbolBeforeAmount = symbolBeforeAmount;
		this.isDecimalInputEnabled = decimalInput;
	}

	public String format(Object input, boolean showUnit) {
		// getCurrency reloads an empty cache, so the flags read below are current.
		if (cachedCurrencySymbol == null) {
			getCurrency();
		}

		NumberFormat formatter = NumberFormat.getNumberInstance();
		// For 1234.56 in an English locale, decimals give "1,234.56", and no decimals rounds to
		// "1,235".
		if (useDecimals) {
			formatter.setMinimumFractionDigits(2);
			formatter.setMaximumFractionDigits(2);
		} else {
			formatter.setMinimumFractionDigits(0);
			formatter.setMaximumFractionDigits(0);
		}

		// showUnit adds the symbol with one space, on the side chosen by isSymbolBeforeAmount, for
		// example "$ 1,234.56" or "1,234.56 $".
		return showUnit ? (isSymbolBeforeAmount ? cachedCurrencySymbol + " " + formatter.format(input) : formatter
				.format(input) + " " + cachedCurrencySymbol) : formatter.format(input);
	}
}
