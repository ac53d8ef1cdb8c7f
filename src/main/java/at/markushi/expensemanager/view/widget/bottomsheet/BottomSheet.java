package at.markushi.expensemanager.view.widget.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import at.markushi.expensemanager.R;

import com.google.android.gms.DragStateCallback;
import com.google.android.gms.UiActionRunnable;
import com.google.android.gms.h1;

/**
 * A sheet (the first child) that slides in from the bottom to its peek height and can be dragged
 * up to its full height or down, out of the screen, which closes it. The child with id list, if
 * any, is its scrolling content. The drag rules are in DragStateCallback kind 0, the slide-in in
 * UiActionRunnable kind 3.
 */
public class BottomSheet extends FrameLayout {
    public final ViewDragHelper dragHelper;
    public final float minFlingVelocity;
    public View sheetView;
    public View contentView;
    /** Top of the sheet as the drag left it, -1 before the first move. */
    public int currentTop = -1;
    public int peakSize;
    public h1 listener;

    public BottomSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new DragStateCallback(0, this));
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    /** Top of the sheet when fully open. */
    public static int minTop(BottomSheet sheet) {
        return Math.max(0, sheet.getHeight() - sheet.sheetView.getHeight());
    }

    /** Top of the sheet when closed: below the bottom edge. */
    public static int maxTop(BottomSheet sheet) {
        return sheet.getHeight();
    }

    public static int getPeekTop(BottomSheet sheet) {
        return Math.max(minTop(sheet), sheet.getHeight() - sheet.peakSize);
    }

    public void setListener(h1 listener) {
        this.listener = listener;
    }

    public void setPeakSize(int peakSize) {
        this.peakSize = peakSize;
    }

    /** Slides the sheet out; the listener hears onCollapsed when it is gone. */
    public void AUx() {
        dragHelper.smoothSlideViewTo(sheetView, getPaddingLeft(), maxTop(this));
        postInvalidateOnAnimation();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        sheetView = getChildAt(0);
        contentView = findViewById(R.id.list);
        sheetView.setVisibility(View.INVISIBLE);
        post(new UiActionRunnable(3, this));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A new layout keeps the sheet where it was dragged to.
        if (currentTop >= 0) {
            sheetView.offsetTopAndBottom(currentTop - sheetView.getTop());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }
}
