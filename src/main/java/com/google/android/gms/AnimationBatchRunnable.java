package com.google.android.gms;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Starts a batch of pending animations: moves (type 0), changes (type 1) or additions (other types).
 */
public final class AnimationBatchRunnable implements Runnable {

    public final int type;
    public final RecyclerItemAnimator owner;
    public final ArrayList items;

    public AnimationBatchRunnable(RecyclerItemAnimator owner, ArrayList items, int type) {
        this.type = type;
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final void run() {
        int batchType = this.type;
        ArrayList batch = this.items;
        RecyclerItemAnimator itemAnimator = this.owner;


        Iterator iterator;
        switch (batchType) {
            case 0:
                iterator = batch.iterator();

                while (iterator.hasNext()) {
                    MoveInfo moveInfo = (MoveInfo) iterator.next();
                    ItemViewHolder holder = moveInfo.holder;
                    int fromX = moveInfo.fromX;
                    int fromY = moveInfo.fromY;
                    int toX = moveInfo.toX;
                    int toY = moveInfo.toY;

                    View view = holder.itemView;
                    int deltaX = toX - fromX;
                    int deltaY = toY - fromY;
                    // Each view is still offset by its pending move, so animating translation back
                    // to 0 slides it to its new place. Only axes that changed are animated. For
                    // example, fromX 100 and toX 40 give deltaX -60.
                    if (deltaX != 0) {
                        view.animate().translationX(0.0F);
                    }
                    if (deltaY != 0) {
                        view.animate().translationY(0.0F);
                    }
                    // animate() returns the same animator for a view, so the translations set
                    // above share this duration and listener.
                    ViewPropertyAnimator animation = view.animate();
                    // Each holder joins the animator's running list before its animation starts.
                    // The change and add branches do the same.
                    itemAnimator.moveAnimations.add(holder);
                    animation.setDuration(itemAnimator.moveDuration)
                            .setListener(new MoveAnimationListener(itemAnimator, holder, deltaX, view, deltaY, animation))
                            .start();
                }

                // Once every animation has started, the batch is emptied and dropped from
                // movesList, so it never runs twice.
                batch.clear();
                itemAnimator.movesList.remove(batch);
                return;
            case 1:
                iterator = batch.iterator();

                while (iterator.hasNext()) {
                    ChangeInfo info = (ChangeInfo) iterator.next();
                    ArrayList changeAnimations = itemAnimator.changeAnimations;
                    long duration = itemAnimator.changeDuration;
                    ItemViewHolder oldHolder = info.oldHolder;
                    View newView = null;
                    View oldView;
                    if (oldHolder == null) {
                        oldView = null;
                    } else {
                        oldView = oldHolder.itemView;
                    }
                    ItemViewHolder newHolder = info.newHolder;
                    if (newHolder != null) {
                        newView = newHolder.itemView;
                    }
                    // Either side of a change may be null, and each present side animates on its
                    // own. The old view shifts by the position delta and fades out, while the new
                    // view returns to zero translation and fades in. The listener flag is 0 for
                    // the old side and 1 for the new.
                    if (oldView != null) {
                        ViewPropertyAnimator oldViewAnimation = oldView.animate().setDuration(duration);
                        changeAnimations.add(info.oldHolder);
                        // With fromX 0 and toX 120, the old view slides 120 px right while fading.
                        oldViewAnimation.translationX(info.toX - info.fromX);
                        oldViewAnimation.translationY(info.toY - info.fromY);
                        oldViewAnimation.alpha(0.0F)
                                .setListener(new ChangeAnimationListener(itemAnimator, info, oldViewAnimation, oldView, 0))
                                .start();
                    }
                    if (newView != null) {
                        ViewPropertyAnimator newViewAnimation = newView.animate();
                        changeAnimations.add(info.newHolder);
                        newViewAnimation.translationX(0.0F).translationY(0.0F).setDuration(duration).alpha(1.0F)
                                .setListener(new ChangeAnimationListener(itemAnimator, info, newViewAnimation, newView, 1))
                                .start();
                    }
                }


                batch.clear();
                itemAnimator.changesList.remove(batch);
                return;
            default:
                iterator = batch.iterator();

                while (iterator.hasNext()) {
                    ItemViewHolder holder = (ItemViewHolder) iterator.next();
                    View view = holder.itemView;
                    ViewPropertyAnimator animation = view.animate();
                    itemAnimator.addAnimations.add(holder);
                    animation.alpha(1.0F).setDuration(itemAnimator.addDuration)
                            .setListener(new FadeAnimationListener(itemAnimator, holder, view, animation, 1))
                            .start();
                }

                batch.clear();
                itemAnimator.additionsList.remove(batch);
        }
    }


}
