/*
 * Starts activities under Robolectric and plays the system's part. launch starts the activity an
 * intent names, then settle alternates running the main looper with starting every activity the
 * app asked for, keeping the newest as current. visibleTexts, tap, frame and savePng all work on
 * current's window, so launch must come first. box and topAt place views in window coordinates,
 * the same ones tap sends its touch in.
 */
package start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app in its host, Robolectric, the way the system would: starts the activity an intent names, runs the
 * main looper while the app's background work (network on the stand-in server) finishes, and follows each activity
 * the app starts in turn. Used by the start command (StartApp) and the job tests.
 */
public final class AppDriver {
    private Activity current;

    /** Starts the activity the intent resolves to (class or deep link) and follows the app from there. */
    public Activity launch(Intent intent) {
        current = start(intent);
        return settle();
    }

    /** Runs the looper for a while, letting background threads post back, and starts what the app asked for. */
    public Activity settle() {
        // 40 rounds of 250 ms move the looper clock 10 s in all, while the 20 ms real sleep per
        // round gives background threads about 0.8 s of wall time to post back.
        for (int round = 0; round < 40; round++) {
            idle(Duration.ofMillis(250));
            // Robolectric hands the started activities out latest first: they start in the order the app asked
            List<Intent> started = new ArrayList<>();
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) started.add(0, next);
            // An intent with no component is not started. Each one that is started becomes
            // current, so the last started is what the next round and the caller see.
            for (Intent next : started) if (next.getComponent() != null) current = start(next);
        }
        return current;
    }

    public Activity current() {
        return current;
    }

    private Activity start(Intent intent) {
        if (intent.getComponent() == null) {
            // An implicit or deep-link intent gets the component the package manager resolves it
            // to.
            intent.setComponent(intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
        }
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            // setup() takes the activity through create, start and resume and makes it visible
            // before it is returned.
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("activity not built: " + intent.getComponent().getClassName(), e);
        }
    }

    private static void idle(Duration time) {
        try {
            // The short real sleep lets threads off the main looper post their results before the
            // looper runs.
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // idleFor advances the main looper's clock by the given time and runs every task that
        // falls due in it, delayed posts included.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** The texts a user sees: visible TextViews of the activity's window and of a dialog on top of it. */
    public List<String> visibleTexts() {
        List<String> texts = new ArrayList<>();
        // The traversal is depth-first in child order, so texts come back in the hierarchy's
        // order, window before dialog.
        collect(current.getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // An invisible or gone view hides its whole subtree.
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

    /** Touches the screen at the view's centre as a finger would (down, then up), through its window. */
    public void tap(View view) {
        // A view that is not shown or has zero size fails the test instead of being tapped.
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) throw new AssertionError("not shown: " + view);
        Rect box = box(view);
        float x = box.exactCenterX(), y = box.exactCenterY();
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down and up share one timestamp, so together they make a tap and not a long press.
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            // Dispatching from the root lets the hierarchy route the touch, so a view covered by
            // another at that point does not receive it.
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        idle(Duration.ofMillis(250));
    }

    /** Whether a user sees the view: shown, with a size, and at its centre nothing drawn over it. */
    public static boolean onTop(View view) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) return false;
        Rect box = box(view);
        View top = topAt(view.getRootView(), box.centerX(), box.centerY());
        // Walks from the hit view up through its parents: the view is on top if it is the hit view
        // or contains it.
        for (View v = top; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == view) return true;
        }
        return false;
    }

    /** Where the view lies in its window. */
    public static Rect box(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Right and bottom are exclusive, as Rect.contains treats them.
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** The last-drawn shown view at a point of the window (children in drawing order: z, then place). */
    private static View topAt(View view, int x, int y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            List<View> kids = new ArrayList<>();
            for (int i = 0; i < group.getChildCount(); i++) kids.add(group.getChildAt(i));
            // List.sort is stable, so children of equal z keep their child order; scanning from
            // the end then meets the highest z first, and among equal z the later child first.
            kids.sort((a, b) -> Float.compare(a.getZ(), b.getZ()));
            for (int i = kids.size() - 1; i >= 0; i--) {
                View kid = kids.get(i);
                // Only visible children count; the search goes down into the first child covering
                // the point, and a group that no child covers there is itself the answer.
                if (kid.getVisibility() == View.VISIBLE && box(kid).contains(x, y)) return topAt(kid, x, y);
            }
        }
        return view;
    }

    /** Draws the window once, as a device's display does each frame (Robolectric draws none): a drawer's slide advances in it. */
    public void frame() {
        // A 1x1 bitmap is enough, because only the draw pass matters, not the pixels.
        current.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        idle(Duration.ofMillis(250));
    }

    /** Draws the activity's window into a PNG. */
    public void savePng(File file) throws IOException {
        View root = current.getWindow().getDecorView();
        // The size is at least 1x1, since Bitmap.createBitmap rejects a zero width or height, as
        // before layout.
        int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Calls the stand-in server as another client would: a test's own setup or check. */
    public static String http(String path, String method, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + backend.BackendServer.port() + path).openConnection();
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // A status of 400 or more reads the error stream, so an error body comes back as a string
        // rather than as the IOException getInputStream would throw.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
