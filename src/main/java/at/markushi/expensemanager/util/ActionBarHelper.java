/*
 * Builds custom action bars from inflated layouts: one with done and discard buttons, and one with
 * only a done button. Each method inflates its layout, wires the buttons to the caller's
 * Runnables, and switches the ActionBar so it shows only the custom view stretched to fill the
 * bar. The Home icon and title are hidden by the same display-options mask.
 */
package at.markushi.expensemanager.util;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import at.markushi.expensemanager.R;

import androidx.appcompat.app.ActionBar;

public class ActionBarHelper {

	public static void setupSaveDiscardActionBar(Activity context, ActionBar actionBar, final Runnable save, final Runnable discard) {

		// Inflated with no parent; the layout params are supplied later by setCustomView.
		View customActionBarView = LayoutInflater.from(context).inflate(R.layout.actionbar_done_discard, null);
		// A null save hides the done button but keeps its space, because INVISIBLE still takes
		// layout room.
		if (save == null) {
			customActionBarView.findViewById(R.id.actionbar_done).setVisibility(View.INVISIBLE);
		} else {
			customActionBarView.findViewById(R.id.actionbar_done).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					save.run();
				}
			});
		}

		// Discard has no null check, so a null discard throws NullPointerException when the button
		// is clicked.
		customActionBarView.findViewById(R.id.actionbar_discard).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				discard.run();
			}
		});

		// Show the custom action bar view and hide the normal Home icon and title.
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM,
				ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_SHOW_HOME);
		actionBar.setCustomView(customActionBarView, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
	}

	/**
	 * Does the same as the save/discard variant but with a single done button. Here the view is
	 * installed before its listener is attached, which works because the listener is only read on
	 * click.
	 */
	public static void setupDoneActionBar(Activity context, ActionBar actionBar, final Runnable done) {

		View customActionBarView = LayoutInflater.from(context).inflate(R.layout.actionbar_done, null);

		// Show the custom action bar view and hide the normal Home icon and title.
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM,
				ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_SHOW_HOME);
		actionBar.setCustomView(customActionBarView, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));

		customActionBarView.findViewById(R.id.actionbar_done).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				done.run();
			}
		});
	}
}
