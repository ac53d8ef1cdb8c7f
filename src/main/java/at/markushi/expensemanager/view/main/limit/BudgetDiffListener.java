/*
 * Receives each new HomeData on the main thread, places the fragment's today indicator within the
 * current cycle, and hands the data to the adapter through a DiffUtil diff so the list animates
 * only the changed rows.
 */
package at.markushi.expensemanager.view.main.limit;

import at.markushi.expensemanager.model.data.HomeData;
import at.markushi.expensemanager.util.cycle.Cycle;
import at.markushi.expensemanager.util.cycle.TimeSpan;

import androidx.recyclerview.widget.DiffUtil;

import com.google.android.gms.kx;

import org.threeten.bp.LocalDate;
import org.threeten.bp.temporal.ChronoUnit;

import rx.functions.Action1;

public final class BudgetDiffListener implements Action1 {

    public final BudgetFragment fragment;
    public final Cycle cycle;

    public BudgetDiffListener(BudgetFragment fragment, Cycle cycle) {
        this.fragment = fragment;
        this.cycle = cycle;
    }

    /**
     * The emitted object is cast to HomeData, so any other type fails with a ClassCastException.
     */
    @Override public final void call(Object obj) {
        final HomeData newData = (HomeData) obj;

        final long now = System.currentTimeMillis();
        final Cycle cycle = this.cycle;
        final TimeSpan cycleSpan = cycle.getTimeSpan(now);
        final LocalDate cycleStart = kx.NuL(cycleSpan.from);
        final LocalDate cycleEnd = kx.NuL(cycleSpan.to);
        final LocalDate today = LocalDate.now();
        final ChronoUnit daysUnit = ChronoUnit.DAYS;
        // Day count is inclusive of both ends: a cycle from the 1st to the 30th gives 29 + 1 = 30
        // days.
        final float totalDays = cycleStart.until(cycleEnd, daysUnit) + 1L;
        // Today's position counts the current day as finished: on the 15th, (14 + 1) / 30 = 0.5;
        // on the 30th it is 1.
        final float todayPosition = (cycleStart.until(today, daysUnit) + 1L) / totalDays;

        // Dates outside the cycle give values below 0 or above 1, which are clamped to the ends.
        fragment.today.fraction = todayPosition < 0f ? 0f : (todayPosition > 1f ? 1f : todayPosition);
        fragment.today.mode = 1;
        fragment.today.updateIndicatorPosition();
        fragment.today.invalidate();

        fragment.adapter.auX = cycle;

        // Compute the difference between the old and the new data (the inlined DiffUtil now
        // lives in gms/AnimationBatchRunnable.BudgetDiffDispatch, outside the build)
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new BudgetDiffCallback(fragment.adapter, newData));
        // The diff has already been computed while the adapter still held the old data, so the new
        // data is swapped in only now, and the updates are then dispatched against it.
        fragment.adapter.AuX = newData;
        diffResult.dispatchUpdatesTo(fragment.adapter);
    }
}
