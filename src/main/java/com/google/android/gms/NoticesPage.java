package com.google.android.gms;

import android.app.Activity;

import de.psdev.licensesdialog.model.Notice;

public final class NoticesPage {
    public final String copyright;
    public final String licenseName;
    public final String licenseUrl;

    static {
        // The Notice is built and discarded when the class loads.
        new Notice("LicensesDialog", "http://dialog-author.example/LicensesDialog", "Copyright 2013-2016 Sam Sample", new LicenseText(0));
    }

    /**
     * context is not stored. Only the three strings are kept.
     */
    public NoticesPage(Activity context, String licenseUrl, String licenseName, String copyright) {
        this.licenseUrl = licenseUrl;
        this.licenseName = licenseName;
        this.copyright = copyright;
    }
}
