/*
 * Joins two stores into one set. size adds the owner's unknownFields count to the size of an
 * ExtensionMap built over the owner's class field list. clear empties both stores. Iteration goes
 * to a FieldSetIterator over the same owner and map.
 */
package com.google.android.gms;

import java.util.AbstractSet;
import java.util.Iterator;

/**
 * Set view over the owner's unknown fields and its extension entries.
 */
public final class FieldSetView extends AbstractSet {

    public final FieldContainer owner;
    public final ExtensionMap extensions;

    public FieldSetView(FieldContainer owner) {
        this.owner = owner;
        extensions = new ExtensionMap(new FieldCollection(owner, owner.classInfo.fields), 1);
    }

    @Override
    public final void clear() {
        // Both stores are cleared, so size returns 0 afterwards.
        owner.unknownFields.clear();
        extensions.clear();
    }

    @Override
    public final Iterator iterator() {
        return new FieldSetIterator(owner, extensions);
    }

    @Override
    public final int size() {
        return owner.unknownFields.size() + extensions.size();
    }

}
