/*
 * Static queries over the transactionItem and category tables. Every sum is limited to visible
 * rows of one account and type 0, and most methods also take a caller selection that is pasted in
 * as SQL text, with "1=1" standing for no filter; buildFilterSelection produces such text from a
 * history filter. buildTimeSpanSummary splits a day range from queryDayRange with a Cycle, fills
 * each span through fillTimeSpanTotals and then computes averages. The category loaders return a
 * sorted list plus an id map that also holds a default entry.
 */
package com.google.android.gms;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Pair;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.model.data.Category;
import at.markushi.expensemanager.model.data.CategoryListData;
import at.markushi.expensemanager.model.data.CategorySummary;
import at.markushi.expensemanager.model.data.HomeData;
import at.markushi.expensemanager.model.data.TimeSpanData;
import at.markushi.expensemanager.model.data.TimeSpanSummary;
import at.markushi.expensemanager.util.cycle.Cycle;
import at.markushi.expensemanager.util.cycle.TimeSpan;
import at.markushi.expensemanager.view.main.history.HistoryFilterActivity;

import androidx.fragment.app.FragmentActivity;

import com.squareup.sqlbrite.BriteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import nl.qbusict.cupboard.Cupboard;
import nl.qbusict.cupboard.DatabaseCompartment;

import rx.Observable;

public abstract class TransactionQueries {

    // Places every sub category directly after its parent category.
    public static ArrayList sortCategoriesByParent(CategoryListData categoryListData) {
        ArrayList list = new ArrayList<>();
        HashMap hashMap = new HashMap();
        for (Category category : categoryListData.categoryList) {
            if (category.isSubCategory()) {
                if (hashMap.get(category.getParentId()) == null) {
                    hashMap.put(category.getParentId(), new ArrayList());
                }
                ((List) hashMap.get(category.getParentId())).add(category);
            } else {
                list.add(category);
            }
        }
        // Each group is inserted after its parent's current position, so the order in which
        // parents are visited does not matter. With [A, B] and subs a1 and b1, inserting b1 gives
        // [A, B, b1], and then a1 gives [A, a1, B, b1]. A parent missing from categoryMap or from
        // the list makes indexOf return -1, so its group goes to the front.
        for (String parentId : (Set<String>) hashMap.keySet()) {
            list.addAll(list.indexOf(categoryListData.categoryMap.get(parentId)) + 1, (List) hashMap.get(parentId));
        }
        return list;
    }

    public static AccountTotals queryAccountTotals(AppDatabase appDatabase, String accountId, String selection) {
        if (selection == null) {
            selection = "1=1";
        }
        // Three scalar subqueries return, in one row, the credit total, the debit total and the
        // debit of rows that have a scheduleId. Each subquery repeats the type and accountId
        // placeholders, which is why the argument array lists them three times. The selection is
        // inserted into every subquery, so it must be valid SQL over transactionItem columns.
        String sql = vf.AuX(new StringBuilder("SELECT (SELECT SUM(credit) FROM transactionItem WHERE visible = 1 AND type = ? AND accountId = ? AND ")
                .append(selection)
                .append("), (SELECT SUM(debit) FROM transactionItem WHERE visible = 1 AND type = ? AND accountId = ? AND ")
                .append(selection)
                .append("), (SELECT SUM(debit) FROM transactionItem WHERE visible = 1 AND type = ? AND scheduleId IS NOT NULL AND accountId = ? AND "),
                selection, ")");
        AccountTotals accountTotals = new AccountTotals();
        String type = String.valueOf(0);
        appDatabase.ensureOpen();
        SQLiteDatabase database = appDatabase.database;
        Cursor cursor = database.rawQuery(sql, new String[]{type, accountId, type, accountId, type, accountId});
        if (cursor.moveToFirst()) {
            accountTotals.credit = cursor.getLong(0);
            accountTotals.debit = cursor.getLong(1);
            accountTotals.scheduledDebit = cursor.getLong(2);
        }
        cursor.close();
        return accountTotals;
    }

    public static Pair queryDayRange(AppDatabase appDatabase, String accountId) {
        String accountSelection = "1=1".concat(" AND accountId = ?");
        appDatabase.ensureOpen();
        Cursor query = appDatabase.database.query("transactionItem", new String[]{"MIN(dayId) as dayFrom", "MAX(dayId) as dayTo"}, vf.Nul("visible  = 1 AND ", accountSelection), new String[]{accountId}, null, null, null);
        Pair pair = null;
        if (query != null) {
            if (query.moveToFirst()) {
                int dayFrom = query.getInt(query.getColumnIndex("dayFrom"));
                int dayTo = query.getInt(query.getColumnIndex("dayTo"));
                // A 0 in either bound yields null instead of a Pair, so callers must check for
                // null before reading first and second.
                if (dayFrom != 0 && dayTo != 0) {
                    pair = new Pair<>(dayFrom, dayTo);
                }
            }
            query.close();
        }
        return pair;
    }

    public static void fillTimeSpanTotals(Context context, String selection, String accountId, TimeSpanData timeSpanData) {
        AppDatabase appDatabase = AppDatabase.getInstance(context);
        appDatabase.ensureOpen();
        SQLiteDatabase database = appDatabase.database;
        // An empty selection also becomes "1=1" here, while queryAccountTotals and loadCategories
        // replace only null.
        if (TextUtils.isEmpty(selection)) {
            selection = "1=1";
        }
        // Totals for the span itself include both ends: from 100 to 130 covers dayId 100 through
        // 130.
        Cursor query = database.query("transactionItem", new String[]{"SUM(credit) as creditSum", "SUM(debit) as debitSum"}, vf.nUl("visible = 1 AND type = ? AND dayId >= ? AND dayId <= ? AND ", selection, " AND accountId = ?"), new String[]{String.valueOf(0), String.valueOf(timeSpanData.timeSpan.from), String.valueOf(timeSpanData.timeSpan.to), accountId}, null, null, null);
        if (query != null) {
            if (query.moveToFirst()) {
                long creditSum = query.getLong(query.getColumnIndex("creditSum"));
                long debitSum = query.getLong(query.getColumnIndex("debitSum"));
                timeSpanData.credit = creditSum;
                timeSpanData.debit = debitSum;
            }
            query.close();
        }
        // Carry-over totals cover every row with dayId below timeSpan.to and have no lower bound;
        // for the span above, that is everything up to day 129.
        Cursor carryOverQuery = database.query("transactionItem", new String[]{"SUM(credit) as creditSum", "SUM(debit) as debitSum"}, vf.nUl("visible = 1 AND type = ? AND dayId < ? AND ", selection, " AND accountId = ?"), new String[]{String.valueOf(0), String.valueOf(timeSpanData.timeSpan.to), accountId}, null, null, null);
        if (carryOverQuery != null) {
            if (carryOverQuery.moveToFirst()) {
                long creditSum = carryOverQuery.getLong(carryOverQuery.getColumnIndex("creditSum"));
                long debitSum = carryOverQuery.getLong(carryOverQuery.getColumnIndex("debitSum"));
                timeSpanData.carryOverCredit = creditSum;
                timeSpanData.carryOverDebit = debitSum;
            }
            carryOverQuery.close();
        }
    }

    /**
     * Reads column 0 into aux and column 1 into Aux, matching the order in which queryTimeSpanSums
     * selects SUM(credit) and SUM(debit). A null or empty cursor gives 0 for both, and a non-null
     * cursor is closed here, so the caller must not reuse it.
     */
    public static f4 readCarryOverTotals(Cursor cursor) {
        f4 longPair = new f4();
        long first = 0L;
        long second;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                first = cursor.getLong(0);
                second = cursor.getLong(1);
            } else {
                second = 0L;
            }
            cursor.close();
        } else {
            second = 0L;
        }
        longPair.aux = first;
        longPair.Aux = second;
        return longPair;
    }

    /**
     * Nothing is queried until subscription, because HomeDataProcessor runs inside map on the
     * emitted request. forceRefresh travels as HomeRequest.overall.
     */
    public static Observable createTransactionObservable(Context context, String accountId, TimeSpan timeSpan, String selection, boolean forceRefresh) {
        HomeRequest homeRequest = new HomeRequest();
        homeRequest.accountId = accountId;
        homeRequest.timeSpan = timeSpan;
        homeRequest.where = selection;
        homeRequest.overall = forceRefresh;
        return Observable.just(homeRequest).map(new HomeDataProcessor(context, 2));
    }

    /**
     * Returns an open cursor that the caller must close, for example through readCarryOverTotals.
     * The range is inclusive at both ends, and "TransactionItem" names the same table as
     * transactionItem because SQLite table names are case-insensitive.
     */
    public static Cursor queryTimeSpanSums(AppDatabase appDatabase, TimeSpan timeSpan, String accountId) {
        appDatabase.ensureOpen();
        return appDatabase.database.query("TransactionItem", new String[]{"SUM(credit)", "SUM(debit)"}, "visible = 1 AND type = 0 AND dayId >= ? and dayId <= ? AND accountId = ?", new String[]{String.valueOf(timeSpan.from), String.valueOf(timeSpan.to), accountId}, null, null, null);
    }

    /**
     * Built in memory with id Category.ID_NONE rather than read from the database; loadCategories
     * puts it only into the id map.
     */
    public static Category createDefaultCategory(Context context, String accountId) {
        Category category = new Category();
        category.setAccountId(accountId);
        category.setColor(-7829368);
        category.setName(context.getString(R.string.default_category_1));
        category.setEmblem(33);
        category.setId(Category.ID_NONE);
        return category;
    }

    public static TimeSpanSummary buildTimeSpanSummary(Context context, Pair pair, String accountId, String selection, Cycle cycle) {
        AppDatabase appDatabase = AppDatabase.getInstance(context);
        // pair must be a (from, to) range of Integer day ids such as queryDayRange returns. Each
        // span costs two queries in fillTimeSpanTotals.
        List<TimeSpan> timeSpans = cycle.getTimeSpans((Integer) pair.first, (Integer) pair.second);
        TimeSpanSummary timeSpanSummary = new TimeSpanSummary(timeSpans.size());
        timeSpanSummary.cycle = cycle;
        for (TimeSpan timeSpan : timeSpans) {
            TimeSpanData timeSpanData = new TimeSpanData(timeSpan);
            fillTimeSpanTotals(context, selection, accountId, timeSpanData);
            timeSpanSummary.add(timeSpanData);
        }
        timeSpanSummary.calculate();
        // Averages over the whole range when the cycle does not cover it completely
        if (timeSpans.get(0).from > ((Integer) pair.first).intValue()) {
            timeSpanSummary.totalTimeSpans = cycle.calculateTimeSpanCount((Integer) pair.first, (Integer) pair.second);
            AccountTotals accountTotals = queryAccountTotals(appDatabase, accountId, selection);
            long credit = accountTotals.credit;
            int totalTimeSpans = timeSpanSummary.totalTimeSpans;
            // Integer division truncates, so a credit of 1000 over 3 spans gives 333. The account
            // totals used here carry no dayId limit.
            timeSpanSummary.avgCredit = credit / totalTimeSpans;
            timeSpanSummary.avgDebit = accountTotals.debit / totalTimeSpans;
        }
        return timeSpanSummary;
    }

    public static Observable observeCategories(FragmentActivity baseContext, String accountId) {
        Context applicationContext = baseContext.getApplicationContext();
        AppDatabase appDatabase = AppDatabase.getInstance(applicationContext);
        appDatabase.ensureOpen();
        BriteDatabase daoSession = appDatabase.daoSession;
        String sql = vf.nUl("SELECT * FROM category WHERE visible = 1 AND accountId = ? AND ", "1=1", " ORDER BY sort ASC ,name ASC");
        String[] args = {accountId};
        // SqlBrite re-runs the query and emits a new result whenever the category table is changed
        // through this BriteDatabase, so subscribers see edits without polling.
        return daoSession.createQuery("category", sql, args).map(new CategoryListMapper(applicationContext, accountId, 5, false));
    }

    public static CategoryListData loadCategories(Context context, String accountId, String selection) {
        Context applicationContext = context.getApplicationContext();
        String accountSelection = (selection == null ? "1=1" : selection).concat(" AND accountId = ?");
        DatabaseCompartment compartment = AppDatabase.getInstance(applicationContext).getDataStore();
        String where = vf.Nul("visible = 1 AND ", accountSelection);
        String[] args = {accountId};
        Cursor cursor = compartment.query(Category.class).withSelection(where, args).orderBy("sort ASC, name ASC").getCursor();
        AppDatabase appDatabase = AppDatabase.getInstance(applicationContext);
        appDatabase.ensureOpen();
        Cupboard entityMapper = appDatabase.openHelper.registry;
        // Cupboard maps each row to a Category before the cursor is closed below. The list keeps
        // the database order, while the map is keyed by id, so a later duplicate id replaces an
        // earlier one.
        ArrayList list = new ArrayList(entityMapper.withCursor(cursor).list(Category.class));
        HashMap hashMap = new HashMap(list.size());
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Category category = (Category) iterator.next();
            hashMap.put(category.getId(), category);
        }
        Category defaultCategory = createDefaultCategory(applicationContext, accountId);
        // Added to the map only, after the stored rows, so a stored category with the same id is
        // replaced and the default never appears in the list.
        hashMap.put(defaultCategory.getId(), defaultCategory);
        cursor.close();
        return new CategoryListData(hashMap, list);
    }

    public static String buildFilterSelection(HistoryFilterActivity.Filter filter) {
        String selection;
        if (filter == null) {
            return "1=1";
        }
        String str = "1=1";
        if (filter.categories.size() > 0) {
            List<String> list = filter.categories;
            StringBuilder sb = new StringBuilder();
            Iterator<String> it = list.iterator();
            boolean first = true;
            while (it.hasNext()) {
                if (first) {
                    first = false;
                } else {
                    sb.append(",");
                }
                // sqlEscapeString wraps each id in single quotes and doubles any quote inside it,
                // so an id containing a quote stays one literal.
                sb.append(DatabaseUtils.sqlEscapeString(it.next()));
            }
            String categoryIds = sb.toString();
            StringBuilder condition = new StringBuilder("1=1");
            condition.append(" AND ");
            // Matches rows whose categoryId or subCategoryId is in the list. One parenthesis is
            // still open after this, and both suffixes passed below end with the ")" that closes
            // it; the first suffix also admits rows with no categoryId when Category.ID_NONE is
            // selected.
            condition.append("((categoryId IN (");
            condition.append(categoryIds);
            condition.append(") OR subCategoryId IN(");
            condition.append(categoryIds);
            condition.append("))");
            if (filter.categories.contains(Category.ID_NONE)) {
                selection = vf.Nul(condition.toString(), " OR (categoryId IS NULL))");
            } else {
                selection = vf.Nul(condition.toString(), ")");
            }
            str = selection;
        }
        // Type 0 keeps only rows with a debit, type 1 only rows with a credit, and any other value
        // adds no type condition.
        int type = filter.type;
        if (type == 0) {
            return vf.Nul(str, " AND debit > 0");
        }
        return type == 1 ? vf.Nul(str, " AND credit > 0") : str;
    }

    public static void sortAndNormalizeShares(HomeData homeData, boolean debit) {
        // Sorting happens before rounding, so the entries sorted first receive any leftover
        // points.
        Collections.sort(homeData.categories, new CategorySummaryComparator(debit));
        List<CategorySummary> list = homeData.categories;
        int size = list.size();
        int[] shares = new int[size];
        int total = 0;
        for (int index = 0; index < list.size(); index++) {
            CategorySummary categorySummary = list.get(index);
            // The cast to int drops fractions, which is why the total can fall short of 100.
            int share = (int) (debit ? categorySummary.debitShareAbsolute : categorySummary.creditShareAbsolute);
            shares[index] = share;
            total += share;
        }
        // A zero total leaves the shares untouched, which also keeps the wrap-around below from
        // using a size of 0 on an empty list.
        if (total != 0) {
            // Hand out the rounding remainder so that all shares add up to 100
            int remaining = 100 - total;
            int target = 0;
            // Example: 33.4, 33.3 and 33.3 become 33, 33 and 33 with a total of 99, so one point
            // goes to index 0, giving 34, 33 and 33. A total of 100 or more adds nothing.
            while (remaining > 0) {
                shares[target] = shares[target] + 1;
                target = (target + 1) % size;
                remaining--;
            }
            for (int index = 0; index < list.size(); index++) {
                CategorySummary categorySummary = list.get(index);
                int share = shares[index];
                if (debit) {
                    categorySummary.debitShareAbsolute = share;
                } else {
                    categorySummary.creditShareAbsolute = share;
                }
            }
        }
    }
}
