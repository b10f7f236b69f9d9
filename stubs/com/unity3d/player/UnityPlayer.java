// Stand-in for the Unity engine's player view: it takes every event.
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.view.InputEvent;
import android.widget.FrameLayout;

/**
 * Every method is empty and injectEvent always returns true, whereas Unity's player passes these
 * calls to the engine.
 */
public class UnityPlayer extends FrameLayout {
    public UnityPlayer(Context context) {
        super(context);
    }

    public boolean injectEvent(InputEvent event) {
        return true;
    }

    public void configurationChanged(Configuration newConfig) {}

    public void windowFocusChanged(boolean hasFocus) {}

    public void pause() {}

    public void resume() {}

    public void quit() {}
}
