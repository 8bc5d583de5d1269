/*
 * Tests call picasso and startApi in their setup before starting a screen. They then use idleUntil
 * to wait for network replies and images, shared to read the chooser intent a screen started, and
 * answer to drive its delete dialog. The only state shared across tests is api, the single server
 * process, which startApi replaces and stopApi ends. favourites and shareTarget read the favorites
 * tables and register a share receiver.
 */
package com.pelrira.dailybible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the device does for the app in these tests: Picasso's provider, an app that takes shared
 * text, the content API (its stand-in in stubs/api, as its own process), and time for replies.
 */
final class Host {
    /**
     * The default content file, given as a path relative to the directory the tests run in.
     */
    static final String content = "stubs/api/content.tsv";
    /**
     * At most one server runs at a time; startApi stops any earlier one first.
     */
    private static Process api;

    /**
     * Robolectric creates no manifest provider; Picasso.get() needs its own. Robolectric resets the
     * loopers between tests but not Picasso's singleton, whose requests from an earlier test (to a
     * server since stopped) would hold up this test's for the same picture: each test gets a new
     * Picasso, as each start of the app does.
     */
    static void picasso() throws ReflectiveOperationException {
        // Clearing the private static field by reflection makes the next Picasso.get() build a new
        // instance.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        Robolectric.setupContentProvider(PicassoProvider.class, "com.pelrira.dailybible.com.squareup.picasso");
    }

    /**
     * With no activity resolving a text/plain ACTION_SEND, the chooser would have no target; this
     * ResolveInfo supplies one under Robolectric's package manager.
     */
    static void shareTarget() {
        ResolveInfo share = new ResolveInfo();
        share.activityInfo = new ActivityInfo();
        share.activityInfo.packageName = "share.target";
        share.activityInfo.name = "share.target.Share";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), share);
    }

    /** The text the activity last handed to the share chooser. */
    static String shared(Activity activity) {
        // Consumes the next started intent, so each call checks one share; it must be a chooser
        // whose wrapped intent carries the text in EXTRA_TEXT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    /** The rows of verse_favorite, qawl_favorite, sala_favorite or ta_favorite (table 0 to 3). */
    static ArrayList<List_itme_Index> favourites(int table) {
        DB_Sqlit db = new DB_Sqlit(RuntimeEnvironment.getApplication());
        // 3 and any other number read ta_favorite.
        switch (table) {
            case 0:
                return db.getAllList_Favorite();
            case 1:
                return db.getAllList_Favorite_qawl();
            case 2:
                return db.getAllList_Favorite_sala();
            default:
                return db.getAllList_Favorite_ta();
        }
    }

    /** Long-presses the view, which takes the press, and answers the dialog that asks before deleting. */
    static void answer(View view, int button) {
        // The assertion fails the test if no long-click listener consumes the press.
        assertTrue(view.performLongClick());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Idling runs whatever the button's handler posted to the main looper, so that work is
        // finished when this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, and the clock that Picasso's batches wait on, until done holds. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Wall-clock deadline of 10000 ms. Each pass checks done, moves the looper clock on by 20
        // ms and then sleeps 20 ms of real time. This lets both delayed main-looper messages and
        // background threads make progress.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Serves the content file on the app's HTTPS port until stopApi, or the end of the tests. */
    static void startApi(String contentFile) throws Exception {
        stopApi();
        // Starts a separate JVM from the running Java home that launches the server's source file
        // directly with the content file, port 443 and target/api as arguments; stderr is merged
        // into stdout so one reader sees both.
        api = new ProcessBuilder(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "stubs/api/ApiServer.java", contentFile, "443", "target/api")).redirectErrorStream(true).start();
        // Blocks until the server prints its first line; anything other than ready, including null
        // when the process exits first, fails with that line.
        String line = new BufferedReader(new InputStreamReader(api.getInputStream())).readLine();
        if (!"ready".equals(line)) {
            throw new IllegalStateException("content API: " + line);
        }
    }

    static void stopApi() throws InterruptedException {
        if (api != null) {
            api.destroy();
            // waitFor ensures the old process has exited before another is started on the same
            // port.
            api.waitFor();
            api = null;
        }
    }
}
