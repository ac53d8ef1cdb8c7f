/*
 * Creates or edits a recurring monthly transaction, either an overhead (type 0, with a category
 * picker) or income (any other type). onCreate takes the transaction from saved state, from the
 * store by id, or as a new object. It then builds the action bar, inflates and binds the views,
 * and fills them from the transaction. saveToTransaction copies the fields back and validates
 * them, saveAndFinish stores only valid data, and onSaveInstanceState reuses the same copy to
 * survive recreation. The day-of-month button opens a number picker whose choice comes back
 * through onNumberPickerChanged.
 */
package at.markushi.expensemanager.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.activities.base.SherlockFragmentTrackingActivity;
import at.markushi.expensemanager.adapters.CategoryAdapter;
import at.markushi.expensemanager.data.Category;
import at.markushi.expensemanager.data.RegularTransaction;
import at.markushi.expensemanager.fragments.NumberPickerDialogFragment;
import at.markushi.expensemanager.store.Store;
import at.markushi.expensemanager.util.ActionBarHelper;
import at.markushi.expensemanager.util.NumberPickerChangedListener;

import butterknife.InjectView;
import butterknife.Views;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.Calendar;
import java.util.List;

public class RegularTransactionActivity extends SherlockFragmentTrackingActivity implements NumberPickerChangedListener, AdapterView.OnItemClickListener {
    
    @InjectView(R.id.monthly_name) TextView txtMonthly;
    @InjectView(R.id.edt_name) EditText edtName;
    @InjectView(R.id.category_container) View categoryContainer;
    @InjectView(R.id.fragment_new_bill_category_list) ListView categoryListView;
    @InjectView(R.id.edt_amount) EditText edtAmount;
    @InjectView(R.id.btn_day_nr) Button btnDayNr;
    
    public static final String EXTRA_REGULAR_TRANSACTION_ID = "transactionId";
    public static final String EXTRA_REGULAR_TRANSACTION_TYPE = "transactionType";

    CategoryAdapter categoryAdapter;

    RegularTransaction transaction;
    /**
     * Selects which amount slot set and get use and which layout variant is shown: 0 means
     * overhead with categories, anything else means income.
     */
    int type = 0;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Saved state wins over the intent, so edits made before a rotation are kept instead of
        // reloading the stored copy.
        if(savedInstanceState != null && savedInstanceState.containsKey("transaction")){
            // restore
            transaction = (RegularTransaction) savedInstanceState.getSerializable("transaction");
            type = savedInstanceState.getInt("type");
            
        } else {
            Bundle extras = getIntent().getExtras();
            if(extras != null){
                int transactionId = extras.getInt(EXTRA_REGULAR_TRANSACTION_ID, -1);
                type = extras.getInt(EXTRA_REGULAR_TRANSACTION_TYPE, 0);

                // Ids of 0 or below, including the -1 default for a missing extra, skip the
                // lookup; a failed lookup also falls through to a new transaction below.
                if(transactionId > 0){
                    transaction = Store.getInstance().getRegularTransaction(transactionId);
                }
            }
                
            if(transaction == null){
                transaction = new RegularTransaction();
            }
        }
        
        // An id of 0 marks a transaction not yet stored, which gets Save/Discard buttons; a stored
        // one gets up navigation, the Edit title and the menu from onCreateOptionsMenu.
        if(transaction.id == 0){
            // new transaction
            ActionBarHelper.setupSaveDiscardActionBar(this, getSupportActionBar(), new Runnable() {
                @Override
                public void run() {
                    save();
                    
                }
            }, new Runnable() {
                @Override
                public void run() {
                    cancel();
                    
                }
            });
        } else {
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setTitle(R.string.edit);
        }
       
        setContentView(R.layout.activity_regular_transaction);
        Views.inject(this, this);
        
        if(type == 0){
            categoryContainer.setVisibility(View.VISIBLE);
            txtMonthly.setText(R.string.monthly_overhead);
        } else {
            categoryContainer.setVisibility(View.GONE);
            txtMonthly.setText(R.string.monthly_income);
        }
        
        btnDayNr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is limited to days 1 to 28 and starts at the current offset.
                NumberPickerDialogFragment.newInstance(R.string.day_nr, 1, 28, (int) transaction.offset)
                    .show(getSupportFragmentManager(), "dialog");
            }
        });
        
        // The adapter must exist before updateUi so the stored category can be selected in it.
        initListView();
        updateUi();
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Copies the current field contents into the transaction even when invalid, so half-filled
        // input is restored after recreation.
        saveToTransaction();
        outState.putSerializable("transaction", transaction);
        outState.putInt("type", type);
    }
    
    /**
     * Returns true only if all checks pass; every check runs, so each faulty field shows its error
     * at once.
     */
    public boolean saveToTransaction(){
        String amountText = edtAmount.getText().toString();
        try{
            // Commas become dots, so "12,50" parses as 12.5; unparsable text stores 0.0, which the
            // check below reports as missing input.
            transaction.set(type, Double.parseDouble(amountText.replace(',', '.')));
        }
        catch(Exception e){
            transaction.set(type, 0.0);
        }
        transaction.name = edtName.getText().toString().trim();
        transaction.type = 0;
        // For income, or when no adapter exists, the category is set to 1.
        if(type == 0 && categoryAdapter != null){
            transaction.category_id = categoryAdapter.getSelectedItem().id;
        } else {
            transaction.category_id = 1;
        }
        
        
        boolean valid = true;
        
        double amount = transaction.get(type);
        if(amount == 0){
            edtAmount.setError(getString(R.string.missing_input));
            valid = false;
            
        } else if(amount < 0.01f){
            edtAmount.setError(getString(R.string.invalid_input));
            valid = false;
        }
        
        if(transaction.name == null || transaction.name.length() == 0){
            edtName.setError(getString(R.string.missing_input));
            valid = false;
        }
        
        return valid;
    }
    
    public void saveAndFinish(){
        boolean valid = saveToTransaction();
        
        
        // On invalid input the activity stays open with the field errors shown; after a save the
        // store adds missing regular transactions for the current date before the screen closes.
        if(valid){
            Store.getInstance().saveRegularTransaction(transaction);
            Store.getInstance().addMissingRegularTransactions(Calendar.getInstance(), false);
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (transaction.id != 0)
            getSupportMenuInflater().inflate(R.menu.activity_overhead, menu);
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        
        switch(item.getItemId()){
            case R.id.menu_save:
                save();
                break;

            case R.id.menu_delete:
                EasyTracker.getTracker().sendEvent("Clicks", "Button", "DeleteTransaction", 0L);
                Store.getInstance().deleteRegularTransaction(transaction.id);
                finish();
                break;
                
            case android.R.id.home:
                // cancel
                cancel();
                break;

            default:
                break;
        }
        return true;
    }
    
    private void save(){
        EasyTracker.getTracker().sendEvent("Clicks", "Button", "SaveTransaction", 0L);
        saveAndFinish();
    }
    
    private void cancel(){
        EasyTracker.getTracker().sendEvent("Clicks", "Button", "Home", 0L);
        finish();
    }
    
    private void updateUi(){
        edtName.setText(transaction.name);
        double amount = transaction.get(type);
        // A zero amount leaves the field empty instead of showing 0.0.
        if(amount > 0)
            edtAmount.setText(String.valueOf(amount));
        else
            edtAmount.setText("");
        
        // A category id of 0 means none was chosen, so the adapter keeps its own default
        // selection.
        if(categoryAdapter != null && transaction.category_id != 0){
            categoryAdapter.setSelectedItem(transaction.category_id);
        }
        
        btnDayNr.setText(String.valueOf(transaction.offset));
    }
    
    private void initListView(){
        // Only overheads have a category list; for income categoryAdapter stays null, which the
        // null checks elsewhere rely on.
        if(type == 0){
            List<Category> categories = Store.getInstance().getCategories(true);
            categoryAdapter = new CategoryAdapter(this, R.id.fragment_new_bill_category_list, 0, categories);
            categoryListView.setAdapter(categoryAdapter);
            categoryListView.setOnItemClickListener(this);
        }
    }

    @Override
    public void onNumberPickerChanged(int value) {
        btnDayNr.setText(String.valueOf(value));
        // The picked day, within 1 to 28 as the picker is opened, becomes the transaction's
        // offset.
        transaction.offset = value;
    }

    @Override
    public void onItemClick(AdapterView<?> a, View v, int position, long id) {
        categoryAdapter.onClick(v);
    }
}
