/*
 * Lets the user pick the category for one quick-add home-screen widget instance. onCreate reads
 * the widget id from the launching intent, opens that widget's own preferences file, fills a
 * category list and sets RESULT_OK with the id at once, so the widget is accepted however the
 * screen is left. Each row click is passed to the adapter, which tracks the selection. onPause
 * writes the selected category id under SETTING_CATEGORY_ID and asks the provider to refresh
 * widgets. The two static helpers use the same per-widget file name, widget_quick_add_<id>, one to
 * read it and one to remove it.
 */
package at.markushi.expensemanager.activities;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.activities.base.SherlockTrackingActivity;
import at.markushi.expensemanager.adapters.CategoryAdapter;
import at.markushi.expensemanager.data.Category;
import at.markushi.expensemanager.store.Store;
import at.markushi.expensemanager.util.ActionBarHelper;
import at.markushi.expensemanager.widgets.QuickAddAppWidgetProvider;

import butterknife.InjectView;
import butterknife.Views;

import com.actionbarsherlock.view.MenuItem;

import java.io.File;
import java.util.List;

public class QuickAddWidgetSettingsActivity extends SherlockTrackingActivity implements
        AdapterView.OnItemClickListener {
    /**
     * Key of the chosen category id inside each widget's preferences file.
     */
    public static final String SETTING_CATEGORY_ID = "category.id";
    private CategoryAdapter categoryAdapter;
    private SharedPreferences widgetPreferences;
    @InjectView(R.id.listview) ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBarHelper.setupDoneActionBar(this, getSupportActionBar(), new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
        
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Both fallbacks, no extras or no id extra, end as 0 (the platform's
        // INVALID_APPWIDGET_ID), so preferences then go to widget_quick_add_0.
        int appWidgetId = 0;
        if (extras != null){
            appWidgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID, 
                    AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        
        this.widgetPreferences = getSharedPreferences(this, appWidgetId);
        
        setContentView(R.layout.activity_widget_quick_add_settings);
        Views.inject(this, this);
        
        List<Category> categories = Store.getInstance().getCategories(true);
        categoryAdapter = new CategoryAdapter(this, R.id.fragment_new_bill_category_list, 0, categories);
        listView.setAdapter(categoryAdapter);
        listView.setOnItemClickListener(this);
        
        // set the result as OK
        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        setResult(RESULT_OK, resultValue);
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        // The adapter is only set once onCreate has reached the list setup, so this guard skips
        // saving when creation did not get that far; the save runs on every pause, so the last
        // selection wins.
        if(categoryAdapter != null){
            widgetPreferences.edit().putInt(SETTING_CATEGORY_ID, categoryAdapter.getSelectedItem().id).commit();
            QuickAddAppWidgetProvider.updateWidgets(this);
        }
    }
    
    public static SharedPreferences getSharedPreferences(Context context, int appWidgetId){
        return context.getApplicationContext().getSharedPreferences("widget_quick_add_"+appWidgetId, Context.MODE_PRIVATE);
    }
    
    /**
     * Removes the file behind getSharedPreferences for this id by building its path under the
     * app's shared_prefs directory with the .xml suffix; a missing file is skipped and any
     * exception is swallowed.
     */
    public static void deleteSharedPreferences(Context context, int appWidgetId){
        try {
            File sharedPrefsFile = new File(new File(context.getFilesDir().getParentFile(), "shared_prefs"), "widget_quick_add_"+appWidgetId+".xml");
            if (sharedPrefsFile.exists())
                sharedPrefsFile.delete();
        } catch (Exception e) {
        }
    }

    @Override
    public void onItemClick(AdapterView<?> a, View v, int position, long id) {
        categoryAdapter.onClick(v);
    }
}
