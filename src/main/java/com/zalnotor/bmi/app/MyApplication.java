/*
 * Startup setup for the app process: LitePal is always initialized, while Umeng analytics,
 * SdkInitializer and the ad SDK's personalization setting are set up only when the stored
 * "show_policy_dialog_for_once" flag is false. The personalization flag is read from
 * "PersonalizedState" and sent through applyPersonalAdsType, which is public and static and needs
 * only the value string.
 */
package com.zalnotor.bmi.app;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.json.JSONArray;
import org.json.JSONObject;
import org.litepal.LitePal;

import unnamed.SdkInitializer;

public class MyApplication extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        // The default is true, so while this key has never been written the whole analytics and ad
        // block is skipped.
        boolean showPolicyDialog = pref.getBoolean("show_policy_dialog_for_once", true);
        if (!showPolicyDialog) {
            //初始化友盟统计数据
            UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "");
            UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            SdkInitializer.init(this);
            //根据用户设置通知穿山甲是否推荐个性化广告
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            // An absent key counts as enabled and sends "1".
            if (sharedPreferences.getBoolean("PersonalizedState", true)) {
                applyPersonalAdsType("1");
            } else {
                applyPersonalAdsType("0");
            }
        }
        // 初始化 LitePal
        LitePal.initialize(this);
    }

    /**
     * 应用是否推荐广告通知穿山甲平台
     *
     * @param value (1推荐，0不推荐)
     */
    public static void applyPersonalAdsType(String value) {
        TTAdConfig.Builder builder = new TTAdConfig.Builder();
        JSONArray array = new JSONArray();
        JSONObject object = new JSONObject();
        String jsonString = "";
        try {
            // Builds a one-element array, e.g. value "0" gives
            // [{"name":"personal_ads_type","value":"0"}], which is handed to the ad SDK as the
            // config data string.
            object.put("name", "personal_ads_type");
            object.put("value", value);
            array.put(object);
            jsonString = array.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        TTAdSdk.updateAdConfig(
                builder.data(jsonString)
                        .build());
    }
}
