/*
 * Immutable set of five limits for an event store, with DEFAULT as the preset. equals, hashCode
 * and toString cover all five fields, so two configs built from the same values compare equal and
 * hash alike.
 */
package com.google.android.gms;

public final class EventStoreConfig {
    /**
     * Arguments follow the constructor order, not the field order: 10485760 (10 × 1024 × 1024) is
     * maxStorageSizeInBytes, 604800000 is eventCleanUpAge, then loadBatchSize 200,
     * criticalSectionEnterTimeoutMs 10000 and maxBlobByteSizePerRow 81920.
     */
    public static final EventStoreConfig DEFAULT = new EventStoreConfig(10485760L, 604800000L, 200, 10000, 81920);
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int loadBatchSize;
    public final long maxStorageSizeInBytes;
    public final int maxBlobByteSizePerRow;

    public EventStoreConfig(long maxStorageSizeInBytes, long eventCleanUpAge, int loadBatchSize, int criticalSectionEnterTimeoutMs, int maxBlobByteSizePerRow) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof EventStoreConfig) {
            EventStoreConfig eventStoreConfig = (EventStoreConfig) obj;
            if (this.maxStorageSizeInBytes == eventStoreConfig.maxStorageSizeInBytes && this.loadBatchSize == eventStoreConfig.loadBatchSize && this.criticalSectionEnterTimeoutMs == eventStoreConfig.criticalSectionEnterTimeoutMs && this.eventCleanUpAge == eventStoreConfig.eventCleanUpAge && this.maxBlobByteSizePerRow == eventStoreConfig.maxBlobByteSizePerRow) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        long j = this.maxStorageSizeInBytes;
        long j2 = this.eventCleanUpAge;
        // Each long is folded to an int by XORing its high and low halves. Starting from 1000003,
        // the running value is XORed with a field and then multiplied by 1000003, for
        // maxStorageSizeInBytes, loadBatchSize, criticalSectionEnterTimeoutMs and eventCleanUpAge
        // in turn. maxBlobByteSizePerRow is XORed in last, without a multiply.
        return this.maxBlobByteSizePerRow ^ (((((((((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ this.loadBatchSize) * 1000003) ^ this.criticalSectionEnterTimeoutMs) * 1000003) ^ ((int) ((j2 >>> 32) ^ j2))) * 1000003));
    }

    public final String toString() {
        return "EventStoreConfig{maxStorageSizeInBytes=" + this.maxStorageSizeInBytes + ", loadBatchSize=" + this.loadBatchSize + ", criticalSectionEnterTimeoutMs=" + this.criticalSectionEnterTimeoutMs + ", eventCleanUpAge=" + this.eventCleanUpAge + ", maxBlobByteSizePerRow=" + this.maxBlobByteSizePerRow + "}";
    }
}
