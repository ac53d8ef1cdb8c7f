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

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.view.dialogs.PromotionCodeDialog;
import at.markushi.expensemanager.view.settings.BackupActivity;
import at.markushi.expensemanager.view.settings.CategoriesActivity;
import at.markushi.expensemanager.view.settings.SchedulesActivity;
import at.markushi.expensemanager.view.welcome.WelcomeActivity;

import de.psdev.licensesdialog.model.Notices;

import java.io.InputStream;
import java.util.HashSet;
import java.util.Iterator;

import org.xmlpull.v1.XmlPullParser;

/**
 * action selects what a click does. For actions 0 to 8, target must be a SettingsFragment. For any
 * other action it must be a FragmentManagerProvider. Every click returns true, so it always counts
 * as handled.
 */
public final class SettingsClickListener implements Preference.OnPreferenceClickListener {
    public final int action;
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
                // The indeterminate dialog is shown before the export starts, and the dialog is
                // passed to the task.
                ProgressDialog progressDialog = new ProgressDialog(settingsFragment2.getActivity());
                progressDialog.setTitle(R.string.exporting);
                progressDialog.setIndeterminate(true);
                progressDialog.show();
                Context applicationContext = settingsFragment2.getActivity().getApplicationContext();
                new ExportTask(this, applicationContext, progressDialog).execute(new Void[0]);
                return true;
            case 2:
                SettingsFragment settingsFragment3 = (SettingsFragment) obj;
                settingsFragment3.startActivity(new Intent(settingsFragment3.getActivity(), (Class<?>) CategoriesActivity.class));
                return true;
            case 3:
                SettingsFragment settingsFragment4 = (SettingsFragment) obj;
                settingsFragment4.getActivity().startActivity(new Intent(settingsFragment4.getActivity(), (Class<?>) SchedulesActivity.class));
                return true;
            case 4:
                SettingsFragment settingsFragment5 = (SettingsFragment) obj;
                settingsFragment5.startActivity(new Intent(settingsFragment5.getActivity(), (Class<?>) BackupActivity.class));
                return true;
            case 5:
                Activity activity = ((SettingsFragment) obj).getActivity();
                String title = activity.getString(R.string.notices_title);
                String closeText = activity.getString(R.string.notices_close);
                String style = activity.getString(R.string.notices_default_style);
                Notices notices;
                try {
                    Resources resources = activity.getResources();
                    // Anything but a raw resource is refused before the stream is opened.
                    if (!"raw".equals(resources.getResourceTypeName(R.raw.notices))) {
                        throw new IllegalStateException("not a raw resource");
                    }
                    InputStream stream = resources.openRawResource(R.raw.notices);
                    try {
                        XmlPullParser parser = Xml.newPullParser();
                        // Namespace processing is off. nextTag moves to the first start tag before
                        // parsing begins.
                        parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false);
                        parser.setInput(stream, null);
                        parser.nextTag();
                        notices = NoticesXmlLoader.parseNotices(parser);
                    } finally {
                        // The stream is closed even when parsing fails. Any failure in this block
                        // surfaces as IllegalStateException.
                        stream.close();
                    }
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                String html;
                try {
                    NoticesRenderer noticesRenderer = new NoticesRenderer(activity);
                    noticesRenderer.notices = notices;
                    noticesRenderer.style = style;
                    html = noticesRenderer.render();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                NoticesPage noticesPage = new NoticesPage(activity, html, title, closeText);
                WebView webView = new WebView(activity);
                WebSettings settings = webView.getSettings();
                settings.setSupportMultipleWindows(true);
                HashSet features = new HashSet();
                WebFeature[] values = WebFeature.values();
                int length = values.length;
                int index = 0;
                while (index < length) {
                    WebFeature webFeature = values[index];
                    index++;
                    features.add(webFeature);
                }
                // Only features named FORCE_DARK are kept; finding none is a hard error rather
                // than a silent skip.
                HashSet forceDarkFeatures = new HashSet();
                Iterator it = features.iterator();
                while (it.hasNext()) {
                    WebFeature feature = (WebFeature) it.next();
                    if (feature.featureName.equals("FORCE_DARK")) {
                        forceDarkFeatures.add(feature);
                    }
                }
                if (forceDarkFeatures.isEmpty()) {
                    throw new RuntimeException("Unknown feature FORCE_DARK");
                }
                Iterator forceDarkIterator = forceDarkFeatures.iterator();
                while (forceDarkIterator.hasNext()) {
                    WebFeature candidate = (WebFeature) forceDarkIterator.next();
                    int minSdkVersion = candidate.minSdkVersion;
                    // Only the first available feature applies the dark mode setting
                    if ((minSdkVersion == -1 || Build.VERSION.SDK_INT < minSdkVersion) && !candidate.isSupported()) {
                        continue;
                    }
                    // uiMode & 48 keeps the night-mode bits; 32 means night mode is on. Night mode
                    // passes 2, anything else passes 0.
                    if ((activity.getResources().getConfiguration().uiMode & 48) != 32) {
                        ForceDarkHelper.setForceDark(settings, 0);
                    } else {
                        ForceDarkHelper.setForceDark(settings, 2);
                    }
                    break;
                }
                webView.setWebChromeClient(new ChromeClient(activity));
                // A null base URL loads the rendered HTML inline as UTF-8.
                webView.loadDataWithBaseURL(null, noticesPage.html, "text/html", "utf-8", null);
                AlertBuilder alertBuilder = new AlertBuilder(activity);
                AlertDialogParams alertParams = (AlertDialogParams) alertBuilder.params;
                alertParams.title = noticesPage.title;
                alertParams.view = webView;
                CloseClickListener closeClickListener = new CloseClickListener();
                alertParams.positiveText = noticesPage.closeText;
                alertParams.positiveListener = closeClickListener;
                AppAlertDialog dialog = alertBuilder.create();
                // Both the dismiss and show listeners get the same noticesPage.
                dialog.setOnDismissListener(new DialogDismissListener(noticesPage));
                dialog.setOnShowListener(new DialogShowListener(noticesPage, dialog));
                dialog.show();
                return true;
            case 6:
                try {
                    SettingsFragment settingsFragment6 = (SettingsFragment) obj;
                    // 268435456 is FLAG_ACTIVITY_NEW_TASK. Any failure to start the store page is
                    // swallowed and the click still returns true.
                    settingsFragment6.getActivity().startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.ledger")).addFlags(268435456));
                    return true;
                } catch (Exception unused) {
                    return true;
                }
            case 7:
                SettingsFragment settingsFragment7 = (SettingsFragment) obj;
                // The hosting activity must implement FragmentManagerProvider, or this cast
                // throws.
                FragmentManagerProvider fragmentManagerProvider = (FragmentManagerProvider) settingsFragment7.getActivity();
                androidx.fragment.app.AUx manager = fragmentManagerProvider.fragmentManager();
                PromotionCodeDialog promotionCodeDialog = new PromotionCodeDialog();
                promotionCodeDialog.coM3(manager, "promo-dialog");
                return true;
            case 8:
                SettingsFragment settingsFragment8 = (SettingsFragment) obj;
                String description = settingsFragment8.getString(R.string.about_description);
                // The version text is fixed in this string, not read at run time.
                String message = settingsFragment8.getString(R.string.app_name) + " \n\nVersion 3.2.3 (1179)\n\n" + description;
                MessageDialog.newInstance(settingsFragment8.getString(R.string.about), 0, message).show(settingsFragment8.getFragmentManager(), "dialog-about");
                return true;
            default:
                // Here target itself is the FragmentManagerProvider, not a fragment.
                CurrencyDialog currencyDialog = new CurrencyDialog();
                currencyDialog.coM3(((FragmentManagerProvider) obj).fragmentManager(), "currency");
                return true;
        }
    }
}
