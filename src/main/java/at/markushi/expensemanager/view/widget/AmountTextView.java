package at.markushi.expensemanager.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.google.android.gms.Yo;
import com.google.android.gms.pulled;

public class AmountTextView extends pulled {
    public AmountTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Applies the typeface from Yo.aux(context), but only when the current typeface is a
        // different object.
        Typeface font = Yo.aux(context);
        if (getTypeface() != font) {
            setTypeface(font);
        }
    }
}
