package com.google.android.gms;

/**
 * Sunrise and sunset (civil twilight) for a day and place, for the automatic theme in
 * BaseThemedActivity. Written here because the platform library's own calculator is not public.
 */
public final class SunCalculator {
    public static final int DAY = 0;
    public static final int NIGHT = 1;
    private static final float DEGREES_TO_RADIANS = (float) (Math.PI / 180.0f);
    private static final float J0 = 0.0009f;
    private static final float ALTITUDE_CORRECTION_CIVIL_TWILIGHT = -0.104719755f;
    private static final float C1 = 0.0334196f;
    private static final float C2 = 0.000349066f;
    private static final float C3 = 0.000005236f;
    private static final float OBLIQUITY = 0.40927971f;
    private static final long UTC_2000 = 946728000000L;
    private static final long DAY_IN_MILLIS = 86400000L;

    public static SunCalculator instance;

    /** Sunrise of the last calculated day in ms, -1 when the sun does not rise or set. */
    public long sunrise;
    /** Sunset of the last calculated day in ms, -1 when the sun does not rise or set. */
    public long sunset;
    /** DAY or NIGHT at the calculated time. */
    public int state;

    public SunCalculator(int kind) {
    }

    public void calculate(long time, double latitude, double longitude) {
        final float daysSince2000 = (float) (time - UTC_2000) / DAY_IN_MILLIS;
        final float meanAnomaly = 6.24006f + daysSince2000 * 0.01720197f;
        final double trueAnomaly = meanAnomaly + C1 * Math.sin(meanAnomaly)
                + C2 * Math.sin(2 * meanAnomaly) + C3 * Math.sin(3 * meanAnomaly);
        final double solarLng = trueAnomaly + 1.796593063d + Math.PI;
        final double arcLongitude = -longitude / 360;
        float n = Math.round(daysSince2000 - J0 - arcLongitude);
        double solarTransitJ2000 = n + J0 + arcLongitude + 0.0053d * Math.sin(meanAnomaly)
                - 0.0069d * Math.sin(2 * solarLng);
        double solarDec = Math.asin(Math.sin(solarLng) * Math.sin(OBLIQUITY));
        final double latRad = latitude * DEGREES_TO_RADIANS;
        double cosHourAngle = (Math.sin(ALTITUDE_CORRECTION_CIVIL_TWILIGHT) - Math.sin(latRad) * Math.sin(solarDec))
                / (Math.cos(latRad) * Math.cos(solarDec));
        if (cosHourAngle >= 1) {
            state = NIGHT;
            sunset = -1;
            sunrise = -1;
            return;
        } else if (cosHourAngle <= -1) {
            state = DAY;
            sunset = -1;
            sunrise = -1;
            return;
        }
        float hourAngle = (float) (Math.acos(cosHourAngle) / (2 * Math.PI));
        sunset = Math.round((solarTransitJ2000 + hourAngle) * DAY_IN_MILLIS) + UTC_2000;
        sunrise = Math.round((solarTransitJ2000 - hourAngle) * DAY_IN_MILLIS) + UTC_2000;
        state = sunrise < time && sunset > time ? DAY : NIGHT;
    }
}
