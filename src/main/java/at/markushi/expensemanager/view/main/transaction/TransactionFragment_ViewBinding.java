/*
 * Binds TransactionFragment's fields to views found by id in the inflated layout and routes their
 * clicks and long clicks to the fragment's methods. ButterKnife.bind constructs it, so the
 * fragment's fields are usable only after that call. Each view that gets a listener is kept here
 * so unbind can detach it. unbind nulls the target's fields and may run only once.
 */
package at.markushi.expensemanager.view.main.transaction;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.view.widget.DragLayout;
import at.markushi.expensemanager.view.widget.NumpadView;
import at.markushi.expensemanager.view.widget.RevealColorViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.no;
import com.google.android.gms.oo;

public class TransactionFragment_ViewBinding implements Unbinder {
    /**
     * target becomes null in unbind. The five view fields below it hold the views that got
     * listeners, which unbind detaches.
     */
    public TransactionFragment target;
    public View amountView;
    public View deleteView;
    public View fabView;
    public View dayLabelView;
    public View addNoteView;
    public View categorySettingsView;

    public TransactionFragment_ViewBinding(TransactionFragment target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent from the layout, naming the field and
        // method in the message.
        View view = Utils.findRequiredView(source, R.id.amount, "field 'txtAmount' and method 'onAmountClick'");
        target.txtAmount = Utils.castView(view, R.id.amount, "field 'txtAmount'", TextView.class);
        amountView = view;
        // Each click listener gets the target and its own index, 0 to 5 in binding order, one per
        // clickable view.
        view.setOnClickListener(new no(target, 0));
        target.txtCurrency = Utils.findRequiredViewAsType(source, R.id.currency, "field 'txtCurrency'", TextView.class);
        // The delete view gets both a click and a long-click listener, and unbind removes both.
        View view2 = Utils.findRequiredView(source, R.id.delete, "field 'delete', method 'onDeleteClicked', and method 'onDeleteLongClicked'");
        target.delete = view2;
        deleteView = view2;
        view2.setOnClickListener(new no(target, 1));
        view2.setOnLongClickListener(new oo(target));
        target.numpadDragLayout = Utils.findRequiredViewAsType(source, R.id.numpad_drag, "field 'numpadDragLayout'", DragLayout.class);
        target.numpad = Utils.findRequiredViewAsType(source, R.id.numpad, "field 'numpad'", NumpadView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view3 = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onSaveClicked'");
        target.fab = view3;
        fabView = view3;
        view3.setOnClickListener(new no(target, 2));
        target.fakeFab = Utils.findRequiredViewAsType(source, R.id.fab_fake, "field 'fakeFab'", ImageView.class);
        target.expenseIncomeSpinner = Utils.findRequiredViewAsType(source, R.id.expense_income_selector, "field 'expenseIncomeSpinner'", Spinner.class);
        View view4 = Utils.findRequiredView(source, R.id.pick_day_label, "field 'dayLabel' and method 'onPickDayClicked'");
        target.dayLabel = Utils.castView(view4, R.id.pick_day_label, "field 'dayLabel'", TextView.class);
        dayLabelView = view4;
        view4.setOnClickListener(new no(target, 3));
        View view5 = Utils.findRequiredView(source, R.id.add_note, "field 'txtAddNote' and method 'onAddNoteClicked'");
        target.txtAddNote = Utils.castView(view5, R.id.add_note, "field 'txtAddNote'", EditText.class);
        addNoteView = view5;
        view5.setOnClickListener(new no(target, 4));
        // Views without listeners are only assigned to the target and not kept here.
        target.background = Utils.findRequiredView(source, R.id.background, "field 'background'");
        target.numpadReveal = Utils.findRequiredViewAsType(source, R.id.numpad_reveal, "field 'numpadReveal'", RevealColorViewGroup.class);
        target.amountContainer = Utils.findRequiredView(source, R.id.amount_container, "field 'amountContainer'");
        target.numpadContent = Utils.findRequiredView(source, R.id.numpad_content, "field 'numpadContent'");
        target.categoryListView = Utils.findRequiredViewAsType(source, R.id.category_list, "field 'categoryListView'", RecyclerView.class);
        target.transactionDetails = Utils.findRequiredView(source, R.id.transaction_details, "field 'transactionDetails'");
        View source2 = Utils.findRequiredView(source, R.id.category_settings_button, "field 'categorySettingsButton' and method 'onCategorySettingsClicked'");
        target.categorySettingsButton = source2;
        categorySettingsView = source2;
        source2.setOnClickListener(new no(target, 5));
    }

    @Override
    public final void unbind() {
        TransactionFragment transactionFragment = target;
        if (transactionFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        transactionFragment.txtAmount = null;
        transactionFragment.txtCurrency = null;
        transactionFragment.delete = null;
        transactionFragment.numpadDragLayout = null;
        transactionFragment.numpad = null;
        transactionFragment.toolbar = null;
        transactionFragment.fab = null;
        transactionFragment.fakeFab = null;
        transactionFragment.expenseIncomeSpinner = null;
        transactionFragment.dayLabel = null;
        transactionFragment.txtAddNote = null;
        transactionFragment.background = null;
        transactionFragment.numpadReveal = null;
        transactionFragment.amountContainer = null;
        transactionFragment.numpadContent = null;
        transactionFragment.categoryListView = null;
        transactionFragment.transactionDetails = null;
        transactionFragment.categorySettingsButton = null;

        // Removing the listeners stops the views from holding on to the fragment after unbinding.
        amountView.setOnClickListener(null);
        amountView = null;

        deleteView.setOnClickListener(null);
        deleteView.setOnLongClickListener(null);
        deleteView = null;

        fabView.setOnClickListener(null);
        fabView = null;

        dayLabelView.setOnClickListener(null);
        dayLabelView = null;

        addNoteView.setOnClickListener(null);
        addNoteView = null;

        categorySettingsView.setOnClickListener(null);
        categorySettingsView = null;
    }
}
