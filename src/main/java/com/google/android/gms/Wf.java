/*
 * Reads an HttpURLConnection response on construction: the status code, the message, and every
 * header as parallel name and value lists. The body stream is opened only when aux is called.
 */
package com.google.android.gms;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Wf
{
    public final ArrayList AUx = new ArrayList<>();
    public final ArrayList auX = new ArrayList<>();
    public final HttpURLConnection aux;
    public final int Aux;
    public final String aUx;
    
    public Wf(final HttpURLConnection connection) throws IOException {
        this.aux = connection;
        final int responseCode = connection.getResponseCode();
        int code;
        // getResponseCode returns -1 when no valid status code can be read; that case is stored as
        // 0.
        if (responseCode == -1) {
            code = 0;
        }
        else {
            code = responseCode;
        }
        this.Aux = code;
        this.aUx = connection.getResponseMessage();
        for (final Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
            final String name = entry.getKey();
            // Entries with a null key, such as the status line, and null values are skipped. A
            // header with several values adds its name once per value, which keeps the two lists
            // the same length.
            if (name != null) {
                for (final String value : entry.getValue()) {
                    if (value != null) {
                        this.AUx.add(name);
                        this.auX.add(value);
                    }
                }
            }
        }
    }
    
    public final InputStream aux() {
        InputStream stream;
        // Falls back to the error stream when reading the body throws, so error responses can
        // still be read; if neither stream exists, null is returned.
        try {
            stream = this.aux.getInputStream();
        }
        catch (final IOException ex) {
            stream = this.aux.getErrorStream();
        }
        if (stream == null) {
            return null;
        }
        return new Vf(this, stream);
    }
}
