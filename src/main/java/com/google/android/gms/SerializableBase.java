/*
 * Empty abstract base; extending it makes a class Serializable.
 */
package com.google.android.gms;

import java.io.Serializable;

public abstract class SerializableBase implements Serializable {
}
