package com.google.android.gms;

/**
 * Listener of the NumpadView: aUX gets the typed input on every key, AUX the evaluated amount.
 */
public interface tg {

    /** Listens to nothing; the numpad's listener until the screen sets its own. */
    tg NONE = new tg() {
        @Override
        public void aUX(String input) {
        }

        @Override
        public void AUX(Amount amount) {
        }
    };

    void aUX(String input);

    void AUX(Amount amount);
}
