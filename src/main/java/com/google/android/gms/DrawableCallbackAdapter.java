/*
 * Routes Drawable.Callback requests in one of two ways. Variant 0 turns a wrapped drawable's
 * invalidate and schedule requests into the AnimatedWrapper's own invalidateSelf, scheduleSelf and
 * unscheduleSelf calls. Variant 1 forwards only scheduling to whatever callback sits in
 * callbackTarget and ignores invalidation.
 */
package com.google.android.gms;

import android.graphics.drawable.Drawable;

public final class DrawableCallbackAdapter implements Drawable.Callback {
  public final int variant;
  /**
   * Holds an AnimatedWrapper in variant 0, or a Drawable.Callback that may be null in variant 1.
   */
  public Object callbackTarget;

  public DrawableCallbackAdapter() {
    this.variant = 1;
  }

  public DrawableCallbackAdapter(AnimatedWrapper target) {
    this.variant = 0;
    this.callbackTarget = target;
  }

  private void onDrawableChanged(Drawable drawable) { }

  @Override
  public final void invalidateDrawable(Drawable drawable) {
    switch (variant) {
      case 0:
        AnimatedWrapper img = (AnimatedWrapper)callbackTarget;
        img.invalidateSelf();
        break;
      default:
        break;
    }
  }

  @Override
  public final void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
    switch (variant) {
      case 0:
        AnimatedWrapper img = (AnimatedWrapper)callbackTarget;
        img.scheduleSelf(runnable, when);
        break;

      default:
        Drawable.Callback callback = (Drawable.Callback)callbackTarget;
        // While no callback is assigned, scheduling and unscheduling requests are dropped.
        if (callback != null) {
          callback.scheduleDrawable(drawable, runnable, when);
        }
        break;
    }
  }

  @Override
  public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
    switch (variant) {
      case 0:
        AnimatedWrapper img = (AnimatedWrapper)callbackTarget;
        img.unscheduleSelf(runnable);
        break;

      default:
        Drawable.Callback callback = (Drawable.Callback)callbackTarget;
        if (callback != null) {
          callback.unscheduleDrawable(drawable, runnable);
        }
        break;
    }
  }
}
