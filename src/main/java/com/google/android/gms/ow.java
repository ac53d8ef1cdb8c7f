/*
 * Holds two static constants: a Logger named after class ew, and the fully qualified name of a
 * protobuf extension registry loader class.
 */
package com.google.android.gms;

import java.util.logging.Logger;

public abstract class ow {
    public static final Logger aux;
    public static final String Aux;

    static {
        String name = ew.class.getName();
        aux = Logger.getLogger(name);
        Aux = "com.google.protobuf.BlazeGeneratedExtensionRegistryLiteLoader";
    }
}
