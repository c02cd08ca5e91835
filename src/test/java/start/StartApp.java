package start;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import backend.BackendServer;

/**
 * The start command (README): starts the stand-in server, lets Robolectric create the application of the manifest,
 * launches SplashActivity (or -Dstart.activity=FQN, or the deep link -Dstart.uri=...), runs the main looper, then
 * prints the activity shown with the visible texts of its view tree and saves its picture to target/start/.
 * Not a test: surefire runs it only when named (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    static final String SPLASH = "com.calnovo.baseapplication.splash.presentation.activity.SplashActivity";

    @Test
    public void start() throws IOException {
        BackendServer.start();
        Intent intent;
        // An empty value, which is the default, means no deep link, so a non-empty start.uri
        // always wins over start.activity.
        String uri = System.getProperty("start.uri", "");
        if (!uri.isEmpty()) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        } else {
            intent = new Intent(Intent.ACTION_MAIN);
            // The class is looked up in the application's own package, and the splash name is used
            // when start.activity is not set.
            intent.setClassName(RuntimeEnvironment.getApplication(), System.getProperty("start.activity", SPLASH));
        }
        AppDriver app = new AppDriver();
        app.launch(intent);
        File dir = new File("target/start");
        dir.mkdirs();
        // FileWriter truncates, so each run replaces the screen.txt of the previous run.
        try (PrintWriter out = new PrintWriter(new FileWriter(new File(dir, "screen.txt")))) {
            out.println("activity: " + app.current().getClass().getName());
            for (String text : app.visibleTexts()) out.println("  " + text);
        }
        app.savePng(new File(dir, "screen.png"));
    }
}
