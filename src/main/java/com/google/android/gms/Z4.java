package com.google.android.gms;

import android.util.Xml;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.xmlpull.v1.XmlSerializer;

/**
 * The shared strings table of an XLSX export: aUx is the XML serializer, AUx the writer, auX the
 * index of each written string by string and Aux the number of strings written.
 */
public final class Z4 {
    public final int aux_2;
    public Object aUx;
    public Object AUx;
    public Object auX;
    public int Aux;

    public Z4(File sharedStrings) throws IOException {
        this.aux_2 = 3;
        // Creates missing parent directories so the output stream can be opened.
        sharedStrings.getParentFile().mkdirs();
        this.Aux = 0;
        FileOutputStream fos = new FileOutputStream(sharedStrings, false);
        OutputStreamWriter writer = new OutputStreamWriter(fos, StandardCharsets.UTF_8.newEncoder());
        this.AUx = writer;
        XmlSerializer serializer = Xml.newSerializer();
        this.aUx = serializer;
        serializer.setOutput(writer);
        this.auX = new HashMap<String, Integer>();
        // The root element is written straight to the writer and left open so entries can follow.
        writer.write("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\" ?><sst xmlns=\"http://schemas.openxmlformats.org/spreadsheetml/2006/main\">");
    }

    // Writes the string to the shared strings table once and returns its index
    public int AUx(String string) throws IOException {
        // Entries are keyed by string; Aux is the next index to assign and equals the number of
        // entries written.
        @SuppressWarnings("unchecked")
        HashMap<String, Integer> indices = (HashMap<String, Integer>) this.auX;
        Integer index = indices.get(string);
        if (index == null) {
            index = this.Aux;
            indices.put(string, index);
            XmlSerializer xmlSerializer = (XmlSerializer) this.aUx;
            xmlSerializer.startTag("", "si");
            xmlSerializer.startTag("", "t");
            xmlSerializer.text(string);
            xmlSerializer.endTag("", "t");
            xmlSerializer.endTag("", "si");
            this.Aux++;
        }
        return index;
    }
}
