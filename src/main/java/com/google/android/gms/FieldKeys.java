/*
 * Six string-named keys, split between Sv and Tv instances, created once in the static initializer
 * and shared through public constants.
 */
package com.google.android.gms;

public abstract class FieldKeys {
    public static final Sv CREATED;
    public static final Tv LAST_OPENED_TIME;
    public static final Tv MODIFIED;
    public static final Sv MODIFIED_BY_ME;
    public static final Tv SHARED_WITH_ME;
    public static final Sv RECENCY;

    static {
        CREATED = new Sv("created");
        LAST_OPENED_TIME = new Tv("lastOpenedTime");
        MODIFIED = new Tv("modified");
        MODIFIED_BY_ME = new Sv("modifiedByMe");
        SHARED_WITH_ME = new Tv("sharedWithMe");
        RECENCY = new Sv("recency");
    }
}
