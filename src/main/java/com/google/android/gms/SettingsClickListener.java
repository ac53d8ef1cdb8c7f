/*
 * One preference click listener type serves many settings entries. The action number fixed at
 * construction picks which screen, dialog or task the click opens, and target is the object that
 * action needs. Actions 0 through 8 cast target to SettingsFragment; any other number treats it as
 * a FragmentActivity and opens the currency dialog. Every branch returns true, marking the click
 * as handled.
 */
package com.google.android.gms;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.preference.Preference;
import android.util.Xml;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.view.dialogs.PromotionCodeDialog;
import at.markushi.expensemanager.view.settings.BackupActivity;
import at.markushi.expensemanager.view.settings.CategoriesActivity;
import at.markushi.expensemanager.view.settings.SchedulesActivity;
import at.markushi.expensemanager.view.welcome.WelcomeActivity;

import de.psdev.licensesdialog.LicensesDialog;

import java.io.InputStream;
import java.util.HashSet;
import java.util.Iterator;

import org.xmlpull.v1.XmlPullParser;

public final class SettingsClickListener implements Preference.OnPreferenceClickListener {
    public final int action;
    /**
     * Cast per action: a SettingsFragment for 0 to 8, a FragmentActivity otherwise, so a
     * mismatched target throws ClassCastException on click.
     */
    public final Object target;

    public SettingsClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override // android.preference.Preference.OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference preference) {
        int actionId = this.action;
        Object obj = this.target;
        switch (actionId) {
            case 0:
                SettingsFragment settingsFragment = (SettingsFragment) obj;
                settingsFragment.startActivity(new Intent(settingsFragment.getActivity(), (Class<?>) WelcomeActivity.class));
                return true;
            case 1:
                SettingsFragment settingsFragment2 = (SettingsFragment) obj;
                // An indeterminate progress dialog is shown first and handed to ExportTask
                // together with this listener.
                ProgressDialog progressDialog = new ProgressDialog(settingsFragment2.getActivity());
                progressDialog.setTitle(R.string.exporting);
                progressDialog.setIndeterminate(true);
                progressDialog.show();
                // The application context is passed, so the background task holds that context
                // rather than the activity.
                Context applicationContext = settingsFragment2.getActivity().getApplicationContext();
                new ExportTask(this, applicationContext, progressDialog).execute(new Void[0]);
                return true;
            case 2:
                SettingsFragment settingsFragment3 = (SettingsFragment) obj;
                settingsFragment3.startActivity(new Intent(settingsFragment3.getActivity(), (Class<?>) CategoriesActivity.class));
                return true;
            case 3:
                SettingsFragment settingsFragment4 = (SettingsFragment) obj;
                // Unlike the other screens, this one is started through the hosting activity
                // rather than the fragment.
                settingsFragment4.getActivity().startActivity(new Intent(settingsFragment4.getActivity(), (Class<?>) SchedulesActivity.class));
                return true;
            case 4:
                SettingsFragment settingsFragment5 = (SettingsFragment) obj;
                settingsFragment5.startActivity(new Intent(settingsFragment5.getActivity(), (Class<?>) BackupActivity.class));
                return true;
            case 5:
                Activity activity = ((SettingsFragment) obj).getActivity();
                // The library reads the notices, renders them and shows them in a WebView dialog.
                new LicensesDialog.Builder(activity).setNotices(R.raw.notices).setEnableDarkMode(true).build().show();
                return true;
            case 6:
                // Any failure to open the store page, such as no app handling the market scheme,
                // is swallowed, and the click still counts as handled.
                try {
                    SettingsFragment settingsFragment6 = (SettingsFragment) obj;
                    settingsFragment6.getActivity().startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.ledger")).addFlags(268435456));
                    return true;
                } catch (Exception unused) {
                    return true;
                }
            case 7:
                SettingsFragment settingsFragment7 = (SettingsFragment) obj;
                // The host must be a FragmentActivity because the dialog needs the support
                // fragment manager; otherwise the cast throws.
                FragmentActivity fragmentManagerProvider = (FragmentActivity) settingsFragment7.getActivity();
                androidx.fragment.app.FragmentManager manager = fragmentManagerProvider.getSupportFragmentManager();
                PromotionCodeDialog promotionCodeDialog = new PromotionCodeDialog();
                promotionCodeDialog.show(manager, "promo-dialog");
                return true;
            case 8:
                SettingsFragment settingsFragment8 = (SettingsFragment) obj;
                String description = settingsFragment8.getString(R.string.about_description);
                // The message is the app name, a fixed version line and the about description,
                // separated by blank lines.
                String message = settingsFragment8.getString(R.string.app_name) + " \n\nVersion 3.2.3 (1179)\n\n" + description;
                MessageDialog.newInstance(settingsFragment8.getString(R.string.about), 0, message).show(settingsFragment8.getFragmentManager(), "dialog-about");
                return true;
            default:
                // Default branch: target is the activity itself, not a fragment.
                CurrencyDialog currencyDialog = new CurrencyDialog();
                currencyDialog.show(((FragmentActivity) obj).getSupportFragmentManager(), "currency");
                return true;
        }
    }
}
