/*
 * Two-argument callback whose accept may throw IOException to its caller.
 */
package com.google.android.gms;

import java.io.IOException;

public interface ThrowingBiConsumer {

    void accept(Object object1, Object object2) throws IOException;
}
