/*
 * Shows a single switch that controls personalized recommendations, and can send the chosen
 * ad-personalization value to the TTAdSdk config. onCreate inflates the layout and checks that six
 * child views exist. It then builds a PersonalBinding that keeps only the back button and the
 * switch. The switch starts from the saved "PersonalizedState" preference, and its change and
 * back-click handling goes to AdapterListener and BackClickListener.
 */
package com.zalnotor.bmi.ui;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.zalnotor.bmi.R;
import com.zalnotor.bmi.view.SwitchButton;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ViewFinder;
import unnamed.PersonalBinding;
import unnamed.BindingUtils;
import unnamed.BackClickListener;
import unnamed.AdapterListener;
import unnamed.BaseActivity;

public class PersonalActivity extends BaseActivity {

    public static final int INITIAL_STATE = 0;
    public PersonalBinding binding;

    /**
     * Wraps the value as a one-element JSON array of name/value pairs and pushes it through a
     * freshly built TTAdConfig; for example, "0" becomes
     * [{"name":"personal_ads_type","value":"0"}].
     */
    public static void setPersonalAdsType(String personalAdsType) {
        TTAdConfig.Builder builder = new TTAdConfig.Builder();

        // If building the JSON throws, the stack trace is printed and the update below still runs
        // with data left at this starting value.
        String data = "";
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", "personal_ads_type");
            jsonObject.put("value", personalAdsType);
            jsonArray.put(jsonObject);
            data = jsonArray.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The builder carries only the data field here, and nothing else is set on it before
        // build.
        TTAdSdk.updateAdConfig(builder.data(data).build());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_personal, null, false);
        // Each required child view is looked up in turn; a missing one is reported by its id
        int id = R.id.back_button;
        ImageButton backButton = (ImageButton) ViewFinder.findChildViewById(R.id.back_button, view);
        if (backButton != null) {
            // The id is moved forward before each lookup, so when a lookup fails it already names
            // the view that was not found.
            id = R.id.personal_row;
            if (ViewFinder.findChildViewById(R.id.personal_row, view) != null) {
                id = R.id.switch_button;
                SwitchButton personalizedSwitch = (SwitchButton) ViewFinder.findChildViewById(R.id.switch_button, view);
                if (personalizedSwitch != null) {
                    id = R.id.title_view;
                    if (ViewFinder.findChildViewById(R.id.title_view, view) != null) {
                        id = R.id.personal_label;
                        if (ViewFinder.findChildViewById(R.id.personal_label, view) != null) {
                            id = R.id.personal_hint;
                            if (ViewFinder.findChildViewById(R.id.personal_hint, view) != null) {
                                // The cast requires the layout's root element to be a
                                // LinearLayout; the binding and setContentView both use this root.
                                LinearLayout root = (LinearLayout) view;
                                // Only the back button and the switch go into the binding; the
                                // other four views are only checked for presence.
                                binding = new PersonalBinding(root, backButton, personalizedSwitch, (byte) 2);
                                setContentView(root);

                                // Determine whether to personalize the recommendation
                                boolean PersonalizedState = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("PersonalizedState", true);
                                ((SwitchButton) binding.switchButton).setChecked(PersonalizedState);
                                ((SwitchButton) binding.switchButton).setOnCheckedChangeListener(new AdapterListener(this, (byte) 6));

                                ((ImageButton) binding.backButton).setOnClickListener(new BackClickListener(this,(byte)1));
                                // Returning here skips the missing-view report, which is reached
                                // only when some lookup returned null.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // For example, if the switch is absent, id was last set to R.id.switch_button, so its full
        // resource name is added to the message.
        BindingUtils.missingView("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
