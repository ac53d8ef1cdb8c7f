package com.google.android.gms;

/**
 * The last day/night answer of the automatic theme and when it must be worked out again.
 */
public final class TwilightState {
    public static final TwilightState instance = new TwilightState();

    public boolean isNight;
    public long nextUpdate;
}
