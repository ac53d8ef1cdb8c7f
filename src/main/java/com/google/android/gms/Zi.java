/*
 * Iterable over Cursor rows, each turned into an object by a D6 mapper inside v9 iterators; Aux
 * drains one pass into a list and then closes the cursor.
 */
package com.google.android.gms;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Iterator;

public final class Zi implements Iterable {
    public final Cursor aUx;
    public final D6 AUx;
    public final int auX;

    public Zi(Cursor cursor, D6 rowMapper) {
        // Each iteration starts from the position the cursor had when this was created.
        this.auX = cursor.getPosition() > -1 ? cursor.getPosition() : -1;
        this.aUx = cursor;
        this.AUx = rowMapper;
    }

    public final ArrayList Aux() {
        ArrayList arrayList = new ArrayList(this.aUx.getCount());
        try {
            Iterator it = iterator();
            while (((v9) it).AUx) {
                arrayList.add(((v9) it).next());
            }
        } finally {
            aux();
        }
        return arrayList;
    }

    public final void aux() {
        if (!this.aUx.isClosed()) {
            this.aUx.close();
        }
    }

    @Override
    public final Iterator iterator() {
        // Rewinding here makes each new iterator start at the saved position, so a second pass
        // over an open cursor sees the same rows.
        this.aUx.moveToPosition(this.auX);
        return new v9(this.aUx, this.AUx);
    }
}
