/*
 * Edits one category. onViewCreated loads the category by the categoryId argument; when there is
 * no id or no row matches, it makes a new one with the first colour of category_colors. It then
 * binds the name field and the buttons. Sticky events received between onStart and onStop change
 * colour, icon and parent in memory only, each followed by updateViews. Only save and hide write
 * to the store and post the event that CategoriesFragment reloads on.
 */
package at.markushi.expensemanager.view.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.model.data.Category;
import at.markushi.expensemanager.view.dialogs.CategorySelectionDialog;
import at.markushi.expensemanager.view.widget.CategoryIconView;

import com.google.android.gms.BaseFragment;
import com.google.android.gms.Lb;
import com.google.android.gms.Mt;
import com.google.android.gms.Y1;
import com.google.android.gms.coM4;
import com.google.android.gms.d2;
import com.google.android.gms.j3;
import com.google.android.gms.w4;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Name, colour, icon and parent of one category; save stores it, hide takes it out of the lists.
 * Colour and icon are picked on PickColorActivity, the parent in CategorySelectionDialog; their
 * answers arrive as sticky events.
 */
public class CategoryFragment extends BaseFragment {

    public Category category;
    public EditText txtName;
    public CategoryIconView imgIcon;
    public Button btnParent;

    @Override
    public final View inflateContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_category, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String categoryId = getArguments().getString("categoryId");
        // Without an id, category stays null, so the branch below creates a new one.
        if (categoryId != null) {
            category = database.getDataStore().query(Category.class).withSelection("id = ?", categoryId).get();
        }
        if (category == null) {
            int[] colors = getResources().getIntArray(R.array.category_colors);
            category = Category.createNew(accountId, colors[0]);
        }

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new coM4(2, this));
        txtName = view.findViewById(R.id.name);
        imgIcon = view.findViewById(R.id.icon);
        btnParent = view.findViewById(R.id.parent);
        txtName.setText(category.getName());
        view.findViewById(R.id.save).setOnClickListener(new Y1(this, 0));
        view.findViewById(R.id.color).setOnClickListener(new Y1(this, 1));
        view.findViewById(R.id.change_icon).setOnClickListener(new Y1(this, 2));
        btnParent.setOnClickListener(new Y1(this, 3));
        view.findViewById(R.id.hide).setOnClickListener(v -> onHideClicked());
        updateViews();
    }

    public final void updateViews() {
        // The parent is read from the store on every call, so a newly picked parent's name shows
        // at once. With no parent, or an id that matches no row, the button shows no_parent.
        imgIcon.set(category);
        Category parent = category.isSubCategory()
                ? database.getDataStore().query(Category.class).withSelection("id = ?", category.getParentId()).get() : null;
        btnParent.setText(parent != null ? parent.getName() : getString(R.string.no_parent));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A sticky subscriber gets a matching sticky event that was already posted when it
        // registers. A pick made while this screen was stopped therefore arrives as soon as it
        // starts again.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    public void onSaveClicked() {
        // Surrounding spaces are trimmed, so a name of only spaces counts as empty. It shows the
        // error and leaves the category unsaved.
        String name = txtName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            txtName.setError(getString(R.string.name_required));
            return;
        }
        category.setName(name);
        category.save(database.getDataStore());
        // The event is posted after the save, so any listener that reloads reads data that already
        // has the change.
        EventBus.getDefault().post(new w4());
        getActivity().finish();
    }

    public void onHideClicked() {
        category.setVisible(0);
        // When isNew is true, nothing is saved or posted and the screen just closes. The
        // visibility change is made only in memory.
        if (!category.isNew()) {
            category.save(database.getDataStore());
            EventBus.getDefault().post(new w4());
        }
        getActivity().finish();
    }

    public void onPickColorClicked() {
        Intent intent = new Intent(getActivity(), PickColorActivity.class);
        // The picker gets the colour array as its choices, resType 2 and the pick_color title. The
        // pick comes back through the sticky handler that calls setColor.
        intent.putExtra("resIds", getResources().getIntArray(R.array.category_colors));
        intent.putExtra("resType", 2);
        intent.putExtra("title", R.string.pick_color);
        startActivity(intent);
    }

    public void onChangeIconClicked() {
        Intent intent = new Intent(getActivity(), PickColorActivity.class);
        intent.putExtra("resIds", Mt.aUx);
        // This is the same picker with resType 0 and the pick_icon title, plus the category's
        // current colour as a tint. The pick comes back through the handler that calls setEmblem.
        intent.putExtra("tint", category.getColor());
        intent.putExtra("resType", 0);
        intent.putExtra("title", R.string.pick_icon);
        startActivity(intent);
    }

    public void onChangeParentClicked() {
        CategorySelectionDialog dialog = new CategorySelectionDialog();
        Bundle args = new Bundle();
        args.putString("accountId", accountId);
        // Only main categories can be parents.
        args.putString("selection", "(parentId IS NULL OR parentId = '')");
        args.putInt("mode", 0);
        dialog.setArguments(args);
        // The dialog is shown through the child fragment manager. Its choice returns as a sticky
        // event to the handler that sets the parent id.
        dialog.show(getChildFragmentManager(), "dialog-parent");
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(j3 event) {
        // Removing the sticky event first means it is handled once and is not delivered again at
        // the next registration.
        EventBus.getDefault().removeStickyEvent(event);
        category.setColor(event.aux);
        updateViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(Lb event) {
        EventBus.getDefault().removeStickyEvent(event);
        category.setEmblem(event.aux);
        updateViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(d2 event) {
        EventBus.getDefault().removeStickyEvent(event);
        // A category cannot be its own parent.
        if (!event.aux.getId().equals(category.getId())) {
            category.setParentId(event.aux.getId());
        }
        // updateViews runs even when the pick is refused, so the button still shows the parent
        // that was kept.
        updateViews();
    }
}
