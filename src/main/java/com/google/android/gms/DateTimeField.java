/*
 * Interface for a date-time field that reports its value range and whether it is date based, reads
 * its value from an accessor, and returns an adjusted DateTimeValue.
 */
package com.google.android.gms;

public interface DateTimeField  {

    public abstract ValueBounds getRange(DateTimeAccessor field);

    public abstract boolean isDateBased();

    public ValueBounds range();


    public abstract boolean isSupported(DateTimeAccessor field);

    public long getValue(DateTimeAccessor field) ;

    public DateTimeValue adjust(DateTimeValue temporal, long newValue) ;

}
