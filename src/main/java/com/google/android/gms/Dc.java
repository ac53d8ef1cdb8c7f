/*
 * Subclasses get a final toString returning the StringWriter's text after ba.AUx receives this
 * object and an Sc on that writer; IOException becomes an AssertionError.
 */
package com.google.android.gms;

import java.io.IOException;
import java.io.StringWriter;

public abstract class Dc
{
    @Override
    public final String toString()
    {
        try
        {
            StringWriter stringWriter = new StringWriter();
            Sc jsonWriter = new Sc(stringWriter);
            jsonWriter.AUX = true;
            No options = Po.aux;
            ba.AUx(jsonWriter, this);
            return stringWriter.toString();
        }
        catch (IOException e)
        {
            throw new AssertionError(e);
        }
    }
}
