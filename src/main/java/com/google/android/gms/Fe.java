/*
 * Reads and writes maps and declared-type values through adapters. kind 0 fills a map made by the
 * wg constructor using two kind 1 Fe instances for keys and values, and writes maps back with
 * string names; kind 1 reads through its wrapped adapter and, when writing, may swap in the
 * adapter that ea returns for the value's runtime class.
 */
package com.google.android.gms;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Map;
import java.util.Set;

public final class Fe extends Lo {
    public final int kind;
    public final Object primary;
    public final Lo valueAdapter;
    public final Object typeRef;

    /**
     * factory is not stored; the key and value adapters are each wrapped in a kind 1 Fe that keeps
     * typeRegistry and the declared type for the runtime lookup.
     */
    public Fe(b3 factory, ea typeRegistry, Type keyType, Lo keyTypeAdapter, Type valueType, Lo valueTypeAdapter, wg constructor) {
        this.kind = 0;
        this.primary = new Fe(typeRegistry, keyTypeAdapter, keyType);
        this.valueAdapter = new Fe(typeRegistry, valueTypeAdapter, valueType);
        this.typeRef = constructor;
    }

    public Fe(ea typeRegistry, Lo typeAdapter, Type type) {
        this.kind = 1;
        this.primary = typeRegistry;
        this.valueAdapter = typeAdapter;
        this.typeRef = type;
    }

    @Override
    public final Object aux(Nc nc) {
        Object obj;
        switch (this.kind) {
            case 0:
                // Reading uses the inner adapters of the two wrappers directly, skipping their
                // runtime-type step.
                Lo valueTypeAdapter = ((Fe) this.valueAdapter).valueAdapter;
                Lo keyTypeAdapter = ((Fe) this.primary).valueAdapter;
                int token = nc.COM2();
                // Token 9 gives null after nc.COm2(); token 1 reads each entry inside its own AuX
                // and nUl pair, and any other token reads names and values between AUX and NuL.
                if (token != 9) {
                    Map map = (Map) ((wg) this.typeRef).nUl();
                    if (token != 1) {
                        nc.AUX();
                        while (nc.prn()) {
                            fp.coN.getClass();
                            // Turn the pending name into a value so the key adapter can read it
                            int i = nc.Con;
                            if (i == 0) {
                                i = nc.COn();
                            }
                            if (i == 13) {
                                nc.Con = 9;
                            } else if (i == 12) {
                                nc.Con = 8;
                            } else if (i == 14) {
                                nc.Con = 10;
                            } else {
                                throw new IllegalStateException("Expected a name but was " + vf.nUL(nc.COM2()) + nc.cOm1());
                            }
                            Object key = keyTypeAdapter.aux(nc);
                            // put returns the earlier value, so a repeated key whose first value
                            // was not null aborts the read with Gc.
                            if (map.put(key, valueTypeAdapter.aux(nc)) != null) {
                                throw new Gc("duplicate key: " + key);
                            }
                        }
                        nc.NuL();
                    } else {
                        nc.AuX();
                        while (nc.prn()) {
                            nc.AuX();
                            Object key = keyTypeAdapter.aux(nc);
                            if (map.put(key, valueTypeAdapter.aux(nc)) != null) {
                                throw new Gc("duplicate key: " + key);
                            }
                            nc.nUl();
                        }
                        nc.nUl();
                    }
                    obj = map;
                } else {
                    nc.COm2();
                    obj = null;
                }
                return obj;
            default:
                return this.valueAdapter.aux(nc);
        }
    }

    @Override
    public final void Aux(Sc writer, Object obj) {
        switch (this.kind) {
            case 0:
                Map map = (Map) obj;
                Fe valueAdapter = (Fe) this.valueAdapter;
                // A null map goes to writer.PRn() rather than being written as an empty structure.
                if (map == null) {
                    writer.PRn();
                } else {
                    writer.con();
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        // Keys go through String.valueOf, not the key adapter, so an Integer key 5
                        // becomes the name "5" and a null key becomes "null".
                        writer.NUL(String.valueOf(entry.getKey()));
                        valueAdapter.Aux(writer, entry.getValue());
                    }
                    writer.NuL();
                }
                return;
            default:
                Type runtimeType = (Type) this.typeRef;
                // The runtime class replaces the declared type when that type is Object, a
                // TypeVariable or any Class; a ParameterizedType such as List<String>, or a null
                // value, keeps the declared adapter.
                if (obj != null && (runtimeType == Object.class || (runtimeType instanceof TypeVariable) || (runtimeType instanceof Class))) {
                    runtimeType = obj.getClass();
                }
                Lo typeAdapter = this.valueAdapter;
                // A reference check works because Class objects are unique, so a value of exactly
                // the declared class skips the lookup; declared Number holding an Integer instead
                // looks up the Integer adapter.
                if (runtimeType != ((Type) this.typeRef)) {
                    Lo runtimeAdapter = ((ea) this.primary).Aux(new Ro(runtimeType));
                    // Keep the declared adapter only when the runtime one is a dk and the declared one is not
                    if (!(runtimeAdapter instanceof dk) || typeAdapter instanceof dk) {
                        typeAdapter = runtimeAdapter;
                    }
                }
                typeAdapter.Aux(writer, obj);
                return;
        }
    }
}
