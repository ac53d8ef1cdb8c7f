package at.markushi.charts.util;

import android.graphics.Color;

/**
 * Channel arithmetic on packed colours; both methods return fully opaque colours built with
 * Color.rgb, dropping the inputs' alpha.
 */
public class ColorUtil {

    public static int darkenColor(int input, float alpha) {
        return Color.rgb(Math.min((int) (Color.red(input) * alpha), 255),
                Math.min((int) (Color.green(input) * alpha), 255),
                Math.min((int) (Color.blue(input) * alpha), 255));
    }

    /**
     * A scale of 1 gives color0 and 0 gives color1; mixing 255 and 0 at 0.5 truncates to 127.
     */
    public static int mixColor(int color0, int color1, float scale) {
        return Color.rgb((int)(Color.red(color0) * scale + Color.red(color1) * (1 - scale)), (int)(Color.green(color0) * scale + Color.green(color1) * (1 - scale)), (int)(Color.blue(color0) * scale + Color.blue(color1) * (1 - scale)));
    }
}
