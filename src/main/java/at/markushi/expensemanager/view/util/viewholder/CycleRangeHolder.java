package at.markushi.expensemanager.view.util.viewholder;

import android.view.View;
import android.widget.TextView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.util.cycle.Cycle;
import at.markushi.expensemanager.util.cycle.TimeSpan;
import at.markushi.expensemanager.view.main.TodayIndicatorView;

import butterknife.BindView;

import com.google.android.gms.I4;
import com.google.android.gms.J2;
import com.google.android.gms.Pj;
import com.google.android.gms.ae;
import com.google.android.gms.kx;

public class CycleRangeHolder extends Pj {
    @BindView(R.id.cycle_start)
    TextView cycleStartView;
    @BindView(R.id.cycle_end)
    TextView cycleEndView;
    @BindView(R.id.today)
    TodayIndicatorView today;

    public void bindCycle(Cycle cycle) {
        TimeSpan timeSpan = cycle.getTimeSpan(System.currentTimeMillis());
        ae start = kx.NuL(timeSpan.from);
        ae end = kx.NuL(timeSpan.to);
        ae today = ae.com7();

        // Both ends are counted, so a span that starts and ends on the same day has a range of 1.
        long range = start.AUX(end, J2.DAYS) + 1;
        // For example, in a 30-day span, today being 14 days after start gives 15/30 = 0.5. Days
        // outside the span clamp to 0 or 1.
        float f = (1 + start.AUX(today, J2.DAYS)) / (float) range;
        if (f < 0) f = 0;
        else if (f > 1) f = 1;

        this.today.fraction = f;
        this.today.mode = 0;
        this.today.updateIndicator();
        this.today.invalidate();

        cycleStartView.setText(I4.Aux().aux(start));
        cycleEndView.setText(I4.Aux().aux(end));
    }

    public CycleRangeHolder(View view) {
        super(view);
    }
}
