/*
 * Abstract predicate over an HTTP method string, with a logger named after the class.
 */
package com.google.android.gms;

import java.util.Arrays;
import java.util.logging.Logger;

public abstract class xb {
    public static final Logger aux = Logger.getLogger(xb.class.getName());

    public abstract boolean aux(String httpMethod);

    static {
        String[] strArr = new String[]{"DELETE", "GET", "POST", "PUT"};
        Arrays.sort(strArr);
    }
}
