package at.markushi.expensemanager.view.main.limit;

import at.markushi.expensemanager.model.data.HomeData;
import at.markushi.expensemanager.util.cycle.Cycle;
import at.markushi.expensemanager.util.cycle.TimeSpan;

import com.google.android.gms.I5;
import com.google.android.gms.J2;
import com.google.android.gms.J5;
import com.google.android.gms.K5;
import com.google.android.gms.L5;
import com.google.android.gms.P0;
import com.google.android.gms.ae;
import com.google.android.gms.cOm4;
import com.google.android.gms.gc;
import com.google.android.gms.hc;
import com.google.android.gms.kx;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Moves the today marker into the current cycle, then diffs the previous rows against newData and
 * sends the minimal updates to the adapter.
 */
public final class BudgetDiffListener implements cOm4 {

    public final BudgetFragment fragment;
    public final Cycle cycle;

    public BudgetDiffListener(BudgetFragment fragment, Cycle cycle) {
        this.fragment = fragment;
        this.cycle = cycle;
    }

    @Override public final void Aux(Object obj) {
        final HomeData newData = (HomeData) obj;

        final long now = System.currentTimeMillis();
        final Cycle cycle = this.cycle;
        final TimeSpan cycleSpan = cycle.getTimeSpan(now);
        final ae cycleStart = kx.NuL(cycleSpan.from);
        final ae cycleEnd = kx.NuL(cycleSpan.to);
        final ae today = ae.com7();
        final J2 daysUnit = J2.DAYS;
        // Both ends count, so a span 29 days apart gives 30 days. On its 15th day, 14 days in,
        // position is (14 + 1) / 30 = 0.5. The float type prevents integer division.
        final float totalDays = cycleStart.AUX(cycleEnd, daysUnit) + 1L;
        final float todayPosition = (cycleStart.AUX(today, daysUnit) + 1L) / totalDays;

        // Clamped to 0..1 because today can lie outside the span computed for now.
        fragment.today.position = todayPosition < 0f ? 0f : (todayPosition > 1f ? 1f : todayPosition);
        fragment.today.indicatorMode = 1;
        fragment.today.updateIndicator();
        fragment.today.invalidate();

        // Set before any update is dispatched, so rebound rows see the current cycle.
        fragment.adapter.auX = cycle;

        // Compute the difference between the old and the new data (Myers' algorithm)
        final hc callback = new hc(12, fragment.adapter, newData);
        final HomeData oldData = fragment.adapter.AuX;
        int oldSize;
        // With no earlier data, the old list is empty and every new row is dispatched as an
        // insertion.
        if (oldData == null) {
            oldSize = 0;
        } else {
            // There is one more row than categories, so size is categories + 1 on both sides.
            oldSize = oldData.categories.size() + 1;
        }
        final int newSize = newData.categories.size() + 1;
        final ArrayList<L5> snakes = new ArrayList<>();
        final ArrayList<K5> stack = new ArrayList<>();
        final K5 initialRange = new K5();
        initialRange.aux = 0;
        initialRange.Aux = oldSize;
        initialRange.aUx = 0;
        initialRange.AUx = newSize;
        stack.add(initialRange);
        // Diagonals k run from -max to max, stored at index max + k. For 3 old and 5 new rows, max
        // = 2 + 8 = 10 and the arrays hold 20 entries.
        final int max = Math.abs(oldSize - newSize) + (oldSize + newSize);
        final int arraySize = max * 2;
        final int[] forward = new int[arraySize];
        final int[] backward = new int[arraySize];
        // Ranges that produce no snake are kept here and reused for later sub-ranges instead of
        // being allocated again.
        final ArrayList<K5> rangePool = new ArrayList<>();
        while (!stack.isEmpty()) {
            K5 range = stack.remove(stack.size() - 1);
            int oldStart = range.aux;
            int oldEnd = range.Aux;
            int newStart = range.aUx;
            int newEnd = range.AUx;
            int oldLength = oldEnd - oldStart;
            int newLength = newEnd - newStart;
            L5 snake;
            findSnake: {
                // An empty side has nothing to match, so the range yields no snake.
                if (oldLength >= 1 && newLength >= 1) {
                    int delta = oldLength - newLength;
                    int maxSteps = (oldLength + newLength + 1) / 2;
                    int fillStart = max - maxSteps - 1;
                    int fillEnd = max + maxSteps + 1;
                    Arrays.fill(forward, fillStart, fillEnd, 0);
                    // The backward search starts from the far corner, on diagonals shifted by
                    // delta.
                    Arrays.fill(backward, fillStart + delta, fillEnd + delta, oldLength);
                    // With an odd delta, the paths can only meet after a forward step; with an
                    // even delta, only after a backward step.
                    boolean oddDelta = delta % 2 != 0;
                    for (int step = 0; step <= maxSteps; step++) {
                        int minK = -step;
                        // forward pass
                        for (int k = minK; k <= step; k += 2) {
                            int x;
                            boolean removal;
                            // The edge diagonals can only be reached from one side. Inner
                            // diagonals take whichever neighbour reached further, preferring the
                            // move that keeps more old items.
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
                            int y = x - k;
                            while (x < oldLength && y < newLength && callback.con(oldStart + x, newStart + y)) {
                                x++;
                                y++;
                            }
                            int index = max + k;
                            forward[index] = x;
                            // The overlap test applies only to diagonals the backward search has
                            // already reached at this step.
                            if (oddDelta && k >= delta - step + 1 && k <= delta + step - 1) {
                                int backwardX = backward[index];
                                if (x >= backwardX) {
                                    snake = new L5();
                                    snake.aux = backwardX;
                                    // Snake coordinates are relative to the range until they are
                                    // shifted by its start below.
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
                            while (x > 0 && y > 0 && callback.con(oldStart + x - 1, newStart + y - 1)) {
                                x--;
                                y--;
                            }
                            int index = max + backwardK;
                            backward[index] = x;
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
                    // Reached only when the comparison callback answers inconsistently, for
                    // example when rows change during the diff.
                    throw new IllegalStateException("DiffUtil hit an unexpected case while trying to calculate the optimal path. Please make sure your data is not changing during the diff calculation.");
                }
                snake = null;
            }
            if (snake != null) {
                // A zero-length snake still splits the range, but it adds no matched items.
                if (snake.aUx > 0) {
                    snakes.add(snake);
                }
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
                // The range before the snake stops at its start. When the snake came from the
                // forward pass, it also excludes the single removal or insertion that led into it.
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
                // A snake found backwards is followed by one removal or insertion, so the range
                // after it starts one past the snake on that side.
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
                stack.add(range);
            } else {
                rangePool.add(range);
            }
        }
        Collections.sort(snakes, gc.AUx);
        final I5 diffResult = new I5(callback, snakes, forward, backward);
        // Stored before dispatch, so the adapter already holds newData when notifications arrive.
        fragment.adapter.AuX = newData;

        // Dispatch the updates to the adapter
        final kx adapterCallback = new kx(fragment.adapter);
        final P0 batchingCallback = new P0(adapterCallback);
        final ArrayList<J5> postponedUpdates = new ArrayList<>();
        int snakeIndex = snakes.size() - 1;
        int currentOldEnd = diffResult.auX;
        int currentNewEnd = diffResult.AuX;
        // Snakes are walked from last to first, so every removal or insertion lands after
        // positions not yet touched. Old indices stay valid without adjusting them.
        for (; snakeIndex >= 0; snakeIndex--) {
            L5 snake = snakes.get(snakeIndex);
            int length = snake.aUx;
            int oldEnd = snake.aux + length;
            int newEnd = snake.Aux + length;
            boolean detectMoves = diffResult.aUX;
            if (oldEnd < currentOldEnd) {
                int count = currentOldEnd - oldEnd;
                if (!detectMoves) {
                    batchingCallback.auX(oldEnd, count);
                } else {
                    for (int offset = count - 1; offset >= 0; offset--) {
                        int position = oldEnd + offset;
                        int status = forward[position];
                        // The low 5 bits hold the flag; the bits above it hold the partner
                        // position used for moves.
                        int flag = status & 0x1f;
                        if (flag != 0) {
                            if (flag != 4 && flag != 8) {
                                if (flag != 16) {
                                    throw new IllegalStateException("unknown flag for pos " + position + " "
                                            + Long.toBinaryString(flag));
                                }
                                // Flag 16 means the partner has not been reached yet. The move is
                                // recorded, and it is resolved when the partner appears.
                                postponedUpdates.add(new J5(position, position, true));
                            } else {
                                J5 update = I5.Aux(status >> 5, postponedUpdates, false);
                                batchingCallback.aUX(position, update.Aux - 1);
                                // Flag 4 also reports a content change at the new position after
                                // moving.
                                if (flag == 4) {
                                    batchingCallback.coN(update.Aux - 1, 1, null);
                                }
                            }
                        } else {
                            batchingCallback.auX(position, 1);
                            for (J5 update : postponedUpdates) {
                                // Each removal shifts the recorded positions of moves still
                                // waiting for their partner.
                                update.Aux--;
                            }
                        }
                    }
                }
            }
            if (newEnd < currentNewEnd) {
                int count = currentNewEnd - newEnd;
                if (!detectMoves) {
                    // Insertions use the old-list position, because everything before oldEnd is
                    // unchanged at this point.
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
            for (int offset = length - 1; offset >= 0; offset--) {
                int position = snake.aux + offset;
                // Flag 2 marks an item kept in place whose content changed, so only a change is
                // sent.
                if ((forward[position] & 0x1f) == 2) {
                    batchingCallback.coN(position, 1, null);
                }
            }
            currentOldEnd = snake.aux;
            currentNewEnd = snake.Aux;
        }
        batchingCallback.aux();
    }
}
