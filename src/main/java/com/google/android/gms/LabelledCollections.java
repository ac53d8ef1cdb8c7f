/*
 * Abstract CollectionGroup that only forwards a string and two collections to the superclass
 * constructor.
 */
package com.google.android.gms;

import java.util.Collection;

public abstract class LabelledCollections extends CollectionGroup {
    public LabelledCollections(String str, Collection collection, Collection collection2) {
        super(str, collection, collection2);
    }
}
