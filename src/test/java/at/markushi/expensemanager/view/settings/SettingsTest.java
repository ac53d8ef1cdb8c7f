/*
 * Robolectric tests for the settings screen and the workbook export. The first two tests look up
 * preferences on SettingsFragment by their string keys and call the listeners directly. They then
 * read the activity that was started or the dialog that was shown. The export test saves three
 * entries, calls ExportTask.writeWorkbook, and opens the .xlsx file as a zip to check its parts.
 */
package at.markushi.expensemanager.view.settings;

import android.app.Dialog;
import android.content.Intent;
import android.preference.Preference;
import android.view.ViewGroup;
import android.webkit.WebView;

import at.markushi.expensemanager.App;
import at.markushi.expensemanager.R;
import at.markushi.expensemanager.model.data.TransactionItem;
import at.markushi.expensemanager.view.welcome.WelcomeActivity;

import com.google.android.gms.AppDatabase;
import com.google.android.gms.ExportTask;
import com.google.android.gms.PreferenceKeys;
import com.google.android.gms.SettingsFragment;
import com.google.android.gms.dm;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final App app = (App) RuntimeEnvironment.getApplication();

    @SuppressWarnings("deprecation")
    @Test
    public void entriesOpenTheirScreensAndTheThemeIsStored() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The settings screen uses platform fragments, so it needs getFragmentManager and not the
        // support manager, which is the deprecated API the annotation covers.
        SettingsFragment fragment = (SettingsFragment) activity.getFragmentManager().findFragmentById(R.id.content);

        // Each row's click listener must start the activity named here.
        assertEquals(CategoriesActivity.class.getName(), clickAndNext(activity, fragment, R.string.settings_user_categories));
        assertEquals(SchedulesActivity.class.getName(), clickAndNext(activity, fragment, R.string.settings_user_schedules));
        assertEquals(WelcomeActivity.class.getName(), clickAndNext(activity, fragment, R.string.settings_intro));

        Preference theme = fragment.findPreference(activity.getString(R.string.settings_theme_mode));
        // Choosing "0" must be accepted and store 0 under THEME_LIGHT. The screen then restarts,
        // so the activity is finishing and SettingsActivity is started again.
        assertTrue(theme.getOnPreferenceChangeListener().onPreferenceChange(theme, "0"));
        assertEquals(0, dm.Aux(app).aux(PreferenceKeys.THEME_LIGHT));
        assertTrue(activity.isFinishing());
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @SuppressWarnings("deprecation")
    @Test
    public void licencesRowShowsTheNotices() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsFragment fragment = (SettingsFragment) activity.getFragmentManager().findFragmentById(R.id.content);
        Preference licences = fragment.findPreference(activity.getString(R.string.settings_licences));
        // The listener is called directly, without a UI click.
        licences.getOnPreferenceClickListener().onPreferenceClick(licences);

        Dialog dialog = ShadowDialog.getLatestDialog();
        // The notices WebView is the first child of the dialog's custom view container.
        WebView notices = (WebView) ((ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0);
        assertTrue(shadowOf(notices).getLastLoadDataWithBaseURL().data.contains("Butter Knife"));
    }

    @Test
    public void exportWritesTheEntriesToAWorkbook() throws Exception {
        TransactionItem item = TransactionItem.createNew(app.getAccount());
        // The & in this note must appear escaped as &amp; in sharedStrings.xml.
        item.setNote("Lunch & coffee");
        // A debit of 1250 must appear in the sheet as -12.50, that is, negative with two decimals.
        item.setDebit(1250);
        item.setVisible(true);
        item.setTimestamp(System.currentTimeMillis());
        item.save(AppDatabase.getInstance(app));
        // "Aa" and "BB" share a hash code; each keeps its own text
        for (String note : new String[]{"Aa", "BB"}) {
            TransactionItem other = TransactionItem.createNew(app.getAccount());
            other.setNote(note);
            other.setDebit(100);
            other.setVisible(true);
            other.setTimestamp(System.currentTimeMillis());
            other.save(AppDatabase.getInstance(app));
        }

        File file = new File(app.getFilesDir(), "export.xlsx");
        // The workbook is written to export.xlsx in the files dir and read back below.
        ExportTask.writeWorkbook(app, app.getAccount().getId(), file);

        try (ZipFile zip = new ZipFile(file)) {
            assertTrue(read(zip, "xl/sharedStrings.xml").contains("Lunch &amp; coffee"));
            assertTrue(read(zip, "xl/sharedStrings.xml").contains("<t>Aa</t>"));
            assertTrue(read(zip, "xl/sharedStrings.xml").contains("<t>BB</t>"));
            String sheet = read(zip, "xl/worksheets/sheet1.xml");
            assertTrue(sheet.contains("<v>-12.50</v>"));
            // The sheet must end with its closing tags, so it was written completely.
            assertTrue(sheet.endsWith("</sheetData></worksheet>"));
            // The workbook must hold exactly 7 zip entries.
            assertEquals(7, zip.size());
        }
    }

    @SuppressWarnings("deprecation")
    private static String clickAndNext(SettingsActivity activity, SettingsFragment fragment, int key) {
        Preference preference = fragment.findPreference(activity.getString(key));
        preference.getOnPreferenceClickListener().onPreferenceClick(preference);
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    /**
     * Reads one zip entry as UTF-8 text; the stream is closed by try-with-resources.
     */
    private static String read(ZipFile zip, String name) throws Exception {
        try (InputStream in = zip.getInputStream(zip.getEntry(name))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
