/*
 * When a CategoriesFragment row is clicked, opens CategoryActivity for the category held by that
 * row and passes the category's id under categoryId.
 */
package at.markushi.expensemanager.view.settings;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import at.markushi.expensemanager.model.data.BaseEntity;

import com.google.android.gms.Fw;

public final class CategoryClickListener implements View.OnClickListener {

    public final CategoriesFragment.ViewHolder holder;

    public final Fw owner;

    public CategoryClickListener(CategoriesFragment.ViewHolder holder,
            Fw owner) {
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public final void onClick(
            View v) {
        BaseEntity entity = holder.category;
        // The cast requires owner.AUx to hold a CategoriesFragment and throws ClassCastException
        // otherwise; that fragment's activity is used to start the new screen.
        CategoriesFragment categoriesFragment =
                (CategoriesFragment) owner.AUx;
        Context context = categoriesFragment.getActivity();
        Intent intent = new Intent(context, CategoryActivity.class);
        intent.putExtra("categoryId", entity.getId());
        context.startActivity(intent);
    }
}
