/*
 * Moves bytes from a buffer of linked nodes to a target in two modes chosen by aUx. In mode 0,
 * writes, flushes and closes go to another x sink inside a con/Con bracket on the ib wrapper, so
 * an IOException can be passed through its COn. Any other mode copies bytes straight into an
 * OutputStream, calling the wrapper's AuX before each chunk. Both modes report the wrapper from
 * auX, and checked exceptions leave through sneakyThrow without being declared. The nested class
 * is a circular doubly linked node over an 8192-byte array, with splice, unlink, share and move
 * operations.
 */
package com.google.android.gms;

import java.io.IOException;
import java.io.OutputStream;

public final class x implements om {
    /**
     * Mode selector: 0 means auX holds another x sink; any other value means auX holds an
     * OutputStream.
     */
    public final int aUx;
    public final ib AUx;
    public final Object auX;

    public x(ib wrapper, Object lock, int dedupeKey) {
        this.aUx = dedupeKey;
        this.AUx = wrapper;
        this.auX = lock;
    }

    @Override
    public final void CoN(t1 source, long byteCount) {
        long totalRead;
        long totalRead2;
        try {
            switch (this.aUx) {
                case 0:
                    Hp.aux(source.AUx, 0L, byteCount);
                    while (true) {
                        // Each pass writes one chunk and subtracts it from byteCount; totalRead2
                        // is reset here so chunk sizes never carry over.
                        totalRead2 = 0;
                        if (byteCount <= 0) {
                            return;
                        }
                        // Gathers whole segments, up to 64 KiB, for one timed write
                        fk flightKey = source.aUx;
                        // The walk adds each node's span (Aux minus aux) and stops at 65536 or at
                        // byteCount. With 8192-byte nodes and byteCount 100000, eight nodes reach
                        // 65536 and that chunk is written. The remaining 34464 then takes four
                        // full nodes plus part of a fifth, which the else branch clamps to 34464.
                        while (totalRead2 < 65536) {
                            totalRead2 += flightKey.Aux - flightKey.aux;
                            if (totalRead2 < byteCount) {
                                flightKey = (fk) flightKey.AuX;
                            } else {
                                totalRead2 = byteCount;
                                break;
                            }
                        }
                        ib wrapper = this.AUx;
                        // con opens the bracket before the delegate write, and exactly one Con
                        // follows: true on success, false when anything was thrown.
                        wrapper.con();
                        try {
                            try {
                                // Lets the IOException catch compile; the delegate throws it undeclared
                                if (false) {
                                    throw (IOException) null;
                                }
                                ((x) this.auX).CoN(source, totalRead2);
                            } catch (IOException e) {
                                // When cOn() is true the IOException is replaced by whatever
                                // COn(e) returns; otherwise it propagates unchanged.
                                throw wrapper.cOn() ? wrapper.COn(e) : e;
                            }
                        } catch (Throwable th) {
                            wrapper.Con(false);
                            throw th;
                        }
                        // This branch does not unlink source nodes itself; it relies on the
                        // delegate x sink consuming totalRead2 bytes from source.
                        byteCount -= totalRead2;
                        wrapper.Con(true);
                    }
                default:
                    Hp.aux(source.AUx, 0L, byteCount);
                    while (byteCount > 0) {
                        // AuX runs on the wrapper before every chunk, so many small nodes mean one
                        // call per node.
                        this.AUx.AuX();
                        fk flightKey2 = source.aUx;
                        // Each write is bounded by the head node's remaining span. For example,
                        // byteCount 10000 with a full 8192-byte head writes 8192, drops that node,
                        // then writes 1808 from the next one.
                        int min = (int) Math.min(byteCount, flightKey2.Aux - flightKey2.aux);
                        ((OutputStream) this.auX).write((byte[]) flightKey2.auX, flightKey2.aux, min);
                        flightKey2.aux += min;
                        totalRead = min;
                        byteCount -= totalRead;
                        // source.AUx falls by the same amount that the node's aux offset advances.
                        source.AUx -= totalRead;
                        // A fully read head is unlinked: source.aUx moves to what aUx() returns,
                        // and the spent node goes to Kl.PrN.
                        if (flightKey2.aux == flightKey2.Aux) {
                            source.aUx = flightKey2.aUx();
                            Kl.PrN(flightKey2);
                        }
                    }
                    return;
            }
        } catch (Throwable thrown) {
            // Checked IOExceptions from the delegate, the stream or COn leave through this catch
            // unchanged, even though the override declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Wn auX() {
        // Both modes return the same wrapper, so the switch does not change the result.
        switch (this.aUx) {
            case 0:
                return this.AUx;
            default:
                return this.AUx;
        }
    }

    @Override
    public final void close() {
        try {
            switch (this.aUx) {
                case 0:
                    ib wrapper = this.AUx;
                    // This is the same con/Con bracket as for writes, so a failing close still
                    // ends with Con(false).
                    wrapper.con();
                    try {
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            ((x) this.auX).close();
                        } catch (IOException e) {
                            throw wrapper.cOn() ? wrapper.COn(e) : e;
                        }
                    } catch (Throwable th) {
                        wrapper.Con(false);
                        throw th;
                    }
                    wrapper.Con(true);
                    return;
                default:
                    ((OutputStream) this.auX).close();
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void flush() {
        try {
            switch (this.aUx) {
                case 0:
                    ib wrapper = this.AUx;
                    wrapper.con();
                    try {
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            ((x) this.auX).flush();
                        } catch (IOException e) {
                            throw wrapper.cOn() ? wrapper.COn(e) : e;
                        }
                    } catch (Throwable th) {
                        wrapper.Con(false);
                        throw th;
                    }
                    wrapper.Con(true);
                    return;
                default:
                    ((OutputStream) this.auX).flush();
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        switch (this.aUx) {
            case 0:
                return "AsyncTimeout.sink(" + ((x) this.auX) + ")";
            default:
                return "sink(" + ((OutputStream) this.auX) + ")";
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Callers write throw sneakyThrow(...) so the compiler sees a throw; the method itself
        // never returns normally.
        throw (T) thrown;
    }

    // Moved verbatim from ReminderScheduler (its okio Segment part, merged there by R8).
    static final class ReminderSchedulerSegment {
    /**
     * Splices the given node in right after this one. Its own links are set first, while
     * this.alarmOrNext still names the old successor, and this.alarmOrNext is reassigned last.
     */
    public void insertAfter(ReminderScheduler reminderScheduler) {
        reminderScheduler.contextOrPrev = this;
        reminderScheduler.alarmOrNext = (ReminderScheduler) this.alarmOrNext;
        ((ReminderScheduler) this.alarmOrNext).contextOrPrev = reminderScheduler;
        this.alarmOrNext = reminderScheduler;
    }

    public ReminderScheduler shareCopy() {
        // Marks this node as shared and returns a node over the same array and the same
        // hourOrPos/minuteOrLimit range. That node is not an owner, so writeTo refuses to write
        // into it.
        this.enabledOrShared = true;
        return new ReminderScheduler((byte[]) this.settingsOrData, this.hourOrPos, this.minuteOrLimit);
    }

    public ReminderScheduler(byte[] bArr, int i, int i2) {
        // Wraps an existing array range; the node is marked shared and not an owner.
        this.settingsOrData = bArr;
        this.hourOrPos = i;
        this.minuteOrLimit = i2;
        this.enabledOrShared = true;
        this.smartOrOwner = false;
    }

    public ReminderScheduler() {
        // A fresh 8192-byte array, owned and unshared, so it may receive writes and be compacted.
        this.settingsOrData = new byte[8192];
        this.smartOrOwner = true;
        this.enabledOrShared = false;
    }

    /**
     * Moves i bytes from this node's hourOrPos into the target after its minuteOrLimit, then
     * advances both. If the bytes would pass 8192, an unshared target is compacted first. For
     * example, with hourOrPos 5000, minuteOrLimit 8000 and i 3000, 11000 exceeds 8192 but 6000
     * fits, so 3000 bytes shift to the front and the write ends at 6000.
     */
    public void writeTo(ReminderScheduler reminderScheduler, int i) {
        boolean owner = reminderScheduler.smartOrOwner;
        byte[] bArr = (byte[]) reminderScheduler.settingsOrData;
        if (!owner) {
            throw new IllegalArgumentException();
        }
        int limit = reminderScheduler.minuteOrLimit;
        int i2 = limit + i;
        if (i2 > 8192) {
            // A shared array may be seen by other nodes, so its bytes are never shifted and an
            // overflowing write into it is refused.
            if (reminderScheduler.enabledOrShared) {
                throw new IllegalArgumentException();
            }
            int i3 = reminderScheduler.hourOrPos;
            // Even after compaction the data would pass 8192, so the call fails before any copy.
            if (i2 - i3 > 8192) {
                throw new IllegalArgumentException();
            }
            System.arraycopy(bArr, i3, bArr, 0, limit - i3);
            reminderScheduler.minuteOrLimit -= reminderScheduler.hourOrPos;
            reminderScheduler.hourOrPos = 0;
        }
        System.arraycopy((byte[]) this.settingsOrData, this.hourOrPos, bArr, reminderScheduler.minuteOrLimit, i);
        reminderScheduler.minuteOrLimit += i;
        this.hourOrPos += i;
    }

    public ReminderScheduler remove() {
        // Returns the successor, or null when this was the only node (its next is itself). The
        // neighbours are then joined and this node's links cleared.
        ReminderScheduler reminderScheduler = (ReminderScheduler) this.alarmOrNext;
        ReminderScheduler reminderScheduler2 = reminderScheduler != this ? reminderScheduler : null;
        ReminderScheduler previous = (ReminderScheduler) this.contextOrPrev;
        previous.alarmOrNext = reminderScheduler;
        ((ReminderScheduler) this.alarmOrNext).contextOrPrev = previous;
        this.alarmOrNext = null;
        this.contextOrPrev = null;
        return reminderScheduler2;
    }

    }
}
