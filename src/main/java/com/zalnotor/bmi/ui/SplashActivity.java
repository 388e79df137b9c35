/*
 * Runs the launch screen. onCreate stores the first-launch time once, adds one to a launch counter
 * in a private preferences file, and turns on an immersive full-screen window with a transparent
 * status bar. It then shows the loading layout, hides the logo layout and posts message 1 to the
 * DelayedHandler after one second, so anything after the splash starts from that handler. Back key
 * presses are consumed while the screen is visible.
 */
package com.zalnotor.bmi.ui;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Date;

import com.zalnotor.bmi.R;

import unnamed.DelayedHandler;
import unnamed.BaseActivity;

public class SplashActivity extends BaseActivity {

    /**
     * Created in the constructor with this activity, so it exists before onCreate posts to it.
     */
    public final DelayedHandler delayHandler;
    public boolean launched = false;

    public static final int INITIAL_STATE = 0;

    public ViewGroup splashContainer;
    public LinearLayout loadingLayout;
    public LinearLayout placeholderLayout;

  /**
   * Delayed work goes through the DelayedHandler given this
   * activity.
   */
  public SplashActivity(){
      this.delayHandler = new DelayedHandler(this);
  }



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        splashContainer = findViewById(R.id.splash_container);
        loadingLayout = findViewById(R.id.splash_loading);
        placeholderLayout = findViewById(R.id.app_name_logo);

        // Record the install date once and count the launches
        SharedPreferences sharedPreferences = getSharedPreferences("android_huawei_pref_file", MODE_PRIVATE);
        // A stored value of 0 or no stored value both read as 0, which means no install date has
        // been saved yet.
        long install_time = sharedPreferences.getLong("android_huawei_install_date", 0);
        // Any saved timestamp is nonzero, so only the first run writes a date and later runs keep
        // it.
        if (install_time == 0) {
            SharedPreferences.Editor editor = getSharedPreferences("android_huawei_pref_file", MODE_PRIVATE).edit();
            editor.putLong("android_huawei_install_date", (new Date()).getTime());
            editor.apply();
        }

        // On the first launch the key is missing and the count becomes 1; a stored 4 becomes 5.
        int launch_times = sharedPreferences.getInt("android_huawei_launch_times", 0);
        launch_times++;
        SharedPreferences.Editor editor = getSharedPreferences("android_huawei_pref_file", MODE_PRIVATE).edit();
        editor.putInt("android_huawei_launch_times", launch_times);
        editor.apply();

        // Full screen
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Transparent status bar
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        // The loading layout is shown and the app name/logo layout is hidden until the delayed
        // message is handled.
        loadingLayout.setVisibility(View.VISIBLE);
        placeholderLayout.setVisibility(View.GONE);

        // Sends message code 1 with a 1000 ms delay; no message object is attached.
        delayHandler.sendEmptyMessageDelayed(1, 1000);

    }


    // Swallow the back and home keys
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the key as handled, so super.onKeyDown is skipped for these two
        // keys; every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
