/*
 * Text view that, when constructed, switches to the Typeface Yo.aux returns for its context unless
 * that exact object is already set.
 */
package at.markushi.expensemanager.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.Yo;

public class AmountTextView extends AppCompatTextView {
    public AmountTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Typeface font = Yo.aux(context);
        if (getTypeface() != font) {
            setTypeface(font);
        }
    }
}
