/*
 * Shows the start and end dates of the cycle that contains now, and places a today marker at the
 * fraction of the cycle already reached.
 */
package at.markushi.expensemanager.view.util.viewholder;

import android.view.View;
import android.widget.TextView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.util.cycle.Cycle;
import at.markushi.expensemanager.util.cycle.TimeSpan;
import at.markushi.expensemanager.view.main.TodayIndicatorView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.gms.kx;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;
import org.threeten.bp.temporal.ChronoUnit;

public class CycleRangeHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.cycle_start)
    TextView cycleStartView;
    @BindView(R.id.cycle_end)
    TextView cycleEndView;
    @BindView(R.id.today)
    TodayIndicatorView today;

    public void bindCycle(Cycle cycle) {
        TimeSpan timeSpan = cycle.getTimeSpan(System.currentTimeMillis());
        LocalDate start = kx.NuL(timeSpan.from);
        LocalDate end = kx.NuL(timeSpan.to);
        LocalDate today = LocalDate.now();

        // The day count includes both ends. Example: an end 29 days after the start gives 30; a
        // today 9 days after the start gives (1 + 9) / 30, about 0.33; a today on the last day
        // gives exactly 1.
        long range = start.until(end, ChronoUnit.DAYS) + 1;
        float f = (1 + start.until(today, ChronoUnit.DAYS)) / (float) range;
        // A today outside the cycle is clamped: before the start it pins the marker at 0, and
        // after the end at 1.
        if (f < 0) f = 0;
        else if (f > 1) f = 1;

        this.today.fraction = f;
        this.today.mode = 0;
        // Recomputes the marker position from the new fraction before requesting a redraw.
        this.today.updateIndicatorPosition();
        this.today.invalidate();

        cycleStartView.setText(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).format(start));
        cycleEndView.setText(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).format(end));
    }

    public CycleRangeHolder(View view) {
        super(view);
    }
}
