package at.markushi.android.ui.bubble.packer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Packs one circle per item, its area in proportion to the item's weight, as close around the
 * largest one as they fit without overlapping, then scales and centres the group into a
 * width x height area.
 */
public class CirclePacker<T extends CirclePacker.Weighted> {

    public interface Weighted {
        float weight();
    }

    public final List<T> items;
    public final List<Circle<T>> circles = new ArrayList<>();

    public CirclePacker(List<T> items) {
        this.items = items;
    }

    public void pack(int width, int height) {
        circles.clear();
        List<T> sorted = new ArrayList<>(items);
        Collections.sort(sorted, (a, b) -> Float.compare(b.weight(), a.weight()));
        for (T item : sorted) {
            float radius = (float) Math.sqrt(Math.max(0f, item.weight()));
            if (radius <= 0f) {
                continue;
            }
            Circle<T> circle = new Circle<>(0f, 0f, radius, item);
            if (!circles.isEmpty()) {
                place(circle);
            }
            circles.add(circle);
        }
        if (circles.isEmpty() || width <= 0 || height <= 0) {
            return;
        }

        Bounds total = new Bounds();
        Bounds bounds = new Bounds();
        circles.get(0).toBounds(total);
        for (Circle<T> circle : circles) {
            circle.toBounds(bounds);
            total.left = Math.min(total.left, bounds.left);
            total.top = Math.min(total.top, bounds.top);
            total.right = Math.max(total.right, bounds.right);
            total.bottom = Math.max(total.bottom, bounds.bottom);
        }
        float scale = Math.min(width / (total.right - total.left), height / (total.bottom - total.top));
        float centerX = (total.left + total.right) / 2f;
        float centerY = (total.top + total.bottom) / 2f;
        for (Circle<T> circle : circles) {
            circle.set((circle.x - centerX) * scale + width / 2f, (circle.y - centerY) * scale + height / 2f,
                    circle.radius * scale);
        }
    }

    // Tries every spot that touches one placed circle on its right or two placed circles at once,
    // and keeps the free one nearest to the centre of the first.
    private void place(Circle<T> circle) {
        List<PointF> candidates = new ArrayList<>();
        for (int i = 0; i < circles.size(); i++) {
            Circle<T> a = circles.get(i);
            candidates.add(new PointF(a.x + a.radius + circle.radius, a.y));
            Circle<?> grownA = new Circle<>(a.x, a.y, a.radius + circle.radius);
            for (int j = i + 1; j < circles.size(); j++) {
                Circle<T> b = circles.get(j);
                candidates.addAll(grownA.getIntersections(new Circle<>(b.x, b.y, b.radius + circle.radius)));
            }
        }
        PointF origin = circles.get(0);
        PointF best = null;
        for (PointF candidate : candidates) {
            circle.set(candidate.x, candidate.y);
            if (fits(circle) && (best == null || candidate.distanceTo(origin) < best.distanceTo(origin))) {
                best = candidate;
            }
        }
        circle.set(best.x, best.y);
    }

    private boolean fits(Circle<T> circle) {
        for (Circle<T> placed : circles) {
            if (circle.distanceTo(placed) < circle.radius + placed.radius - 0.01f) {
                return false;
            }
        }
        return true;
    }
}
