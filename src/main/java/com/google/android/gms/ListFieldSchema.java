/*
 * Helpers that read and write a List field at a raw offset inside an object through UnsafeAccess.
 * makeImmutableListAt freezes the list held there, either in place or by writing an unmodifiable
 * replacement. mergeListsAt appends another object's list at the same offset, first replacing
 * target lists that cannot be appended to. Both call methods on the stored list, so the field must
 * hold a non-null List.
 */
package com.google.android.gms;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListFieldSchema extends ListSchema {
    /**
     * Class of the wrapper Collections.unmodifiableList returns for the empty list; a list of this
     * class or a subclass is treated as already frozen.
     */
    public static final Class UNMODIFIABLE_LIST_CLASS = Collections.unmodifiableList(Collections.EMPTY_LIST).getClass();

    @Override
    public final void makeImmutableListAt(long j, Object obj) {
        List result;
        List list = (List) UnsafeAccess.getObject(j, obj);
        // Lazy string lists are replaced by their unmodifiable view.
        if (list instanceof LazyStrings) {
            result = ((LazyStrings) list).getUnmodifiableView();
        } else if (!UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
            // These lists are frozen in place by clearing their mutable flag, so nothing is
            // written back.
            if (list instanceof NonBoxingList && list instanceof IndexedList2) {
                MutableListBase mutableList = (MutableListBase) ((IndexedList2) list);
                if (mutableList.mutable) {
                    mutableList.mutable = false;
                }
                return;
            }
            // Any other list is wrapped, and the wrapper is written back into the field.
            result = Collections.unmodifiableList(list);
        } else {
            return;
        }
        UnsafeAccess.putObject(j, obj, result);
    }

    @Override
    public final void mergeListsAt(long j, Object obj, Object obj2) {
        // The source is read from obj2 and the target from obj; only obj's field is ever written.
        List source = (List) UnsafeAccess.getObject(j, obj2);
        int size = source.size();
        List target = (List) UnsafeAccess.getObject(j, obj);
        // An empty target is replaced by a fresh list of the matching kind, sized to the source.
        if (target.isEmpty()) {
            if (target instanceof LazyStrings) {
                target = new LazyStringArray(size);
            } else if (!(target instanceof NonBoxingList) || !(target instanceof IndexedList2)) {
                target = new ArrayList(size);
            } else {
                target = ((IndexedList2) target).slice(size);
            }
            UnsafeAccess.putObject(j, obj, target);
        } else if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(target.getClass())) {
            ArrayList arrayList = new ArrayList(target.size() + size);
            arrayList.addAll(target);
            UnsafeAccess.putObject(j, obj, arrayList);
            target = arrayList;
        } else if (target instanceof LazyList) {
            LazyStringArray copy = new LazyStringArray(target.size() + size);
            LazyList lazyList = (LazyList) target;
            copy.addAll(copy.list.size(), lazyList);
            UnsafeAccess.putObject(j, obj, copy);
            target = copy;
        } else if ((target instanceof NonBoxingList) && (target instanceof IndexedList2) && !((MutableListBase) ((IndexedList2) target)).mutable) {
            target = ((IndexedList2) target).slice(target.size() + size);
            UnsafeAccess.putObject(j, obj, target);
        }
        int targetSize = target.size();
        int sourceSize = source.size();
        // Elements are appended only when both sides are non-empty.
        if (targetSize > 0 && sourceSize > 0) {
            target.addAll(source);
        }
        // If the target had no elements, obj's field ends up holding obj2's list object itself,
        // e.g. target [] and source [x]; otherwise target [a] and source [b, c] become [a, b, c].
        UnsafeAccess.putObject(j, obj, targetSize > 0 ? target : source);
    }
}
