/*
 * Declares two callbacks, one for when an action view collapses and one for when it expands.
 */
package com.google.android.gms;

public abstract interface ActionViewListener {
  public abstract void onActionViewCollapsed();
  
  public abstract void onActionViewExpanded();
}
