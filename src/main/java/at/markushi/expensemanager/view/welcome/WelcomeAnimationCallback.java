/*
 * Handler callback that drives the welcome screen's indicator loop. Each message shrinks every
 * fragment position by 10%, bumps one random position and pulses its icon, and animates each
 * indicator to its position. It then re-posts itself after 1500 ms while the fragment's handler is
 * set.
 */
package at.markushi.expensemanager.view.welcome;

import android.os.Handler;
import android.os.Message;
import android.view.animation.CycleInterpolator;

public final class WelcomeAnimationCallback implements Handler.Callback {
    public final WelcomeFragment fragment;

    public WelcomeAnimationCallback(WelcomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean handleMessage(Message message) {
        WelcomeFragment fragment = this.fragment;

        float[] positions = fragment.positions;
        // Rounding random*2 gives 0, 1 or 2 with chances of about 1/4, 1/2 and 1/4.
        int index = (int) Math.round(Math.random() * 2);

        // Tick
        for (int i = 0; i < positions.length; i++)
            positions[i] *= 0.9f;
        if (index < fragment.icons.length) {
            // Adds 0.2 to 0.5, capped at 1.
            positions[index] += Math.random() * 0.3f + 0.2f;
            if (positions[index] > 1) positions[index] = 1;
            fragment.icons[index].animate()
                    .scaleX(1.15f)
                    .scaleY(1.15f)
                    .setDuration(600)
                    .setInterpolator(new CycleInterpolator(1));
        }
        for (int i = 0; i < positions.length; i++)
            fragment.indicators[i].animateTo(positions[i], (int) (400 + Math.random() * 400));

        if (fragment.handler != null) {
            fragment.handler.sendEmptyMessageDelayed(message.what++, 1500);
        }

        return true;
    }
}
