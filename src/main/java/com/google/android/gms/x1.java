/*
 * Picks fixed Q3 instances by type. aux maps any type whose Qo.pRN form is mk or a subtype to
 * w1.AuX. Aux matches Ak, Void and fp, and answers null for anything else.
 */
package com.google.android.gms;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class x1 extends P3 {
    public boolean aux;

    @Override
    public final Q3 aux(Type type) {
        if (mk.class.isAssignableFrom(Qo.pRN(type))) {
            return w1.AuX;
        }
        return null;
    }

    @Override
    public final Q3 Aux(Type type, Annotation[] annotationArr, Lpt8 retrofit) {
        if (type == Ak.class) {
            // Any Vm annotation in the array selects fp.AuX; with none, fp.auX is returned.
            for (int i = 0; i < annotationArr.length; i++) {
                if (Vm.class.isInstance(annotationArr[i])) {
                    return fp.AuX;
                }
            }
            return fp.auX;
        } else if (type == Void.class) {
            return fp.aUX;
        } else {
            if (this.aux) {
                try {
                    if (type == fp.class) {
                        return w1.aUX;
                    }
                } catch (NoClassDefFoundError unused) {
                    // If fp cannot be loaded, the flag is turned off, so later calls skip this
                    // check and return null.
                    this.aux = false;
                }
            }
            return null;
        }
    }
}
