/*
 * Builds an ImageView that holds a bitmap snapshot of rootView, placed in parent's coordinates.
 * snapshotView maps rootView's bounds into parent space through hidden View matrix methods. It
 * then draws the view into a bitmap capped near one megapixel and lays the ImageView out over the
 * mapped rectangle. A view that is not attached is moved into the parent's overlay for drawing and
 * then put back at its old index.
 */
package com.google.android.gms;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Picture;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ViewSnapshot {
	public static final boolean SUPPORTS_OVERLAY;
	public static final boolean SUPPORTS_CLIP;
	public static final boolean USE_PICTURE;

	static {
		SUPPORTS_OVERLAY = true;
		SUPPORTS_CLIP = true;
		// Bitmap.createBitmap(Picture) exists only from API 28, so older releases draw into a
		// software bitmap instead.
		USE_PICTURE = Build.VERSION.SDK_INT >= 28;
	}

	public static ImageView snapshotView(ViewGroup parent, View rootView, View view) {
		Bitmap bitmap = null;
		Matrix matrix = new Matrix();
		// The matrix first undoes view's scroll, then gains rootView's transform to window
		// coordinates and parent's transform back to local. It then maps rootView-local points
		// into parent-local points.
		matrix.setTranslate(-view.getScrollX(), -view.getScrollY());
		// The hidden matrix transforms are looked up reflectively once and cached
		if (!ViewMatrixReflection.transformMatrixToGlobalFetched) {
			try {
				ViewMatrixReflection.transformMatrixToGlobalMethod = View.class.getDeclaredMethod("transformMatrixToGlobal", Matrix.class);
				ViewMatrixReflection.transformMatrixToGlobalMethod.setAccessible(true);
			} catch (NoSuchMethodException e) {
			}
			// If the method is missing, the field stays null and that step is skipped; the flag is
			// set either way, so the lookup is never retried.
			ViewMatrixReflection.transformMatrixToGlobalFetched = true;
		}
		Method toGlobal = ViewMatrixReflection.transformMatrixToGlobalMethod;
		if (toGlobal != null) {
			try {
				toGlobal.invoke(rootView, matrix);
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
				// Access errors are ignored and leave the matrix without that step, while an
				// exception thrown by the method itself is rethrown unchecked with its cause.
				throw new RuntimeException(e.getCause());
			}
		}
		if (!ViewMatrixReflection.transformMatrixToLocalFetched) {
			try {
				ViewMatrixReflection.transformMatrixToLocalMethod = View.class.getDeclaredMethod("transformMatrixToLocal", Matrix.class);
				ViewMatrixReflection.transformMatrixToLocalMethod.setAccessible(true);
			} catch (NoSuchMethodException e) {
			}
			ViewMatrixReflection.transformMatrixToLocalFetched = true;
		}
		Method toLocal = ViewMatrixReflection.transformMatrixToLocalMethod;
		if (toLocal != null) {
			try {
				toLocal.invoke(parent, matrix);
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
				throw new RuntimeException(e.getCause());
			}
		}
		// For a 200x100 rootView offset by only 10,20, the mapped bounds are left 10, top 20,
		// right 210, bottom 120, then rounded to ints below.
		RectF rectF = new RectF(0.0f, 0.0f, rootView.getWidth(), rootView.getHeight());
		matrix.mapRect(rectF);
		int left = Math.round(rectF.left);
		int top = Math.round(rectF.top);
		int right = Math.round(rectF.right);
		int bottom = Math.round(rectF.bottom);
		ImageView imageView = new ImageView(rootView.getContext());
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		boolean detached;
		boolean parentAttached;
		// The overlay path is needed only when rootView is off-window, and it can be used only
		// when parent is attached.
		if (SUPPORTS_OVERLAY) {
			detached = !rootView.isAttachedToWindow();
			parentAttached = parent.isAttachedToWindow();
		} else {
			detached = false;
			parentAttached = false;
		}
		capture: {
			ViewGroup originalParent;
			int originalIndex;
			if (SUPPORTS_CLIP && detached) {
				// A detached view is drawn through the overlay of an attached parent
				if (!parentAttached) {
					// Nothing is drawn, yet the ImageView is still returned, empty but measured
					// and laid out.
					break capture;
				}
				// The old parent and index are saved so the view can return to the same place,
				// since adding it to the overlay takes it out of its parent.
				originalParent = (ViewGroup) rootView.getParent();
				originalIndex = originalParent.indexOfChild(rootView);
				parent.getOverlay().add(rootView);
			} else {
				originalParent = null;
				originalIndex = 0;
			}
			int width = Math.round(rectF.width());
			int height = Math.round(rectF.height());
			// A zero or negative size skips drawing, leaving bitmap null.
			if (width > 0 && height > 0) {
				// Cap the snapshot at about one megapixel
				float scale = Math.min(1.0f, 1048576.0f / (width * height));
				int scaledWidth = Math.round(width * scale);
				int scaledHeight = Math.round(height * scale);
				// Shifting by the mapped top-left makes the snapshot start at 0,0, and scaling
				// last shrinks the whole result.
				matrix.postTranslate(-rectF.left, -rectF.top);
				matrix.postScale(scale, scale);
				if (USE_PICTURE) {
					Picture picture = new Picture();
					Canvas beginRecording = picture.beginRecording(scaledWidth, scaledHeight);
					beginRecording.concat(matrix);
					rootView.draw(beginRecording);
					picture.endRecording();
					bitmap = Bitmap.createBitmap(picture);
				} else {
					// ARGB_8888 keeps transparency on the software path as well.
					bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
					Canvas canvas = new Canvas(bitmap);
					canvas.concat(matrix);
					rootView.draw(canvas);
				}
			}
			// This undoes the overlay move above, so rootView ends in its old parent at its old
			// index.
			if (SUPPORTS_CLIP && detached) {
				parent.getOverlay().remove(rootView);
				originalParent.addView(rootView, originalIndex);
			}
		}
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		}
		// 1073741824 is MeasureSpec.EXACTLY, so the ImageView takes exactly the mapped, unscaled
		// rectangle, and CENTER_CROP stretches a downscaled bitmap back to fill it.
		imageView.measure(View.MeasureSpec.makeMeasureSpec(right - left, 1073741824), View.MeasureSpec.makeMeasureSpec(bottom - top, 1073741824));
		imageView.layout(left, top, right, bottom);
		return imageView;
	}
}
