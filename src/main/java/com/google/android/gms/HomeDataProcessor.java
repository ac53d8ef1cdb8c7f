/*
 * Rx function with two jobs, chosen by mode. Mode 0 takes an already built HomeData, puts an
 * overall entry carrying the total debit at the front of its categories, and sorts them with
 * CategoryComparator. Any other mode takes a HomeRequest and builds the HomeData from the
 * database: the account's visible categories plus a default category, per-category credit and
 * debit sums for the requested day range, each category's share of the largest and of the total,
 * and time-span summaries.
 */
package com.google.android.gms;

import android.content.Context;
import android.database.Cursor;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.model.data.Category;
import at.markushi.expensemanager.model.data.CategorySummary;
import at.markushi.expensemanager.model.data.HomeData;
import at.markushi.expensemanager.model.data.TransactionItem;
import at.markushi.expensemanager.util.cycle.TimeSpan;

import java.util.Collections;
import java.util.Iterator;

import nl.qbusict.cupboard.DatabaseCompartment;

import rx.functions.Func1;

public final class HomeDataProcessor implements Func1<Object, Object> {
    public final int mode;
    public final Context context;

    public HomeDataProcessor(Context context, int i) {
        this.mode = i;
        this.context = context;
    }

    @Override
    public Object call(Object object) {
        switch (this.mode) {
            case 0: {
                HomeData homeData = (HomeData) object;
                // The overall entry gets an empty id and the total debit only; its credit sum is
                // not copied.
                CategorySummary categorySummary = new CategorySummary(0);
                categorySummary.setName(this.context.getString(R.string.overall));
                categorySummary.setId("");
                categorySummary.debitSum = homeData.debitSum;
                homeData.categories.add(0, categorySummary);
                Collections.sort(homeData.categories, new CategoryComparator(homeData));
                return homeData;
            }
            default: {
                HomeRequest homeRequest = (HomeRequest) object;
                String accountId = homeRequest.accountId;
                TimeSpan timeSpan = homeRequest.timeSpan;
                String where = homeRequest.where;
                boolean overall = homeRequest.overall;
                AppDatabase appDatabase = AppDatabase.getInstance(this.context);
                HomeData homeData = new HomeData();
                homeData.bounds = TransactionQueries.queryDayRange(appDatabase, accountId);
                DatabaseCompartment dataStore = appDatabase.getDataStore();
                Cursor icursor = dataStore.query(Category.class).withSelection("visible = 1 AND accountId = ?", accountId).getCursor();
                while (icursor.moveToNext()) {
                    CategorySummary categorySummary = new CategorySummary(2);
                    categorySummary.setAccountId(accountId);
                    categorySummary.setId(icursor.getString(icursor.getColumnIndex("id")));
                    categorySummary.setName(icursor.getString(icursor.getColumnIndex("name")));
                    categorySummary.setColor(icursor.getInt(icursor.getColumnIndex("color")));
                    categorySummary.setEmblem(icursor.getInt(icursor.getColumnIndex("emblem")));
                    homeData.categories.add(categorySummary);
                }
                icursor.close();
                // The account's default category is appended after the visible ones, so its sums
                // are matched like any other category's.
                CategorySummary categorySummary = new CategorySummary(TransactionQueries.createDefaultCategory(this.context, accountId), 2);
                homeData.categories.add(categorySummary);
                // A null filter becomes 1=1 so the clause can always be joined with AND; the
                // filter must add no ? of its own, because exactly three arguments are bound (day
                // from, day to, account id).
                if (where == null) {
                    where = "1=1";
                }
                where = where + " AND accountId = ?";
                DatabaseCompartment dataStore2 = appDatabase.getDataStore();
                icursor = dataStore2.query(TransactionItem.class).withProjection("categoryId", "SUM(credit) as credit", "SUM(debit) as debit").withSelection("visible = 1 AND dayId >= ? AND dayId <= ? AND " + where, String.valueOf(timeSpan.from), String.valueOf(timeSpan.to), accountId).groupBy("categoryId").getCursor();
                long matchedDebit = 0L;
                long maxCredit = 0L;
                long matchedCredit = 0L;
                long maxDebit = 0L;
                while (icursor.moveToNext()) {
                    String categoryId = icursor.getString(icursor.getColumnIndex("categoryId"));
                    // Transactions without a category are grouped under Category.ID_NONE and only
                    // count for a category if a listed summary has that id.
                    if (categoryId == null) {
                        categoryId = Category.ID_NONE;
                    }
                    long credit = icursor.getLong(icursor.getColumnIndex("credit"));
                    long debit = icursor.getLong(icursor.getColumnIndex("debit"));
                    // The totals include every grouped row, even one whose category is not listed,
                    // while the matched totals below include only listed categories, so absolute
                    // percentages are taken against the listed ones.
                    homeData.creditSum += credit;
                    homeData.debitSum += debit;
                    for (CategorySummary listed : homeData.categories) {
                        if (!categoryId.equals(listed.getId())) continue;
                        listed.creditSum = credit;
                        listed.debitSum = debit;

                        matchedCredit += credit;
                        matchedDebit += debit;

                        if (debit > maxDebit) {
                            maxDebit = debit;
                        }
                        if (credit <= maxCredit) continue;
                        maxCredit = credit;
                    }
                }
                icursor.close();
                homeData.maxCredit = maxCredit;
                homeData.maxDebit = maxDebit;
                Iterator<CategorySummary> iterator = homeData.categories.iterator();
                while (iterator.hasNext()) {
                    CategorySummary categorySummary2 = iterator.next();
                    // Categories with neither a credit nor a debit of at least 1 are removed from
                    // the result.
                    if (categorySummary2.creditSum < 1L && categorySummary2.debitSum < 1L) {
                        iterator.remove();
                    }
                    // A share is relative to the largest category (0 to 1), and an absolute share
                    // is a percent of the matched total. Debits of 300 and 100 give maxDebit 300
                    // and matched 400, so the shares are 1.0 and 0.33 and the absolutes are 75 and
                    // 25. Requiring a positive maximum avoids dividing by zero when nothing
                    // matched.
                    if (maxCredit > 0L) {
                        categorySummary2.creditShare = (float) ((double) categorySummary2.creditSum / (double) maxCredit);
                        categorySummary2.creditShareAbsolute = 100.0f * ((float) ((double) categorySummary2.creditSum / (double) matchedCredit));
                    }
                    if (maxDebit <= 0L) continue;
                    categorySummary2.debitShare = (float) ((double) categorySummary2.debitSum / (double) maxDebit);
                    categorySummary2.debitShareAbsolute = 100.0f * ((float) ((double) categorySummary2.debitSum / (double) matchedDebit));
                }
                TransactionQueries.sortAndNormalizeShares(homeData, false);
                TransactionQueries.sortAndNormalizeShares(homeData, true);
                homeData.cycleTimeSpanSummary = TransactionQueries.readCarryOverTotals(TransactionQueries.queryTimeSpanSums(appDatabase, timeSpan, accountId));
                // With overall set, a second summary covers the range from 0 up to the end of the
                // requested span.
                if (overall) {
                    homeData.overallTimeSpanSummary = TransactionQueries.readCarryOverTotals(TransactionQueries.queryTimeSpanSums(appDatabase, new TimeSpan(0, timeSpan.to), accountId));
                }
                return homeData;
            }
        }
    }
}
