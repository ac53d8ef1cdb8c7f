/*
 * Supplies ListenerRegistry instances, either a default one or one built per class and arguments.
 */
package com.google.android.gms;

public interface ComponentProvider {
    ListenerRegistry getDefault();

    ListenerRegistry getInstance(Class puzzleType, CreationArgs puzzleFactory);
}
