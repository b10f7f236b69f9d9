/*
 * Runs the Unity game activity and the welcome screen under Robolectric, with NativeActivity's
 * onCreate shadowed out, against either a local tester server or an unreachable port.
 */
package com.unity3d.player;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import com.lanviza.sdk.activities.WelcomeActivity;
import com.lanviza.t;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import server.TesterServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeActivity.class)
public class UnityPlayerNativeActivityTest {
    private static Activity game() {
        return Robolectric.buildActivity(UnityPlayerNativeActivity.class).setup().get();
    }

    private static Activity welcome(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();
        Dialog progress = ShadowDialog.getLatestDialog();
        // Polls for at most 100 × 50 ms = 5 s, idling the main looper each time so callbacks
        // posted by the background download run and can dismiss the progress dialog.
        for (int i = 0; i < 100 && progress.isShowing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void gameTakesKeysAndIsTaskRoot() {
        Activity game = game();
        assertTrue(game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        // The shadow is told false, yet true is expected, so the answer has to come from something
        // other than the platform's task-root state.
        shadowOf(game).setIsTaskRoot(false);
        assertTrue(game.isTaskRoot());
    }

    @Test
    public void registersTesterOnce() throws Exception {
        // Also points the lanviza.endpoint property at the port the server picked.
        TesterServer.start();
        Intent intent = shadowOf(game()).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(welcome(intent).isFinishing());
        // A second game launch, now with a stored secret, must start no activity.
        assertNull(shadowOf(game()).getNextStartedActivity());
    }

    @Test
    public void showsConnectionError() throws Exception {
        // Port 1 on localhost is expected to refuse the connection, driving the error path.
        System.setProperty("lanviza.endpoint", "http://127.0.0.1:1/");
        welcome(null);
        assertEquals(t.ad, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
}
