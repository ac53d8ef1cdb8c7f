/*
 * Draws the store's top notes as a word cloud on a custom view. The notes are fetched once in
 * onCreate. On each draw, the view samples points along a spiral that grows outward from the
 * center. Each note, in list order, goes at the first point where its text box stays within the
 * width and overlaps no earlier word, and the font shrinks by a tenth after each placed word. The
 * view starts invisible and fades in through show(). If the view does not exist yet, show() stores
 * the request and a posted runnable fades it in later.
 */
package at.markushi.expensemanager.fragments.insights;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import at.markushi.charts.data.CategoryData;
import at.markushi.expensemanager.R;
import at.markushi.expensemanager.store.Store;
import at.markushi.expensemanager.util.TypefaceManager;

import java.util.ArrayList;
import java.util.List;

public class NotesFragment extends InsightFragment {

    private View root;

    private String title;
    private Spanned description;

    public static NotesFragment newInstance() {
        NotesFragment f = new NotesFragment();
        return f;
    }

    /**
     * Filled in onCreate and read on every draw. Earlier notes get the larger fonts and the
     * earliest spiral points.
     */
    List<CategoryData> notes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Store store = Store.getInstance();
        notes = store.getTopNotes(null);
    }

    /**
     * Set when show() runs before the view exists, and cleared by the posted runnable when it
     * animates.
     */
    private boolean animateWhenViewCreated = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = new View(getActivity()) {
            private Paint paint;
            private Path path;
            private Paint textPaint;

            @Override
            protected void onSizeChanged(int w, int h, int oldw, int oldh) {
                super.onSizeChanged(w, h, oldw, oldh);
                // The paints are created here, so onDraw depends on a size change having happened
                // first; the fields start as null.
                path = new Path();
                paint = new Paint();
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(0);
                textPaint = new Paint();
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setColor(0xFFFF4444);
                textPaint.setTypeface(TypefaceManager.getAlternateTypeface(getContext()));
                textPaint.setTextAlign(Paint.Align.CENTER);
            }

            @Override
            protected void onDraw(Canvas canvas) {
                super.onDraw(canvas);

                path.reset();

                Point center = new Point(getWidth() / 2, getHeight() / 2);

                path.moveTo(center.x, center.y);
                // Number of spiral samples, 150.
                float d = 150;
                float recScale = 0.5f; // start rotation of the spiral, in turns
                // Angle step per sample is 2π·20/150, so the 150 samples make 20 full turns.
                float offset = (float) (2 * (20f / d) * Math.PI);
                // 0.5 turns equals π radians.
                float start = (float) (recScale * 2 * Math.PI);
                Point[] starts = new Point[(int) d];
                List<Rect> lines = new ArrayList<Rect>(starts.length);

                // sample points along a spiral growing out from the center
                for (int i = 1; i <= d; i++) {
                    float ang = i * offset + start;
                    // The radius (w/2)^(i/d) grows exponentially, from about 1 px at the first
                    // sample to half the width at the last. For example, a width of 800 gives
                    // 400^0.5 = 20 px at i = 75.
                    float rad = (float) Math.pow(getWidth() / 2, i / d);

                    float x = (float) (getWidth() / 2 + Math.cos(ang) * rad);
                    float y = (float) (getHeight() / 2 + Math.sin(ang) * rad);
                    path.lineTo(x, y);

                    // starts holds exactly d points in spiral order, and these are the only
                    // positions a note can take.
                    starts[i - 1] = new Point((int) x, (int) y);
                }

                // The first placed note uses 120 px. Each placed note multiplies the size by 0.9
                // while it is above 20 (120, 108, 97.2, ...), and shrinking stops once it is at or
                // below 20.
                float fontSize = 120;

                // place each note at the first spiral point where it fits without overlapping
                Rect tempRect = new Rect();
                for (CategoryData d2 : notes) {
                    textPaint.setTextSize(fontSize);
                    Rect bounds = new Rect();
                    textPaint.getTextBounds(d2.name, 0, d2.name.length(), bounds);
                    for (Point p : starts) {
                        boolean space = false;
                        // The test box is the measured text size plus a 2 px margin on every side,
                        // centered on the point.
                        tempRect.left = p.x - 2 - bounds.width() / 2;
                        tempRect.right = p.x + 2 + bounds.width() / 2;
                        tempRect.top = p.y - 2 - bounds.height() / 2;
                        tempRect.bottom = p.y + 2 + bounds.height() / 2;
                        // Only the horizontal edges are checked against the view; the vertical
                        // extent is limited only by overlap with earlier words.
                        if (tempRect.left < 0 || tempRect.right > getWidth()) {
                            space = false;
                        } else {
                            space = true;
                            for (Rect r : lines) {
                                if (Rect.intersects(r, tempRect)) {
                                    space = false;
                                    break;
                                }
                            }
                        }
                        if (space) {
                            // A copy is needed because tempRect is reused for the next candidate.
                            lines.add(new Rect(tempRect));
                            // drawText positions text by its baseline and the paint centers it
                            // horizontally, so adding half the text height roughly centers the
                            // word on the point.
                            canvas.drawText(d2.name, p.x, p.y + bounds.height() / 2, textPaint);
                            if (fontSize > 20)
                                fontSize *= .9f;
                            // A note with no fitting point is not drawn, and the font size stays
                            // the same for the next note.
                            break;
                        }

                    }
                }
                paint.setAlpha(50);

            }
        };

        title = getString(R.string.insights_word_cloud_title);
        description = new SpannableString(getString(R.string.insights_word_cloud));
        if(getTargetFragment() instanceof MetaDataUpdatedListener) {
            ((MetaDataUpdatedListener)getTargetFragment()).onInsightUpdate(title, description);
        }
        // Match-parent params so the spiral center is the container's center.
        root.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // Kept hidden until animateRoot shows it with the fade-in.
        root.setVisibility(View.INVISIBLE);
        // Posted so that a show() call made before the view existed is honored once this setup has
        // finished.
        root.post(new Runnable() {
            @Override
            public void run() {
                if (animateWhenViewCreated) {
                    animateWhenViewCreated = false;
                    animateRoot();
                }
            }
        });
        return root;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public Spanned getDescription() {
        return description;
    }

    private void animateRoot() {
        if (root != null) {
            root.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
            root.startAnimation(animation);
        }
    }

    @Override
    public void show() {
        // root is set in onCreateView, so before that the request is only remembered.
        if (root != null) {
            animateRoot();
        } else {
            animateWhenViewCreated = true;
        }
    }

    @Override
    public void load() {

    }
}
