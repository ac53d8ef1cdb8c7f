/*
 * ImageButton that remembers the visibility last requested through setVisibility. applyVisibility
 * can change the visibility shown without updating that stored value.
 */
package com.google.android.gms;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public abstract class VisibilityImageButton extends ImageButton {
  public int userSetVisibility;

  public VisibilityImageButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public final void applyVisibility(int externalVisibility, boolean syncInternalVisibility) {
    super.setVisibility(externalVisibility);

    // Passing false changes what is shown, while getUserSetVisibility still returns the caller's
    // last choice.
    if (syncInternalVisibility) {
      userSetVisibility = externalVisibility;
    }
  }

  public final int getUserSetVisibility() {
    return userSetVisibility;
  }

  @Override
  public void setVisibility(int visibility) {
    applyVisibility(visibility, true);
  }
}
