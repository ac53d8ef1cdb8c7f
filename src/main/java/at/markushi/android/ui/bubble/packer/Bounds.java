package at.markushi.android.ui.bubble.packer;

/**
 * The rectangle around packed circles.
 */
public class Bounds {
    public float left;
    public float top;
    public float right;
    public float bottom;
}
