/*
 * Defers live plugin initialization into a Runnable: when run, it registers the caller's callback,
 * optionally adds a background-logging extra to the builder, and then starts initialization
 * through LiveReflectFacade.
 */
package com.bytedance.android.openliveplugin;

import util.MessageFormatter;

import android.app.Application;

import com.bytedance.android.live.base.api.ILiveHostContextParam;
import com.bytedance.android.live.base.api.ILiveInitCallback;

import java.util.HashMap;

class LivePluginInitRunnable implements Runnable {
    final ILiveInitCallback liveInitCallback;
    final ILiveHostContextParam.Builder builder;
    final Application context;
    final String appId;
    final boolean runInLiveProcess;

    @Override
    public void run() {
        // Registered first, because initLiveInPlugin receives only the shared
        // LiveInitCallback.INSTANCE, not liveInitCallback.
        LivePluginHelper.addInitListener(liveInitCallback);

        if (LivePluginHelper.getStopAppLogOnEnterBackground()) {
            // Ask the live plugin to stop app logging while the host is in the background
            HashMap stopAppLog = MessageFormatter.mapOf("stop_applog_on_background", "1");
            // This mutates the caller's builder, so it must happen before the builder is passed to
            // initLiveInPlugin below.
            builder.addHostInitExtra(stopAppLog);
        }

        LiveReflectFacade.initLiveInPlugin(context, appId, builder, runInLiveProcess, LivePluginHelper.LiveInitCallback.INSTANCE);
    }

    public LivePluginInitRunnable(ILiveInitCallback liveInitCallback, ILiveHostContextParam.Builder builder, Application context, String appId, boolean runInLiveProcess) {
        this.liveInitCallback = liveInitCallback;
        this.builder = builder;
        this.context = context;
        this.appId = appId;
        this.runInLiveProcess = runInLiveProcess;
    }
}
