// Stands in for AppUpdater's AppUpdater (com.github.javiersantos:AppUpdater 2.x), the checker that shows its own
// dialog when a newer version exists. No store is reached here, so no newer version is ever found and start()
// shows nothing; the settings are taken and have nothing to act on.
package com.github.javiersantos.appupdater;

import android.content.Context;

import com.github.javiersantos.appupdater.enums.Display;
import com.github.javiersantos.appupdater.enums.UpdateFrom;

public class AppUpdater {
    public AppUpdater(Context context) { }

    public AppUpdater setUpdateFrom(UpdateFrom updateFrom) { return this; }

    public AppUpdater setDisplay(Display display) { return this; }

    public AppUpdater setButtonDoNotShowAgain(String text) { return this; }

    public AppUpdater setButtonDismiss(String text) { return this; }

    public AppUpdater setCancelable(Boolean cancelable) { return this; }

    public AppUpdater showEvery(Integer times) { return this; }

    public void start() { }
}
