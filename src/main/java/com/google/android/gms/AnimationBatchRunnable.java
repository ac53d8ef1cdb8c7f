/*
 * run() switches on type. For each entry it starts a ViewPropertyAnimator with the owner's
 * duration for that kind, records the holder in the owner's matching active list, and gives the
 * owner and the entry's data to a listener. It then empties the list and removes it from the
 * owner's pending lists. Nested BudgetDiffDispatch compares a fragment adapter's current data with
 * new data by splitting ranges around matching runs. It then replays the result into a batching
 * callback wrapped around the adapter.
 */
package com.google.android.gms;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;

/**
 * Starts a batch of pending animations: moves (type 0), changes (type 1) or additions (other types).
 */
public final class AnimationBatchRunnable implements Runnable {

    public final int type;
    public final RecyclerItemAnimator owner;
    /**
     * run() empties this list and then removes it from the owner's movesList, changesList or
     * additionsList, depending on type.
     */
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
                    // Only an axis whose position changed gets a zero translation target; when
                    // fromX equals toX, the X translation is left as it is.
                    if (deltaX != 0) {
                        view.animate().translationX(0.0F);
                    }
                    if (deltaY != 0) {
                        view.animate().translationY(0.0F);
                    }
                    // The holder goes into moveAnimations before start(), and the listener
                    // receives both deltas and this animator. Example: fromX 10 and toX 40 give
                    // deltaX 30.
                    ViewPropertyAnimator animation = view.animate();
                    itemAnimator.moveAnimations.add(holder);
                    animation.setDuration(itemAnimator.moveDuration)
                            .setListener(new MoveAnimationListener(itemAnimator, holder, deltaX, view, deltaY, animation))
                            .start();
                }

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
                    // Either side of a change may be missing; a null holder leaves its view null,
                    // and that half of the change is skipped.
                    if (oldHolder == null) {
                        oldView = null;
                    } else {
                        oldView = oldHolder.itemView;
                    }
                    ItemViewHolder newHolder = info.newHolder;
                    if (newHolder != null) {
                        newView = newHolder.itemView;
                    }
                    if (oldView != null) {
                        ViewPropertyAnimator oldViewAnimation = oldView.animate().setDuration(duration);
                        changeAnimations.add(info.oldHolder);
                        // The old view slides by the change's offset while fading out; fromX 10
                        // and toX 40 move it by 30 pixels.
                        oldViewAnimation.translationX(info.toX - info.fromX);
                        oldViewAnimation.translationY(info.toY - info.fromY);
                        oldViewAnimation.alpha(0.0F)
                                .setListener(new ChangeAnimationListener(itemAnimator, info, oldViewAnimation, oldView, 0))
                                .start();
                    }
                    if (newView != null) {
                        ViewPropertyAnimator newViewAnimation = newView.animate();
                        changeAnimations.add(info.newHolder);
                        // The new view returns to zero translation and full opacity over the same
                        // duration; its listener gets 1 where the old view's listener got 0.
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
                    // Each added holder is recorded in addAnimations and then faded to alpha 1
                    // over addDuration.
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

    // Moved verbatim from at.markushi.expensemanager.view.main.limit.BudgetDiffListener.Aux: the
    // inlined DiffUtil.calculateDiff(callback).dispatchUpdatesTo(adapter) of the budget list.
    static final class BudgetDiffDispatch {
        static void dispatch(at.markushi.expensemanager.view.main.limit.BudgetFragment fragment, at.markushi.expensemanager.model.data.HomeData newData) {
        // Compute the difference between the old and the new data (Myers' algorithm)
        final hc callback = new hc(12, fragment.adapter, newData);
        // The adapter's current data AuX is the old side; when it is null, the old side is treated
        // as empty.
        final at.markushi.expensemanager.model.data.HomeData oldData = fragment.adapter.AuX;
        int oldSize;
        if (oldData == null) {
            oldSize = 0;
        } else {
            // Each side counts one position more than its categories, so 3 old categories give
            // oldSize 4; with no old data, oldSize stays 0.
            oldSize = oldData.categories.size() + 1;
        }
        final int newSize = newData.categories.size() + 1;
        // snakes collects the matching runs found, and stack holds the ranges still to split,
        // starting with the whole of both sides.
        final ArrayList<L5> snakes = new ArrayList<>();
        final ArrayList<K5> stack = new ArrayList<>();
        final K5 initialRange = new K5();
        initialRange.aux = 0;
        initialRange.Aux = oldSize;
        initialRange.aUx = 0;
        initialRange.AUx = newSize;
        stack.add(initialRange);
        // max is both the offset that turns a diagonal k into an array index and half the array
        // length. Example: oldSize 4 and newSize 6 give max 2 + 10 = 12 and arrays of 24.
        final int max = Math.abs(oldSize - newSize) + (oldSize + newSize);
        final int arraySize = max * 2;
        final int[] forward = new int[arraySize];
        final int[] backward = new int[arraySize];
        // Ranges that yielded no snake are parked here and reused as later "before" ranges instead
        // of allocating new ones.
        final ArrayList<K5> rangePool = new ArrayList<>();
        while (!stack.isEmpty()) {
            // Last in, first out: the range pushed most recently is split next.
            K5 range = stack.remove(stack.size() - 1);
            int oldStart = range.aux;
            int oldEnd = range.Aux;
            int newStart = range.aUx;
            int newEnd = range.AUx;
            int oldLength = oldEnd - oldStart;
            int newLength = newEnd - newStart;
            L5 snake;
            findSnake: {
                // A range with an empty side has nothing to match, so snake stays null and the
                // range goes to the pool.
                if (oldLength >= 1 && newLength >= 1) {
                    // Example: oldLength 3 and newLength 5 give delta -2 and maxSteps 4; forward
                    // is zeroed from max-5 to max+4, and backward is set to 3 over that window
                    // shifted down by 2.
                    int delta = oldLength - newLength;
                    int maxSteps = (oldLength + newLength + 1) / 2;
                    int fillStart = max - maxSteps - 1;
                    int fillEnd = max + maxSteps + 1;
                    Arrays.fill(forward, fillStart, fillEnd, 0);
                    Arrays.fill(backward, fillStart + delta, fillEnd + delta, oldLength);
                    // With an odd delta the two searches are compared in the forward pass; with an
                    // even delta they are compared in the backward pass.
                    boolean oddDelta = delta % 2 != 0;
                    for (int step = 0; step <= maxSteps; step++) {
                        int minK = -step;
                        // forward pass
                        for (int k = minK; k <= step; k += 2) {
                            int x;
                            boolean removal;
                            // On the lowest diagonal x can only come unchanged from k+1 (removal
                            // false), and on the highest only from k-1 plus one (removal true); in
                            // between, the neighbour that reached further decides.
                            if (k != minK) {
                                if (k != step) {
                                    int diagonal = max + k;
                                    if (forward[diagonal - 1] < forward[diagonal + 1]) {
                                        x = forward[max + k + 1];
                                        removal = false;
                                    } else {
                                        x = forward[max + k - 1] + 1;
                                        removal = true;
                                    }
                                } else {
                                    x = forward[max + k - 1] + 1;
                                    removal = true;
                                }
                            } else {
                                x = forward[max + k + 1];
                                removal = false;
                            }
                            // From (x, y) the path slides along the diagonal while callback.con
                            // returns true for both offset positions, never past either range end.
                            int y = x - k;
                            while (x < oldLength && y < newLength && callback.con(oldStart + x, newStart + y)) {
                                x++;
                                y++;
                            }
                            int index = max + k;
                            forward[index] = x;
                            // Only diagonals the backward search may already have reached are
                            // checked. Once forward x meets backward x, the snake runs from
                            // backwardX to x. Example: backwardX 2 and x 4 on k 1 give a snake at
                            // old 2, new 1, length 2.
                            if (oddDelta && k >= delta - step + 1 && k <= delta + step - 1) {
                                int backwardX = backward[index];
                                if (x >= backwardX) {
                                    snake = new L5();
                                    snake.aux = backwardX;
                                    snake.Aux = backwardX - k;
                                    snake.aUx = x - backwardX;
                                    snake.AUx = removal;
                                    snake.auX = false;
                                    break findSnake;
                                }
                            }
                        }
                        // backward pass
                        for (int k = minK; k <= step; k += 2) {
                            // The backward walk starts from the far corner, which lies on diagonal
                            // delta, so its diagonals are shifted by delta and x decreases.
                            int backwardK = k + delta;
                            int x;
                            boolean removal;
                            if (backwardK != step + delta) {
                                if (backwardK != minK + delta) {
                                    int diagonal = max + backwardK;
                                    if (backward[diagonal - 1] < backward[diagonal + 1]) {
                                        x = backward[max + backwardK - 1];
                                        removal = false;
                                    } else {
                                        x = backward[max + backwardK + 1] - 1;
                                        removal = true;
                                    }
                                } else {
                                    x = backward[max + backwardK + 1] - 1;
                                    removal = true;
                                }
                            } else {
                                x = backward[max + backwardK - 1];
                                removal = false;
                            }
                            int y = x - backwardK;
                            // Slides toward the range start while the positions just before (x, y)
                            // pass callback.con.
                            while (x > 0 && y > 0 && callback.con(oldStart + x - 1, newStart + y - 1)) {
                                x--;
                                y--;
                            }
                            int index = max + backwardK;
                            backward[index] = x;
                            // Here forwardX at or beyond the backward x closes the gap, and auX is
                            // set to mark a snake found by the backward search.
                            if (!oddDelta && backwardK >= minK && backwardK <= step) {
                                int forwardX = forward[index];
                                if (forwardX >= x) {
                                    snake = new L5();
                                    snake.aux = x;
                                    snake.Aux = x - backwardK;
                                    snake.aUx = forwardX - x;
                                    snake.AUx = removal;
                                    snake.auX = true;
                                    break findSnake;
                                }
                            }
                        }
                    }
                    // Reached only when no overlap appeared within maxSteps steps.
                    throw new IllegalStateException("DiffUtil hit an unexpected case while trying to calculate the optimal path. Please make sure your data is not changing during the diff calculation.");
                }
                snake = null;
            }
            if (snake != null) {
                // Zero-length snakes are not stored as matches, but they still split the range.
                if (snake.aUx > 0) {
                    snakes.add(snake);
                }
                // The snake is moved from range-relative to absolute positions before the
                // sub-ranges are built from it.
                snake.aux += range.aux;
                snake.Aux += range.aUx;
                K5 before;
                if (rangePool.isEmpty()) {
                    before = new K5();
                } else {
                    before = rangePool.remove(rangePool.size() - 1);
                }
                before.aux = range.aux;
                before.aUx = range.aUx;
                // The "before" part ends where the snake starts. For a forward snake it leaves out
                // the single step that led onto the snake: one old position if removal is set,
                // otherwise one new position.
                if (snake.auX) {
                    before.Aux = snake.aux;
                    before.AUx = snake.Aux;
                } else if (snake.AUx) {
                    before.Aux = snake.aux - 1;
                    before.AUx = snake.Aux;
                } else {
                    before.Aux = snake.aux;
                    before.AUx = snake.Aux - 1;
                }
                stack.add(before);
                // The popped range object is reused for the part after the snake. For a backward
                // snake, the step after it is skipped on the old side when removal is set,
                // otherwise on the new side.
                if (snake.auX) {
                    if (snake.AUx) {
                        range.aux = snake.aux + snake.aUx + 1;
                        range.aUx = snake.Aux + snake.aUx;
                    } else {
                        range.aux = snake.aux + snake.aUx;
                        range.aUx = snake.Aux + snake.aUx + 1;
                    }
                } else {
                    range.aux = snake.aux + snake.aUx;
                    range.aUx = snake.Aux + snake.aUx;
                }
                // Pushed after "before", so the later part is split first.
                stack.add(range);
            } else {
                rangePool.add(range);
            }
        }
        // Snakes are ordered with gc.AUx and handed to I5 together with both arrays; the loop
        // below reads per-position flags from forward and from diffResult.aUx.
        Collections.sort(snakes, gc.AUx);
        final I5 diffResult = new I5(callback, snakes, forward, backward);

        // Dispatch the updates to the adapter
        final kx adapterCallback = new kx(fragment.adapter);
        final P0 batchingCallback = new P0(adapterCallback);
        final ArrayList<J5> postponedUpdates = new ArrayList<>();
        // Snakes are taken from last to first. Each gap between this snake's end and the previous
        // snake's start is walked from its highest position down.
        int snakeIndex = snakes.size() - 1;
        int currentOldEnd = diffResult.auX;
        int currentNewEnd = diffResult.AuX;
        for (; snakeIndex >= 0; snakeIndex--) {
            L5 snake = snakes.get(snakeIndex);
            int length = snake.aUx;
            int oldEnd = snake.aux + length;
            int newEnd = snake.Aux + length;
            boolean detectMoves = diffResult.aUX;
            // Old-side gap. Example: a snake at old 2 with length 1 and currentOldEnd 5 give
            // oldEnd 3 and count 2, visiting positions 4 and then 3.
            if (oldEnd < currentOldEnd) {
                int count = currentOldEnd - oldEnd;
                // Without move detection, the whole gap becomes a single auX call.
                if (!detectMoves) {
                    batchingCallback.auX(oldEnd, count);
                } else {
                    for (int offset = count - 1; offset >= 0; offset--) {
                        int position = oldEnd + offset;
                        int status = forward[position];
                        // The low five bits are the flag; the remaining bits, status >> 5, go to
                        // I5.Aux to fetch the matching postponed J5.
                        int flag = status & 0x1f;
                        // Flag 16 postpones the position, and 4 or 8 resolve a postponed entry
                        // through aUX, adding a coN for 4. A zero flag calls auX and lowers every
                        // postponed entry's Aux by one, and any other flag throws.
                        if (flag != 0) {
                            if (flag != 4 && flag != 8) {
                                if (flag != 16) {
                                    throw new IllegalStateException("unknown flag for pos " + position + " "
                                            + Long.toBinaryString(flag));
                                }
                                postponedUpdates.add(new J5(position, position, true));
                            } else {
                                J5 update = I5.Aux(status >> 5, postponedUpdates, false);
                                batchingCallback.aUX(position, update.Aux - 1);
                                if (flag == 4) {
                                    batchingCallback.coN(update.Aux - 1, 1, null);
                                }
                            }
                        } else {
                            batchingCallback.auX(position, 1);
                            for (J5 update : postponedUpdates) {
                                update.Aux--;
                            }
                        }
                    }
                }
            }
            // The new-side gap mirrors the old side, but it reads flags from diffResult.aUx,
            // passes oldEnd as the position, and raises the postponed entries' Aux instead of
            // lowering them.
            if (newEnd < currentNewEnd) {
                int count = currentNewEnd - newEnd;
                if (!detectMoves) {
                    batchingCallback.COn(oldEnd, count);
                } else {
                    for (int offset = count - 1; offset >= 0; offset--) {
                        int position = newEnd + offset;
                        int status = diffResult.aUx[position];
                        int flag = status & 0x1f;
                        if (flag != 0) {
                            if (flag != 4 && flag != 8) {
                                if (flag != 16) {
                                    throw new IllegalStateException("unknown flag for pos " + position + " "
                                            + Long.toBinaryString(flag));
                                }
                                postponedUpdates.add(new J5(position, oldEnd, false));
                            } else {
                                batchingCallback.aUX(I5.Aux(status >> 5, postponedUpdates, true).Aux, oldEnd);
                                if (flag == 4) {
                                    batchingCallback.coN(oldEnd, 1, null);
                                }
                            }
                        } else {
                            batchingCallback.COn(oldEnd, 1);
                            for (J5 update : postponedUpdates) {
                                update.Aux++;
                            }
                        }
                    }
                }
            }
            // Inside the snake, only positions whose flag is 2 produce a coN call.
            for (int offset = length - 1; offset >= 0; offset--) {
                int position = snake.aux + offset;
                if ((forward[position] & 0x1f) == 2) {
                    batchingCallback.coN(position, 1, null);
                }
            }
            // The gaps of the next, earlier snake end where this snake starts.
            currentOldEnd = snake.aux;
            currentNewEnd = snake.Aux;
        }
        // Called once, after every snake has been replayed.
        batchingCallback.aux();
        }
    }
}
