/*
 * Binding helper for DistributionViewHolder that looks up the required category_name TextView
 * inside source. The lookup fails if the layout lacks that id or holds another view type there.
 */
package at.markushi.expensemanager.view.util.viewholder;

import android.view.View;
import android.widget.TextView;

import at.markushi.expensemanager.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DistributionViewHolder_ViewBinding implements Unbinder {
  public DistributionViewHolder_ViewBinding(DistributionViewHolder target, View source) {

    TextView txtCategoryName;
    txtCategoryName = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'txtCategoryName'", TextView.class);
    throw new NullPointerException();
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
