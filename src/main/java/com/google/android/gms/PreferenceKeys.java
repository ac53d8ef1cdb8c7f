/*
 * Declares the settings as constants. Each one passes h a key string, a default value, the value's
 * class and the number 2. The defaults cover currency display, theme, income, the budget cycle,
 * reminders and automatic backup.
 */
package com.google.android.gms;

import at.markushi.expensemanager.util.cycle.MonthlyCycle;
import at.markushi.expensemanager.util.cycle.ParcelableCycle;

public abstract class PreferenceKeys {
	public static final h CURRENCY = new h("currency", "$", String.class, 2);
	/**
	 * The literal 1 autoboxes to Integer, which matches the declared Integer.class.
	 */
	public static final h THEME_LIGHT = new h("theme.light", 1, Integer.class, 2);
	public static final h CURRENCY_USES_DECIMALS = new h("currency.uses_decimals", Boolean.TRUE, Boolean.class, 2);
	public static final h CURRENCY_SYMBOL_BEFORE_AMOUNT = new h("currency.symbol_before_amount", Boolean.FALSE, Boolean.class, 2);
	public static final h CYCLE_CARRY_OVER_ENABLED = new h("cycle.carry_over.enabled", Boolean.FALSE, Boolean.class, 2);
	public static final h INCOME_ENABLED = new h("income.enabled", Boolean.FALSE, Boolean.class, 2);
	/**
	 * The default cycle is a MonthlyCycle built from 1 and wrapped in ParcelableCycle, matching
	 * the key's declared type.
	 */
	public static final h CYCLE = new h("cycle", new ParcelableCycle(new MonthlyCycle(1)), ParcelableCycle.class, 2);
	/**
	 * This key and backup.auto.file_id default to null, so code reading them must allow a missing
	 * value.
	 */
	public static final h UPGRADED = new h("upgraded", null, String.class, 2);
	public static final h REMINDER_ENABLED = new h("reminder.enabled", Boolean.TRUE, Boolean.class, 2);
	/**
	 * Together with the minute default of 0, the reminder time defaults to 18:00.
	 */
	public static final h REMINDER_HOUR = new h("reminder.hour", 18, Integer.class, 2);
	public static final h REMINDER_MINUTE = new h("reminder.minute", 0, Integer.class, 2);
	public static final h REMINDER_SMART_ENABLED = new h("reminder.smart.enabled", Boolean.FALSE, Boolean.class, 2);
	public static final h REMINDER_LAST_SHOWN_DAY_ID = new h("reminder.last_shown_day_id", -1, Integer.class, 2);
	public static final h BACKUP_AUTO_ENABLED = new h("backup.auto.enabled", Boolean.FALSE, Boolean.class, 2);
	public static final h BACKUP_AUTO_ACCOUNT = new h("backup.auto.account", "", String.class, 2);
	public static final h BACKUP_AUTO_LAST_STATUS = new h("backup.auto.last_status", 0, Integer.class, 2);
	/**
	 * 0L boxes to Long, as Long.class requires; a plain 0 would box to Integer.
	 */
	public static final h BACKUP_AUTO_LAST_SUCCESS = new h("backup.auto.last_success", 0L, Long.class, 2);
	public static final h BACKUP_AUTO_FILE_ID = new h("backup.auto.file_id", null, String.class, 2);
}
