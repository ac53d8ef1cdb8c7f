package com.google.android.gms;

import at.markushi.expensemanager.model.data.HomeData;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class wi implements Function<Object, Object>, Consumer<Throwable> {
    public final int kind;

    public wi(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return (HomeData) value;
    }

    @Override
    public void accept(Throwable throwable) {
    }
}
