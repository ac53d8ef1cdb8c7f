/*
 * Edits one transaction. inflateContentView loads it by the intent's "id" extra or creates a new
 * one, and for type 2 also loads or creates the Schedule whose templateId matches. onViewCreated
 * copies its values into the views and wires the numpad, drag layout, toolbar, spinner and day or
 * cycle pickers back to this fragment. The callbacks update the fields amount, calendar, isExpense
 * and schedule, which onSaveClicked writes back to the transaction before saving it and the
 * schedule, posting w4 and closing the activity. EventBus events are registered in onViewCreated
 * and unregistered in onDestroyView; they deliver a picked cycle, save and delete requests and
 * category reloads.
 */
package at.markushi.expensemanager.view.main.transaction;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.model.data.Category;
import at.markushi.expensemanager.model.data.Schedule;
import at.markushi.expensemanager.model.data.TransactionItem;
import at.markushi.expensemanager.util.cycle.Cycle;
import at.markushi.expensemanager.util.cycle.MonthlyCycle;
import at.markushi.expensemanager.util.cycle.WeeklyCycle;
import at.markushi.expensemanager.view.dialogs.SetCycleDialog;
import at.markushi.expensemanager.view.settings.CategoriesActivity;
import at.markushi.expensemanager.view.widget.DragLayout;
import at.markushi.expensemanager.view.widget.NumpadView;
import at.markushi.expensemanager.view.widget.RevealColorViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.google.android.gms.A5;
import com.google.android.gms.BaseFragment;
import com.google.android.gms.DayPickerListener;
import com.google.android.gms.DayPickerDialogFragment;
import com.google.android.gms.Kl;
import com.google.android.gms.Amount;
import com.google.android.gms.Mt;
import com.google.android.gms.PreferenceKeys;
import com.google.android.gms.SpinnerAdapter2;
import com.google.android.gms.TransactionQueries;
import com.google.android.gms.T5;
import com.google.android.gms.Tg;
import com.google.android.gms.Yo;
import com.google.android.gms.bh;
import com.google.android.gms.gc;
import com.google.android.gms.kx;
import com.google.android.gms.lPt4;
import com.google.android.gms.po;
import com.google.android.gms.q4;
import com.google.android.gms.CycleTask;
import com.google.android.gms.tg;
import com.google.android.gms.w4;
import com.google.android.gms.z5;

import java.util.ArrayList;
import java.util.Calendar;

import nl.qbusict.cupboard.DatabaseCompartment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Listens for the day picker, the numpad (AUX, aUX), the drag layout, the toolbar menu and
 * navigation, and the spinner. Most callbacks change the fields below rather than the transaction;
 * date picks are the exception and write to the transaction at once.
 */
public class TransactionFragment extends BaseFragment implements DayPickerListener, tg, T5, Toolbar.OnMenuItemClickListener, View.OnClickListener, AdapterView.OnItemSelectedListener {

    @BindView(R.id.amount)
    public TextView txtAmount;
    @BindView(R.id.currency)
    public TextView txtCurrency;
    @BindView(R.id.delete)
    public View delete;
    @BindView(R.id.numpad_drag)
    public DragLayout numpadDragLayout;
    @BindView(R.id.numpad)
    public NumpadView numpad;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.fab)
    public View fab;
    @BindView(R.id.fab_fake)
    public ImageView fakeFab;
    @BindView(R.id.expense_income_selector)
    public Spinner expenseIncomeSpinner;
    @BindView(R.id.pick_day_label)
    public TextView dayLabel;
    @BindView(R.id.add_note)
    public EditText txtAddNote;
    @BindView(R.id.background)
    View background;
    @BindView(R.id.numpad_reveal)
    RevealColorViewGroup numpadReveal;
    @BindView(R.id.amount_container)
    View amountContainer;
    @BindView(R.id.numpad_content)
    View numpadContent;
    @BindView(R.id.category_list)
    RecyclerView categoryListView;
    @BindView(R.id.transaction_details)
    View transactionDetails;
    @BindView(R.id.category_settings_button)
    View categorySettingsButton;


    /**
     * Holds the chosen date. It is seeded from the transaction timestamp in onViewCreated, and
     * onSaveClicked derives the timestamp, year, month, day and hour from it.
     */
    public final Calendar calendar = Calendar.getInstance();
    /**
     * Starts at 0 cents in inflateContentView. onViewCreated sets it from the debit or credit, and
     * AUX copies confirmed numpad values into it.
     */
    public Amount amount;
    public TransactionItem transaction;
    /**
     * Non-null only for type 2 transactions. Save and delete store it right after the transaction,
     * and onEvent(q4) only acts when it is set.
     */
    public Schedule schedule;
    /**
     * Holds the category subscriptions. onDestroyView clears it so results stop reaching views
     * that are gone.
     */
    public final CompositeSubscription activityLifecycle = new CompositeSubscription();
    /**
     * Becomes true once the amount differs or a day is picked; nothing here resets it.
     */
    public boolean changed;
    /**
     * Set just before onBackPressed on save, delete and Tg.
     */
    public boolean finished;
    /**
     * When null, onSaveClicked leaves the transaction's category ids as they are.
     */
    public Category selectedCategory;
    public TransactionCategoryAdapter categoryAdapter;

    /**
     * Decides whether onSaveClicked puts the amount into debit or credit.
     */
    public boolean isExpense;

    @Override
    public final View inflateContentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_transaction, container, false);
        ButterKnife.bind(this, view);
        txtAmount.setTypeface(Yo.aux(getActivity()));

        final Intent intent = getActivity().getIntent();

        // The lookup runs only for a non-empty id. Otherwise transaction stays null and the next
        // block creates a new one.
        String id = intent.getStringExtra("id");
        if (!TextUtils.isEmpty(id)) {
            DatabaseCompartment store = database.getDataStore();
            DatabaseCompartment.QueryBuilder<TransactionItem> query = store.query(TransactionItem.class);
            String[] args = {id};
            query.withSelection("id = ?", args);
            transaction = query.get();
        }
        if (transaction == null) {
            // The type defaults to 0 and the visibility to true when the intent carries no extras.
            transaction = TransactionItem.createNew(accountId);
            transaction.setType(intent.getIntExtra("type", 0));
            transaction.setVisible(intent.getBooleanExtra("visibility", true));
        }

        // Only a saved transaction, one with an id, can already have a schedule. A new one gets a
        // fresh Schedule, which onSaveClicked links through setTemplateId.
        if (transaction.getType() == 2) {
            if (!TextUtils.isEmpty(transaction.getId())) {
                DatabaseCompartment store = database.getDataStore();
                DatabaseCompartment.QueryBuilder<Schedule> query = store.query(Schedule.class);
                String[] args = {transaction.getId()};
                query.withSelection("templateId = ? ", args);
                schedule = query.get();
            }
            if (schedule == null) {
                schedule = Schedule.createNew(accountId);
            }
        }

        amount = new Amount(getActivity(), 0L);

        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final Intent intent = getActivity().getIntent();

        boolean isNew = TextUtils.isEmpty(transaction.getId());

        // show expense view by default for new or expense items
        isExpense = isNew || transaction.isDebit();

        // An income item with a credit of 1250 and no debit gives isExpense false, so 1250 cents
        // is shown.
        amount.cents = isExpense ? transaction.getDebit() : transaction.getCredit();
        txtAmount.setText(amount.format(false, true));

        // Only saved transactions get the menu that holds the delete item.
        if (!TextUtils.isEmpty(transaction.getId())) {
            toolbar.inflateMenu(R.menu.menu_transaction);
            Kl.cOm1(toolbar);
        }
        toolbar.setNavigationIcon(isNew ? R.drawable.ic_clear : R.drawable.ic_arrow_back_black_24dp);
        toolbar.setOnMenuItemClickListener(this);
        toolbar.setNavigationOnClickListener(this);

        numpad.setAmount(amount);
        numpad.setListener(this);

        numpadDragLayout.setListener(this);

        // reconnect a day picker that is still showing
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag("dialog-calendar");
        if (fragment instanceof DayPickerDialogFragment) {
            ((DayPickerDialogFragment) fragment).listener = this;
        }

        // The spinner's position 0 means expense and 1 means income, matching onItemSelected. When
        // the spinner is hidden, isExpense keeps the value set above.
        if ((Boolean) Com3.aux(PreferenceKeys.INCOME_ENABLED)) {
            expenseIncomeSpinner.setVisibility(View.VISIBLE);
            expenseIncomeSpinner.setAdapter(new SpinnerAdapter2(getActivity()));
            expenseIncomeSpinner.setSelection(isExpense ? 0 : 1);
            expenseIncomeSpinner.setOnItemSelectedListener(this);
        } else {
            expenseIncomeSpinner.setVisibility(View.GONE);
        }

        calendar.setTimeInMillis(transaction.getTimestamp());
        // Type 2 labels show the schedule's cycle name; other types show the day formatted from
        // dayId. kx.auX is created on first use here and in onDayPicked.
        if (transaction.getType() == 2) {
            CycleTask cycle = gc.NuL(getActivity(), schedule, null);
            dayLabel.setText(cycle.getCycle().getName());
        } else {
            if (kx.auX == null) {
                kx.auX = new kx(7);
            }
            dayLabel.setText(kx.auX.nul(getActivity(), transaction.getDayId(), false));
        }

        if (!TextUtils.isEmpty(transaction.getNote())) {
            txtAddNote.setText(transaction.getNote());
        }

        // The adapter receives the current category id and lays categories out in a four-column
        // grid.
        categoryAdapter = new TransactionCategoryAdapter(getActivity(), this, transaction.getCategoryId());
        categoryListView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        categoryListView.setAdapter(categoryAdapter);

        txtCurrency.setText(new Amount(getActivity()).currencySymbol);
        // Stays disabled until numpad input arrives through aUX.
        delete.setEnabled(false);

        final boolean fromQuickEntry = intent.getBooleanExtra("fromNotification", false);
        // New transactions fade in. The details stay invisible until setRevealProgress shows them,
        // and the lPt4 task is posted to fab so it runs after the current layout pass.
        if (transaction.isNew()) {
            // animate from fab
            background.setAlpha(0f);
            background.animate().withLayer().setDuration(200).alpha(1f);

            amountContainer.setAlpha(0f);
            amountContainer.animate().setStartDelay(220).alpha(1f);

            toolbar.setAlpha(0f);
            transactionDetails.setVisibility(View.INVISIBLE);

            po upgradeViewHolder = new po(getActivity(), background, toolbar, fab, fakeFab, numpadContent, numpadReveal, numpadDragLayout, fromQuickEntry);
            // Outside quick entry the real fab starts hidden.
            if (!fromQuickEntry) {
                fab.setVisibility(View.INVISIBLE);
            }
            fab.post(new lPt4(2, upgradeViewHolder));
        } else {
            // Existing transactions skip the entry animation, so the fake fab is removed and
            // delete starts hidden.
            fakeFab.setVisibility(View.GONE);
            delete.setAlpha(0f);
            delete.setEnabled(false);
        }

        EventBus.getDefault().register(this);
        loadCategories();
    }

    private void loadCategories() {
        // The query runs on the io scheduler and results arrive on the main thread. Every call,
        // including each w4 reload, adds another subscription to activityLifecycle.
        Subscription subscription = TransactionQueries.observeCategories(getActivity(), accountId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new TransactionCategoryCallback(this));
        activityLifecycle.add(subscription);
    }

    @Override
    public final int getScreenNameRes() {
        return transaction.isNew() ? R.string.screen_new_expense : R.string.screen_edit_expense;
    }

    @Override
    public final void AUX(Amount amount) {
        changed |= this.amount.cents != amount.cents;
        this.amount.cents = amount.cents;
        numpadDragLayout.hide();
        delete.setEnabled(false);
        delete.animate().alpha(0f);
    }

    @Override
    public final void onDayPickCancelled() {
        // nothing to do
    }

    @Override
    public final void aUX(String amount) {
        txtAmount.setText(amount);
        if (!delete.isEnabled()) {
            delete.setEnabled(true);
            delete.animate().alpha(1f);
        }
    }

    @Override
    public final void onDayPicked(Calendar date) {
        changed = true;
        transaction.setDayId(kx.NUl(date));
        transaction.setTimestamp(date.getTimeInMillis());

        calendar.setTimeInMillis(date.getTimeInMillis());
        if (kx.auX == null) {
            kx.auX = new kx(7);
        }
        dayLabel.setText(kx.auX.nul(getActivity(), kx.NUl(calendar), false));
    }

    /**
     * Fades the transaction details out while the numpad is revealed.
     *
     * @param reveal The reveal progress, between 0 and 1
     */
    public final void setRevealProgress(float reveal) {
        if (reveal == 1f) {
            transactionDetails.setVisibility(View.INVISIBLE);
            return;
        }
        transactionDetails.setVisibility(View.VISIBLE);
        transactionDetails.setAlpha(1f - reveal);
        delete.setAlpha(reveal);
    }

    @OnClick(R.id.category_settings_button)
    public void onCategorySettingsClicked() {
        startActivityForResult(new Intent(getActivity(), CategoriesActivity.class), 2002);
    }

    @OnClick(R.id.add_note)
    public void onAddNoteClicked() {
    }

    @OnClick(R.id.pick_day_label)
    public void onPickDayClicked() {
        // Type 2 picks a cycle. Every other type picks a single date.
        if (transaction.getType() != 2) {
            Calendar date = Calendar.getInstance();

            // The dialog opens on today when the timestamp is 0 or below.
            if (transaction.getTimestamp() > 0) {
                date.setTimeInMillis(transaction.getTimestamp());
            }
            DayPickerDialogFragment dialog = DayPickerDialogFragment.newInstance(date, null);
            dialog.listener = this;
            dialog.show(getActivity().getSupportFragmentManager(), "dialog-calendar");
        } else {
            // Offers a monthly and a weekly cycle, and preselects the current one built from the
            // schedule and the transaction. The choice comes back through onEvent(q4).
            ArrayList<Cycle> cycles = new ArrayList<>();
            cycles.add(new MonthlyCycle());
            cycles.add(new WeeklyCycle());

            Cycle cycle = gc.NuL(getActivity(), schedule, transaction).getCycle();

            SetCycleDialog dialog = new SetCycleDialog();
            Bundle args = new Bundle();
            args.putSerializable("cycle", cycle);
            args.putParcelableArrayList("cycles", cycles);
            dialog.setArguments(args);
            dialog.show(getParentFragmentManager(), "dialog-cycle");
        }
    }

    @OnClick(R.id.delete)
    public void onDeleteClicked() {
        numpad.performHapticFeedback(3);
        // Removes the last typed character, then notifies the numpad listener, which onViewCreated
        // set to this fragment, so aUX refreshes the label.
        StringBuilder input = numpad.inputBuffer;
        if (input.length() > 0) {
            input.deleteCharAt(input.length() - 1);
            numpad.listener.aUX(input.toString());
        }
    }

    @OnLongClick(R.id.delete)
    public boolean onDeleteLongClicked() {
        // Clears the whole input. Returning true consumes the long press so onDeleteClicked does
        // not also fire.
        StringBuilder input = numpad.inputBuffer;
        if (input.length() > 0) {
            input.delete(0, input.length());
            numpad.listener.aUX(input.toString());
        }
        return true;
    }

    @OnClick(R.id.amount)
    public void onAmountClick() {
        // Toggles the numpad. Before showing it, any pending input is restored to the amount
        // label.
        if (numpadDragLayout.open) {
            numpadDragLayout.hide();
        } else {
            if (numpad.getInput().length() > 0) {
                txtAmount.setText(numpad.getInput());
            }
            numpadDragLayout.show(true);
        }
    }

    @OnClick(R.id.fab)
    public void onSaveClicked() {
        // Only one side holds the amount and the other is zeroed. When both end up 0, the method
        // returns without saving and the screen stays open.
        if (isExpense) {
            transaction.setDebit(amount.cents);
            transaction.setCredit(0);
        } else {
            transaction.setCredit(amount.cents);
            transaction.setDebit(0);
        }

        if (transaction.getDebit() == 0 && transaction.getCredit() == 0) {
            // don't accept
            return;
        }

        // modify last modified date
        transaction.setTimestamp(calendar.getTimeInMillis());
        transaction.setLastModified(System.currentTimeMillis());

        transaction.setYearId(calendar.get(Calendar.YEAR));
        // The month id is the year times 100 plus the zero-based Calendar.MONTH, so December ends
        // in 11.
        transaction.setMonthId(transaction.getYearId() * 100 + calendar.get(Calendar.MONTH));
        transaction.setDayId(kx.NUl(calendar));
        transaction.setHourOfDay(calendar.get(Calendar.HOUR_OF_DAY));
        transaction.setNote(txtAddNote.getText().toString());

        Category category = selectedCategory;
        if (category != null) {
            // A subcategory stores its parent as the category and itself as the subcategory. A
            // top-level category fills both fields with its own id.
            if (category.isSubCategory()) {
                transaction.setCategoryId(category.getParentId());
                transaction.setSubCategoryId(category.getId());
            } else {
                transaction.setCategoryId(category.getId());
                transaction.setSubCategoryId(category.getId());
            }
        }

        transaction.save(database);
        // Links the schedule through templateId, the key inflateContentView queries by.
        if (schedule != null) {
            schedule.setTemplateId(transaction.getId());
            schedule.save(database);
        }

        // This fragment is registered too, so it also receives w4 and reloads its categories.
        EventBus.getDefault().post(new w4());
        Mt.pRN(getActivity(), fab);

        finished = true;
        getActivity().onBackPressed();
    }

    @Override
    public final void onClick(View view) {
        getActivity().onBackPressed();
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Shows a confirmation dialog for the toolbar delete item; other items are not handled.
        if (item.getItemId() == R.id.delete) {
            String message = getString(R.string.delete_transaction);
            z5 dialog = new z5();
            Bundle args = new Bundle();
            args.putString("message", message);
            dialog.setArguments(args);
            dialog.show(getActivity().getSupportFragmentManager(), "dialog-delete");
            return true;
        }
        return false;
    }

    @Override
    public final void onDestroyView() {
        // clear unsubscribes everything but keeps the composite usable, since loadCategories adds
        // to it again when the view is recreated.
        activityLifecycle.clear();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(q4 e) {
        // A weekly cycle sets schedule type 0 with firstDayOfWeek as params, and a monthly one
        // sets type 1 with monthDayStart. Other cycles only change the label.
        if (schedule != null) {
            Cycle cycle = e.aux;
            if (cycle instanceof WeeklyCycle) {
                schedule.setType(0);
                schedule.setParams(String.valueOf(((WeeklyCycle) cycle).firstDayOfWeek));
            } else if (cycle instanceof MonthlyCycle) {
                schedule.setType(1);
                schedule.setParams(String.valueOf(((MonthlyCycle) cycle).monthDayStart));
            }
            dayLabel.setText(e.aux.getName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(bh e) {
        // Saves exactly as the fab does, so a zero amount is still rejected.
        onSaveClicked();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(A5 e) {
        // mark as deleted
        transaction.setVisible(false);
        transaction.save(database);
        if (schedule != null) {
            schedule.setVisible(false);
            schedule.save(database);
        }
        EventBus.getDefault().post(new w4());

        finished = true;
        getActivity().onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Tg e) {
        // Closes the screen without saving.
        finished = true;
        getActivity().onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(w4 e) {
        loadCategories();
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        // Positions other than 0 and 1 leave isExpense unchanged.
        if (position == 0) {
            isExpense = true;
        } else if (position == 1) {
            isExpense = false;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
        // nothing to do
    }
}
