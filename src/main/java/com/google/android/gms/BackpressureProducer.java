/*
 * Arbitrates demand between a caller and a swappable upstream producer. onTime adds requests,
 * setProducer installs a producer and hands it the accumulated demand, and drain replays whatever
 * arrived in the meantime. The emitting flag is guarded by the instance lock and lets one caller
 * run the emission path at a time. Concurrent callers only park their requests or producer in the
 * pending fields and return. Once requested reaches Long.MAX_VALUE, demand is treated as
 * unbounded.
 */
package com.google.android.gms;

public final class BackpressureProducer implements TimeCallback {
    /**
     * Placeholder producer: when drain finds it parked as the next producer, it clears the current
     * producer instead of installing it.
     */
    public static final MultiFactory SENTINEL_PRODUCER = new MultiFactory(28);
    public boolean emitting;
    public long pendingProduced;
    public TimeCallback pendingProducer;
    public long pendingRequests;
    public TimeCallback producer;
    public long requested;

    public final void drain() {
        while (true) {
            long requests;
            long produced;
            TimeCallback nextProducer;
            synchronized (this) {
                requests = this.pendingRequests;
                produced = this.pendingProduced;
                nextProducer = this.pendingProducer;
                // Nothing was parked since the last pass. Clearing emitting inside the same lock
                // means any later caller starts its own emission.
                if (requests == 0L && produced == 0L && nextProducer == null) {
                    this.emitting = false;
                    return;
                }
                this.pendingRequests = 0L;
                this.pendingProduced = 0L;
                this.pendingProducer = null;
            }
            long current = this.requested;
            // Once unbounded, requested stays at Long.MAX_VALUE. Otherwise requests are added and
            // produced is subtracted: requested 5, pending requests 3 and produced 2 give 6. A sum
            // that wraps negative or equals Long.MAX_VALUE makes demand unbounded.
            if (current != Long.MAX_VALUE) {
                long total = current + requests;
                if (total >= 0L && total != Long.MAX_VALUE) {
                    current = total - produced;
                    if (current < 0L) {
                        throw new IllegalStateException("more produced than requested");
                    }
                    this.requested = current;
                } else {
                    this.requested = Long.MAX_VALUE;
                    current = Long.MAX_VALUE;
                }
            }
            // A newly installed producer is asked for the whole outstanding total. An unchanged
            // producer only gets the newly parked requests.
            if (nextProducer != null) {
                if (nextProducer == SENTINEL_PRODUCER) {
                    this.producer = null;
                    continue;
                }
                this.producer = nextProducer;
                nextProducer.onTime(current);
                continue;
            }
            TimeCallback active = this.producer;
            if (active != null && requests != 0L) {
                active.onTime(requests);
            }
        }
    }

    @Override
    public final void onTime(long l) {
        if (l < 0L) {
            throw new IllegalArgumentException("n >= 0 required");
        }
        if (l == 0L) {
            return;
        }
        synchronized (this) {
            if (this.emitting) {
                this.pendingRequests += l;
                return;
            }
            this.emitting = true;
        }
        try {
            long total = this.requested + l;
            // Adds the demand, saturating at Long.MAX_VALUE when the sum wraps negative.
            this.requested = total < 0L ? Long.MAX_VALUE : total;
            TimeCallback current = this.producer;
            if (current != null) {
                current.onTime(l);
            }
            this.drain();
            return;
        } catch (Throwable e) {
            synchronized (this) {
                this.emitting = false;
            }
            throw e;
        }
    }

    public final void setProducer(TimeCallback newProducer) {
        synchronized (this) {
            if (this.emitting) {
                this.pendingProducer = newProducer;
                return;
            }
            this.emitting = true;
        }
        try {
            this.producer = newProducer;
            newProducer.onTime(this.requested);
            this.drain();
            return;
        } catch (Throwable e) {
            synchronized (this) {
                this.emitting = false;
            }
            throw e;
        }
    }
}
