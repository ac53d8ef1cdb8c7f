/*
 * Serializes value into an output stream as JSON, declared as application/json with UTF-8. aUx
 * picks the charset from the media type in the inherited aUx field, then streams the value through
 * Fw and an Sc writer, with rootName written around it when set.
 */
package com.google.android.gms;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.Locale;
import java.util.TreeMap;

public final class Fc extends prn {
    public final Ec gson;
    public String rootName;
    public final Object value;

    public Fc(Ec ec, Object obj) {
        super("application/json; charset=UTF-8");
        // getClass() here only forces a NullPointerException on a null argument, so neither field
        // can end up null.
        ec.getClass();
        this.gson = ec;
        obj.getClass();
        this.value = obj;
    }

    @Override
    public final void aUx(OutputStream outputStream) {
        rb mediaType = this.aUx;
        Charset charset;
        // Use the charset parameter of the media type, else fall back to C2.aux
        if (mediaType != null) {
            TreeMap parameters = mediaType.aUx;
            Locale locale = Locale.US;
            String name = (String) parameters.get("charset".toLowerCase(locale));
            charset = null;
            // An unsupported charset name makes Charset.forName throw instead of falling back;
            // C2.aux is used only when the parameter is absent or the media type is null.
            if ((name == null ? null : Charset.forName(name)) != null) {
                String charsetName = (String) parameters.get("charset".toLowerCase(locale));
                if (charsetName != null) {
                    charset = Charset.forName(charsetName);
                }
            } else {
                charset = C2.aux;
            }
        } else {
            charset = C2.aux;
        }
        ((ga) this.gson).getClass();
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream, charset);
        Sc jsonWriter = new Sc(outputStreamWriter);
        Fw fw = new Fw(jsonWriter);
        if (this.rootName != null) {
            jsonWriter.con();
            jsonWriter.NUL(this.rootName);
        }
        fw.aUX(this.value, false);
        if (this.rootName != null) {
            jsonWriter.NuL();
        }
        // The output stream is only flushed through jsonWriter, never closed, so the caller keeps
        // ownership of it.
        jsonWriter.flush();
    }
}
