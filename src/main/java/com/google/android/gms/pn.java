package com.google.android.gms;

/**
 * Pairs a target object with an mn. Two pairs are equal only when the target is the same instance
 * and the mn objects are equal, and the hash adds the target's hash to the hash of mn's AuX.
 */
public final class pn {
    public final Object aux;
    public final mn Aux;
    /**
     * This field is volatile so a write on one thread is seen by readers on others without
     * locking; it starts true.
     */
    public volatile boolean aUx;

    public pn(Object target, mn subscriberMethod) {
        this.aux = target;
        this.Aux = subscriberMethod;
        this.aUx = true;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof pn) {
            pn other = (pn) o;
            return this.aux == other.aux && this.Aux.equals(other.Aux);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.aux.hashCode() + this.Aux.AuX.hashCode();
    }
}
