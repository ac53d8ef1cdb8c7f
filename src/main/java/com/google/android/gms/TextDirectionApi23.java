/*
 * Copies a TextView's text direction heuristic onto a StaticLayout.Builder. The heuristic is read
 * by a reflective call by method name, with FIRSTSTRONG_LTR supplied as the fallback value.
 */
package com.google.android.gms;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

public class TextDirectionApi23 extends AutoSizeImpl {
    @Override
    public void setTextDirection(StaticLayout.Builder builder, TextView tv) {
        TextDirectionHeuristic tdh = (TextDirectionHeuristic) ReflectionHelper.invokeOrDefault(tv, "getTextDirectionHeuristic", TextDirectionHeuristics.FIRSTSTRONG_LTR);
        StaticLayoutCompat.setTextDirection(builder, tdh);
    }
}
