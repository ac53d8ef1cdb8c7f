/*
 * Abstract source that creates a status, dispatches a job and reports a duration.
 */
package com.google.android.gms;

public abstract class ResultSource {
    public abstract Status2 createStatus();

    public abstract void dispatch(Job job);

    public abstract long getDuration();
}
