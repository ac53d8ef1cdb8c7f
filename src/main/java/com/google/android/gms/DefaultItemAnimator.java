/*
 * Runs item animations for a recycler list by keeping each holder's state in lists of queued and
 * running work. animateMove and animateChange prepare a holder, offset its view so it still
 * appears at its old place, and record a MoveInfo or a ChangeInfo. endAnimation snaps one holder
 * to its final state in every list, and endAnimations does the same for all holders; each finished
 * holder is reported through dispatchFinished. hasPendingAnimations is true while any list holds
 * an entry, and dispatchFinishedWhenDone acts only once all of them are empty.
 */
package com.google.android.gms;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;

import java.util.ArrayList;

public final class DefaultItemAnimator
extends ItemAnimatorBase {
    /**
     * Shared by all instances and taken lazily from a fresh ValueAnimator on the first
     * prepareForAnimation call.
     */
    public static TimeInterpolator sDefaultInterpolator;
    public boolean enabled;
    /**
     * Holds the ChangeInfo records queued by animateChange; removeFromList and endAnimations read
     * its entries as ChangeInfo.
     */
    public final ArrayList pendingRemovals = new ArrayList();
    /**
     * pendingAdditions and pendingMoves hold ViewHolders directly.
     */
    public final ArrayList pendingAdditions = new ArrayList();
    public final ArrayList pendingMoves = new ArrayList();
    public final ArrayList pendingChanges = new ArrayList();
    public final ArrayList additionAnimations = new ArrayList();
    public final ArrayList moveAnimations = new ArrayList();
    public final ArrayList removeAnimations = new ArrayList();
    /**
     * Each entry is itself a list of MoveInfo; changeBatches holds lists of ViewHolders and
     * additionBatches holds lists of ChangeInfo.
     */
    public final ArrayList changeAnimations = new ArrayList();
    public final ArrayList additionBatches = new ArrayList();
    public final ArrayList changeBatches = new ArrayList();
    public final ArrayList fadeAnimations = new ArrayList();

    /**
     * Add and remove get 120, move and change get 250.
     */
    public DefaultItemAnimator() {
        this.listener = null;
        this.pendingFinished = new ArrayList();
        this.addDuration = 120L;
        this.removeDuration = 120L;
        this.moveDuration = 250L;
        this.changeDuration = 250L;
        this.enabled = true;
    }

    /**
     * Cancels each holder's view property animator, last to first, without removing anything from
     * the list.
     */
    public static void cancelAll(ArrayList list) {
        int n = list.size() - 1;
        while (n >= 0) {
            ((ViewHolder)list.get((int)n)).itemView.animate().cancel();
            --n;
        }
    }

    public final void prepareForAnimation(ViewHolder viewHolder) {
        if (sDefaultInterpolator == null) {
            sDefaultInterpolator = new ValueAnimator().getInterpolator();
        }
        viewHolder.itemView.animate().setInterpolator(sDefaultInterpolator);
        // endAnimation runs after the interpolator is set, finishing any earlier animation for
        // this holder and resetting its translation or alpha, so callers must set new start values
        // only after this call.
        this.endAnimation(viewHolder);
    }

    /**
     * Walks backward so that removing an entry does not shift the ones still to visit; a
     * ChangeInfo is dropped only when both of its holders have been cleared.
     */
    public final void removeFromList(ArrayList list, ViewHolder viewHolder) {
        int n = list.size() - 1;
        while (n >= 0) {
            ChangeInfo changeInfo = (ChangeInfo)list.get(n);
            if (this.clearChangeFor(changeInfo, viewHolder) && changeInfo.oldHolder == null && changeInfo.newHolder == null) {
                list.remove((Object)changeInfo);
            }
            --n;
        }
    }

    /**
     * Clears whichever slot holds this holder (newHolder is checked first), restores its view to
     * alpha 1 and zero translation, and reports it finished; a holder in neither slot leaves the
     * record untouched and returns false.
     */
    public final boolean clearChangeFor(ChangeInfo changeInfo, ViewHolder viewHolder) {
        if (changeInfo.newHolder == viewHolder) {
            changeInfo.newHolder = null;
        } else {
            if (changeInfo.oldHolder != viewHolder) {
                return false;
            }
            changeInfo.oldHolder = null;
        }
        viewHolder.itemView.setAlpha(1.0f);
        viewHolder.itemView.setTranslationX(0.0f);
        viewHolder.itemView.setTranslationY(0.0f);
        this.dispatchFinished(viewHolder);
        return true;
    }

    @Override
    public final boolean animateChange(ViewHolder viewHolder, ViewHolder viewHolder2, ItemHolderInfo itemHolderInfo, ItemHolderInfo itemHolderInfo2) {
        // The start is the pre-layout position; the end is the post-layout one, or the start again
        // when the new holder is ignored.
        int n = itemHolderInfo.left;
        int n2 = itemHolderInfo.top;
        int n3;
        int n4;
        if (viewHolder2.shouldIgnore()) {
            n3 = itemHolderInfo.left;
            n4 = itemHolderInfo.top;
        } else {
            n3 = itemHolderInfo2.left;
            n4 = itemHolderInfo2.top;
        }
        // The same holder on both sides is handled as a plain move.
        if (viewHolder == viewHolder2) {
            return this.animateMove(viewHolder, n, n2, n3, n4);
        }
        // The old view's translation and alpha are saved first because prepareForAnimation resets
        // them through endAnimation, and they are put back right after.
        float f = viewHolder.itemView.getTranslationX();
        float f2 = viewHolder.itemView.getTranslationY();
        float f3 = viewHolder.itemView.getAlpha();
        this.prepareForAnimation(viewHolder);
        viewHolder.itemView.setTranslationX(f);
        viewHolder.itemView.setTranslationY(f2);
        viewHolder.itemView.setAlpha(f3);
        this.prepareForAnimation(viewHolder2);
        // The new view is shifted back to where the old one appears and then hidden: from 0, to
        // 100 and an old translation of 10 give translationX -90 and alpha 0. The float result is
        // cut to an int.
        viewHolder2.itemView.setTranslationX(-(int)(n3 - n - f));
        viewHolder2.itemView.setTranslationY(-(int)(n4 - n2 - f2));
        viewHolder2.itemView.setAlpha(0.0f);
        ChangeInfo changeInfo = new ChangeInfo();
        changeInfo.oldHolder = viewHolder;
        changeInfo.newHolder = viewHolder2;
        changeInfo.fromX = n;
        changeInfo.fromY = n2;
        changeInfo.toX = n3;
        changeInfo.toY = n4;
        // The change is queued in pendingRemovals and reported as scheduled.
        this.pendingRemovals.add((Object)changeInfo);
        return true;
    }

    public final boolean animateMove(final ViewHolder viewHolder, int n, int n2, int n3, int n4) {
        View view = viewHolder.itemView;
        // The current translation is added to the start so a view caught mid-animation moves on
        // from where it is drawn: from x 50 with translation 20 starts at 70, and a target of 100
        // gives translationX -30.
        n += (int)viewHolder.itemView.getTranslationX();
        int n5 = n2 + (int)viewHolder.itemView.getTranslationY();
        this.prepareForAnimation(viewHolder);
        int n6 = n3 - n;
        n2 = n4 - n5;
        // With no distance on either axis nothing is queued; the holder is finished at once and
        // false is returned.
        if (n6 == 0 && n2 == 0) {
            this.dispatchFinished(viewHolder);
            return false;
        }
        if (n6 != 0) {
            view.setTranslationX((float)(-n6));
        }
        if (n2 != 0) {
            view.setTranslationY((float)(-n2));
        }
        final MoveInfo moveInfo = new MoveInfo();
        moveInfo.holder = viewHolder;
        moveInfo.fromX = n;
        moveInfo.fromY = n5;
        moveInfo.toX = n3;
        moveInfo.toY = n4;
        this.moveAnimations.add((Object)moveInfo);
        return true;
    }

    public final void dispatchFinishedWhenDone() {
        if (!this.hasPendingAnimations()) {
            if (this.pendingFinished.size() > 0) {
                this.pendingFinished.get(0).getClass();
                throw new ClassCastException();
            }
            this.pendingFinished.clear();
        }
    }

    @Override
    public final void endAnimation(ViewHolder viewHolder) {
        View view = viewHolder.itemView;
        view.animate().cancel();
        // Every list is walked backward so remove(i) keeps the indexes still to visit valid; each
        // match is snapped to its end state and reported finished.
        for (int i = this.moveAnimations.size() - 1; i >= 0; --i) {
            MoveInfo moveInfo = (MoveInfo)this.moveAnimations.get(i);
            if (moveInfo.holder != viewHolder) continue;
            view.setTranslationY(0.0f);
            view.setTranslationX(0.0f);
            this.dispatchFinished(viewHolder);
            this.moveAnimations.remove(i);
        }
        this.removeFromList(this.pendingRemovals, viewHolder);
        if (this.pendingAdditions.remove((Object)viewHolder)) {
            view.setAlpha(1.0f);
            this.dispatchFinished(viewHolder);
        }
        if (this.pendingMoves.remove((Object)viewHolder)) {
            view.setAlpha(1.0f);
            this.dispatchFinished(viewHolder);
        }
        // A batch left empty by removeFromList is dropped from additionBatches.
        for (int i = this.additionBatches.size() - 1; i >= 0; --i) {
            ArrayList arrayList = (ArrayList)this.additionBatches.get(i);
            this.removeFromList(arrayList, viewHolder);
            if (!arrayList.isEmpty()) continue;
            this.additionBatches.remove(i);
        }
        for (int i = this.changeAnimations.size() - 1; i >= 0; --i) {
            ArrayList arrayList = (ArrayList)this.changeAnimations.get(i);
            int n = arrayList.size() - 1;
            while (n >= 0) {
                MoveInfo moveInfo = (MoveInfo)arrayList.get(n);
                // Only the first match in each inner list is handled; an inner list left empty is
                // dropped from changeAnimations.
                if (moveInfo.holder == viewHolder) {
                    view.setTranslationY(0.0f);
                    view.setTranslationX(0.0f);
                    this.dispatchFinished(viewHolder);
                    arrayList.remove(n);
                    if (arrayList.isEmpty()) {
                        this.changeAnimations.remove(i);
                    }
                    break;
                }
                --n;
            }
        }
        for (int i = this.changeBatches.size() - 1; i >= 0; --i) {
            ArrayList arrayList = (ArrayList)this.changeBatches.get(i);
            if (!arrayList.remove((Object)viewHolder)) continue;
            view.setAlpha(1.0f);
            this.dispatchFinished(viewHolder);
            if (!arrayList.isEmpty()) continue;
            this.changeBatches.remove(i);
        }
        // These four lists are only purged of the holder, with no finished report.
        this.removeAnimations.remove((Object)viewHolder);
        this.pendingChanges.remove((Object)viewHolder);
        this.fadeAnimations.remove((Object)viewHolder);
        this.additionAnimations.remove((Object)viewHolder);
        // Called last, once the holder is gone from every list.
        this.dispatchFinishedWhenDone();
    }

    @Override
    public final void endAnimations() {
        // Queued work is finished first: moves, pending additions, pending moves and queued change
        // records.
        for (int i = this.moveAnimations.size() - 1; i >= 0; --i) {
            MoveInfo moveInfo = (MoveInfo)this.moveAnimations.get(i);
            ViewHolder viewHolder = moveInfo.holder;
            View view = viewHolder.itemView;
            view.setTranslationY(0.0f);
            view.setTranslationX(0.0f);
            this.dispatchFinished(viewHolder);
            this.moveAnimations.remove(i);
        }
        for (int i = this.pendingAdditions.size() - 1; i >= 0; --i) {
            ViewHolder viewHolder = (ViewHolder)this.pendingAdditions.get(i);
            this.dispatchFinished(viewHolder);
            this.pendingAdditions.remove(i);
        }
        for (int i = this.pendingMoves.size() - 1; i >= 0; --i) {
            ViewHolder viewHolder = (ViewHolder)this.pendingMoves.get(i);
            viewHolder.itemView.setAlpha(1.0f);
            this.dispatchFinished(viewHolder);
            this.pendingMoves.remove(i);
        }
        for (int i = this.pendingRemovals.size() - 1; i >= 0; --i) {
            ChangeInfo changeInfo = (ChangeInfo)this.pendingRemovals.get(i);
            ViewHolder viewHolder = changeInfo.oldHolder;
            if (viewHolder != null) {
                this.clearChangeFor(changeInfo, viewHolder);
            }
            if ((viewHolder = changeInfo.newHolder) == null) continue;
            this.clearChangeFor(changeInfo, viewHolder);
        }
        // Each ChangeInfo has had both holders cleared and reported, so the list is emptied in one
        // step.
        this.pendingRemovals.clear();
        // If nothing else remains, the running batches need no work and the method stops here.
        if (!this.hasPendingAnimations()) {
            return;
        }
        for (int i = this.changeAnimations.size() - 1; i >= 0; --i) {
            ArrayList arrayList = (ArrayList)this.changeAnimations.get(i);
            for (int j = arrayList.size() - 1; j >= 0; --j) {
                MoveInfo moveInfo = (MoveInfo)arrayList.get(j);
                ViewHolder viewHolder = moveInfo.holder;
                View view = viewHolder.itemView;
                view.setTranslationY(0.0f);
                view.setTranslationX(0.0f);
                this.dispatchFinished(viewHolder);
                arrayList.remove(j);
                if (!arrayList.isEmpty()) continue;
                this.changeAnimations.remove((Object)arrayList);
            }
        }
        for (int i = this.changeBatches.size() - 1; i >= 0; --i) {
            ArrayList arrayList = (ArrayList)this.changeBatches.get(i);
            for (int j = arrayList.size() - 1; j >= 0; --j) {
                ViewHolder viewHolder = (ViewHolder)arrayList.get(j);
                viewHolder.itemView.setAlpha(1.0f);
                this.dispatchFinished(viewHolder);
                arrayList.remove(j);
                if (!arrayList.isEmpty()) continue;
                this.changeBatches.remove((Object)arrayList);
            }
        }
        for (int i = this.additionBatches.size() - 1; i >= 0; --i) {
            ArrayList arrayList = (ArrayList)this.additionBatches.get(i);
            for (int j = arrayList.size() - 1; j >= 0; --j) {
                ViewHolder viewHolder;
                ChangeInfo changeInfo = (ChangeInfo)arrayList.get(j);
                ViewHolder viewHolder2 = changeInfo.oldHolder;
                if (viewHolder2 != null) {
                    this.clearChangeFor(changeInfo, viewHolder2);
                }
                if ((viewHolder = changeInfo.newHolder) != null) {
                    this.clearChangeFor(changeInfo, viewHolder);
                }
                if (!arrayList.isEmpty()) continue;
                this.additionBatches.remove((Object)arrayList);
            }
        }
        // Running view animators are cancelled while their holders stay in these lists.
        DefaultItemAnimator.cancelAll(this.removeAnimations);
        DefaultItemAnimator.cancelAll(this.additionAnimations);
        DefaultItemAnimator.cancelAll(this.pendingChanges);
        DefaultItemAnimator.cancelAll(this.fadeAnimations);
        if (this.pendingFinished.size() > 0) {
            this.pendingFinished.get(0).getClass();
            throw new ClassCastException();
        }
        this.pendingFinished.clear();
    }

    @Override
    public final boolean hasPendingAnimations() {
        // True while any of the eleven lists declared here holds an entry.
        return !this.pendingMoves.isEmpty() || !this.pendingRemovals.isEmpty() || !this.moveAnimations.isEmpty()
                || !this.pendingAdditions.isEmpty() || !this.additionAnimations.isEmpty() || !this.removeAnimations.isEmpty()
                || !this.pendingChanges.isEmpty() || !this.fadeAnimations.isEmpty() || !this.changeAnimations.isEmpty()
                || !this.changeBatches.isEmpty() || !this.additionBatches.isEmpty();
    }
}
