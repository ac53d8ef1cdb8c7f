/*
 * Drives a lock-pattern screen, either to set a new pattern or to check one against a stored hash.
 * The constructor picks the mode, finds the views and hooks the pattern listener, which sends each
 * finished pattern to the handler for that mode. Create mode needs at least four dots drawn twice
 * the same way, and reports the SHA-1 encoding. Compare mode hashes the drawing and matches it
 * against the stored string. It reports success, or an error after three misses, through the
 * result listener.
 */
package at.markushi.expensemanager.util;

import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import at.markushi.expensemanager.R;

import group.pals.android.lib.ui.lockpattern.widget.LockPatternUtils;
import group.pals.android.lib.ui.lockpattern.widget.LockPatternView;

import java.util.ArrayList;
import java.util.List;

public class LockPatternHelper {

	public static enum Mode {
		CREATE, //
		COMPARE;
	}

	private LockPatternResultListener listener;
	private Context context;

	private Mode mode = Mode.CREATE;
	/**
	 * Hash string from encodePattern; only set and read in compare mode.
	 */
	private String patternToMatch;

	private LockPatternView lockPatternView;
	private TextView txtInfo;

	/**
	 * Counts failed compares in this instance; it is never reset, and onError fires once it
	 * reaches maxRetryCount.
	 */
	private int retryCount = 0;
	private int maxRetryCount = 3;

	/**
	 * First accepted drawing in create mode, copied into a new list; it stays null until a drawing
	 * of four or more dots arrives.
	 */
	private List<LockPatternView.Cell> lastPattern;

	public LockPatternHelper(Context context, View root, LockPatternResultListener listener) {
		this.mode = Mode.CREATE;
		this.listener = listener;
		this.context = context;

		init(root);
	}

	public LockPatternHelper(Context context, View root, String pattern, LockPatternResultListener listener) {
		this.mode = Mode.COMPARE;
		this.listener = listener;
		this.context = context;
		this.patternToMatch = pattern;

		init(root);
	}

	private void init(View root) {
		// get views
		txtInfo = (TextView) root.findViewById(R.id.alp_lpa_text_info);
		lockPatternView = (LockPatternView) root.findViewById(R.id.alp_lpa_lockPattern);

		// get haptic feedback state
		boolean hapticFeedbackEnabled = false;
		// Any failure reading the system setting is ignored, and haptic feedback stays off.
		try {
			hapticFeedbackEnabled = Settings.System.getInt(context.getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED, 0) != 0;
		} catch (Throwable t) {
		}

		// set required fields
		lockPatternView.setTactileFeedbackEnabled(hapticFeedbackEnabled);

		// add listeners
		lockPatternView.setOnPatternListener(patternViewListener);

		if (mode == Mode.COMPARE) {
			txtInfo.setText(R.string.draw_pattern_to_unlock);
		} else {
			txtInfo.setText(R.string.draw_new_pattern);
		}
	}

	public void onSuccess(String pattern) {
		if (listener != null) {
			listener.onSuccess(pattern);
		}
	}

	public void onError() {
		if (listener != null) {
			listener.onError();
		}
	}

	private void createPattern(List<LockPatternView.Cell> pattern) {
		// at least 4 dots are needed
		if (pattern.size() < 4) {
			lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
			txtInfo.setText(R.string.pattern_4_dots_needed);
		} else if (lastPattern == null) {
			lastPattern = new ArrayList<LockPatternView.Cell>();
			lastPattern.addAll(pattern);

			txtInfo.setText(R.string.pattern_redraw_to_confirm);
			// Clears the drawn pattern after 350 ms, so the user briefly sees it before redrawing.
			lockPatternView.postDelayed(new Runnable() {

				@Override
				public void run() {
					lockPatternView.clearPattern();
				}
			}, 350);
		} else {
			// The two drawings are compared by their hash strings. On a mismatch lastPattern is
			// kept, so the next drawing must match the first one again.
			if (encodePattern(lastPattern).equals(encodePattern(pattern))) {

				txtInfo.setText(R.string.new_unlock_pattern);
				// Disabling the view blocks further drawing once the new pattern is accepted.
				lockPatternView.setEnabled(false);

				onSuccess(encodePattern(pattern));
			} else {
				txtInfo.setText(R.string.pattern_redraw_to_confirm);
				lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
			}
		}
	}

	private void comparePattern(List<LockPatternView.Cell> pattern) {
		// A null pattern is ignored and does not count as a failed attempt.
		if (pattern != null) {
			if (encodePattern(pattern).equals(patternToMatch)) {
				// Compare success passes null, because no new pattern is produced.
				onSuccess(null);
			} else {
				lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
				retryCount++;

				// With maxRetryCount 3, the first two misses show the try-again text and the third
				// calls onError. Since the count is kept, every later miss also calls onError.
				if (retryCount >= maxRetryCount) {
					onError();
				} else {
					txtInfo.setText(R.string.pattern_try_again);
				}
			}
		}
	}

	private String encodePattern(List<LockPatternView.Cell> pattern) {
		return LockPatternUtils.patternToSha1(pattern);
	}

	// -------------
	// PATTERN VIEW
	// -------------

	/*
	 * pattern view listener
	 */
	private final LockPatternView.OnPatternListener patternViewListener = new LockPatternView.OnPatternListener() {
		@Override
		public void onPatternStart() {
			lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Correct);

			if (mode == Mode.CREATE) {
				txtInfo.setText(R.string.pattern_release_finger_when_done);
			}
		}

		@Override
		public void onPatternCleared() {
			lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
		}

		@Override
		public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
			// no need to do anything on cell added
		}

		@Override
		public void onPatternDetected(List<LockPatternView.Cell> pattern) {
			// The mode is fixed by the constructor that was used, so each instance only ever
			// creates or only ever compares.
			switch (mode) {
			case COMPARE:
				comparePattern(pattern);
				break;
			case CREATE:
				createPattern(pattern);
				break;
			}
		}
	};

	/**
	 * onSuccess gets the new pattern's hash in create mode and null in compare mode.
	 */
	public interface LockPatternResultListener {
		public void onSuccess(String pattern);

		public void onError();
	}
}
