package com.google.android.gms;

import android.content.Context;

import at.markushi.expensemanager.model.data.CategoryListData;

import rx.functions.Func1;

public final class CategoryListMapper implements Func1<Object, CategoryListData> {
    public final Context context;
    public final String accountId;
    public final int kind;
    public final boolean flag;

    public CategoryListMapper(Context context, String accountId, int kind, boolean flag) {
        this.context = context;
        this.accountId = accountId;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public CategoryListData call(Object query) {
        return TransactionQueries.loadCategories(context, accountId, null);
    }
}
