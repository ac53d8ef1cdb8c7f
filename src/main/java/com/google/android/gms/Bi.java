/*
 * Runs the given action on the next display frame through a Choreographer callback wrapped in Ai.
 */
package com.google.android.gms;

import android.view.Choreographer;

public abstract class Bi {

    public static void aux(Runnable action) {
        Choreographer.getInstance().postFrameCallback(new Ai(action));
    }
}
