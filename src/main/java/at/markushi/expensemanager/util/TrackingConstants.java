/*
 * Defines fixed event label strings, grouped by name prefix into categories, actions and buttons.
 * Every value is a compile-time constant.
 */
package at.markushi.expensemanager.util;

public class TrackingConstants {

	// CATEGORIES
	public static final String CATEGORY_RESTORE = "Restore";
	/**
	 * CATEGORY_SETTINGS and BUTTON_SETTINGS share the value "Settings", so the text alone does not
	 * tell them apart.
	 */
	public static final String CATEGORY_SETTINGS = "Settings";
	public static final String CATEGORY_CLICKS = "Clicks";
	public static final String CATEGORY_PROMOTION = "Promotion";
	public static final String CATEGORY_PROMOTION_CODE = "PromotionCode";
	public static final String CATEGORY_BILLING = "Billing";

	// ACTIONS
	public static final String ACTION_LIMIT = "Limit";
	/**
	 * Action values are kept separate from button values. ACTION_BUTTON is the generic action, and
	 * the specific button comes from a BUTTON_ constant.
	 */
	public static final String ACTION_BUTTON = "Button";
	public static final String ACTION_INVALID = "Invalid";
	public static final String ACTION_VALID = "Valid";
	public static final String ACTION_REGISTER = "Register";
	public static final String ACTION_VERIFY = "Verify";
	public static final String ACTION_LOCK = "Lock";
	public static final String ACTION_PURCHASE = "Purchase";

	// BUTTONS
	public static final String BUTTON_HISTORY_DELETE_UNDO = "UndoDelete";
	public static final String BUTTON_INCOME_NEW = "NewIncome";
	public static final String BUTTON_INCOME_SAVE = "SaveIncome";
	public static final String BUTTON_CATEGORY_DELETE = "DeleteCategory";
	public static final String BUTTON_CATEGORY_EDIT = "EditCategory";
	public static final String BUTTON_CATEGORY_NEW = "NewCategory";
	public static final String BUTTON_CATEGORY_SAVE = "SaveCategory";
	public static final String BUTTON_BACKUP = "Backup";
	/**
	 * BUTTON_RESTORE has the same value "Restore" as CATEGORY_RESTORE.
	 */
	public static final String BUTTON_RESTORE = "Restore";
	public static final String BUTTON_RESTORE_START = "RestoreStart";
	public static final String BUTTON_BILL_CHANGE_DATE = "ChangeBillDate";
	/**
	 * The value is "NewExpense" even though the constant name says BILL, so any match against
	 * recorded text must use the value.
	 */
	public static final String BUTTON_BILL_NEW = "NewExpense";
	public static final String BUTTON_BILL_SAVE = "SaveBill";
	public static final String BUTTON_BILL_DELETE = "DeleteBill";
	public static final String BUTTON_SETTINGS = "Settings";

	public static final String BUTTON_HISTORY_CHANGE_CATEGORY = "ChangeCategory";
	/**
	 * The bare "Delete" is separate from "DeleteBill", "DeleteCategory" and "DeleteTransaction",
	 * and from the undo label "UndoDelete".
	 */
	public static final String BUTTON_HISTORY_DELETE = "Delete";
	public static final String BUTTON_TRANSACTION_NEW = "NewTransaction";
	public static final String BUTTON_TRANSACTION_SAVE = "SaveTransaction";
	public static final String BUTTON_TRANSACTION_DELETE = "DeleteTransaction";
	public static final String BUTTON_BAR_CHART_ELEMENT = "SelectBarChartElement";
	public static final String BUTTON_PIE_CHART_ELEMENT = "SelectPieChartElement";
	public static final String BUTTON_HOME = "Home";

}
