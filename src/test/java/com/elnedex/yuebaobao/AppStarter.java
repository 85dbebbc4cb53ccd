package com.elnedex.yuebaobao;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: runs the app in Robolectric, its host. Starts the backend stand-in,
 * lets Robolectric create the Application from the manifest, launches the launcher activity, runs
 * the main looper and follows the activities it starts; prints each resumed screen with its
 * visible texts and saves a PNG of it under target/screens/.
 * System properties: start.activity (a class to open after the start), start.extras
 * (key=value,... string extras for it), start.clicks (view id names to click, one after another).
 * Not a test of the suite (surefire's default names leave it out): run it with -Dtest=AppStarter.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStarter {

    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * Numbers the PNGs in the order shown, e.g. 01-<simple class name>.png.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in: " + backend.Backend.start());
        // a room's song badge spins for ever: frames wait for their vsync, so the looper goes idle
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        // the user allows what the app asks for (storage, phone, location, microphone)
        String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(asked);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
        // If several activities declare the launcher category, the first match is taken.
        String launcher = found.isEmpty() ? null : found.get(0).activityInfo.name;
        System.out.println("application: " + app.getClass().getName() + ", launcher: " + launcher);
        Activity current = open(new Intent(launch).setClassName(app, launcher));
        current = follow(current);

        String target = System.getProperty("start.activity", "");
        if (!target.isEmpty()) {
            Intent intent = new Intent().setClassName(app, target);
            // A pair with no '=' or an empty key is skipped. The value is everything after the
            // first '=', so "a=b=c" gives key a and value "b=c".
            for (String pair : System.getProperty("start.extras", "").split(",")) {
                int eq = pair.indexOf('=');
                if (eq > 0) intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
            current = follow(open(intent));
        }
        // An empty property splits into one empty name, which the check skips.
        for (String name : System.getProperty("start.clicks", "").split(",")) {
            if (name.isEmpty() || current == null) continue;
            // 0 means the app's resources have no id of that name.
            int id = current.getResources().getIdentifier(name, "id", app.getPackageName());
            View view = id == 0 ? null : current.findViewById(id);
            System.out.println("click " + name + (view == null ? ": no such view on screen" : ""));
            if (view != null) {
                view.performClick();
                current = follow(current);
            }
        }
    }

    private Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, post-create, resume and visible, so the returned activity is
        // resumed.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** Runs the main looper and opens each activity that the current one starts, printing each screen. */
    private Activity follow(Activity current) throws Exception {
        // At most 10 screens are followed per call, so two screens that start each other cannot
        // loop for ever.
        for (int hops = 0; hops < 10; hops++) {
            // 50 steps of 100 ms move the paused looper clock on by 5 s, so delayed posts run
            // before the screen is printed.
            for (int i = 0; i < 50; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            print(current);
            // Starts made through the application are checked first, then starts made through the
            // activity itself.
            Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) next = shadowOf(current).getNextStartedActivity();
            // An intent with no component cannot be opened by class name, so following stops
            // there.
            if (next == null || next.getComponent() == null) return current;
            current = open(next);
        }
        return current;
    }

    private void print(Activity activity) throws Exception {
        System.out.println("== screen: " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : " (resumed)"));
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        for (String t : texts) System.out.println("   text: " + t);
        // A fixed 1080x1920 layout before drawing gives every PNG the same size.
        int w = 1080, h = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   png: " + png.getPath());
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not visible skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
