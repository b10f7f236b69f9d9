/*
 * Hosts a UnityPlayer view inside a NativeActivity and forwards focus, configuration, lifecycle
 * and input events to it. It also reports lifecycle calls, back presses, activity starts and raw
 * key and touch dispatch to LanviZa. In each override that has a LanviZa hook, that hook runs
 * before the superclass call. The player is only created in onCreate, so the callbacks that use
 * mUnityPlayer depend on onCreate having run first.
 */
package com.unity3d.player;

import android.app.NativeActivity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.lanviza.sdk.LanviZa;

public class UnityPlayerNativeActivity extends NativeActivity {
    protected UnityPlayer mUnityPlayer;

    public boolean dispatchKeyEvent(KeyEvent event) {
        // LanviZa sees every key event, including ones the player consumes.
        LanviZa.onDispatchKeyEvent(event);

        int action = event.getAction();

        // Only ACTION_MULTIPLE events (repeated keys or a character string) go straight to the
        // player. Down and up events travel through the framework's dispatch, which may end in
        // onKeyDown or onKeyUp below.
        if (action == KeyEvent.ACTION_MULTIPLE) {
            return mUnityPlayer.injectEvent(event);
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        LanviZa.onDispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public boolean isTaskRoot() {
        // A true from LanviZa wins; otherwise the framework decides.
        if (LanviZa.isTaskRoot(this)) return true;

        return super.isTaskRoot();
    }

    @Override
    public void onBackPressed() {
        LanviZa.onBackPressed(this);
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LanviZa.onActivityCreated(this);

        // Window features must be requested before any content is installed, so this precedes
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Passing null releases the window surface that NativeActivity would otherwise take for
        // itself, leaving drawing to the UnityPlayer view. The format then asks for opaque 32-bit
        // pixels.
        getWindow().takeSurface(null);
        getWindow().setFormat(PixelFormat.RGBX_8888);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        // Focus on the player lets key events reach it through normal dispatch.
        mUnityPlayer.requestFocus();
    }

    @Override
    protected void onDestroy() {
        // The player is shut down before the activity's own teardown runs.
        mUnityPlayer.quit();
        super.onDestroy();
    }

    public boolean onGenericMotionEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    protected void onPause() {
        LanviZa.onActivityPaused(this);
        super.onPause();
        // The player pauses only after the framework's onPause, and in onResume it resumes only
        // after the framework's call.
        mUnityPlayer.pause();
    }

    @Override
    protected void onResume() {
        LanviZa.onActivityResumed(this);
        super.onResume();
        mUnityPlayer.resume();
    }

    @Override
    protected void onStop() {
        LanviZa.onActivityStop(this);
        super.onStop();
    }

    public boolean onTouchEvent(MotionEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override
    public void startActivity(Intent intent) {
        LanviZa.startActivity(this, intent);
        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        LanviZa.startActivityForResult(this, intent, requestCode);
        super.startActivityForResult(intent, requestCode);
    }
}
