/*
 * Mutable holder of aggregated figures: category summaries, credit and debit totals and maxima,
 * bounds and limits by key. limits starts as an immutable empty map, so assign a new map rather
 * than putting into it.
 */
package at.markushi.expensemanager.model.data;

import android.util.Pair;

import com.google.android.gms.f4;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class HomeData {

    public List<CategorySummary> categories = new ArrayList<>();
    public long creditSum;
    public long debitSum;
    public long maxCredit;
    public long maxDebit;
    public Pair<Integer, Integer> bounds;
    public Map<String, Limit> limits = Collections.emptyMap();
    public f4 overallTimeSpanSummary;
    public f4 cycleTimeSpanSummary;
}
