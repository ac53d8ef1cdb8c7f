/*
 * A checked IOException subtype that adds no fields, messages or constructors of its own.
 */
package com.google.android.gms;

import java.io.IOException;

public final class EncodingException extends IOException {
}
