/*
 * Implements both interfaces with methods that do nothing; the stored code reaches only an empty
 * switch, so no value changes behaviour.
 */
package com.google.android.gms;

public final class NoOpListener implements Com4, cOm4 {
    public final int code;

    private final void reset() {
    }

    private final void release() {
    }

    @Override
    public void Aux(Object obj) {
    }

    public NoOpListener(int i) {
        this.code = i;
    }

    @Override
    public final void aUx() {
        switch (this.code) {
        }
    }
}
