/*
 * A CheckedTextView whose TextHelper applies text attributes and compound drawable tints. The
 * constructor first runs ContextInitializer and the theme check, then loads TextHelper attributes,
 * then reads the check mark from the style. Later overrides keep TextHelper in step: new text
 * appearances and drawable-state changes reapply its work. Check marks given by resource id load
 * through DrawableLoader. Selection action-mode callbacks are wrapped, and new input connections
 * go through SchedulerProvider.onCreateInputConnection.
 */
package com.google.android.gms;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.CheckedTextView;

public final class TintedCheckedTextView extends CheckedTextView {
  public static final int[] checkMarkAttrs = {android.R.attr.checkMark};
  public final TextHelper textHelper;

  public TintedCheckedTextView(Context context, AttributeSet attrs) {
    super(context, attrs, android.R.attr.checkedTextViewStyle);
    ContextInitializer.initialize(context);
    ThemeColors.checkAppCompatTheme(this, getContext());
    textHelper = new TextHelper(this);
    textHelper.loadFromAttributes(attrs, android.R.attr.checkedTextViewStyle);
    textHelper.applyCompoundDrawablesTints();
    CompatHelper a = CompatHelper.obtainStyledAttributes(getContext(), attrs, checkMarkAttrs,
        android.R.attr.checkedTextViewStyle);
    // Index 0 matches the only attribute in checkMarkAttrs, so the check mark from XML or the
    // style is applied.
    setCheckMarkDrawable(a.getDrawable(0));
    a.recycle();
  }

  @Override public void setCustomSelectionActionModeCallback(ActionMode.Callback actionModeCallback) {
    super.setCustomSelectionActionModeCallback(
        CompatUtils.wrapCustomSelectionActionModeCallback(actionModeCallback, this));
  }

  @Override public final void setTextAppearance(Context context, int resId) {
    super.setTextAppearance(context, resId);
    // The superclass constructor can call this override before textHelper is assigned, hence the
    // null check; drawableStateChanged guards for the same reason.
    if (textHelper != null) {
      textHelper.onSetTextAppearance(context, resId);
    }
  }

  @Override public void setCheckMarkDrawable(int resid) {
    setCheckMarkDrawable(DrawableLoader.getDrawable(getContext(), resid));
  }

  @Override public final void drawableStateChanged() {
    super.drawableStateChanged();
    if (textHelper != null) {
      textHelper.applyCompoundDrawablesTints();
    }
  }

  @Override
  public final InputConnection onCreateInputConnection(EditorInfo outAttrs) {
    InputConnection ic = super.onCreateInputConnection(outAttrs);
    SchedulerProvider.onCreateInputConnection(ic, outAttrs, this);
    return ic;
  }
}
