/*
 * Holds the title, sum, weekday and category icon views of a transaction row; the generated
 * ViewBinding class assigns these fields from a row view.
 */
package at.markushi.expensemanager.view.util;

import android.widget.TextView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.view.widget.CategoryIconView;

import butterknife.BindView;

public class TransactionItemViewHolder {

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.sum)
    public TextView sum;

    @BindView(R.id.weekday)
    public TextView weekday;

    @BindView(R.id.category_letter)
    public CategoryIconView categoryLetter;
}
