// Stands in for AppUpdater's AppUpdaterUtils (com.github.javiersantos:AppUpdater 2.x), the checker that reports
// to a listener. No store is reached here: the latest version is the installed one, so start() reports
// onSuccess(<installed version>, false) on the main looper.
package com.github.javiersantos.appupdater;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.objects.Update;

import java.net.MalformedURLException;
import java.net.URL;

public class AppUpdaterUtils {
    private final Context context;
    private UpdateListener listener;

    public AppUpdaterUtils(Context context) { this.context = context; }

    public AppUpdaterUtils withListener(UpdateListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        final UpdateListener l = listener;
        if (l == null) return;
        Update installed;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            URL page = new URL("https://play.google.com/store/apps/details?id=" + context.getPackageName());
            installed = new Update(info.versionName, info.versionCode, "", page);
        } catch (PackageManager.NameNotFoundException | MalformedURLException e) {
            installed = null;
        }
        final Update update = installed;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (update == null) l.onFailed(AppUpdaterError.UPDATE_VARIES_BY_DEVICE);
            else l.onSuccess(update, false);
        });
    }

    public interface UpdateListener {
        void onSuccess(Update update, Boolean isUpdateAvailable);

        void onFailed(AppUpdaterError error);
    }
}
