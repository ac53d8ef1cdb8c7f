/*
 * Holds one of two shapes of data, chosen by the constructor. One shape is a setting key: a name,
 * a default value, a value type and an int scope, as read and written by dm. The other is an App
 * bound to a wi factory, a lPt5 listener and a map keyed by activity. The fields of the shape that
 * was not chosen stay null or 0.
 */
package com.google.android.gms;

import android.app.Activity;

import at.markushi.expensemanager.App;

import java.util.WeakHashMap;

public final class h {
    public final String name;
    public final Object defaultValue;
    public final Class type;
    public final int scope;

    public final App app;
    public final wi workFactory;
    public final lPt5 workListener;
    /**
     * Weak keys let an activity be garbage-collected without its entry being removed by hand.
     */
    public final WeakHashMap<Activity, Object> workByActivity;

    public h(String name, Object defaultValue, Class type, int scope) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.type = type;
        this.scope = scope;
        this.app = null;
        this.workFactory = null;
        this.workListener = null;
        this.workByActivity = null;
    }

    public h(App app, wi workFactory, lPt5 workListener) {
        this.name = null;
        this.defaultValue = null;
        this.type = null;
        this.scope = 0;
        this.app = app;
        this.workFactory = workFactory;
        this.workListener = workListener;
        this.workByActivity = new WeakHashMap<>();
    }
}
