/*
 * Tests the launch path under Robolectric. The splash screen counts launches in its own
 * preferences file and swallows Back, and after one second it starts the main screen. With no
 * consent stored, the main screen shows a policy dialog that cannot be cancelled; agreeing stores
 * show_policy_dialog_for_once as false, while refusing finishes the main screen and leaves the
 * flag set. Once consent is stored, the application's onCreate starts both SDKs and the main
 * screen loads a full-screen ad, except for a restricted maker whose launch count is 3 rather than
 * 4. Every test reads the default preferences through prefs() and the last dialog through
 * ShadowDialog.
 */
package com.zalnotor.bmi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.umeng.commonsdk.UMConfigure;
import com.zalnotor.bmi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.PolicyDialog;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    /**
     * setup() runs MainActivity through resume; with no consent stored, the policy dialog is the
     * latest one shown, and the cast fails if another kind of dialog was.
     */
    private PolicyDialog startMainWithDialog() {
        Robolectric.buildActivity(MainActivity.class).setup();
        return (PolicyDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void launchShowsSplashThenMainWithPolicyDialog() {
        // The launcher intent gives the splash the same intent as a start from the home screen.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // The launch count and install date live in their own preferences file, not the default
        // one; one setup() counts as one launch.
        SharedPreferences counts = app.getSharedPreferences("android_huawei_pref_file", 0);
        assertEquals(1, counts.getInt("android_huawei_launch_times", 0));
        assertTrue(counts.getLong("android_huawei_install_date", 0) > 0);
        // Back is consumed: true is returned, and no activity has been started yet.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Advancing the paused main looper by 1000 ms lets the splash's delayed message fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The handler starts the main screen only once.
        splash.delayHandler.sendEmptyMessage(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());

        PolicyDialog dialog = startMainWithDialog();
        assertTrue(dialog.isShowing());
        // Because the dialog is not cancelable, neither Back nor a touch outside can dismiss it
        // without a choice.
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void agreeStoresTheChoiceAndRefuseClosesTheApp() {
        PolicyDialog dialog = startMainWithDialog();
        dialog.findViewById(R.id.btn_policy_positive).performClick();
        assertFalse(dialog.isShowing());
        // The default is true, so false can only come from the agree click.
        assertFalse(prefs().getBoolean("show_policy_dialog_for_once", true));

        // commit() writes synchronously, so the next MainActivity sees the flag set again and
        // shows a second dialog.
        prefs().edit().putBoolean("show_policy_dialog_for_once", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PolicyDialog second = (PolicyDialog) ShadowDialog.getLatestDialog();
        second.findViewById(R.id.btn_policy_negative).performClick();
        assertFalse(second.isShowing());
        assertTrue(main.isFinishing());
        // Refusing leaves the flag true, so the dialog comes back on the next start.
        assertTrue(prefs().getBoolean("show_policy_dialog_for_once", false));
    }

    @Test
    public void policyLinksOpenTermsThenPrivacy() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_policy_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // The first link covers the bracketed title, brackets included.
        assertEquals("《User Agreement》".length(), text.getSpanEnd(links[0]) - text.getSpanStart(links[0]));
        // Each click starts one activity, and they are read off in turn: the first span opens the
        // terms screen and the second the privacy screen.
        links[0].onClick(content);
        assertEquals(TermsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        links[1].onClick(content);
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void afterConsentTheSdksStartAndTheAdLoadsUnlessRestricted() {
        // Consent is already given and personalised ads are off; both are stored before onCreate
        // reads them.
        prefs().edit().putBoolean("show_policy_dialog_for_once", false).putBoolean("PersonalizedState", false).commit();
        // These are static fields on the SDK classes, so they can outlive a test; clearing them
        // shows that this onCreate sets them.
        UMConfigure.initialized = false;
        TTAdSdk.initialized = false;
        app.onCreate();
        assertTrue(UMConfigure.initialized);
        assertTrue(TTAdSdk.initialized);
        // "0" is the personal_ads_type that the switched-off state maps to.
        assertTrue(TTAdSdk.config.data.contains("\"value\":\"0\""));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No dialog appears, because consent is stored.
        assertNull(ShadowDialog.getLatestDialog());
        assertNotNull(main.fullScreenVideoAd);
        // The ad is shown in this same activity.
        assertSame(main, main.fullScreenVideoAd.shownIn);

        // A restricted maker on a new install: no ad until the fourth launch.
        ShadowBuild.setManufacturer("VIVO");
        // This is the same file the splash writes; an install date of now makes this a new
        // install.
        SharedPreferences counts = app.getSharedPreferences("android_huawei_pref_file", 0);
        counts.edit().putInt("android_huawei_launch_times", 3)
                .putLong("android_huawei_install_date", System.currentTimeMillis()).commit();
        // Three counted launches on this maker give no ad, while four, below, give one.
        assertNull(Robolectric.buildActivity(MainActivity.class).setup().get().fullScreenVideoAd);
        counts.edit().putInt("android_huawei_launch_times", 4).commit();
        assertNotNull(Robolectric.buildActivity(MainActivity.class).setup().get().fullScreenVideoAd);
    }
}
