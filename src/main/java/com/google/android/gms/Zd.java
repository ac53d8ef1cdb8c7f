/*
 * Holds a module hc and three providers built from it. The database provider returns the module's
 * auX field cast to AppDatabase, and the dm provider is delegated to kx. The ErrorReporter
 * provider builds one reporter from the module's App on first request and reuses it.
 */
package com.google.android.gms;

import at.markushi.expensemanager.App;

import javax.inject.Provider;

public final class Zd {
    public final hc auX;
    public final Provider<AppDatabase> AuX;
    public final Provider<dm> aUX;
    public final Provider<ErrorReporter> AUX;

    public Zd(final hc module) {
        this.auX = module;
        this.AuX = new Provider<AppDatabase>() {
            @Override
            public AppDatabase get() {
                return (AppDatabase) module.auX;
            }
        };
        this.aUX = new kx(module);
        this.AUX = new Provider<ErrorReporter>() {
            private ErrorReporter reporter;

            @Override
            public synchronized ErrorReporter get() {
                if (reporter == null) {
                    reporter = new ErrorReporter((App) module.AUx);
                }
                return reporter;
            }
        };
    }
}
