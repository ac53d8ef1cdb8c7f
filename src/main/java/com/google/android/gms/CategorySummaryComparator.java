/*
 * Orders CategorySummary objects by debit or credit sum, chosen once at construction, and always
 * counts the entry whose id equals Category.ID_NONE as zero. The comparison is reversed, so a
 * larger sum sorts first and sorting gives descending totals.
 */
package com.google.android.gms;

import at.markushi.expensemanager.model.data.Category;
import at.markushi.expensemanager.model.data.CategorySummary;

import java.util.Comparator;

public final class CategorySummaryComparator implements Comparator {

	public final boolean byDebit;

	public CategorySummaryComparator(boolean byDebit) {
		this.byDebit = byDebit;
	}

	@Override
	public int compare(Object o, Object o1) {
		CategorySummary lhs = (CategorySummary) o;
		CategorySummary rhs = (CategorySummary) o1;
		long th, ah;
		if (byDebit) {
			th = rhs.getId().equals(Category.ID_NONE) ? 0 : rhs.debitSum;
			ah = lhs.getId().equals(Category.ID_NONE) ? 0 : lhs.debitSum;
		} else {
			th = rhs.getId().equals(Category.ID_NONE) ? 0 : rhs.creditSum;
			ah = lhs.getId().equals(Category.ID_NONE) ? 0 : lhs.creditSum;
		}
		// Example: lhs debit 500 and rhs debit 200 give th=200 and ah=500, so -1 places lhs first.
		if (th < ah)
			return -1;
		if (th == ah)
			return 0;
		return 1;
	}

}
