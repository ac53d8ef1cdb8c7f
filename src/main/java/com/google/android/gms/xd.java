/*
 * Interface with one method returning an androidx.lifecycle.aux instance.
 */
package com.google.android.gms;

public interface xd {
    androidx.lifecycle.aux CoN();
}
