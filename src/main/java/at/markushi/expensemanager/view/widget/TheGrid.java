/*
 * Lays out children in a row-major grid with a fixed column count and equal cells separated by
 * spacing. onMeasure derives the cell size from the available width and the height-to-width ratio,
 * forces every child to exactly that size and stores it for onLayout. onLayout places children
 * left to right and wraps after each full row. Defaults are 3 columns, ratio 0.75 and no spacing.
 */
package at.markushi.expensemanager.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import at.markushi.expensemanager.R;

public class TheGrid extends ViewGroup {

    public int spacing, columnCount, rowCount;
    public float cellAspectRatio = 0.75f;
    public int cellWidth;
    public int cellHeight;

    public TheGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        columnCount = 3;
        cellAspectRatio = 0.75f;

        if(attrs != null){
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TheGrid);
            spacing = (int) a.getDimension(1, 0f);
            columnCount = a.getInteger(0, 3);
            cellAspectRatio = a.getFloat(2, 0.75f);
            a.recycle();
        }
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        int x, y;
        y = x = 0;
        View view;

        for (int i = 0, count = getChildCount(); i < count; i++) {
            view = getChildAt(i);
            view.layout(x, y, x+cellWidth, y+cellHeight);
            x += cellWidth + spacing;
            // Wraps after every columnCount-th child; columnCount must be at least 1, because
            // onMeasure divides by it too.
            if(((i+1) % columnCount) == 0){
                y += cellHeight + spacing;
                x = 0;
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        int width = MeasureSpec.getSize(widthMeasureSpec);

        // Rounds up so a partial last row counts: 7 children in 3 columns give 3 rows.
        rowCount = count / columnCount + (count%columnCount==0 ? 0 : 1);

        // A width of 300 with spacing 6 gives 288 usable pixels, 96 px cells and 72 px rows at
        // ratio 0.75; pixels left over from the integer division stay unused at the right.
        int usableWidth = width - (columnCount-1) * spacing;
        cellWidth = usableWidth / columnCount;
        cellHeight = (int) (cellWidth * cellAspectRatio);

        int height;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            // Without an exact height the grid wraps its rows: 3 rows of 72 with spacing 6 give
            // 228, and no children give 0.
            height = rowCount == 0 ? 0 : cellHeight * rowCount + (rowCount - 1) * spacing;
        }
        setMeasuredDimension(width, height);

        final int resolvedWidthSpec, resolvedHeightSpec;
        // Exact specs force every child to the cell size, whatever size it asks for.
        resolvedWidthSpec = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY);
        resolvedHeightSpec = MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY);

        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(resolvedWidthSpec, resolvedHeightSpec);
        }
    }
}
