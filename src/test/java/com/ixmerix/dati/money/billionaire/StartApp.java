/*
 * Boots the test backend, points the app's three server properties at it, then walks the launch
 * chain. It builds the launcher activity, lets follow drive it until it starts another, and
 * repeats with that intent until none comes. follow advances the main looper in 100 ms steps and
 * agrees to a new dialog that has agree_tv. It also grants any new permission request and reports
 * the result back, and records each screen through show.
 */
package com.ixmerix.dati.money.billionaire;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as its host would: the backend stand-in on a free loopback port (the app is
 * pointed at it by app.api.base, tornerel.ads.server and feedback.server), then the launcher
 * activity of the manifest and each activity it starts in turn. The host answers permission
 * requests with a grant; a privacy dialog is agreed to as a user would. Each screen's texts are
 * printed and the screen is saved as target/screens/NN-Name.png. Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Counts saved screens. It is incremented before formatting, so file names start at 01.
     */
    int shot;
    /**
     * The last dialog and permission request handled. These are kept across activities so each one
     * is handled only once.
     */
    Dialog seenDialog;
    ShadowActivity.PermissionsRequest seenRequest;

    @Test
    public void start() throws Exception {
        BackendServer server = new BackendServer().start();
        System.setProperty("app.api.base", server.baseUrl());
        System.setProperty("tornerel.ads.server", server.baseUrl());
        System.setProperty("feedback.server", server.baseUrl());
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // getLaunchIntentForPackage returns null when there is no launcher activity. follow
            // returns null when a screen starts nothing, which ends the walk.
            while (intent != null) {
                Activity activity = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                intent = follow(activity);
            }
        } finally {
            // The server is stopped even when a screen throws.
            server.stop();
        }
    }

    /** Shows one screen until it starts the next activity or settles; returns that activity's intent. */
    Intent follow(Activity activity) throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        // At most 100 rounds of 100 ms of looper time; i == 99 makes the last round final.
        for (int i = 0; ; i++) {
            idle(100);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // getLatestDialog keeps returning a dialog after it has been handled. Comparing with
            // seenDialog prevents a second screenshot and a second agree click.
            if (dialog != null && dialog.isShowing() && dialog != seenDialog) {
                seenDialog = dialog;
                show(activity.getClass().getSimpleName() + "-dialog", dialog.getWindow().getDecorView());
                View agree = dialog.findViewById(R.id.agree_tv);
                if (agree != null) {
                    System.out.println("[start] agree, as a user would");
                    agree.performClick();
                }
            }
            ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
            if (request != null && request != seenRequest) {
                seenRequest = request;
                // The request is queued as a started activity. Taking it off here keeps it from
                // being taken for the app's next screen below.
                shadow.getNextStartedActivity(); // the system's permission screen, which the host answers
                System.out.println("[start] host grants " + Arrays.toString(request.requestedPermissions));
                shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
                // Every requested permission is granted, so each entry of the result is
                // PERMISSION_GRANTED, in the order they were requested.
                int[] granted = new int[request.requestedPermissions.length];
                Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
            }
            // The loop ends on a started activity, a finishing one, or the hundredth round. In the
            // last two cases getNextStartedActivity can return null, which ends the walk.
            if (shadow.peekNextStartedActivity() != null || activity.isFinishing() || i == 99) {
                show(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
                return shadow.getNextStartedActivity();
            }
        }
    }

    static void idle(long ms) throws InterruptedException {
        // A quarter of the span is slept in real time so background work, such as server replies,
        // can post its results before the looper clock moves by the full span.
        Thread.sleep(ms / 4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    void show(String name, View root) throws Exception {
        // The layout uses the bitmap's own 480×800, so the drawing fills the image exactly.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("[start] " + name + ": " + texts);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // For example, the third shot of a screen named Main is saved as 03-Main.png.
        File file = new File("target/screens", String.format("%02d-%s.png", ++shot, name));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void collect(View view, List<String> texts) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out of the printed list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
