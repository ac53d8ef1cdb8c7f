package com.google.android.gms;

import at.markushi.expensemanager.model.data.CategorySummary;
import at.markushi.expensemanager.model.data.HomeData;

import java.util.Comparator;

public final class CategoryComparator implements Comparator<CategorySummary> {
    public final HomeData homeData;

    public CategoryComparator(HomeData homeData) {
        this.homeData = homeData;
    }

    @Override
    public int compare(CategorySummary lhs, CategorySummary rhs) {
        boolean lhsOverall = "".equals(lhs.getId());
        boolean rhsOverall = "".equals(rhs.getId());
        if (lhsOverall != rhsOverall) {
            return lhsOverall ? -1 : 1;
        }
        boolean lhsLimit = homeData.limits.containsKey(lhs.getId());
        boolean rhsLimit = homeData.limits.containsKey(rhs.getId());
        if (lhsLimit != rhsLimit) {
            return lhsLimit ? -1 : 1;
        }
        return Long.compare(rhs.debitSum, lhs.debitSum);
    }
}
