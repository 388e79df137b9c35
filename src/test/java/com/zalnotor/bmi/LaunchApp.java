/*
 * Drives the launch path in one Robolectric test: it builds the splash from the launcher intent,
 * advances the main looper, then builds each started activity in turn until none is started. show
 * prints a screen's shown texts through printTexts and renders its decor view to a PNG at the
 * configured display size. sendFeedback works on whichever activity the loop built last.
 */
package com.zalnotor.bmi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.zalnotor.bmi.ui.FeedBackActivity;
import com.zalnotor.bmi.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app under Robolectric as the launcher would: the splash, then each screen it reaches.
 * For each it prints the visible texts and writes target/screens/NAME.png. Run it with
 * mvn -q test -Dtest=LaunchApp (the plain test run skips it). With -Dlaunch.feedback=TEXT it then agrees to the
 * policy, opens Feedback from the drawer and sends TEXT, printing the answer's toast.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup runs create, start, resume and makes the activity visible, so the decor view has
        // content to print and draw.
        Activity activity = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        show("splash", activity.getWindow().getDecorView());
        // Advances the main looper's clock by one second, so tasks the splash posted with up to
        // that delay run; anything scheduled later has not run when the next intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // getNextStartedActivity removes the intent it returns, so each started screen is visited
        // once.
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null) {
            // The class is loaded from the intent's component name; an intent without an explicit
            // component would make getComponent null and fail here.
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(screen, next).setup().get();
            show(screen.getSimpleName(), activity.getWindow().getDecorView());
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                show(screen.getSimpleName() + "-dialog", dialog.getWindow().getDecorView());
            }
            next = shadowOf(activity).getNextStartedActivity();
        }
        String feedback = System.getProperty("launch.feedback");
        if (feedback != null) {
            sendFeedback(activity, feedback);
        }
    }

    private static void sendFeedback(Activity main, String text) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            // The positive button is pressed only while the policy dialog still shows, so the
            // drawer below can be reached.
            dialog.findViewById(R.id.btn_policy_positive).performClick();
        }
        NavigationView drawer = main.findViewById(R.id.main_navigation_view);
        // Triggers the nav_feedback item directly without opening the drawer; the next started
        // intent is then used to build FeedBackActivity.
        drawer.getMenu().performIdentifierAction(R.id.nav_feedback, 0);
        Activity screen = Robolectric.buildActivity(FeedBackActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((TextView) screen.findViewById(R.id.feedback_et)).setText(text);
        show("FeedBackActivity", screen.getWindow().getDecorView());
        screen.findViewById(R.id.feedback_submit_btn).performClick();
        // Polls at most 100 times, 100 ms apart, about ten seconds; the real sleep gives
        // background work time, and idle runs what it posted to the main thread before the toast
        // check.
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
    }

    private static void show(String name, View root) throws Exception {
        System.out.println("== " + name);
        printTexts(root);
        // With the w360dp-h640dp-xhdpi qualifiers at 2x density this is 720 by 1280 pixels.
        int width = root.getResources().getDisplayMetrics().widthPixels;
        int height = root.getResources().getDisplayMetrics().heightPixels;
        // A fresh exact measure and layout gives views that were never laid out, such as a
        // dialog's decor, a size; a zero size would make createBitmap throw.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(root.getMeasuredWidth(), root.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // The mkdirs result is ignored, so a failure to create the folder only shows when the
        // stream opens.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is not visible, so hidden branches are
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Buttons and EditTexts extend TextView, so their texts print too; empty texts are
        // skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
