/*
 * Pairs a package name with a Notification. toString prints the package name next to a fixed id
 * 1003 and a null tag, not values read from the notification.
 */
package com.google.android.gms;

import android.app.Notification;

public final class NotifyTask {
    public final Notification notification;
    public final String packageName;

    public NotifyTask(String packageName, Notification notification) {
        this.packageName = packageName;
        this.notification = notification;
    }

    public final String toString() {
        return StringBuilders.appendAndBuild(new StringBuilder("NotifyTask[packageName:"), this.packageName, ", id:1003, tag:null]");
    }
}
