package com.google.android.gms;

import at.markushi.expensemanager.util.cycle.MonthlyCycle;
import at.markushi.expensemanager.util.cycle.ParcelableCycle;

public abstract class PreferenceKeys {
	public static final PreferenceKey CURRENCY = new PreferenceKey("currency", "$", String.class, 2);
	public static final PreferenceKey THEME_LIGHT = new PreferenceKey("theme.light", 1, Integer.class, 2);
	public static final PreferenceKey CURRENCY_USES_DECIMALS = new PreferenceKey("currency.uses_decimals", Boolean.TRUE, Boolean.class, 2);
	public static final PreferenceKey CURRENCY_SYMBOL_BEFORE_AMOUNT = new PreferenceKey("currency.symbol_before_amount", Boolean.FALSE, Boolean.class, 2);
	public static final PreferenceKey CYCLE_CARRY_OVER_ENABLED = new PreferenceKey("cycle.carry_over.enabled", Boolean.FALSE, Boolean.class, 2);
	public static final PreferenceKey INCOME_ENABLED = new PreferenceKey("income.enabled", Boolean.FALSE, Boolean.class, 2);
	public static final PreferenceKey CYCLE = new PreferenceKey("cycle", new ParcelableCycle(new MonthlyCycle(1)), ParcelableCycle.class, 2);
	public static final PreferenceKey UPGRADED = new PreferenceKey("upgraded", null, String.class, 2);
	public static final PreferenceKey REMINDER_ENABLED = new PreferenceKey("reminder.enabled", Boolean.TRUE, Boolean.class, 2);
	public static final PreferenceKey REMINDER_HOUR = new PreferenceKey("reminder.hour", 18, Integer.class, 2);
	public static final PreferenceKey REMINDER_MINUTE = new PreferenceKey("reminder.minute", 0, Integer.class, 2);
	public static final PreferenceKey REMINDER_SMART_ENABLED = new PreferenceKey("reminder.smart.enabled", Boolean.FALSE, Boolean.class, 2);
	public static final PreferenceKey REMINDER_LAST_SHOWN_DAY_ID = new PreferenceKey("reminder.last_shown_day_id", -1, Integer.class, 2);
	public static final PreferenceKey BACKUP_AUTO_ENABLED = new PreferenceKey("backup.auto.enabled", Boolean.FALSE, Boolean.class, 2);
	public static final PreferenceKey BACKUP_AUTO_ACCOUNT = new PreferenceKey("backup.auto.account", "", String.class, 2);
	public static final PreferenceKey BACKUP_AUTO_LAST_STATUS = new PreferenceKey("backup.auto.last_status", 0, Integer.class, 2);
	public static final PreferenceKey BACKUP_AUTO_LAST_SUCCESS = new PreferenceKey("backup.auto.last_success", 0L, Long.class, 2);
	public static final PreferenceKey BACKUP_AUTO_FILE_ID = new PreferenceKey("backup.auto.file_id", null, String.class, 2);
}
