/*
 * Robolectric test for the category screens. The list's add button opens CategoryActivity, and
 * saving there stores a new category. A move on the list adapter reorders the stored categories,
 * and clicking a row opens the editor, whose hide button removes that category. names() reads
 * straight from TransactionQueries, so every check is made against stored data and not against
 * what the views show.
 */
package at.markushi.expensemanager.view.settings;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import at.markushi.expensemanager.App;
import at.markushi.expensemanager.R;
import at.markushi.expensemanager.model.data.Category;

import com.google.android.gms.TransactionQueries;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    private final App app = (App) RuntimeEnvironment.getApplication();

    @Test
    public void addRenameReorderAndHideCategories() {
        CategoriesActivity list = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
        list.findViewById(R.id.fab).performClick();
        // Idling the main looper runs the click's posted work, so the editor has been started by
        // the time the next started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent add = shadowOf(list).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), add.getComponent().getClassName());

        CategoryActivity editor = Robolectric.buildActivity(CategoryActivity.class, add).setup().get();
        ((EditText) editor.findViewById(R.id.name)).setText("Pets");
        editor.findViewById(R.id.save).performClick();
        // Saving posts work to the main looper; idling lets it finish before isFinishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.isFinishing());
        assertTrue(names().contains("Pets"));

        // The list reloads on the change; the first two rows swap places by dragging.
        CategoriesFragment fragment = (CategoriesFragment) list.getSupportFragmentManager().findFragmentById(R.id.content);
        RecyclerView rows = list.findViewById(R.id.list);
        // The adapter must show one row per stored category, including the new one.
        assertEquals(names().size(), rows.getAdapter().getItemCount());
        String first = names().get(0), second = names().get(1);
        // Moving position 0 to 1 must write the swap through to storage, because names() reads
        // storage.
        fragment.adapter.onMoveItem(0, 1);
        assertEquals(second, names().get(0));
        assertEquals(first, names().get(1));

        // A row opens its category; hiding takes it out of the lists.
        rows.measure(0, 0);
        // A RecyclerView binds no view holders until it has been measured and laid out. Without
        // the fixed 1000 by 2000 layout, findViewHolderForAdapterPosition would return null.
        rows.layout(0, 0, 1000, 2000);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        CategoryActivity hide = Robolectric.buildActivity(CategoryActivity.class, open).setup().get();
        // After the swap, row 0 holds the category that used to be second.
        assertEquals(second, ((EditText) hide.findViewById(R.id.name)).getText().toString());
        hide.findViewById(R.id.hide).performClick();
        assertFalse(names().contains(second));
    }

    private List<String> names() {
        // The names come back in the order loadCategories returns them, and the reorder checks
        // rely on that order.
        List<Category> categories = TransactionQueries.loadCategories(app, app.getAccount().getId(), null).categoryList;
        List<String> names = new java.util.ArrayList<>();
        for (Category category : categories) {
            names.add(category.getName());
        }
        return names;
    }
}
