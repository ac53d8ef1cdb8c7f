/*
 * Checks the sums HomeData carries for the current cycle span, and that a chosen cycle is read
 * back unchanged. The first test adds entries straight to the store: two debits in two categories,
 * an uncategorised credit, a debit a year back and a hidden debit. It then takes the first
 * HomeData emitted by the transaction query for the stored cycle's span. The second test writes a
 * weekly cycle and reads it back.
 */
package com.google.android.gms;

import at.markushi.expensemanager.App;
import at.markushi.expensemanager.model.data.Account;
import at.markushi.expensemanager.model.data.Category;
import at.markushi.expensemanager.model.data.CategorySummary;
import at.markushi.expensemanager.model.data.HomeData;
import at.markushi.expensemanager.model.data.TransactionItem;
import at.markushi.expensemanager.util.cycle.Cycle;
import at.markushi.expensemanager.util.cycle.MonthlyCycle;
import at.markushi.expensemanager.util.cycle.ParcelableCycle;
import at.markushi.expensemanager.util.cycle.WeeklyCycle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.LocalDate;

import java.util.Calendar;
import java.util.List;

import nl.qbusict.cupboard.DatabaseCompartment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TotalsTest {

    @Test
    public void homeDataSumsTheCycleSpanPerCategory() {
        App app = (App) RuntimeEnvironment.getApplication();
        Account account = app.getAccount();
        DatabaseCompartment store = AppDatabase.getInstance(app).getDataStore();
        // Index 1 is used below, so the account must already have at least two categories from app
        // setup.
        List<Category> categories = TransactionQueries.loadCategories(app, account.getId(), null).categoryList;
        Category food = categories.get(0);
        Category transport = categories.get(1);

        entry(store, account, food, 3000, 0, null);
        entry(store, account, transport, 1000, 0, null);
        entry(store, account, null, 0, 5000, null);
        // Dated a year back, so it falls outside a monthly span but counts in the overall total:
        // 4000 + 700 = 4700.
        entry(store, account, food, 700, 0, LocalDate.now().minusYears(1));
        // Saved visible first, then hidden by a second save; its 9999 is expected in none of the
        // sums below.
        TransactionItem hidden = entry(store, account, food, 9999, 0, null);
        hidden.setVisible(false);
        hidden.save(store);

        Cycle cycle = ((ParcelableCycle) dm.Aux(app).aux(PreferenceKeys.CYCLE)).cycle;
        // The default cycle has to be monthly for the entry from a year back to fall outside the
        // span.
        assertTrue(cycle instanceof MonthlyCycle);
        // toBlocking().first() waits for the observable's first item, so the data is read
        // synchronously.
        HomeData data = (HomeData) TransactionQueries.createTransactionObservable(app, account.getId(),
                cycle.getTimeSpan(System.currentTimeMillis()), null, true).toBlocking().first();

        // 4000 is 3000 food plus 1000 transport; the 700 and the 9999 are left out.
        assertEquals(4000, data.debitSum);
        assertEquals(5000, data.creditSum);
        assertEquals(4000, data.cycleTimeSpanSummary.Aux);
        assertEquals(5000, data.cycleTimeSpanSummary.aux);
        assertEquals(4700, data.overallTimeSpanSummary.Aux);
        CategorySummary first = data.categories.get(0);
        assertEquals(food.getId(), first.getId());
        // Shares are percent of the debit sum: 3000/4000 gives 75 for food, which is expected
        // first, and 1000/4000 gives 25.
        assertEquals(75, (int) first.debitShareAbsolute);
        assertEquals(25, (int) data.categories.get(1).debitShareAbsolute);
    }

    @Test
    public void chosenCycleIsKept() {
        App app = (App) RuntimeEnvironment.getApplication();
        dm.Aux(app).aUx(PreferenceKeys.CYCLE, new ParcelableCycle(new WeeklyCycle(Calendar.MONDAY)));

        Cycle cycle = ((ParcelableCycle) dm.Aux(app).aux(PreferenceKeys.CYCLE)).cycle;
        assertEquals(Calendar.MONDAY, ((WeeklyCycle) cycle).firstDayOfWeek);
    }

    /**
     * A null category or day leaves what createNew set; an entry without a day is expected to fall
     * inside the current span.
     */
    private static TransactionItem entry(DatabaseCompartment store, Account account, Category category, long debit, long credit, LocalDate day) {
        TransactionItem item = TransactionItem.createNew(account);
        if (category != null) {
            item.setCategoryId(category.getId());
        }
        item.setDebit(debit);
        item.setCredit(credit);
        item.setVisible(true);
        if (day != null) {
            item.setDayId(kx.nUl(day));
        }
        item.save(store);
        return item;
    }
}
