package com.google.android.gms;

/**
 * Host of category rows (CategoryHolder): the filter screen that toggles a clicked category.
 */
public interface a2 {
}
