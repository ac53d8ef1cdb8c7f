/*
 * RxJava mapping function that returns each value unchanged after a cast to HomeData; another
 * non-null type throws ClassCastException.
 */
package com.google.android.gms;

import at.markushi.expensemanager.model.data.HomeData;

import rx.functions.Func1;

public final class wi implements Func1<Object, Object> {
    public final int kind;

    public wi(int kind) {
        this.kind = kind;
    }

    @Override
    public Object call(Object value) {
        return (HomeData) value;
    }
}
