/*
 * Immutable value pairing an event id with its transport context and event, compared by all three
 * fields.
 */
package com.google.android.gms;

public final class PersistedEvent {
    public final long eventId;
    public final TransportContext transportContext;
    public final Event event;

    public PersistedEvent(long eventId, TransportContext transportContext, Event event) {
        this.eventId = eventId;
        this.transportContext = transportContext;
        this.event = event;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else {
            if (obj instanceof PersistedEvent) {
                PersistedEvent that = (PersistedEvent) obj;
                // Equal only when id, context and event all match, consistent with hashCode below.
                return this.eventId == that.eventId
                        && this.transportContext.equals(that.transportContext)
                        && this.event.equals(that.event);
            } else {
                return false;
            }
        }
    }

    public final int hashCode() {
        long value = this.eventId;
        // Folds the 64-bit id into an int by XORing its high and low halves.
        int hash = (int) (value ^ value >>> 32);
        // Each field is mixed in by multiplying by the prime 1000003 and XORing in the next
        // field's hash.
        hash = (hash ^ 1000003) * 1000003;
        hash ^= this.transportContext.hashCode();
        hash = hash * 1000003 ^ this.event.hashCode();
        return hash;
    }

    public final String toString() {
        return "PersistedEvent{id="
                + eventId
                + ", transportContext="
                + transportContext
                + ", event="
                + event
                + "}";
    }
}
