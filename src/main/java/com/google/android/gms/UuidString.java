package com.google.android.gms;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Pairs a string value with a numeric kind and implements several callback interfaces around it.
 * The kind controls aUX: kind 2 returns the value unchanged, and every other kind returns it with
 * dashes removed. Other methods hand the value to a writer or to a shared sentry call. applyFrom
 * looks up an integration whose id equals the value.
 */
public final class UuidString implements ItemListCallback, Prefs, io.sentry.util.aUx, io.sentry.lpt3 {
    public final int kind;
    public final String value;

    public UuidString(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * sentryId is not stored; only environment is kept. Kind 4 sends aUX through the
     * dash-stripping branch.
     */
    public UuidString(io.sentry.protocol.NUl sentryId, String environment) {
        this.kind = 4;
        this.value = environment;
    }

    @Override
    public void apply(Object scope) {
        CallbackTarget target = (CallbackTarget) scope;
        io.sentry.LPt4.aUx().prN(this.value);
    }

    @Override
    public Object aUX() {
        // For example, kind 1 with value "ab-cd" returns "abcd", while kind 2 returns "ab-cd" as
        // is.
        switch (this.kind) {
            case 2:
                return this.value;
            default:
                Charset charset = io.sentry.util.Con.aux;
                // Expands the short all-zero form, then strips the dashes
                return (this.value.equals("0000-0000") ? "00000000-0000-0000-0000-000000000000" : this.value).replace("-", "");
        }
    }

    @Override
    public void auX(io.sentry.COM2 writer) {
        writer.COm1(this.value);
    }

    @Override
    public void applyFrom(CallbackContext options, ArrayList integrations) {
        String str = null;
        Iterator iterator = integrations.iterator();
        ListItem item = null;
        while (iterator.hasNext()) {
            ListItem candidate = (ListItem) iterator.next();
            if (KotlinChecks.areEqual(candidate.id, this.value)) {
                item = candidate;
                break;
            }
        }
        if (item != null) {
            ItemDetails details = item.getDetails();
            if (details != null) {
                str = details.text;
            }
            if (str != null) {
                Dispatcher dispatcher = Dispatcher.getInstance();
                DetailsEvent event = new DetailsEvent();
                event.text = str;
                dispatcher.post(event);
            }
        }
    }
}
