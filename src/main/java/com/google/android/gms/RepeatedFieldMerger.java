/*
 * Merges a list field, found by a raw offset, from one message into another, and can freeze that
 * field's list.
 */
package com.google.android.gms;

public final class RepeatedFieldMerger extends ListFieldHandler {
	@Override
	public final void mergeListField(long offset, Object message, Object other) {
		ListField mine = (ListField) UnsafeFields.getObject(offset, message);
		ListField theirs = (ListField) UnsafeFields.getObject(offset, other);
		ArrayListField mineArray = (ArrayListField) mine;
		int size = mineArray.elements.size();
		int otherSize = ((ArrayListField) theirs).elements.size();
		// When both lists hold items, a frozen list of ours is first copied with room for both;
		// for sizes 2 and 3 the copy's capacity is 5. The other list is then appended.
		if (size > 0 && otherSize > 0) {
			if (!((AbstractListField) mine).mutable) {
				mine = mineArray.copyWithCapacity(otherSize + size);
			}
			((ArrayListField) mine).addAll(theirs);
		}
		// If ours was empty, their list is stored in message; otherwise ours, possibly the new
		// copy, is stored.
		if (size > 0) {
			theirs = mine;
		}
		UnsafeFields.putObject(offset, message, theirs);
	}

	/**
	 * Clearing mutable makes a later merge copy this list before appending to it.
	 */
	@Override
	public final void makeImmutable(long offset, Object message) {
		((AbstractListField) ((ListField) UnsafeFields.getObject(offset, message))).mutable = false;
	}
}
