/*
 * Fills one list row with a category's spending measured against its limit. bind stores both
 * inputs on the holder, picks a progress color and then takes one of two paths. With a limit of at
 * least 1 it shows "spent / limit", the remaining or overspent amount and a spent-to-limit ratio.
 * Otherwise it shows only the spent amount, sets zero progress and hides the remaining line. One
 * formatter instance serves every amount, with its cents field reset between format calls.
 */
package at.markushi.expensemanager.view.util.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.model.data.CategorySummary;
import at.markushi.expensemanager.model.data.Limit;
import at.markushi.expensemanager.view.widget.RoundProgressIndicator;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.gms.Kl;
import com.google.android.gms.Amount;

public class LimitViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.label)
    TextView txtLabel;

    @BindView(R.id.current)
    TextView txtCurrent;

    @BindView(R.id.remaining)
    TextView txtRemaining;

    @BindView(R.id.progress)
    RoundProgressIndicator progressIndicator;

    public Limit limit;
    public CategorySummary categorySummary;

    /**
     * The four view fields are assigned by LimitViewHolder_ViewBinding, not by this constructor,
     * so that binding must exist before bind runs.
     */
    public LimitViewHolder(View itemView) {
        super(itemView);
    }

    public final void bind(CategorySummary categorySummary, Limit limit) {
        this.categorySummary = categorySummary;
        this.limit = limit;
        int color;
        // TextUtils.isEmpty treats null and "" alike, so a summary with no id passes the
        // textColorPrimary theme attribute to Kl.pRN instead of using a category color.
        if (TextUtils.isEmpty(categorySummary.getId())) {
            color = Kl.pRN(itemView.getContext(), android.R.attr.textColorPrimary);
        } else {
            color = categorySummary.getColor();
        }
        progressIndicator.setProgressColor(color);

        Amount amountFormatter = new Amount(itemView.getContext(), categorySummary.debitSum);

        txtLabel.setText(categorySummary.getName());

        // The null checks and the floor of 1 keep the division below from running on an absent or
        // zero limit; a limit of 0 lands in the else branch.
        if (limit != null && limit.getAmount() != null && limit.getAmount() >= 1) {
            // Formatted before cents is overwritten with the limit, so this string comes from the
            // value given to the constructor.
            String sum = amountFormatter.format(false, true);
            amountFormatter.cents = limit.getAmount();
            String limitStr = amountFormatter.format(true, true);

            txtCurrent.setText(sum + " / " + limitStr);

            txtLabel.setText(categorySummary.getName());

            // Example: limit 50000 and spent 62000 give remaining -12000, so cents becomes 12000
            // and the over-budget text is shown; spent 30000 would leave 20000 remaining.
            long remaining = limit.getAmount() - categorySummary.debitSum;
            if (remaining >= 0) {
                amountFormatter.cents = remaining;
                txtRemaining.setText(itemView.getResources().getString(R.string.remaining_amount, amountFormatter.format(true, true)));
            } else {
                amountFormatter.cents = -remaining;
                txtRemaining.setText(itemView.getResources().getString(R.string.over_budget_amount, amountFormatter.format(true, true)));
            }

            // The cast to double keeps the fraction; with the numbers above the ratio is 1.24, so
            // progress can exceed 1 when over budget.
            float progress = (float) ((double) categorySummary.debitSum / limit.getAmount());
            progressIndicator.setProgress(progress);

            txtRemaining.setVisibility(View.VISIBLE);
        } else {
            String current = amountFormatter.format(true, true);
            txtCurrent.setText(current);

            progressIndicator.setProgress(0);

            txtRemaining.setVisibility(View.GONE);
        }
    }
}
