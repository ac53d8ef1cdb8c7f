/*
 * Builds Q3 objects for a given Type. Both methods wrap the type in Ro and ask the ea held in aux
 * for an Lo. Aux stores that Lo in the aUx field of a new kx. aux(Type) passes it, together with
 * the ea, to a new ia. The annotations and Lpt8 arguments are not read.
 */
package com.google.android.gms;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class fa extends P3 {
    public final ea aux;

    public fa(ea adapterRegistery) {
        this.aux = adapterRegistery;
    }

    @Override
    public final Q3 Aux(Type type, Annotation[] annotations, Lpt8 retrofit) {
        Ro typeToken = new Ro(type);
        Lo fromJsonTypeAdapter = this.aux.Aux(typeToken);
        kx bridge = new kx();
        bridge.aUx = fromJsonTypeAdapter;
        return bridge;
    }

    @Override
    public final Q3 aux(Type type) {
        Ro typeToken = new Ro(type);
        ea adapterRegistry = this.aux;
        Lo toJsonTypeAdapter = adapterRegistry.Aux(typeToken);
        return new ia(adapterRegistry, toJsonTypeAdapter);
    }
}
