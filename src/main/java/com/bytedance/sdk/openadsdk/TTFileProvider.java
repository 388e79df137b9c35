/*
 * Sets up SDK-wide state when the content provider is created: it stores the application context,
 * runs plugin initialization with it, then registers activity lifecycle callbacks before the base
 * provider finishes creating.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Application;
import android.content.Context;

import b0.BaseFileProvider;

import com.bytedance.sdk.openadsdk.a.ActivityCallbacks;
import com.bytedance.sdk.openadsdk.api.plugin.PluginInitializer;

public class TTFileProvider extends BaseFileProvider {
    @Override
    public boolean onCreate() {
        Context tTAppContext = getContext().getApplicationContext();
        TTAppContextHolder.setContext(tTAppContext);
        PluginInitializer.init(tTAppContext);
        // Callbacks are registered only when the application context is an Application; otherwise
        // they are skipped.
        if (tTAppContext instanceof Application) {
            ((Application) tTAppContext).registerActivityLifecycleCallbacks(ActivityCallbacks.getInstance().getCallbacks());
        }
        return super.onCreate();
    }
}
