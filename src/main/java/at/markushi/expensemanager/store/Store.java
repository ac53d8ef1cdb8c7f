/*
 * Keeps an expense tracker's data in one SQLite database, reached through a shared Store that
 * getInstance(Context) creates and that opens the database, creating and seeding it on first run.
 * Five tables hold single bills, categories, recurring templates (overheads), per-category limits
 * and key/value settings, and the nested classes name their columns and hold their CREATE
 * statements. Nearly every public method wraps its work in a SQLite transaction, sends failures to
 * reportException instead of throwing, and returns a default or partial result. Expenses are
 * stored with positive amounts and incomes with negative ones, and each bill also stores its year,
 * zero-based month and week, so period queries filter by plain column equality. Settings reads go
 * through an in-memory cache that setSetting keeps in step.
 */
package at.markushi.expensemanager.store;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import at.markushi.charts.data.CategoryData;
import at.markushi.charts.data.CategorySeries;
import at.markushi.expensemanager.R;
import at.markushi.expensemanager.data.Category;
import at.markushi.expensemanager.data.CategoryLimit;
import at.markushi.expensemanager.data.GroupedCategory;
import at.markushi.expensemanager.data.Limit;
import at.markushi.expensemanager.data.MonthlyStatisticsInfo;
import at.markushi.expensemanager.data.Range;
import at.markushi.expensemanager.data.RegularTransaction;
import at.markushi.expensemanager.data.TimeFrame;
import at.markushi.expensemanager.data.Totals;
import at.markushi.expensemanager.data.Transaction;
import at.markushi.expensemanager.util.xlsx.XslxWriter;

import com.google.analytics.tracking.android.EasyTracker;
import com.spaceprogram.kittycache.KittyCache;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Single database helper; SQLiteOpenHelper calls onCreate the first time the database is opened on
 * a device without the file, and would call onUpgrade for a higher DATABASE_VERSION.
 */
public class Store extends SQLiteOpenHelper {

    // Database Version
    public static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "db1";

    // Contains the only instance of this class (singleton)
    private static Store store;

    /**
     * Returns the shared instance without creating one. When getInstance(Context) has not run yet,
     * or closeDatabase cleared the instance, it reports an exception to the analytics tracker and
     * returns null, so callers must cope with null.
     */
    public static Store getInstance() {
        if (store == null) {
            EasyTracker.getTracker().sendException("Store not initialized.", true);
        }

        return store;
    }

    /**
     * Creates the shared instance on first call and keeps the application context rather than the
     * caller's context. Later calls ignore the argument and return the existing instance.
     */
    public static Store getInstance(Context context) {
        if (store == null) {
            store = new Store(context.getApplicationContext());
        }

        return store;
    }

    /**
     * Used for string resources in onCreate and getFixedVariableCosts, and as the tracker context
     * in reportException.
     */
    private Context context;
    /**
     * Caches setting values by key so getSetting can skip the database; built with size 50 and
     * kept in step by setSetting and clearSettingsCache.
     */
    private final KittyCache<String, Object> settingsCache;

    /**
     * Closes the shared instance held in the static field, not necessarily this object, and clears
     * that field. The next getInstance(Context) therefore opens a new helper with an empty
     * settings cache, and getInstance() returns null until then.
     */
    public void closeDatabase(){
        store.close();
        store = null;
    }

    /**
     * Opening the database here runs onCreate, including the seeding of default categories, before
     * the constructor returns.
     */
    public Store(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;

        //call to open a new database if not already created and upgrade it if necessary
        getWritableDatabase();

        // Built after the database is opened; getSetting and setSetting still check it for null.
        settingsCache = new KittyCache<String, Object>(50);
    }

    /**
     * Creates all five tables and seeds five categories inside one transaction, so a failure rolls
     * the whole batch back. The private overloads take db because the helper is still opening the
     * database at this point. On a fresh table AUTOINCREMENT gives id 1 to the first category.
     * That id is the one deleteCategory, saveIncome and getCategories(false) treat as the default
     * category.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.beginTransaction();
        try {
            db.execSQL(Transactions.CREATE_TABLE);
            db.execSQL(Categories.CREATE_TABLE);
            db.execSQL(RegularTransactions.CREATE_TABLE);
            db.execSQL(Limits.CREATE_TABLE);
            db.execSQL(Settings.CREATE_TABLE);
            // Category names come from string resources, so the stored names follow the device
            // language at the moment the database is first created.
            saveCategory(db, new Category(context.getString(R.string.default_category_1), 0, -6710887));
            saveCategory(db, new Category(context.getString(R.string.default_category_2), 1, -1035983));
            saveCategory(db, new Category(context.getString(R.string.default_category_3), 1, -20968));
            saveCategory(db, new Category(context.getString(R.string.default_category_4), 1, -8145408));
            saveCategory(db, new Category(context.getString(R.string.default_category_5), 1, -15292969));
            db.setTransactionSuccessful();
        } catch (Exception e) {
            reportException("onCreate", e);
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Deletes the limits of the given type for every category at once, not one category's row.
     */
    public void deleteLimit(int type) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(Limits.TABLE_NAME, Limits.TYPE + " = ?", new String[]{String.valueOf(type)});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            reportException("deleteLimit", e);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Upserts a limit keyed on the pair (type, categoryId). The lookup and the insert or update
     * run in one transaction, so saving the same pair twice updates the first row instead of
     * adding a second. A limit of 0 is stored as given, and the public getLimit reports it as
     * absent.
     */
    public void saveLimit(Limit l) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {

            ContentValues values = new ContentValues();
            values.put(Limits.CATEGORY_ID, l.categoryId);
            values.put(Limits.TYPE, l.type);
            values.put(Limits.LIMIT, l.limit);

            // Uses the private overload on the already open db, so the lookup runs inside this
            // transaction.
            Limit existing = getLimit(db, l.type, l.categoryId);
            if (existing == null) {
                db.insert(Limits.TABLE_NAME, null, values);
            } else {
                db.update(Limits.TABLE_NAME, values, Limits.ID + " = ?", new String[]{String.valueOf(existing.id)});
            }

            db.setTransactionSuccessful();
        } catch (Exception e) {
            reportException("saveLimit", e);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * A stored limit of 0 comes back as null, so callers see "no limit" both when no row exists
     * and when the amount is 0.
     */
    public Limit getLimit(int type, int categoryId) {
        Limit limit = null;
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            limit = getLimit(db, type, categoryId);
            if (limit != null && limit.limit == 0) {
                limit = null;
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            reportException("getLimit", e);
        } finally {
            db.endTransaction();
        }
        return limit;
    }

    /**
     * Returns the first row that matches both type and categoryId, or null when none does; the
     * cursor is closed before returning.
     */
    private Limit getLimit(SQLiteDatabase db, int type, int categoryId) {
        Limit limit = null;
        String selection = Limits.TYPE + " = ? AND " + Limits.CATEGORY_ID + " = ?";
        String[] selectionArgs = new String[]{String.valueOf(type), String.valueOf(categoryId)};
        Cursor c = db.query(Limits.TABLE_NAME, Limits.COLUMNS, selection, selectionArgs, null, null, null);
        if (c != null) {
            if (c.moveToNext()) {
                limit = getLimit(c);
            }
            c.close();
        }
        return limit;
    }

    /**
     * Reads each column by name, so the cursor must include all of Limits.COLUMNS.
     */
    private Limit getLimit(Cursor c) {
        double limit = c.getDouble(c.getColumnIndex(Limits.LIMIT));

        Limit l = new Limit();
        l.id = c.getInt(c.getColumnIndex(Limits.ID));
        l.categoryId = c.getInt(c.getColumnIndex(Limits.CATEGORY_ID));
        l.limit = limit;
        l.type = c.getInt(c.getColumnIndex(Limits.TYPE));
        return l;
    }


    /**
     * Delegates to the private overload, which opens its own transaction and returns null when the
     * id is missing.
     */
    public Category getCategory(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        return getCategory(db, id);
    }

    /**
     * Returns four numbers for the period chosen by cal and resolution: [0] row count, [1] average
     * amount, [2] sum of positive amounts, and [3] sum of negative amounts made positive. The
     * array starts as zeros and keeps them if the query fails. Every row counts toward the count
     * and the average, including incomes and rows with amount 0. Example: rows 30, 20 and -50 give
     * {3, 0, 50, 50}.
     */
    public Double[] getExpensesSum(Calendar cal, int resolution) {
        Double[] result = {0d, 0d, 0d, 0d};
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            String sel = getTransactionTimeSelection(resolution);
            String[] selArgs = getTransactionTimeSelectionArgs(cal, resolution);
            Cursor c = db.query(Transactions.TABLE_NAME, new String[]{"COUNT(*) as count", "AVG(" + Transactions.AMOUNT + ") as avg", "SUM(CASE WHEN " + Transactions.AMOUNT + " > 0 THEN " + Transactions.AMOUNT + " ELSE 0 END) as sumExpense", "SUM(CASE WHEN " + Transactions.AMOUNT + " < 0 THEN " + Transactions.AMOUNT + " ELSE 0 END) as sumIncome"}, sel, selArgs, null, null, null);
            if (c != null && c.moveToFirst()) {
                result[0] = c.getDouble(c.getColumnIndex("count"));
                result[1] = c.getDouble(c.getColumnIndex("avg"));
                result[2] = c.getDouble(c.getColumnIndex("sumExpense"));
                // Incomes are stored negative, so flipping the sign reports them as a positive
                // total.
                result[3] = c.getDouble(c.getColumnIndex("sumIncome")) * -1;
                c.close();
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            reportException("getExpensesSum", e);
        } finally {
            db.endTransaction();
        }
        return result;
    }

    /**
     * Builds the WHERE clause for a period: resolution 0 matches year and week, 2 matches year and
     * month, and 4 matches the year alone; any other value returns null. The placeholders line up
     * with the arguments that getTransactionTimeSelectionArgs returns for the same resolution.
     */
    private String getTransactionTimeSelection(int resolution) {
        String sel = null;
        switch (resolution) {
            case 0:
                sel = Transactions.RECORDED_YEAR + " = ? AND " + Transactions.RECORDED_WEEK + " = ? ";
                break;
            case 2:
                sel = Transactions.RECORDED_YEAR + " = ? AND " + Transactions.RECORDED_MONTH + " = ? ";
                break;
            case 4:
                sel = Transactions.RECORDED_YEAR + " = ? ";
                break;
        }
        return sel;
    }

    /**
     * Fills the placeholders above from cal. Month is Calendar.MONTH, zero-based as
     * saveTransaction stores it, and week is WEEK_OF_YEAR. Any resolution other than 0 or 2 falls
     * to the year-only default, and a null cal yields null.
     */
    private String[] getTransactionTimeSelectionArgs(Calendar cal, int resolution) {
        String[] args = null;
        if (cal != null) {
            switch (resolution) {
                case 0:
                    args = new String[]{String.valueOf(cal.get(Calendar.YEAR)), String.valueOf(cal.get(Calendar.WEEK_OF_YEAR))};
                    break;
                case 2:
                    args = new String[]{String.valueOf(cal.get(Calendar.YEAR)), String.valueOf(cal.get(Calendar.MONTH))};
                    break;
                default:
                    args = new String[]{String.valueOf(cal.get(Calendar.YEAR))};
                    break;
            }
        }
        return args;
    }

    /**
     * Splits the period's non-income spending by bill type, with groups ordered by ascending sum.
     * A group whose type is above 0 becomes an overheads item with id 0, and a group with type 0
     * or below becomes a running-charges item with id 1. Example: type 0 summing to 40 and type 2
     * summing to 60 give running charges 40, overheads 60 and a total of 100.
     */
    public CategorySeries getFixedVariableCosts(Calendar cal, int resolution) {
        CategorySeries result = new CategorySeries();
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            String sel = getTransactionTimeSelection(resolution) + " AND " + excludeIncomes();
            String[] selArgs = getTransactionTimeSelectionArgs(cal, resolution);
            Cursor c = db.query(Transactions.TABLE_NAME, Transactions.COLUMNS_GROUPED_TYPE, sel, selArgs, Transactions.TYPE, null, "sum asc");
            boolean regularTransactionssAdded = false;
            boolean runningChargesAdded = false;
            if (c != null) {
                while (c.moveToNext()) {
                    int typeId = c.getInt(0);
                    double sum = c.getDouble(1);
                    if (typeId > 0) {
                        regularTransactionssAdded = true;
                        result.items.add(new CategoryData(0, context.getString(R.string.overheads), -20968, sum));
                    } else {
                        runningChargesAdded = true;
                        result.items.add(new CategoryData(1, context.getString(R.string.running_charges), -8145408, sum));
                    }
                    result.sum += sum;
                }
                c.close();

                // Adds a zero item for a side that had no rows, so both labels appear even when
                // one side is empty.
                if (!regularTransactionssAdded) {
                    result.items.add(new CategoryData(0, context.getString(R.string.overheads), -20968, 0));
                }
                if (!runningChargesAdded) {
                    result.items.add(new CategoryData(1, context.getString(R.string.running_charges), -8145408, 0));
                }
                // When nothing was spent, the total is set to 1 rather than left at 0; the items
                // keep their 0 sums.
                if (result.sum == 0) {
                    result.sum = 1;
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            reportException("getFixedVariableCosts", e);
        } finally {
            db.endTransaction();
        }
        return result;
    }

    /**
     * Sums non-income amounts for one year and zero-based month. A categoryId of 0 covers all
     * categories, and any other value adds a category filter plus a third argument. Bills with
     * amount 0 add nothing to the sum.
     */
    public double getMonthlyExpenseSum(int categoryId, int year, int month) {
        double result = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            String[] columns = {"SUM(" + Transactions.AMOUNT + ") as amount", Transactions.RECORDED_YEAR, Transactions.RECORDED_MONTH};
            String sel = Transactions.RECORDED_YEAR + " =? AND " + Transactions.RECORDED_MONTH + " =? AND " + excludeIncomes();
            String[] selArgs = null;
            if (categoryId == 0) {
                selArgs = new String[]{String.valueOf(year), String.valueOf(month)};
            } else {
                sel += " AND " + Transactions.CATEGORY_ID + " = ?";
                selArgs = new String[]{String.valueOf(year), String.valueOf(month), String.valueOf(categoryId)};
            }
            Cursor c = db.query(Transactions.TABLE_NAME, columns, sel, selArgs, null, null, null);

            if (c != null && c.moveToNext()) {
                result = c.getDouble(0);
                c.close();
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            reportException("getMonthlyExpensesSum", e);
        } finally {
            db.endTransaction();
        }
        return result;
    }

    /**
     * Returns non-income sums for the three months ending at start: [2] for start's month, [1] for
     * the month before and [0] for two months before; a month with no rows stays 0. Rows are
     * matched on a "year.month" text key, built in Java with StringBuilder and in SQL with ||.
     * Example: a start in January (month 0) of year Y gives keys "Y.0", "(Y-1).11" and "(Y-1).10",
     * because Calendar.add rolls the year back.
     */
    @Deprecated
    public double[] getLastMonthSums(Calendar start, int categoryId) {
        double[] result = new double[3];
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {

            // Works on a clone, so the add calls do not move the caller's Calendar.
            Calendar cal = (Calendar) start.clone();
            String m1 = new StringBuilder().append(cal.get(Calendar.YEAR)).append(".").append(cal.get(Calendar.MONTH)).toString();
            cal.add(Calendar.MONTH, -1);
            String m2 = new StringBuilder().append(cal.get(Calendar.YEAR)).append(".").append(cal.get(Calendar.MONTH)).toString();
            cal.add(Calendar.MONTH, -1);
            String m3 = new StringBuilder().append(cal.get(Calendar.YEAR)).append(".").append(cal.get(Calendar.MONTH)).toString();
            cal.add(Calendar.MONTH, -1);

            String[] columns = {"SUM(" + Transactions.AMOUNT + ")", Transactions.RECORDED_YEAR + "||'.'||" + Transactions.RECORDED_MONTH};
            String sel = Transactions.RECORDED_YEAR + "||'.'||" + Transactions.RECORDED_MONTH + " IN (?, ?, ?) AND " + excludeIncomes();
            String[] selArgs = {m1, m2, m3};
            if (categoryId != 0) {
                sel += " AND " + Transactions.CATEGORY_ID + " = ?";
                selArgs = new String[]{m1, m2, m3, String.valueOf(categoryId)};
            }
            Cursor c = db.query(Transactions.TABLE_NAME, columns, sel, selArgs, Transactions.RECORDED_YEAR + "||'.'||" + Transactions.RECORDED_MONTH, null, null);
            if (c != null) {
                while (c.moveToNext()) {
                    double value = c.getDouble(0);
                    String month = c.getString(1);
                    if (m1.equals(month)) {
                        result[2] = value;
                    } else if (m2.equals(month)) {
                        result[1] = value;
                    } else if (m3.equals(month)) {
                        result[0] = value;
                    }
                }
                c.close();
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            reportException("getLastMonthSum", e);
        } finally {
            db.endTransaction();
        }
        return result;
    }

    /**
     * Sums amounts whose recorded time lies strictly between from and to. recorded holds epoch
     * seconds, so both bounds must be in seconds too. With includeIncome true, the negative income
     * amounts lower the total.
     */
    public double getTransactionSum(long from, long to, boolean includeIncome) {
        double result = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            String[] columns = {"SUM(" + Transactions.AMOUNT + ")"};
            String[] args = {String.valueOf(from), String.valueOf(to)};
            String selection = Transactions.RECORDED + " > ? AND " + Transactions.RECORDED + " < ?";
            if (!includeIncome) {
                selection += " AND " + excludeIncomes();
            }
            Cursor c = db.query(Transactions.TABLE_NAME, columns, selection, args, null, null, null);

            if (c != null) {
                if (c.moveToNext()) {
                    result = c.getDouble(0);
                }
                c.close();
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            reportException("getSum", e);
        } finally {
            db.endTransaction();
        }
        return result;
    }

    /**
     * Totals one category's non-income amounts for the period. Categories are left-joined to bills
     * and grouped by bill category, and the first row becomes the result with its sum. The
     * category id is written into the SQL text, while the period values are bound as arguments. It
     * returns null when the category has no matching bills, because the WHERE on bill columns
     * drops the join's empty row.
     */
    public GroupedCategory getSummedCategory(int categoryId, Calendar cal, int resolution) {
        GroupedCategory category = null;
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            String sel = getTransactionTimeSelection(resolution)
                    + " AND " + Transactions.CATEGORY_ID + " = " + categoryId + " AND " + excludeIncomes();
            String[] selArgs = getTransactionTimeSelectionArgs(cal, resolution);
            String table = Categories.TABLE_NAME + " LEFT JOIN " + Transactions.TABLE_NAME + " ON (" + Categories.TABLE_NAME + "." + Categories.ID + " = " + Transactions.TABLE_NAME + "." + Transactions.CATEGORY_ID + ")";
            Cursor c = db.query(table, Categories.COLUMNS_SUMMED, sel, selArgs, Transactions.TABLE_NAME + "." + Transactions.CATEGORY_ID, null, null);
            if (c != null) {
                while (c.moveToNext()) {
                    // getSummedCategory(Cursor) returns null only for a null cursor, so the loop
                    // ends at the first row.
                    category = getSummedCategory(c);
                    if (category != null) {
                        break;
                    }
                }
                c.close();
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            reportException("getSummedCategory", e);
        } finally {
            db.endTransaction();
        }
        return category;
    }

    /**
     * Writes every bill with a non-zero amount through XslxWriter into file, newest first, each
     * joined with its category's name and color. The inner finally closes the cursor even when the
     * writer throws. The outer catch then reports the error, and the transaction ends without
     * being marked successful. Nothing is rethrown, so the method's return says nothing about
     * whether the file was written.
     */
    public void exportXslx(Context context, File file) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            Cursor c = db.query(Transactions.JOIN_CATEGORIES, Transactions.COLUMNS_JOINED_CATEGORIES, Transactions.TABLE_NAME + "." + Transactions.AMOUNT + " != 0", null, null, null, Transactions.RECORDED + " DESC");

            if (c != null) {
                try {
                    XslxWriter.generateXslx(context, file, c);
                } finally {
                    c.close();
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            reportException("exportXslx", e);
        } finally {
            db.endTransaction();
        }
    }


    // types 4 and 6 are incomes (single and regular)
    private String excludeIncomes() {
        // Parenthesised, so it can be ANDed onto any other condition without changing precedence.
        return "(" + Transactions.TABLE_NAME + "." + Transactions.TYPE + " != 4 AND " + Transactions.TABLE_NAME + "." + Transactions.TYPE + " != 6)";
    }

    // type 2 is a regular expense
    private String excludeRegularExpenses() {
        // getDailyPerformance uses this, which leaves type-2 bills out of the daily totals.
        return "(" + Transactions.TABLE_NAME + "." + Transactions.TYPE + " != 2)";
    }

    /**
     * Builds one item per day between timeFrame.from and timeFrame.to, leaving out incomes and
     * type-2 bills. Each day without rows gets a zero item. The day key is the year plus the day
     * of year, added rather than concatenated, so keys stay consecutive within one year. Example:
     * with from at key Y+10 and rows at Y+10 and Y+13, the items are Y+10, Y+11 (0), Y+12 (0) and
     * Y+13.
     */
    public CategorySeries getDailyPerformance(TimeFrame timeFrame) {
        CategorySeries result = new CategorySeries();
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            // columns[1] is the day key, computed in local time from the recorded epoch seconds;
            // the same expression also serves as GROUP BY and ORDER BY.
            String[] columns = {"SUM(" + Transactions.TABLE_NAME + "." + Transactions.AMOUNT + ")", "(CAST(strftime('%Y', datetime(" + Transactions.TABLE_NAME + "." + Transactions.RECORDED + ", 'unixepoch', 'localtime')) as int) + CAST(strftime('%j', datetime(" + Transactions.TABLE_NAME + "." + Transactions.RECORDED + ", 'unixepoch', 'localtime')) as int))"};
            long t0 = timeFrame.from.getTimeInMillis() / 1000;
            long t1 = timeFrame.to.getTimeInMillis() / 1000;
            // The swap puts the smaller bound first for BETWEEN even when from lies after to; both
            // bounds are written into the SQL as numbers.
            boolean swap = t0 > t1;
            String selection = Transactions.TABLE_NAME + "." + Transactions.RECORDED + " BETWEEN " + (swap ? t1 : t0) + " AND " + (swap ? t0 : t1) + " AND " + excludeIncomes() + " AND " + excludeRegularExpenses();
            Cursor c = db.query(Transactions.TABLE_NAME, columns, selection, null, columns[1] + "", null, columns[1] + " ASC");
            if (c != null) {
                int daysWithValues = 0;
                // Gap filling starts at from's key, built by the same year plus day-of-year rule
                // as the SQL column, so days before the first row are also filled.
                int lastDay = timeFrame.from.get(Calendar.YEAR) + timeFrame.from.get(Calendar.DAY_OF_YEAR);
                while (c.moveToNext()) {
                    double amount = c.getDouble(0);
                    int day = c.getInt(1);
                    for (int i = lastDay; i < day; i++) {
                        result.items.add(new CategoryData(i, "", 0, 0));
                    }
                    result.items.add(new CategoryData(day, "", 0, amount));
                    result.sum += amount;
                    result.max = (float) Math.max(result.max, amount);
                    if (amount > 0) {
                        daysWithValues++;
                    }
                    lastDay = day + 1;
                }
                // The average divides by all items so far, zero-filled days included, and is set
                // only when at least one day had a positive sum. Example: 30 spent on one day
                // among four items gives an average of 7.5.
                if (daysWithValues > 0) {
                    result.avg = result.sum / result.items.size();
                }

                // Pads the list to at least seven items. Padded items take the current list size
                // as their x value, not a day key; for example, two real items get padding values
                // 2 through 6.
                while (result.items.size() < 7) {
                    result.items.add(new CategoryData(result.items.size(), "", 0, 0));
                }


                c.close();
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            reportException("getDailyPerformance", e);
        } finally {
            db.endTransaction();
        }
        return result;
    }

    /**
     * Looks for any bill recorded today whose type is not 2. The year comes from the stored
     * recorded_year column, and the day is computed from recorded in SQLite's local time. Finding
     * a row returns true; otherwise defaultValue comes back unchanged, so a caller passing true
     * always gets true.
     */
    public boolean hasUserDataForToday(boolean defaultValue) {
        boolean result = defaultValue;
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            Calendar cal = Calendar.getInstance();
            String dayOfYear = "" + cal.get(Calendar.DAY_OF_YEAR);
            String year = "" + cal.get(Calendar.YEAR);
            String selection = Transactions.TABLE_NAME + "." + Transactions.TYPE + " !=? AND " + Transactions.TABLE_NAME + "." + Transactions.RECORDED_YEAR + " = ? AND CAST(strftime('%j', datetime(" + Transactions.TABLE_NAME + "." + Transactions.RECORDED + ", 'unixepoch', 'localtime')) as int) = ?";
            String[] selectionArgs = {String.valueOf(2), year, dayOfYear};
            Cursor c = db.query(Transactions.TABLE_NAME, null, selection, selectionArgs, null, null, null);
            if (c != null) {
                if (c.moveToNext()) {
                    result = true;
                }
                c.close();
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            reportException("hasUserDataForToday", e);
        } finally {
            db.endTransaction();
        }
        return result;
    }

    /**
     * Up to 100 distinct non-null notes in the time frame, each with how often it occurs, ordered
     * by that count descending.
     */
    public List<CategoryData> getTopNotes(TimeFrame timeFrame) {
        List<CategoryData> categories = new ArrayList<CategoryData>();
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            String selection = Transactions.NOTE + " IS NOT NULL";
            String[] selectionArgs = null;
            // A null timeFrame counts notes over all bills. Type 5 uses the from/to range in epoch
            // seconds, ordered by the swap, and types 0, 2 and 4 use the period clause around
            // timeFrame.time. Any other type also falls back to all bills.
            if (timeFrame != null) {
                if (timeFrame.type == 5) {
                    long t0 = timeFrame.from.getTimeInMillis() / 1000;
                    long t1 = timeFrame.to.getTimeInMillis() / 1000;
                    boolean swap = t0 > t1;
                    selection += " AND " + Transactions.RECORDED + " BETWEEN ? AND ?";
                    selectionArgs = new String[]{String.valueOf(swap ? t1 : t0), String.valueOf(swap ? t0 : t1)};
                } else if (getTransactionTimeSelection(timeFrame.type) != null) {
                    selection += " AND " + getTransactionTimeSelection(timeFrame.type);
                    selectionArgs = getTransactionTimeSelectionArgs(timeFrame.time, timeFrame.type);
                }
            }
            // Grouping is on the exact note text, so notes that differ only in letter case count
            // separately; the last argument caps the result at 100 rows.
            Cursor c = db.query(Transactions.TABLE_NAME, new String[]{Transactions.NOTE, "COUNT(*) as count"}, selection, selectionArgs, Transactions.NOTE, null, "count DESC", "100");
            if (c != null) {
                while (c.moveToNext()) {
                    String note = c.getString(c.getColumnIndex(Transactions.NOTE));
                    int count = c.getInt(c.getColumnIndex("count"));
                    CategoryData d = new CategoryData(0, note, 0, count);
                    categories.add(d);
                }
                c.close();
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            reportException("getTopNotes", e);
        } finally {
            db.endTransaction();
        }
        return categories;
    }


    /**
     * Returns every category, each with the total of its positive, non-income bill amounts in the
     * time frame. The total comes from a correlated subquery in the column list rather than a
     * join, so categories with nothing spent still appear. Period values are written into the SQL
     * text, taken either from getTransactionTimeSelectionArgs or from the from/to range.
     */
    public List<GroupedCategory> getSummedCategories(TimeFrame timeFrame) {
        List<GroupedCategory> categories = new ArrayList<GroupedCategory>();
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            String sumColumn = "(SELECT SUM(" + Transactions.AMOUNT + ") FROM " + Transactions.TABLE_NAME + " WHERE ";

            // type 5 is a free time range, 2 = month, 0 = week, 4 = year
            if (timeFrame.type != 5) {
                // Each branch reads selArgs in the positions getTransactionTimeSelectionArgs
                // produces: [0] is the year and [1] the month or week.
                String[] selArgs = getTransactionTimeSelectionArgs(timeFrame.time, timeFrame.type);
                if (timeFrame.type == 2) {
                    sumColumn += Transactions.TABLE_NAME + "." + Transactions.RECORDED_YEAR + " = " + selArgs[0] + " AND " + Transactions.RECORDED_MONTH + " = " + selArgs[1];
                } else if (timeFrame.type == 0) {
                    sumColumn += Transactions.TABLE_NAME + "." + Transactions.RECORDED_YEAR + " = " + selArgs[0] + " AND " + Transactions.RECORDED_WEEK + " = " + selArgs[1];
                } else if (timeFrame.type == 4) {
                    sumColumn += Transactions.TABLE_NAME + "." + Transactions.RECORDED_YEAR + " = " + selArgs[0];
                }
            } else {
                long t0 = timeFrame.from.getTimeInMillis() / 1000;
                long t1 = timeFrame.to.getTimeInMillis() / 1000;
                boolean swap = t0 > t1;
                sumColumn += Transactions.TABLE_NAME + "." + Transactions.RECORDED + " BETWEEN " + (swap ? t1 : t0) + " AND " + (swap ? t0 : t1);
            }
            sumColumn += " AND " + excludeIncomes();
            sumColumn += " AND " + Transactions.AMOUNT + " > 0";
            // Ties the subquery to the outer category row; without it, every category would get
            // the grand total.
            sumColumn += " AND " + Categories.TABLE_NAME + "." + Categories.ID + " = " + Transactions.TABLE_NAME + "." + Transactions.CATEGORY_ID + ") as sum";
            String[] columns = {Categories.TABLE_NAME + "." + Categories.ID, Categories.TABLE_NAME + "." + Categories.NAME, Categories.TABLE_NAME + "." + Categories.COLOR, Categories.TABLE_NAME + "." + Categories.SORT, sumColumn};
            Cursor c = db.query(Categories.TABLE_NAME, columns, null, null, null, null, null);
            if (c != null) {
                while (c.moveToNext()) {
                    GroupedCategory category = getSummedCategory(c);
                    if (category != null) {
                        categories.add(category);
                    }
                }
                c.close();
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            reportException("getSummedCategories", e);
        } finally {
            db.endTransaction();
        }
        return categories;
    }

    /**
     * Runs in its own transaction on the given db and returns the category with that id, or null.
     * The early return inside try still passes through finally, which ends the transaction.
     */
    private Category getCategory(SQLiteDatabase db, int id) {
        db.beginTransaction();
        try {
            Cursor c = db.query(Categories.TABLE_NAME, Categories.COLUMNS, Categories.ID + " = ?", new String[]{String.valueOf(id)}, null, null, Categories.SORT + " ASC");
            if (c != null && c.moveToNext()) {
                Category category = getCategory(c);
                c.close();
                return category;
            }
            c.close();
            db.setTransactionSuccessful();
        } catch (Exception e) {
            reportException("getCategory", e);
        } finally {
            db.endTransaction();
        }
        return null;
    }

    /**
     * Loads the bill and flips its sign, undoing the negation saveIncome applied; an income stored
     * as -50 comes back as 50. It returns null when the id is missing.
     */
    public Transaction getIncome(int transactionId) {
        Transaction b = getTransaction(transactionId);
        if (b != null) {
            b.amount *= -1;
        }
        return b;
    }

    /**
     * Groups positive amounts by the month key year*100 plus zero-based month, up to the current
     * month. It then summarises those monthly totals: number of months with data, smallest month,
     * largest month, average month and earliest recorded time. Example: Calendar.MONTH 3 of year Y
     * has key Y*100+3, and keys compare correctly because months never reach 100. A categoryId of
     * 0 covers all categories.
     */
    public MonthlyStatisticsInfo getMonthlyStatisticsInfo(int categoryId) {
        Calendar today = Calendar.getInstance();
        int max = today.get(Calendar.YEAR) * 100 + today.get(Calendar.MONTH);
        MonthlyStatisticsInfo result = null;
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            String query = "SELECT COUNT(*), MIN(sum_amount) as min_amount, MAX(sum_amount) as max_amount, AVG(sum_amount) as avg_amount, MIN(recorded) FROM (SELECT MIN(" + Transactions.RECORDED + ") as recorded, SUM(" + Transactions.AMOUNT + ") as sum_amount FROM " + Transactions.TABLE_NAME + " WHERE " + Transactions.AMOUNT + " >0 AND " + Transactions.RECORDED_YEAR + "*100+" + Transactions.RECORDED_MONTH + " <= " + max;
            if (categoryId != 0) {
                query += " AND " + Transactions.CATEGORY_ID + "=" + String.valueOf(categoryId);
            }
            query += " GROUP BY " + Transactions.RECORDED_YEAR + "*100+" + Transactions.RECORDED_MONTH + ")";
            Cursor c = db.rawQuery(query, null);
            if (c != null && c.moveToNext()) {
                int monthWithDataCount = c.getInt(0);
                double minAmount = c.getDouble(1);
                double maxAmount = c.getDouble(2);
                double avg = c.getDouble(3);
                long minRecorded = c.getLong(4);
                // MIN over no rows is NULL, so isNull shows whether any bill matched; if none did,
                // firstRecord stays at the current time.
                boolean transactionFound = !c.isNull(4);

                Calendar firstRecord = Calendar.getInstance();
                if (transactionFound) {
                    // recorded is in seconds, while Calendar takes milliseconds.
                    firstRecord.setTimeInMillis(minRecorded * 1000);
                }

                result = new MonthlyStatisticsInfo(monthWithDataCount, firstRecord, maxAmount, minAmount, avg);
            }
            c.close();
        } catch (Exception e) {
            reportException("getMonthlyStatisticsInfo", e);
        } finally {
            db.endTransaction();
        }
        return result;
    }


    /**
     * Loads one bill by id with every column in Transactions.COLUMNS, or returns null when no row
     * matches.
     */
    public Transaction getTransaction(int transactionId) {
        Transaction t = null;
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            Cursor cursor = db.query(Transactions.TABLE_NAME, Transactions.COLUMNS, Transactions.ID + "=?", new String[]{String.valueOf(transactionId)}, null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                t = getTransaction(cursor);
            }
            cursor.close();
        } catch (Exception e) {
            reportException("getTransaction", e);
        } finally {
            db.endTransaction();
        }
        return t;
    }

    /**
     * Turns the stored epoch seconds back into a Calendar in the default time zone; the cursor
     * must hold every column read here by name.
     */
    private Transaction getTransaction(Cursor cursor) {
        Transaction t = new Transaction();
        t.amount = cursor.getDouble(cursor.getColumnIndex(Transactions.AMOUNT));
        t.categoryId = cursor.getInt(cursor.getColumnIndex(Transactions.CATEGORY_ID));
        t.id = cursor.getInt(cursor.getColumnIndex(Transactions.ID));
        t.note = cursor.getString(cursor.getColumnIndex(Transactions.NOTE));
        t.recorded = Calendar.getInstance();
        t.recorded.setTimeInMillis(cursor.getLong(cursor.getColumnIndex(Transactions.RECORDED)) * 1000);
        t.type = cursor.getInt(cursor.getColumnIndex(Transactions.TYPE));
        t.typeId = cursor.getInt(cursor.getColumnIndex(Transactions.TYPE_ID));
        return t;
    }

    /**
     * Returns an open cursor over bills joined with category name and color, newest first,
     * filtered by the caller's selection. The caller owns the cursor and must close it. No
     * transaction is opened, and null comes back when the query throws.
     */
    public Cursor getTransactionCursor(String selection, String[] selectionArgs) {
        Cursor result = null;
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            result = db.query(Transactions.JOIN_CATEGORIES, Transactions.COLUMNS_JOINED_CATEGORIES, selection, selectionArgs, null, null, Transactions.RECORDED + " DESC");
        } catch (Exception e) {
            reportException("deleteTransaction", e);
        }
        return result;
    }

    /**
     * Keeps the row and sets its amount to 0; getHistoryCursor, exportXslx and the grouped cursors
     * skip zero amounts. The row keeps its type_id, so a generated recurring bill still counts as
     * present for its month in addMissingRegularTransactions.
     */
    public void deleteTransaction(int transactionId) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put(Transactions.AMOUNT, 0f);
            db.update(Transactions.TABLE_NAME, values, Transactions.ID + "=?", new String[]{String.valueOf(transactionId)});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            reportException("deleteTransaction", e);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Moves the category's bills and recurring templates to category 1 and then deletes the
     * category row, all in one transaction, so a failed step leaves every row as it was. Limits
     * rows for the category are not changed.
     */
    public void deleteCategory(int categoryId) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put(Transactions.CATEGORY_ID, 1);
            String[] args = new String[]{String.valueOf(categoryId)};
            db.update(Transactions.TABLE_NAME, values, Transactions.CATEGORY_ID + " = ?", args);
            db.update(RegularTransactions.TABLE_NAME, values, RegularTransactions.CATEGORY_ID + " = ?", args);
            db.delete(Categories.TABLE_NAME, Categories.ID + " = ?", args);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            reportException("deleteCategory", e);
        } finally {
            db.endTransaction();
        }
    }

    public void deleteRegularTransaction(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(RegularTransactions.TABLE_NAME, RegularTransactions.ID + " = ?", new String[]{String.valueOf(id)});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            reportException("deleteRegularTransaction", e);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Expects the spent and category_limit aliases built in getCategoryLimits;
     * getColumnIndexOrThrow throws when category_limit is absent, while the other lookups use
     * getColumnIndex.
     */
    private CategoryLimit getCategoryLimit(Cursor c) {
        CategoryLimit limit = null;
        if (c != null) {
            int id = c.getInt(c.getColumnIndex(Categories.ID));
            int color = c.getInt(c.getColumnIndex(Categories.COLOR));
            String name = c.getString(c.getColumnIndex(Categories.NAME));
            double spent = c.getDouble(c.getColumnIndex("spent"));
            double limit1 = c.getDouble(c.getColumnIndexOrThrow("category_limit"));
            limit = new CategoryLimit();
            limit.id = id;
            limit.name = name;
            limit.color = color;
            limit.spent = spent;
            limit.limit = limit1;
        }
        return limit;
    }

    /**
     * Returns every category with what it spent on non-income bills in the period and its limit,
     * both computed by correlated subqueries in the column list. The period arguments bind to the
     * placeholders inside the spent subquery, since the query has no WHERE clause of its own.
     */
    public List<CategoryLimit> getCategoryLimits(Calendar cal, int resolution) {
        SQLiteDatabase db = this.getWritableDatabase();
        List<CategoryLimit> categories = new ArrayList<CategoryLimit>();
        db.beginTransaction();
        try {
            String[] args = getTransactionTimeSelectionArgs(cal, resolution);

            String[] cols = new String[]{
                    Categories.TABLE_NAME + "." + Categories.ID,
                    Categories.TABLE_NAME + "." + Categories.NAME,
                    Categories.TABLE_NAME + "." + Categories.COLOR,
                    Categories.TABLE_NAME + "." + Categories.SORT,
                    "(SELECT SUM("+ Transactions.AMOUNT + ") FROM " + Transactions.TABLE_NAME + " WHERE " + Transactions.CATEGORY_ID + " = " +  Categories.TABLE_NAME + "." + Categories.ID  + " AND " + getTransactionTimeSelection(resolution) + " AND " + excludeIncomes() + ") as spent",
                    "(SELECT " + Limits.LIMIT + " FROM " + Limits.TABLE_NAME + " WHERE " + Limits.CATEGORY_ID + " = " +  Categories.TABLE_NAME + "." + Categories.ID + ") as category_limit"
            };

            // The CASE maps NULL and 0 limits to 1 and real limits to 0, so ascending order lists
            // limited categories first, then orders by sort and name.
            Cursor c = db.query(Categories.TABLE_NAME, cols, null, args, null, null, "CASE WHEN category_limit IS NULL THEN 1 WHEN category_limit = 0 THEN 1 ELSE 0 END ASC," + Categories.SORT + " ASC, " + Categories.NAME + " ASC");
            if (c != null) {
                while (c.moveToNext()) {
                    CategoryLimit cat = getCategoryLimit(c);
                    if (cat != null) {
                        categories.add(cat);
                    }
                }
                c.close();
            }
        } catch (Exception e) {
            reportException("getCategoryLimits", e);
        } finally {
            db.endTransaction();
        }
        return categories;
    }

    /**
     * Lists categories by sort, then by name; includeDefault false drops id 1, the category seeded
     * first in onCreate.
     */
    public List<Category> getCategories(boolean includeDefault) {
        SQLiteDatabase db = this.getWritableDatabase();
        List<Category> categories = new ArrayList<Category>();
        db.beginTransaction();
        try {
            String sel = null;
            String[] args = null;
            if (!includeDefault) {
                sel = Categories.ID + " != ?";
                args = new String[]{"1"};
            }
            Cursor c = db.query(Categories.TABLE_NAME, Categories.COLUMNS, sel, args, null, null, Categories.SORT + " ASC, " + Categories.NAME + " ASC");
            if (c != null) {
                while (c.moveToNext()) {
                    Category cat = getCategory(c);
                    if (cat != null) {
                        categories.add(cat);
                    }
                }
                c.close();
            }
        } catch (Exception e) {
            reportException("getCategories", e);
        } finally {
            db.endTransaction();
        }
        return categories;
    }

    /**
     * Changes the passed object before saving: type becomes 4, the amount is negated and the
     * category is forced to 1. An income entered as 50 is written as -50. A null argument reaches
     * saveTransaction, which ignores it.
     */
    public void saveIncome(Transaction transaction) {
        if (transaction != null) {
            transaction.type = 4;
            transaction.amount *= -1;
            transaction.categoryId = 1;
        }
        saveTransaction(transaction);
    }

    /**
     * getRealValue returns its argument unchanged, so the amount is written as given.
     */
    public void saveTransaction(Transaction transaction) {
        if (transaction != null) {
            transaction.amount = getRealValue(transaction.amount);
            SQLiteDatabase db = this.getWritableDatabase();
            saveTransaction(db, transaction);
        }
    }

    /**
     * Writes recorded in epoch seconds together with its year, zero-based month and week, the
     * columns every period query filters on. Setting recorded without these would leave the bill
     * out of the week, month and year views. An id below 1 inserts a new row; any other id updates
     * that row. recorded must not be null.
     */
    private void saveTransaction(SQLiteDatabase db, Transaction transaction) {
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put(Transactions.AMOUNT, transaction.amount);
            values.put(Transactions.CATEGORY_ID, transaction.categoryId);
            values.put(Transactions.NOTE, transaction.note);
            values.put(Transactions.RECORDED, transaction.recorded.getTimeInMillis() / 1000);
            values.put(Transactions.RECORDED_YEAR, transaction.recorded.get(Calendar.YEAR));
            values.put(Transactions.RECORDED_MONTH, transaction.recorded.get(Calendar.MONTH));
            values.put(Transactions.RECORDED_WEEK, transaction.recorded.get(Calendar.WEEK_OF_YEAR));
            values.put(Transactions.TYPE, transaction.type);
            values.put(Transactions.TYPE_ID, transaction.typeId);
            if (transaction.id < 1) {
                db.insert(Transactions.TABLE_NAME, null, values);
            } else {
                db.update(Transactions.TABLE_NAME, values, Transactions.ID + "= ?", new String[]{String.valueOf(transaction.id)});
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            reportException("saveTransaction", e);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Ignores null; otherwise the private overload inserts when id is below 1 and updates
     * otherwise.
     */
    public void saveCategory(Category category) {
        if (category != null) {
            SQLiteDatabase db = this.getWritableDatabase();
            saveCategory(db, category);
        }
    }

    /**
     * Returns an open cursor over non-zero bills, newest first, joined with their category.
     * showIncomes false drops types 4 and 6, and a categoryId above 0 narrows to that category,
     * written into the SQL as a number. The caller closes the cursor.
     */
    public Cursor getHistoryCursor(boolean showIncomes, int categoryId) {
        SQLiteDatabase db = this.getWritableDatabase();
        String selection = Transactions.AMOUNT + " != 0 ";
        if (!showIncomes) {
            selection += " AND " + Transactions.TYPE + " NOT IN (4,6)";
        }
        if (categoryId > 0) {
            selection += " AND " + Transactions.CATEGORY_ID + " = " + categoryId;
        }
        Cursor c = db.query(Transactions.JOIN_CATEGORIES, Transactions.COLUMNS_JOINED_CATEGORIES, selection, null, null, null, Transactions.RECORDED + " DESC");
        return c;
    }

    /**
     * Expands one row of the cursor from getGroupedHistoryGroupsCursor into its bills, reading
     * year, month, week and cat by column name. Resolution 2 adds a month filter, 0 adds a week
     * filter, and other values filter by year only. With a category it keeps only positive
     * amounts; without one it keeps every non-zero amount. The returned cursor is already moved to
     * its first row.
     */
    public Cursor getGroupedTransactionsCursor(Cursor groupCursor, int resolution, boolean showIncomes) {
        int year = groupCursor.getInt(groupCursor.getColumnIndex("year"));
        int month = groupCursor.getInt(groupCursor.getColumnIndex("month"));
        int week = groupCursor.getInt(groupCursor.getColumnIndex("week"));
        int category = groupCursor.getInt(groupCursor.getColumnIndex("cat"));
        String sel = null;
        String[] args = null;
        String timeSelection = "";
        if (resolution == 2) {
            timeSelection = "AND " + Transactions.RECORDED_MONTH + " = " + month;
        } else if (resolution == 0) {
            timeSelection = "AND " + Transactions.RECORDED_WEEK + " = " + week;
        }

        if (category > 0) {
            sel = "" + Transactions.RECORDED_YEAR + "= ? " + timeSelection + " AND " + Transactions.CATEGORY_ID + " = ? AND " + Transactions.AMOUNT + " > 0";
            args = new String[]{String.valueOf(year), String.valueOf(category)};
        } else {
            sel = "" + Transactions.RECORDED_YEAR + "= ? " + timeSelection + " AND " + Transactions.AMOUNT + " != 0";
            args = new String[]{String.valueOf(year)};
        }
        if (!showIncomes) {
            sel += " AND " + Transactions.TYPE + " NOT IN (4,6)";
        }
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.query(Transactions.JOIN_CATEGORIES, Transactions.COLUMNS_JOINED_CATEGORIES, sel, args, null, null, Transactions.RECORDED + " DESC");
        if (c != null) {
            c.moveToNext();
        }
        return c;
    }

    /**
     * Groups bills by year, plus month (resolution 2) or week (resolution 0); the unused part is
     * the constant 0. The _id alias lets the cursor back a CursorAdapter, which requires that
     * column. Example: month resolution, year Y and month 3 give _id Y*10000 + 300. Groups whose
     * amounts net to 0 are dropped, and the cursor is returned positioned on its first row.
     */
    public Cursor getGroupedHistoryGroupsCursor(int category, int resolution, boolean showIncomes) {
        SQLiteDatabase db = this.getWritableDatabase();

        String month = "0";
        String week = "0";
        if (resolution == 2) {
            month = Transactions.RECORDED_MONTH;
        } else if (resolution == 0) {
            week = Transactions.RECORDED_WEEK;
        }

        // cat repeats the requested category in every group row, so getGroupedTransactionsCursor
        // can read it back from the group.
        String query = "SELECT year*10000+month*100+week AS _id, " + category + " as cat, year, month, week, first_record, sum FROM (SELECT " + Transactions.RECORDED_YEAR + " as year, " + month + " as month, " + week + " as week, MIN(" + Transactions.RECORDED + ") as first_record, SUM(" + Transactions.AMOUNT + ") as sum FROM " + Transactions.TABLE_NAME + " WHERE 1=1 ";
        if (category > 0) {
            query += " AND " + Transactions.CATEGORY_ID + " = " + category;
        }
        if (!showIncomes) {
            query += " AND " + Transactions.TYPE + " NOT IN (4,6)";
        }
        query += " GROUP BY year,month,week HAVING sum != 0 ORDER BY year desc, month desc, week desc)";
        Cursor c = db.rawQuery(query, null);

        if (c != null) {
            c.moveToNext();
        }
        return c;
    }

    /**
     * Runs in its own transaction on the given db, which lets onCreate call it while the helper is
     * still opening the database. An id below 1 inserts; any other id updates that row.
     */
    private void saveCategory(SQLiteDatabase db, Category category) {
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put(Categories.NAME, category.name);
            values.put(Categories.COLOR, category.color);
            values.put(Categories.SORT, category.sort);
            Log.d("TEST", category.name + " -> " + category.sort);
            if (category.id < 1) {
                db.insert(Categories.TABLE_NAME, null, values);
            } else {
                db.update(Categories.TABLE_NAME, values, Categories.ID + " = ?", new String[]{String.valueOf(category.id)});
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            reportException("saveCategory", e);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Counts bills of any type whose key, year*100 plus zero-based month, is below the given one.
     * Example: year Y and month 3 compare against Y*100+3, so any bill in months 0 to 2 of Y, or
     * in any earlier year, returns true.
     */
    public boolean hasRegularTransactionBeforeMonth(int year, int month) {
        boolean hasTransaction = false;
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            Cursor c = db.query(Transactions.TABLE_NAME, new String[]{"COUNT(*)"}, Transactions.RECORDED_YEAR + "*100+" + Transactions.RECORDED_MONTH + " < ?", new String[]{String.valueOf(year * 100 + month)}, null, null, null);
            if (c != null) {
                if (c.moveToNext() && c.getInt(0) > 0) {
                    hasTransaction = true;
                }
                c.close();
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            reportException("addMissingRegularTransactions", e);
        } finally {
            db.endTransaction();
        }
        return hasTransaction;
    }

    /**
     * Generates this month's bills from recurring templates. Every template whose start day has
     * been reached and that has no bill for c's year and month gets one, dated on its start day in
     * c's month. With needsPriorTransactions true, a template is applied only when an earlier
     * month already holds a bill with its id. All inserts share one transaction, so a failure adds
     * none.
     */
    public void addMissingRegularTransactions(Calendar c, boolean needsPriorTransactions) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues fixValues = new ContentValues();
            fixValues.put(RegularTransactions.FROM, 1);
            // Before the query, sets every null start day, or one outside 1 to 28, to 1, so the
            // start comparison below sees valid days.
            db.update(RegularTransactions.TABLE_NAME, fixValues, RegularTransactions.FROM + " IS NULL OR " + RegularTransactions.FROM + " < 1 OR " + RegularTransactions.FROM + " > 28", null);

            int currentMonth = c.get(Calendar.MONTH);
            int currentYear = c.get(Calendar.YEAR);
            // Compares start with today's day of month from SQLite's current_date, not with c. The
            // NOT IN drops templates that already have a bill in c's year and month.
            String query = "SELECT _id,start,amount,category_id, name FROM overheads WHERE start <= cast(strftime('%d', current_date) as int) AND _id NOT IN (SELECT type_id FROM bills WHERE (recorded_year = " + currentYear + " AND recorded_month = " + currentMonth + "))";
            Cursor cursor = db.rawQuery(query, null);
            if (cursor != null) {
                ContentValues baseValues = new ContentValues();
                baseValues.put(Transactions.RECORDED_YEAR, currentYear);
                baseValues.put(Transactions.RECORDED_MONTH, currentMonth);
                while (cursor.moveToNext()) {
                    int regularTransactionId = cursor.getInt(0);
                    boolean hasPriorTransactions = false;
                    if (needsPriorTransactions) {
                        Cursor priorTransactionExistsCursor = db.query(Transactions.TABLE_NAME, new String[]{"_id"},
                                Transactions.TYPE_ID + " =? AND (" + Transactions.RECORDED_YEAR + "*100+" + Transactions.RECORDED_MONTH + ") < " + (currentYear * 100 + currentMonth), new String[]{String.valueOf(regularTransactionId)}, null, null, null, null);
                        if (priorTransactionExistsCursor != null) {
                            if (priorTransactionExistsCursor.moveToNext()) {
                                hasPriorTransactions = true;
                            }
                            priorTransactionExistsCursor.close();
                        }
                    }

                    // With needsPriorTransactions true, this skips templates that lack a prior
                    // bill; with it false, the condition is false and nothing is skipped.
                    if (needsPriorTransactions && (!needsPriorTransactions || !hasPriorTransactions)) {
                        continue;
                    }

                    int dayOfMonth = cursor.getInt(1);
                    // Clamps the day to 1..28, days that every month has, so setting DATE never
                    // spills into the next month.
                    if (dayOfMonth < 1 || dayOfMonth > 28) {
                        dayOfMonth = 1;
                    }
                    Calendar currentTransaction = (Calendar) c.clone();
                    currentTransaction.set(Calendar.DATE, dayOfMonth);
                    // Each row starts from a fresh copy of the shared year and month values, so
                    // fields from one template never carry into the next insert.
                    ContentValues values = new ContentValues(baseValues);
                    double amount = cursor.getDouble(2);
                    values.put(Transactions.TYPE_ID, regularTransactionId);
                    values.put(Transactions.AMOUNT, amount);
                    values.put(Transactions.CATEGORY_ID, cursor.getInt(3));
                    values.put(Transactions.NOTE, cursor.getString(4));
                    values.put(Transactions.RECORDED, currentTransaction.getTimeInMillis() / 1000);
                    values.put(Transactions.RECORDED_WEEK, currentTransaction.get(Calendar.WEEK_OF_YEAR));
                    // 2 = regular expense, 6 = regular income
                    if (amount > 0) {
                        values.put(Transactions.TYPE, 2);
                    } else {
                        values.put(Transactions.TYPE, 6);
                    }

                    db.insert(Transactions.TABLE_NAME, null, values);
                }
                cursor.close();
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            reportException("addMissingRegularTransactions", e);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Ignores null; otherwise saves through the private overload.
     */
    public void saveRegularTransaction(RegularTransaction transaction) {
        if (transaction != null) {
            SQLiteDatabase db = this.getWritableDatabase();
            saveRegularTransaction(db, transaction);
        }
    }

    /**
     * Stores one signed amount: credit when it is positive, otherwise debit negated, so a debit of
     * 30 is stored as -30. An offset of 0 leaves start out, so an insert stores NULL and an update
     * keeps the old day. On update it also moves bills already generated from this template to the
     * new category, but only bills of type 2.
     */
    private void saveRegularTransaction(SQLiteDatabase db, RegularTransaction transaction) {
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            if (transaction.credit > 0) {
                values.put(RegularTransactions.AMOUNT, transaction.credit);
            } else {
                values.put(RegularTransactions.AMOUNT, transaction.debit * -1);
            }
            values.put(RegularTransactions.CATEGORY_ID, transaction.category_id);
            if (transaction.offset != 0) {
                values.put(RegularTransactions.FROM, transaction.offset);
            }
            values.put(RegularTransactions.NAME, transaction.name);
            values.put(RegularTransactions.TYPE, transaction.type);
            if (transaction.id < 1) {
                db.insert(RegularTransactions.TABLE_NAME, null, values);
            } else {
                db.update(RegularTransactions.TABLE_NAME, values, RegularTransactions.ID + " = ?", new String[]{String.valueOf(transaction.id)});

                ContentValues transactionValues = new ContentValues();
                transactionValues.put(Transactions.CATEGORY_ID, transaction.category_id);
                db.update(Transactions.TABLE_NAME, transactionValues, Transactions.TYPE + " = ? AND " + Transactions.TYPE_ID + " = ?", new String[]{String.valueOf(2), String.valueOf(transaction.id)});
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            reportException("saveTransaction", e);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Splits the signed amount back into credit when positive and debit when zero or negative, the
     * inverse of saveRegularTransaction. A start day outside 1 to 28 reads as 1.
     */
    private RegularTransaction getRegularTransaction(Cursor c) {
        RegularTransaction transaction = null;
        if (c != null) {
            transaction = new RegularTransaction();
            transaction.id = c.getInt(c.getColumnIndex(RegularTransactions.ID));
            double amount = c.getDouble(c.getColumnIndex(RegularTransactions.AMOUNT));
            if (amount > 0) {
                transaction.credit = amount;
            } else {
                transaction.debit = amount * -1;
            }
            transaction.category_id = c.getInt(c.getColumnIndex(RegularTransactions.CATEGORY_ID));
            transaction.offset = c.getLong(c.getColumnIndex(RegularTransactions.FROM));
            if (transaction.offset < 1 || transaction.offset > 28) {
                transaction.offset = 1;
            }
            transaction.name = c.getString(c.getColumnIndex(RegularTransactions.NAME));
            transaction.type = c.getInt(c.getColumnIndex(RegularTransactions.TYPE));
        }
        return transaction;
    }

    /**
     * Returns the template with that id, or null; the early return still ends the transaction in
     * finally.
     */
    public RegularTransaction getRegularTransaction(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            Cursor c = db.query(RegularTransactions.TABLE_NAME, RegularTransactions.COLUMNS, RegularTransactions.ID + " = ?", new String[]{String.valueOf(id)}, null, null, null);
            if (c != null) {
                if (c.moveToNext()) {
                    RegularTransaction h = getRegularTransaction(c);
                    c.close();
                    return h;
                }
                c.close();
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            reportException("getRegularTransaction", e);
        } finally {
            db.endTransaction();
        }
        return null;
    }

    /**
     * Type 0 selects templates with a positive amount, and any other type those with a negative
     * amount, so zero-amount templates appear in neither list; results are ordered by name.
     */
    public List<RegularTransaction> getRegularTransactions(int type) {
        List<RegularTransaction> result = new ArrayList<RegularTransaction>();
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            String operator = "";
            if (type == 0) {
                operator = ">";
            } else {
                operator = "<";
            }
            Cursor c = db.query(RegularTransactions.TABLE_NAME, RegularTransactions.COLUMNS, RegularTransactions.AMOUNT + operator + 0, null, null, null, RegularTransactions.NAME);
            if (c != null) {
                while (c.moveToNext()) {
                    RegularTransaction h = getRegularTransaction(c);
                    if (h != null) {
                        result.add(h);
                    }
                }
                c.close();
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            reportException("getRegularTransactions", e);
        } finally {
            db.endTransaction();
        }
        return result;
    }

    /**
     * Counts, sums and averages positive amounts only, which leaves out incomes and zero-amount
     * bills, and takes the earliest of their recorded times as start. An aggregate query without
     * GROUP BY always returns one row, so result is null only on failure.
     */
    public Totals getTotals() {
        Totals result = null;
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            Cursor c = db.query(Transactions.TABLE_NAME, new String[]{"COUNT(*)", "SUM(" + Transactions.AMOUNT + ")", "AVG(" + Transactions.AMOUNT + ")", "MIN(" + Transactions.RECORDED + ")"}, "amount > 0", null, null, null, null);
            if (c != null) {
                if (c.moveToNext()) {
                    result = new Totals();
                    result.count = c.getLong(0);
                    result.sum = c.getDouble(1);
                    result.avg = c.getDouble(2);

                    result.start = Calendar.getInstance();
                    // Converts seconds to milliseconds.
                    result.start.setTimeInMillis(c.getLong(3) * 1000);
                }
                c.close();
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            reportException("getTotals", e);
        } finally {
            db.endTransaction();
        }
        return result;
    }


    /**
     * Drops every cached setting, so the next getSetting for each key reads the database.
     */
    public void clearSettingsCache() {
        if (settingsCache != null) {
            settingsCache.clear();
        }
    }

    /**
     * Returns any cached value cast to T without checking it against type; otherwise it reads the
     * text column and converts it by type, with booleans true only for a stored 1. A missing row
     * keeps defaultValue, and that default is then cached under the key, so a later call with a
     * different default gets the first one until the entry expires or the cache is cleared. A null
     * key returns defaultValue at once.
     */
    @SuppressLint("UseValueOf")
    public <T extends Object> T getSetting(String key, T defaultValue, Class<T> type) {
        if (key == null) {
            return defaultValue;
        }
        T result = defaultValue;

        if (settingsCache != null) {
            Object o = settingsCache.get(key);
            if (o != null) {
                return (T) o;
            }
        }

        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            String selection = Settings.KEY + " = ?";
            String[] selectionArgs = new String[]{key};
            Cursor c = db.query(Settings.TABLE_NAME, new String[]{Settings.VALUE}, selection, selectionArgs, null, null, null);
            if (c != null) {
                if (c.moveToNext()) {
                    int index = c.getColumnIndex(Settings.VALUE);

                    // A class other than these six leaves result at defaultValue, even when a row
                    // exists.
                    if (String.class.equals(type)) {
                        result = (T) c.getString(index);
                    } else if (Float.class.equals(type)) {
                        result = (T) new Float(c.getFloat(index));
                    } else if (Integer.class.equals(type)) {
                        result = (T) new Integer(c.getInt(index));
                    } else if (Double.class.equals(type)) {
                        result = (T) new Double(c.getDouble(index));
                    } else if (Long.class.equals(type)) {
                        result = (T) new Long(c.getLong(index));
                    } else if (Boolean.class.equals(type)) {
                        result = (T) new Boolean(c.getInt(index) == 1);
                    }
                }
                c.close();
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            reportException("getSetting " + key, e);
        } finally {
            db.endTransaction();
        }
        if (settingsCache != null) {
            // A null result, for example a null defaultValue with no row, removes any cached entry
            // instead of caching null.
            if (result == null) {
                settingsCache.remove(key);
            } else {
                settingsCache.put(key, result, 1000 * 60 * 60 * 24);
            }
        }
        return result;
    }

    /**
     * Upserts by key: it tries an update first and inserts when no row changed. Booleans are
     * stored as 1 or 0 to match getSetting, category is always NULL, and a value of any other type
     * leaves value out of the row. The cache changes only after the transaction is marked
     * successful, so a failed write leaves the old cached value.
     */
    public <T extends Object> void setSetting(String key, T value) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put(Settings.KEY, key);
            values.putNull(Settings.CATEGORY);

            if (value == null) {
                values.putNull(Settings.VALUE);
            } else if (value instanceof String) {
                values.put(Settings.VALUE, (String) value);
            } else if (value instanceof Integer) {
                values.put(Settings.VALUE, (Integer) value);
            } else if (value instanceof Float) {
                values.put(Settings.VALUE, (Float) value);
            } else if (value instanceof Double) {
                values.put(Settings.VALUE, (Double) value);
            } else if (value instanceof Long) {
                values.put(Settings.VALUE, (Long) value);
            } else if (value instanceof Boolean) {
                values.put(Settings.VALUE, ((Boolean) value) ? 1 : 0);
            }

            int columns = db.update(Settings.TABLE_NAME, values, Settings.KEY + " = ?", new String[]{key});

            if (columns == 0) {
                db.insert(Settings.TABLE_NAME, null, values);
            }
            db.setTransactionSuccessful();
            if (settingsCache != null) {
                if (value == null) {
                    settingsCache.remove(key);
                } else {
                    settingsCache.put(key, value, 1000 * 60 * 60 * 24);
                }
            }
        } catch (Exception e) {
            reportException("setSetting " + key, e);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Wraps the category read from c together with the aliased sum column, so the cursor needs the
     * category id, name, color and sort plus a column named sum.
     */
    private GroupedCategory getSummedCategory(Cursor c) {
        Category category = getCategory(c);
        GroupedCategory category1 = null;
        if (category != null) {
            category1 = new GroupedCategory(category);
            category1.sum = c.getDouble(c.getColumnIndex("sum"));
        }
        return category1;
    }

    /**
     * Reads all four category columns by name and returns null only for a null cursor.
     */
    private Category getCategory(Cursor c) {
        Category category = null;
        if (c != null) {
            int id = c.getInt(c.getColumnIndex(Categories.ID));
            int color = c.getInt(c.getColumnIndex(Categories.COLOR));
            String name = c.getString(c.getColumnIndex(Categories.NAME));
            int sort = c.getInt(c.getColumnIndex(Categories.SORT));
            category = new Category();
            category.id = id;
            category.name = name;
            category.color = color;
            category.sort = sort;
        }
        return category;
    }

    /**
     * Splits amounts into count buckets of equal width from 0 to the largest amount, and counts
     * bills per bucket with one CASE query. Bounds are truncated to int. Example: a max of 100
     * with count 4 gives bounds 25, 50 and 75. The last bucket takes everything above 75, and its
     * to is also left at 75.
     */
    public List<Range> getRanges(int count) {
        List<Range> ranges = new ArrayList<Range>();
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            // Takes the maximum over all bills, including incomes and zero amounts.
            Cursor maxCursor = db.query(Transactions.TABLE_NAME, new String[]{"MAX(" + Transactions.AMOUNT + ")"}, null, null, null, null, null);
            if (maxCursor != null) {
                if (maxCursor.moveToNext()) {
                    double max = maxCursor.getDouble(0);
                    maxCursor.close();

                    StringBuilder builder = new StringBuilder("SELECT CASE WHEN ");
                    builder.append(Transactions.AMOUNT).append(" <= 0 THEN -1 ");
                    int last = 0;
                    for (int i = 1; i < count + 1; i++) {
                        Range r = new Range(last, 0, 0);

                        builder.append(" WHEN ").append(Transactions.AMOUNT).append(" > ").append(last);
                        // The last bucket has no upper bound, so the largest amount always falls
                        // into it even after truncation. Example: a max of 10 with count 3 gives
                        // bounds 3 and 6, and amounts from 7 to 10 go to bucket 2.
                        if (i != count) {
                            builder.append(" AND ").append(Transactions.AMOUNT).append(" <= ").append(last = (int) (i * max / count));
                        }
                        builder.append(" THEN ").append(i - 1);
                        r.to = last;
                        ranges.add(r);
                    }
                    builder.append(" END as range, COUNT(*) as num FROM ");
                    builder.append(Transactions.TABLE_NAME);
                    builder.append(" GROUP BY range ORDER BY range");

                    Cursor rangeCursor = db.rawQuery(builder.toString(), null);
                    if (rangeCursor != null) {
                        while (rangeCursor.moveToNext()) {
                            int idx = rangeCursor.getInt(0);
                            int num = rangeCursor.getInt(1);
                            // Amounts at or below 0 land in bucket -1, which this check skips.
                            if (idx >= 0 && idx < ranges.size()) {
                                ranges.get(idx).count = num;
                            }
                        }
                        rangeCursor.close();
                    }
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            reportException("getRanges", e);
        } finally {
            db.endTransaction();
        }
        return ranges;
    }

    private double getRealValue(double f) {
        return f;
    }

    /**
     * Sends the failure to the analytics tracker and logs it, but only when a context is set.
     * Anything thrown while reporting is swallowed. Because callers catch and report, database
     * errors reach callers only as default return values.
     */
    private void reportException(String where, Exception e) {
        if (context != null) {
            try {
                EasyTracker tracker = EasyTracker.getInstance();
                tracker.setContext(context);
                EasyTracker.getTracker().sendException("Database Error: " + where + " " + e.getMessage(), e, true);
                Log.e("Store", "Database ERROR: " + where, e);
            } catch (Exception e1) {
                //ignore
            }
        }
    }

    /**
     * Settings table; getSetting and setSetting use KEY, VALUE and CATEGORY, and VALUE is a TEXT
     * column that also holds numbers and 1/0 booleans.
     */
    public static final class Settings {
        public static final String TABLE_NAME = "settings";

        public static final String ID = "_id";
        public static final String USER_ID = "user_id";
        public static final String CATEGORY = "category";
        public static final String KEY = "key";
        public static final String VALUE = "value";
        public static final String VALUE_TYPE = "valueType";

        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ( " + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + USER_ID + " INTEGER, " + CATEGORY + " TEXT, " + KEY + " TEXT, " + VALUE + " TEXT, " + VALUE_TYPE + " INTEGER);";

        public static final String[] COLUMNS = {ID, USER_ID, CATEGORY, KEY, VALUE, VALUE_TYPE};
    }

    /**
     * Categories table; COLUMNS_SUMMED adds SUM(amount) as sum for queries that group bills by
     * category.
     */
    public static final class Categories {
        public static final String TABLE_NAME = "categories";

        public static final String ID = "_id";
        public static final String NAME = "name";
        public static final String SORT = "sort";
        public static final String COLOR = "color";

        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + NAME + " text," + COLOR + " int, " + SORT + " int);";

        public static final String[] COLUMNS = {ID, NAME, COLOR, SORT};
        public static final String[] COLUMNS_SUMMED = {TABLE_NAME + "." + ID, TABLE_NAME + "." + NAME, TABLE_NAME + "." + COLOR, TABLE_NAME + "." + SORT, "SUM(" + Transactions.AMOUNT + ") as sum"};
    }

    /**
     * Bills table. RECORDED holds epoch seconds, and the three RECORDED_ columns copy its year,
     * zero-based month and week. AMOUNT is positive for expenses, negative for incomes and 0 for
     * rows removed by deleteTransaction. TYPE_ID links a generated bill to its template id.
     */
    public static final class Transactions {
        public static final String TABLE_NAME = "bills";

        public static final String ID = "_id";
        public static final String TYPE = "type";
        public static final String AMOUNT = "amount";
        public static final String RECORDED = "recorded";
        public static final String RECORDED_YEAR = "recorded_year";
        public static final String RECORDED_MONTH = "recorded_month";
        public static final String RECORDED_WEEK = "recorded_week";
        public static final String CATEGORY_ID = "category_id";
        public static final String NOTE = "note";
        public static final String TYPE_ID = "type_id";

        /**
         * A left join, so bills whose category no longer exists still appear, with null name and
         * color.
         */
        public static final String JOIN_CATEGORIES = TABLE_NAME + " LEFT JOIN " + Categories.TABLE_NAME + " ON (" + TABLE_NAME + "." + CATEGORY_ID + "=" + Categories.TABLE_NAME + "." + Categories.ID + ")";

        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + TYPE + " INTEGER, " + TYPE_ID + " INTEGER, " + RECORDED + " LONG, " + RECORDED_YEAR + " INTEGER, " + RECORDED_MONTH + " INTEGER, " + RECORDED_WEEK + " INTEGER, " + AMOUNT + " real, " + NOTE + " text, " + CATEGORY_ID + " INTEGER);";
        public static final String[] COLUMNS = {ID, TYPE, TYPE_ID, RECORDED, RECORDED_YEAR, RECORDED_MONTH, RECORDED_WEEK, AMOUNT, NOTE, CATEGORY_ID};
        public static final String[] COLUMNS_GROUPED_TYPE = {TYPE, "SUM(" + Transactions.AMOUNT + ") as sum"};

        public static final String[] COLUMNS_JOINED_CATEGORIES = {TABLE_NAME + "." + ID, TABLE_NAME + "." + TYPE, TABLE_NAME + "." + TYPE_ID, TABLE_NAME + "." + RECORDED, TABLE_NAME + "." + RECORDED_YEAR, TABLE_NAME + "." + RECORDED_MONTH, TABLE_NAME + "." + RECORDED_WEEK, TABLE_NAME + "." + AMOUNT, TABLE_NAME + "." + NOTE, TABLE_NAME + "." + CATEGORY_ID, Categories.TABLE_NAME + "." + Categories.COLOR, Categories.TABLE_NAME + "." + Categories.NAME};
    }

    /**
     * Limits table, keyed by type and category_id; getLimit and the sort in getCategoryLimits
     * treat an amount_limit of 0 as no limit.
     */
    public static final class Limits {
        public static final String TABLE_NAME = "limits";

        public static final String ID = "_id";
        public static final String LIMIT = "amount_limit";
        public static final String TYPE = "type";
        public static final String CATEGORY_ID = "category_id";

        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ( " + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + TYPE + " INTEGER, " + CATEGORY_ID + " INTEGER, " + LIMIT + " real);";

        public static final String[] COLUMNS = {ID, TYPE, CATEGORY_ID, LIMIT};
    }

    /**
     * Recurring templates in the overheads table; FROM maps to the start column, the day of month,
     * 1 to 28, on which a bill is generated. Amount signs follow the bills convention.
     */
    public static final class RegularTransactions {
        public static final String TABLE_NAME = "overheads";

        public static final String ID = "_id";
        public static final String NAME = "name";
        public static final String AMOUNT = "amount";
        public static final String CATEGORY_ID = "category_id";
        public static final String TYPE = "type";
        public static final String FROM = "start";
        public static final String TO = "end";

        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "(" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + CATEGORY_ID + " INTEGER, " + TYPE + " INTEGER, " + AMOUNT + " REAL, " + NAME + " TEXT, " + FROM + " LONG, " + TO + " LONG);";
        public static final String[] COLUMNS = {ID, CATEGORY_ID, TYPE, AMOUNT, NAME, FROM, TO};
    }
}
