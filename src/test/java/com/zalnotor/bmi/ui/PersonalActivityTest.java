/*
 * Checks, under Robolectric, the screen with the personalised-ads switch: turning it off stores
 * false under "PersonalizedState" and hands the ad SDK's config personal_ads_type "0", a rebuilt
 * screen reads the stored state back, and turning it on again sends "1". The switch starts on, and
 * the back button finishes the screen.
 */
package com.zalnotor.bmi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.zalnotor.bmi.R;
import com.zalnotor.bmi.view.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersonalActivityTest {

    private static PersonalActivity open() {
        // setup() drives create, start and resume, so the layout and the stored switch state are
        // in place before any view is looked up.
        return Robolectric.buildActivity(PersonalActivity.class).setup().get();
    }

    @Test
    public void toggleStoresChoicePassesItToAdSdkAndSurvivesRestart() {
        PersonalActivity activity = open();
        SwitchButton button = activity.findViewById(R.id.switch_button);
        button.performClick();
        // The default here is true, so the check passes only if the click itself wrote false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("PersonalizedState", true));
        assertEquals("[{\"name\":\"personal_ads_type\",\"value\":\"0\"}]", TTAdSdk.config.data);

        SwitchButton restarted = open().findViewById(R.id.switch_button);
        assertFalse(restarted.isChecked());
        restarted.performClick();
        assertEquals("[{\"name\":\"personal_ads_type\",\"value\":\"1\"}]", TTAdSdk.config.data);
        assertTrue(open().<SwitchButton>findViewById(R.id.switch_button).isChecked());
    }

    @Test
    public void switchIsOnByDefaultAndBackCloses() {
        PersonalActivity activity = open();
        assertTrue(activity.<SwitchButton>findViewById(R.id.switch_button).isChecked());
        activity.findViewById(R.id.back_button).performClick();
        assertTrue(activity.isFinishing());
    }
}
