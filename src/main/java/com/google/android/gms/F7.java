/*
 * Describes a file as a body of media type application/x-sqlite3, opening it only when aux is
 * called and reporting its size through AUx.
 */
package com.google.android.gms;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public final class F7 extends Prn {

    public final File file;

    public F7(File file) {
        super("application/x-sqlite3");
        this.file = file;
    }

    @Override // com.google.android.gms.Prn
    public final InputStream aux() throws FileNotFoundException {
        File file = this.file;
        return io.sentry.config.aux.AuX(new FileInputStream(file), file);
    }

    @Override // com.google.android.gms.Prn
    public final void Aux(String str) {
        this.aUx = str;
    }

    @Override // com.google.android.gms.Prn
    public final long AUx() {
        // The length is read from the file on every call, so it follows the file's current size
        // and is 0 when the file does not exist.
        return this.file.length();
    }

    @Override // com.google.android.gms.Prn
    public final boolean auX() {
        return true;
    }
}
