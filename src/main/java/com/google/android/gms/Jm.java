package com.google.android.gms;

import at.markushi.expensemanager.model.data.TimeSpanData;
import at.markushi.expensemanager.view.util.adapter.StatisticsAdapter$ViewHolder;

/**
 * Told when a bar of the statistics list is tapped.
 */
public interface Jm {
    void showPin(TimeSpanData timeSpanData, StatisticsAdapter$ViewHolder holder);
}
