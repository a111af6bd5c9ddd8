package com.caldavo.lexvonta;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.caldavo.lexvonta.util.PrefKeys;
import com.caldavo.lexvonta.util.SpUtil;

import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.time.Duration;

/**
 * The start command (README): hosts the app in Robolectric. It launches the launcher activity (or the one named by
 * -Dstart.activity, with -Dstart.extras=key=value,...), lets its looper run, follows each screen it opens and writes
 * what each screen shows, its visible texts and a PNG, under target/screens/. -Dstart.host=http://127.0.0.1:PORT
 * points the app at a running backend stand-in (the host setting that HttpRequests reads); without it the start
 * runs the stand-in itself on a free loopback port.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private static final int MAX_SCREENS = 6;

    @Test
    public void start() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        String host = System.getProperty("start.host", "");
        if (host.isEmpty()) {
            host = "http://127.0.0.1:" + Backend.start(0).getAddress().getPort();
        }
        SpUtil.putString(context, PrefKeys.primaryHost, host);
        Intent intent = firstIntent(context);
        File out = new File("target/screens");
        out.mkdirs();
        for (int screen = 1; intent != null && screen <= MAX_SCREENS; screen++) {
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            for (int tick = 0; tick < 300 && !activity.isFinishing()
                    && shadowOf(activity).peekNextStartedActivity() == null; tick++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(100);
            }
            String name = String.format("%02d-%s", screen, activity.getClass().getSimpleName());
            write(activity, new File(out, name));
            System.out.println("screen " + name);
            intent = shadowOf(activity).getNextStartedActivity();
            while (intent != null && intent.getComponent() == null) {
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
    }

    private static Intent firstIntent(Context context) {
        String name = System.getProperty("start.activity", "");
        if (name.isEmpty()) {
            return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        }
        Intent intent = new Intent().setClassName(context, name.startsWith(".") ? context.getPackageName() + name : name);
        if (System.getProperty("start.action") != null) {
            intent.setAction(System.getProperty("start.action"));
        }
        for (String extra : System.getProperty("start.extras", "").split(",")) {
            int eq = extra.indexOf('=');
            if (eq > 0) {
                intent.putExtra(extra.substring(0, eq), extra.substring(eq + 1));
            }
        }
        return intent;
    }

    private static void write(Activity activity, File base) throws Exception {
        View root = activity.getWindow().getDecorView();
        try (PrintWriter texts = new PrintWriter(base.getPath() + ".txt", "UTF-8")) {
            texts(root, texts);
        }
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(base.getPath() + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }

    private static void texts(View view, PrintWriter out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
