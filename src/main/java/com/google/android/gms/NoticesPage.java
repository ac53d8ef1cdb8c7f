/*
 * Shows a notices dialog. showInlined loads an XML list of notices from a raw resource, renders it
 * to HTML with a style string, and displays that HTML in a WebView inside an alert dialog with one
 * close button. The WebView's dark-mode setting comes from the first usable FORCE_DARK feature and
 * the activity's current configuration. A NoticesPage instance carries the strings handed to the
 * dialog and to its show and dismiss listeners. Resource, parse and render failures surface as
 * IllegalStateException.
 */
package com.google.android.gms;

import android.app.Activity;

import de.psdev.licensesdialog.model.Notice;

public final class NoticesPage {
    public final String copyright;
    public final String licenseName;
    public final String licenseUrl;

    static {
        new Notice("LicensesDialog", "http://dialog-author.example/LicensesDialog", "Copyright 2013-2016 Sam Sample", new LicenseText(0));
    }

    /**
     * Stores the three strings as given; the activity argument is not kept.
     */
    public NoticesPage(Activity context, String licenseUrl, String licenseName, String copyright) {
        this.licenseUrl = licenseUrl;
        this.licenseName = licenseName;
        this.copyright = copyright;
    }

    // Moved verbatim from SettingsClickListener case 5 (LicensesDialog's dialog code, inlined
    // there); the case now calls de.psdev.licensesdialog.LicensesDialog.
    static void showInlined(Activity activity) {
                String title = activity.getString(R.string.notices_title);
                String closeText = activity.getString(R.string.notices_close);
                String style = activity.getString(R.string.notices_default_style);
                Notices notices;
                try {
                    Resources resources = activity.getResources();
                    // The type check rejects a non-raw id before any stream is opened. The catch
                    // below rewraps it, so callers see an IllegalStateException whose cause is
                    // another IllegalStateException.
                    if (!"raw".equals(resources.getResourceTypeName(R.raw.notices))) {
                        throw new IllegalStateException("not a raw resource");
                    }
                    InputStream stream = resources.openRawResource(R.raw.notices);
                    try {
                        XmlPullParser parser = Xml.newPullParser();
                        // With namespace processing off, element names come back as plain,
                        // possibly prefixed, strings.
                        parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false);
                        parser.setInput(stream, null);
                        // nextTag skips the prolog and whitespace, so the parser sits on the first
                        // tag when parseNotices starts.
                        parser.nextTag();
                        notices = NoticesXmlLoader.parseNotices(parser);
                    } finally {
                        // Closing in finally releases the stream even when parsing throws.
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
                    // Render failures are wrapped the same way as load failures, so callers handle
                    // a single exception type for both stages.
                    html = noticesRenderer.render();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                NoticesPage noticesPage = new NoticesPage(activity, html, title, closeText);
                WebView webView = new WebView(activity);
                WebSettings settings = webView.getSettings();
                settings.setSupportMultipleWindows(true);
                // Every WebFeature value is placed in a HashSet and then filtered by featureName,
                // so candidates are tried in hash-set iteration order rather than enum order.
                HashSet features = new HashSet();
                WebFeature[] values = WebFeature.values();
                int length = values.length;
                int index = 0;
                while (index < length) {
                    WebFeature webFeature = values[index];
                    index++;
                    features.add(webFeature);
                }
                HashSet forceDarkFeatures = new HashSet();
                Iterator it = features.iterator();
                while (it.hasNext()) {
                    WebFeature feature = (WebFeature) it.next();
                    if (feature.featureName.equals("FORCE_DARK")) {
                        forceDarkFeatures.add(feature);
                    }
                }
                if (forceDarkFeatures.isEmpty()) {
                    // With no FORCE_DARK entry the dialog is never built, and this
                    // RuntimeException leaves the method.
                    throw new RuntimeException("Unknown feature FORCE_DARK");
                }
                Iterator forceDarkIterator = forceDarkFeatures.iterator();
                while (forceDarkIterator.hasNext()) {
                    WebFeature candidate = (WebFeature) forceDarkIterator.next();
                    // A candidate is used when its minimum SDK is known and met, or when
                    // isSupported returns true. For example, minSdkVersion 29 on SDK 30 is used
                    // without calling isSupported, while -1 always depends on isSupported.
                    int minSdkVersion = candidate.minSdkVersion;
                    // Only the first available feature applies the dark mode setting
                    if ((minSdkVersion == -1 || Build.VERSION.SDK_INT < minSdkVersion) && !candidate.isSupported()) {
                        continue;
                    }
                    // setForceDark receives 2 only when uiMode masked with 48 equals 32; every
                    // other configuration passes 0.
                    if ((activity.getResources().getConfiguration().uiMode & 48) != 32) {
                        ForceDarkHelper.setForceDark(settings, 0);
                    } else {
                        ForceDarkHelper.setForceDark(settings, 2);
                    }
                    break;
                }
                webView.setWebChromeClient(new ChromeClient(activity));
                // The rendered HTML is loaded directly as a string, declared as UTF-8 text/html,
                // with null base and history URLs.
                webView.loadDataWithBaseURL(null, noticesPage.html, "text/html", "utf-8", null);
                AlertBuilder alertBuilder = new AlertBuilder(activity);
                AlertDialogParams alertParams = (AlertDialogParams) alertBuilder.params;
                alertParams.title = noticesPage.title;
                alertParams.view = webView;
                CloseClickListener closeClickListener = new CloseClickListener();
                // The positive button is the only button set; it is labelled with the close text.
                alertParams.positiveText = noticesPage.closeText;
                alertParams.positiveListener = closeClickListener;
                AppAlertDialog dialog = alertBuilder.create();
                // Both listeners receive the same NoticesPage. They are attached before show, so
                // the show listener fires for this first display.
                dialog.setOnDismissListener(new DialogDismissListener(noticesPage));
                dialog.setOnShowListener(new DialogShowListener(noticesPage, dialog));
                dialog.show();
    }
}
