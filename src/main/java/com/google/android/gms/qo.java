/*
 * Binds transaction rows from a cursor into list item views for TransactionListFragment. A view
 * holder is cached in each view's tag. For every row, bindView reads category ids, type, amounts
 * and note. It shows either the schedule cycle name for templates or the formatted date, picks the
 * category with a fallback to the none category, and formats the amount. It writes into fragment
 * state that it shares: startTime is reused as a scratch date, and listHelper.cents is overwritten
 * for every row just before format.
 */
package com.google.android.gms;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;
import android.widget.ResourceCursorAdapter;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.model.data.Category;
import at.markushi.expensemanager.model.data.Schedule;
import at.markushi.expensemanager.model.data.TransactionItem;
import at.markushi.expensemanager.view.settings.TransactionListFragment;
import at.markushi.expensemanager.view.util.TransactionItemViewHolder;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import nl.qbusict.cupboard.DatabaseCompartment;

public final class qo extends ResourceCursorAdapter {

	public final TransactionListFragment aUx;

	public qo(final TransactionListFragment fragment, final FragmentActivity context, final Cursor cursor) {
		super(context, R.layout.list_item_transaction, cursor, 0);

		this.aUx = fragment;
	}

	@Override
	public void bindView(final View itemView, final Context context, final Cursor data) {
		TransactionItemViewHolder holder;

		// The holder is created and bound with ButterKnife only once per view, then kept in the
		// tag so recycled views skip the binding.
		if (itemView.getTag() instanceof TransactionItemViewHolder) {
			holder = (TransactionItemViewHolder) itemView.getTag();
		}
		else {
			holder = new TransactionItemViewHolder();
			ButterKnife.bind(holder, itemView);
			itemView.setTag(holder);
		}

		String categoryId, subcategoryId;

		categoryId = data.getString(data.getColumnIndex("categoryId"));
		// An empty or null categoryId becomes ID_NONE, and any subcategory in that row is then
		// ignored.
		if (TextUtils.isEmpty(categoryId)) {
			categoryId = Category.ID_NONE;
			subcategoryId = null;
		}
		else {
			subcategoryId = data.getString(data.getColumnIndex("subCategoryId"));
		}

		final String id = data.getString(data.getColumnIndex("id"));
		final int type = data.getInt(data.getColumnIndex("type"));
		final long debit = data.getLong(data.getColumnIndex("debit"));
		final long credit = data.getLong(data.getColumnIndex("credit"));
		final String note = data.getString(data.getColumnIndex("note"));

		final TransactionListFragment fragment = this.aUx;

		// Templates show the cycle of their schedule instead of a date
		if (type == 2) {
			// Looks up the schedule whose templateId equals this row's id and shows that
			// schedule's cycle name.
			final DatabaseCompartment database = AppDatabase.getInstance(context).getDataStore();
			final DatabaseCompartment.QueryBuilder<Schedule> query = database.query(Schedule.class);
			query.withSelection("templateId = ?", id);
			final Schedule schedule = (Schedule) query.get();
			holder.weekday.setText(gc.NuL(context, schedule, new TransactionItem()).getCycle().getName());
		}
		else {
			final long timestamp = data.getLong(data.getColumnIndex("timestamp"));
			// startTime is a single shared object, so its time is set again for each row before it
			// is formatted.
			fragment.startTime.setTime(timestamp);
			holder.weekday.setText(fragment.dayFormat.format(fragment.startTime) + " " + fragment.dateFormat.format(fragment.startTime));
		}

		// The subcategory id wins when it is present. An id missing from the map, such as a
		// deleted subcategory, falls back to the ID_NONE entry.
		Category category = fragment.categoryData.categoryMap.get(!TextUtils.isEmpty(subcategoryId) ? subcategoryId : categoryId);
		if (category == null) {
			category = fragment.categoryData.categoryMap.get(Category.ID_NONE);
		}
		if (fragment.uiOptions.aUx) {
			holder.categoryLetter.set(category);
		}
		else {
			// INVISIBLE keeps the letter's layout space, so titles stay aligned whether or not
			// letters are shown.
			holder.categoryLetter.setVisibility(View.INVISIBLE);
		}
		// The note is shown when it is non-empty; otherwise the category name is shown.
		holder.title.setText(TextUtils.isEmpty(note) ? category.getName() : note);

		if (fragment.animateEnabled) {
			// With animation enabled the net amount is shown: for example, credit 500 and debit
			// 200 give 300. Otherwise only the debit is shown.
			fragment.listHelper.cents = credit - debit;
		}
		else {
			fragment.listHelper.cents = debit;
		}
		holder.sum.setText(fragment.listHelper.format(true, true));
	}

}
