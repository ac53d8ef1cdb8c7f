/*
 * Implements a reflective wildcard type with exactly one upper bound and at most one lower bound,
 * matching the "? extends X" and "? super X" forms. The constructor validates and canonicalizes
 * the bound it keeps. The getters build arrays from the stored fields. Equality goes through
 * BackpressureUtil.typesEqual, so an instance can equal any WildcardType, not only this class.
 */
package com.google.android.gms;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Objects;

public final class WildcardTypeImpl implements WildcardType, Serializable {
    public final Type lowerBound;
    public final Type upperBound;

    /**
     * With a lower bound present, the upper bound must be Object.class; for example, "? super
     * Integer" stores lowerBound Integer and upperBound Object. The kept bound must be non-null
     * and non-primitive. Otherwise lowerBound stays null.
     */
    public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
        Preconditions.checkArgument(lowerBounds.length <= 1);
        Preconditions.checkArgument(upperBounds.length == 1);
        if (lowerBounds.length == 1) {
            Objects.requireNonNull(lowerBounds[0]);
            BackpressureUtil.checkNotPrimitive(lowerBounds[0]);
            Preconditions.checkArgument(upperBounds[0] == Object.class);
            this.lowerBound = BackpressureUtil.canonicalize(lowerBounds[0]);
            this.upperBound = Object.class;
            return;
        }
        Objects.requireNonNull(upperBounds[0]);
        BackpressureUtil.checkNotPrimitive(upperBounds[0]);
        this.lowerBound = null;
        this.upperBound = BackpressureUtil.canonicalize(upperBounds[0]);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof WildcardType) && BackpressureUtil.typesEqual(this, (WildcardType) obj);
    }

    /**
     * A new one-element array is built on each call when a lower bound exists; otherwise the
     * shared empty array is returned.
     */
    @Override // java.lang.reflect.WildcardType
    public final Type[] getLowerBounds() {
        Type type = this.lowerBound;
        if (type != null) {
            return new Type[]{type};
        }
        return BackpressureUtil.EMPTY_TYPE_ARRAY;
    }

    @Override // java.lang.reflect.WildcardType
    public final Type[] getUpperBounds() {
        return new Type[]{this.upperBound};
    }

    /**
     * Matches Arrays.hashCode of each bounds array XORed together: a one-element array hashes to
     * 31 + h and an empty one to 1. So with no lower bound the result is 1 ^ (upper.hashCode() +
     * 31).
     */
    @Override
    public final int hashCode() {
        int i;
        Type type = this.lowerBound;
        if (type != null) {
            i = type.hashCode() + 31;
        } else {
            i = 1;
        }
        return i ^ (this.upperBound.hashCode() + 31);
    }

    /**
     * The lower bound form takes precedence. An Object upper bound prints as a bare "?", and any
     * other upper bound prints as "? extends " followed by its type string.
     */
    @Override
    public final String toString() {
        Type type = this.lowerBound;
        if (type != null) {
            return "? super " + BackpressureUtil.typeToString(type);
        }
        Type type2 = this.upperBound;
        if (type2 == Object.class) {
            return "?";
        }
        return "? extends " + BackpressureUtil.typeToString(type2);
    }
}
