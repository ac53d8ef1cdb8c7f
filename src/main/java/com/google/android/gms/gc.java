/*
 * Static helpers: building a CycleTask for a schedule, null checks, copying one stream into
 * another, and warning-level logging.
 */
package com.google.android.gms;

import android.content.Context;
import android.util.Log;

import at.markushi.expensemanager.model.data.Schedule;
import at.markushi.expensemanager.model.data.TransactionItem;
import at.markushi.expensemanager.util.cycle.Cycle;
import at.markushi.expensemanager.util.cycle.MonthlyCycle;
import at.markushi.expensemanager.util.cycle.WeeklyCycle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

public final class gc {

    public static CycleTask NuL(Context context, Schedule schedule, TransactionItem item) {
        final Cycle cycle;
        // Schedule type 0 builds a weekly cycle and type 1 a monthly cycle, each from the params
        // string parsed as an int. Any other type returns null, and non-numeric params throw a
        // NumberFormatException.
        switch (schedule.getType()) {
            case 0:
                cycle = new WeeklyCycle(Integer.parseInt(schedule.getParams()));
                break;
            case 1:
                cycle = new MonthlyCycle(Integer.parseInt(schedule.getParams()));
                break;
            default:
                return null;
        }
        // The anonymous subclass hands back the cycle chosen above, which it captures as a final
        // local variable.
        return new CycleTask(context, schedule, item) {
            @Override
            public Cycle getCycle() {
                return cycle;
            }
        };
    }

    /**
     * Throws a NullPointerException that names the parameter when the value is null.
     */
    public static void Nul(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /**
     * Copies in 8 KiB chunks until read returns -1. Both streams are then closed, even when
     * copying fails, so callers must not use either stream afterwards.
     */
    public static void nuL(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    /**
     * This helper and the two below all write the message at warning level under the given tag.
     */
    public static void NUL(String tag, String message) {
        Log.w(tag, message);
    }

    public static void com4(String tag, String message) {
        Log.w(tag, message);
    }

    public static void COM3(String tag, String message) {
        Log.w(tag, message);
    }

    /**
     * Throws a NullPointerException without a message when the value is null.
     */
    public static void cON(Object value) {
        Objects.requireNonNull(value);
    }
}
