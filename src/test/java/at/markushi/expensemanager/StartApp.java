package at.markushi.expensemanager;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import at.markushi.expensemanager.model.service.WebserviceImpl;

import com.google.android.gms.DriveFolderStore;
import com.google.android.gms.dm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.FileOutputStream;

import standin.server.DriveStandIn;
import standin.server.WebServiceStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start in Robolectric, its host: creates {@link App} from the manifest, starts the launcher
 * activity (or -Dstart.activity=CLASS, with -Dstart.data=URI as the intent's data), lets the main
 * looper run, prints the visible views' ids and texts and writes target/start.png. Before the first screen
 * it starts the web service and Drive stand-ins on loopback and points the app's settings at them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    public static WebServiceStandIn webService;
    public static DriveStandIn drive;

    @Test
    public void start() throws Exception {
        Activity activity = start(System.getProperty("start.activity", ""), System.getProperty("start.data", ""));
        // A screen that opens another at its start (the add-entry data) hands the screen to that one.
        for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null && next.getComponent() != null;
                next = shadowOf(activity).getNextStartedActivity()) {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            runFrames();
        }
        View root = activity.getWindow().getDecorView();
        print(root, 0);
        try {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen written to target/start.png");
        } catch (Throwable e) {
            System.out.println("no PNG on this machine: " + e);
        }
    }

    /** Starts the stand-ins, then the named activity (the launcher's when empty) with the given data, and runs the main looper. */
    public static Activity start(String activityName, String data) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (webService != null) { // a test's earlier start
            webService.stop();
            drive.stop();
        }
        webService = new WebServiceStandIn();
        drive = new DriveStandIn();
        dm.Aux(app).aUx(WebserviceImpl.BASE_URL, webService.baseUrl());
        dm.Aux(app).aUx(DriveFolderStore.ROOT_URL, drive.rootUrl());
        Intent intent = activityName.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, activityName.startsWith(".") ? app.getPackageName() + activityName : activityName);
        if (!data.isEmpty()) {
            intent.setData(Uri.parse(data));
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Frames run only as the clock moves: the intro's pulse on a new install never ends, so an
        // unbounded idle would never return.
        ShadowChoreographer.setPaused(true);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        runFrames();
        return activity;
    }

    /**
     * Runs the main looper for a second a frame at a time: a paused Choreographer draws one frame per
     * move of the clock, so one move of a second would run only the first frame (the first layout)
     * and none of what it posts or animates.
     */
    private static void runFrames() {
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        }
    }

    private static void print(View view, int depth) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth + 1);
            }
        }
    }
}
