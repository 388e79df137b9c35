/*
 * Runs the main BMI input screen: it binds the drawer layout and its form views, picks a BMI
 * standard from saved preferences or the device locale, and applies that standard's units to the
 * form. Taps on the sex and standard rows open drop-down popups, and the calculate button checks
 * the input, packs it into a BMIData and opens the result screen. Drawer items open other screens
 * or ask for storage permission, then export on a background thread or launch a text-file picker
 * whose result is imported on another thread. When the policy flag is true the policy dialog is
 * shown; otherwise a full-screen video ad may be requested, depending on the device manufacturer.
 */
package com.zalnotor.bmi.ui;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.google.android.material.navigation.NavigationView;
import com.zalnotor.bmi.R;
import com.zalnotor.bmi.data.BMIData;
import com.zalnotor.bmi.view.LastInputEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;

import unnamed.ChinaStandard;
import unnamed.ContentBinding;
import unnamed.DensityUtils;
import unnamed.EnglishStandard;
import unnamed.JapanStandard;
import unnamed.MainContentBinding;
import unnamed.PersonalBinding;
import unnamed.BaseActivity;
import unnamed.BindingUtils;
import unnamed.BmiStandard;
import unnamed.ViewFinder;
import unnamed.SingaporeStandard;
import unnamed.WorldStandard;
import unnamed.StandardAdapter;
import unnamed.PolicyDialog;
import unnamed.PolicyDialogListener;
import unnamed.DialogButtonListener;
import unnamed.LinkSpan;
import unnamed.PopupItemListener;
import unnamed.PopupDismissListener;
import unnamed.StandardItemClickListener;
import unnamed.BackPressedCallback;
import unnamed.ImportRunnable;
import unnamed.ExportRunnable;
import unnamed.InputWatcher;
import unnamed.FullScreenAdListener;
import unnamed.DrawerToggle;
import unnamed.NavigationIcon;
import unnamed.MessageCallback;
import unnamed.NavigationItemListener;
import unnamed.StatusBarHelper;
import unnamed.Checks;

public class MainActivity extends BaseActivity implements NavigationItemListener, View.OnClickListener {

    /**
     * Bundles the drawer layout and the nested content views that onCreate built; every other
     * method reaches the form fields through its appBarMain and content casts, so it must be set
     * before any of them runs.
     */
    public PersonalBinding binding;
    public PopupWindow sexPopup;
    public PopupWindow standardPopup;
    public BmiStandard standard;
    /**
     * Static, so all instances share it, and each onCreate replaces it before createStandardPopup
     * hands it to the adapter.
     */
    public static ArrayList standards;
    /**
     * Sex stored into BMIData; createSexPopup resets it to 1 each time it builds the popup.
     */
    public byte sex;
    /**
     * True only while an EnglishStandard is applied, meaning the inputs are in inches and pounds;
     * copied into BMIData so the result screen knows the units.
     */
    public boolean englishUnit = false;
    /**
     * Bound to the main looper, so MessageCallback handles each message on the UI thread whichever
     * thread sends it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), new MessageCallback(this));
    /**
     * Reference to a full-screen video ad; onDestroy clears it.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    public TTAdNative adNative;

    /**
     * Reads a number typed with a comma or dot as the decimal mark, for example "1,75" becomes
     * "1.75" and parses to 1.75.
     */
    public static double parseInput(EditText editText) {
        final String input = editText.getText()
                .toString()
                .replace(',', '.');
        // Empty or unparsable text such as "" or "12a" makes parseDouble throw, and the catch
        // turns it into 0, so callers cannot tell such text from a typed zero; onClick rejects
        // both as a data error.
        double result;
        try {
            result = Double.parseDouble(input);
        } catch (NumberFormatException ex) {
            result = 0;
        }
        return result;
    }

    /**
     * Builds the sex drop-down; onCreate calls it once, and onClick calls it again only if the
     * popup is still null.
     */
    public final void createSexPopup() {
        final View contentView = LayoutInflater.from(this).inflate(R.layout.sex_popup, null);
        final TextView male = contentView.findViewById(R.id.male);
        final TextView female = contentView.findViewById(R.id.female);
        sexPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it.
        sexPopup.setBackgroundDrawable(new BitmapDrawable());
        sexPopup.setFocusable(true);
        sexPopup.setOutsideTouchable(true);
        sexPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_FROM_FOCUSABLE);
        sexPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Building the popup resets the form to male: the field, the label and the selected item
        // are set together so they match.
        sex = 1;
        ((ContentBinding) ((MainContentBinding) binding.appBarMain).content).tvSex.setText(getResources().getString(R.string.male));
        male.setSelected(true);
        female.setSelected(false);
        sexPopup.setOnDismissListener(new PopupDismissListener());
        // Both listeners get both items so a tap can update the selection state of each; the byte
        // tells which item was tapped.
        male.setOnClickListener(new PopupItemListener(this, male, female, (byte) 0));
        female.setOnClickListener(new PopupItemListener(this, male, female, (byte) 1));
    }

    /**
     * Builds the standard picker from the static standards list, which must already be filled.
     */
    public final void createStandardPopup() {
        final View contentView = LayoutInflater.from(this).inflate(R.layout.standard_popup, null);
        final ListView listView = contentView.findViewById(R.id.list);
        standardPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Same dismiss, focus and soft-input settings as the sex popup.
        standardPopup.setBackgroundDrawable(new BitmapDrawable());
        standardPopup.setFocusable(true);
        standardPopup.setOutsideTouchable(true);
        standardPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_FROM_FOCUSABLE);
        standardPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        standardPopup.setOnDismissListener(new PopupDismissListener());
        // The adapter shows the entries of the standards list in the order onCreate added them.
        final StandardAdapter adapter = new StandardAdapter(this, standards);
        // The standard in use, restored from preferences or the locale, is marked selected.
        adapter.selected = standard;
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new StandardItemClickListener(this, adapter));
    }

    /**
     * Builds a dialog that cannot be dismissed by back or an outside tap, so only its two buttons,
     * which DialogButtonListener handles with codes 0 and 1, close it.
     */
    public final void showPolicyDialog() {
        final PolicyDialog policyDialog = new PolicyDialog(this, R.style.Custom_Dialog_Policy);
        policyDialog.setContentView(R.layout.policy_dialog);
        policyDialog.setCanceledOnTouchOutside(false);
        final TextView tvPolicyContent = policyDialog.findViewById(R.id.tv_policy_content);
        final Button btnAgree = policyDialog.findViewById(R.id.btn_policy_positive);
        final Button btnRefuse = policyDialog.findViewById(R.id.btn_policy_negative);
        btnAgree.setOnClickListener(new DialogButtonListener(policyDialog, (byte) 0));
        btnRefuse.setOnClickListener(new DialogButtonListener(policyDialog, (byte) 1));
        // PolicyDialogListener is given both the activity and the dialog, so the outcome of a
        // button press can act on this screen.
        policyDialog.listener = new PolicyDialogListener(this, policyDialog);
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(getResources().getString(R.string.policy_dialog_tip));
        final LinkSpan linkSpanUserAgreement = new LinkSpan(this, (byte) 0);
        final LinkSpan linkSpanPrivacy = new LinkSpan(this, (byte) 1);
        // The black color and the size spans cover the whole tip text; the link spans added next
        // are laid over parts of it.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)),
                0, spannableStringBuilder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.policy_dialog_text_size)),
                0, spannableStringBuilder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The first text wrapped in 《 and 》 becomes the user agreement link; the +1 makes the span
        // include the closing 》. If the text has no 《, the start index is -1 and setSpan throws,
        // which the try in onCreate catches.
        final int userAgreementStartIndex = spannableStringBuilder.toString().indexOf("《");
        final int userAgreementEndIndex = spannableStringBuilder.toString().indexOf("》") + 1;
        spannableStringBuilder.setSpan(linkSpanUserAgreement, userAgreementStartIndex, userAgreementEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)),
                userAgreementStartIndex, userAgreementEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new UnderlineSpan(), userAgreementStartIndex, userAgreementEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The last 《…》 pair becomes the privacy link; with only one pair in the text, both links
        // fall on the same range.
        final int privacyStartIndex = spannableStringBuilder.toString().lastIndexOf("《");
        final int privacyEndIndex = spannableStringBuilder.toString().lastIndexOf("》") + 1;
        spannableStringBuilder.setSpan(linkSpanPrivacy, privacyStartIndex, privacyEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)),
                privacyStartIndex, privacyEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new UnderlineSpan(), privacyStartIndex, privacyEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what passes taps on the text to the LinkSpan objects; without it
        // the links would not respond.
        tvPolicyContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvPolicyContent.setText(spannableStringBuilder);
        policyDialog.setCancelable(false);
        policyDialog.show();
    }

    /**
     * Sets the unit labels and englishUnit from the concrete type: the four metric standards show
     * cm and kg, and EnglishStandard shows in and lb. Any other subtype leaves the labels and the
     * flag as they were and only updates the name. The unit labels set here are later copied into
     * BMIData by onClick, so the labels and the flag must stay in step.
     */
    public final void applyStandard(BmiStandard standard) {
        if (standard instanceof ChinaStandard) {
            ((ContentBinding) ((MainContentBinding) binding.appBarMain).content).tvHeightUnit.setText("cm");
            ((ContentBinding) ((MainContentBinding) binding.appBarMain).content).tvWeightUnit.setText("kg");
            englishUnit = false;
        } else if (standard instanceof JapanStandard) {
            ((ContentBinding) ((MainContentBinding) binding.appBarMain).content).tvHeightUnit.setText("cm");
            ((ContentBinding) ((MainContentBinding) binding.appBarMain).content).tvWeightUnit.setText("kg");
            englishUnit = false;
        } else if (standard instanceof SingaporeStandard) {
            ((ContentBinding) ((MainContentBinding) binding.appBarMain).content).tvHeightUnit.setText("cm");
            ((ContentBinding) ((MainContentBinding) binding.appBarMain).content).tvWeightUnit.setText("kg");
            englishUnit = false;
        } else if (standard instanceof WorldStandard) {
            ((ContentBinding) ((MainContentBinding) binding.appBarMain).content).tvHeightUnit.setText("cm");
            ((ContentBinding) ((MainContentBinding) binding.appBarMain).content).tvWeightUnit.setText("kg");
            englishUnit = false;
        } else if (standard instanceof EnglishStandard) {
            ((ContentBinding) ((MainContentBinding) binding.appBarMain).content).tvHeightUnit.setText("in");
            ((ContentBinding) ((MainContentBinding) binding.appBarMain).content).tvWeightUnit.setText("lb");
            englishUnit = true;
        }
        ((ContentBinding) ((MainContentBinding) binding.appBarMain).content).tvStandard.setText(standard.getName());
    }

    /**
     * Only request code 1004, the code used for the file picker in onRequestPermissionsResult,
     * with a successful result and data, starts an import; anything else just goes to the
     * superclass.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1004 && resultCode == RESULT_OK && data != null) {
            final Uri uri = data.getData();
            // Importing runs on a new thread with the chosen Uri, so reading the file does not
            // block the UI thread.
            new Thread(new ImportRunnable(this, uri, (byte) 0)).start();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handles taps from the views registered in onCreate; taps on the height, weight and nickname
     * rows fall to default and do nothing here.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sex_container:
            case R.id.sex:
                // Popups are created lazily in case they are still null, and shown only when not
                // already visible, so repeated taps do not stack them.
                if (sexPopup == null) {
                    createSexPopup();
                }
                if (!sexPopup.isShowing()) {
                    // Drops the popup 20 px to the left and 10 dp up from the arrow icon.
                    sexPopup.showAsDropDown(((ContentBinding) ((MainContentBinding) binding.appBarMain).content).ivSexArrow, -20, -DensityUtils.dpToPx(this, 10.0F));
                }
                break;
            case R.id.standard_container:
            case R.id.standard:
                if (standardPopup == null) {
                    createStandardPopup();
                }
                if (!standardPopup.isShowing()) {
                    standardPopup.showAsDropDown(((ContentBinding) ((MainContentBinding) binding.appBarMain).content).ivStandardArrow, -20, -DensityUtils.dpToPx(this, 10.0F));
                }
                break;
            case R.id.show_unit:
                // Checks run in the order height, weight, nickname, and stop at the first empty
                // field, so only one tip is shown per tap.
                if (TextUtils.isEmpty(((ContentBinding) ((MainContentBinding) binding.appBarMain).content).etHeight.getText().toString())) {
                    ViewFinder.showToast(this, this.getResources().getString(R.string.input_height_tip));
                    return;
                }
                if (TextUtils.isEmpty(((ContentBinding) ((MainContentBinding) binding.appBarMain).content).etWeight.getText().toString())) {
                    ViewFinder.showToast(this, this.getResources().getString(R.string.input_weight_tip));
                    return;
                }
                if (TextUtils.isEmpty(((ContentBinding) ((MainContentBinding) binding.appBarMain).content).etNickName.getText().toString())) {
                    ViewFinder.showToast(this, this.getResources().getString(R.string.nick_name_null));
                    return;
                }
                // A non-empty field that parses to 0, such as "0" or "abc", is rejected with the
                // data error toast.
                if (parseInput(((ContentBinding) ((MainContentBinding) binding.appBarMain).content).etHeight) == 0.0) {
                    ViewFinder.showToast(this, this.getResources().getString(R.string.input_data_error));
                    return;
                }
                if (parseInput(((ContentBinding) ((MainContentBinding) binding.appBarMain).content).etWeight) == 0.0) {
                    ViewFinder.showToast(this, this.getResources().getString(R.string.input_data_error));
                    return;
                }
                // The record takes the numbers in the units shown on the labels, the key of the
                // current standard, the sex code and the nickname as its note.
                BMIData data = new BMIData();
                data.setHeight(parseInput(((ContentBinding) ((MainContentBinding) binding.appBarMain).content).etHeight));
                data.setHeight_unit(((ContentBinding) ((MainContentBinding) binding.appBarMain).content).tvHeightUnit.getText().toString());
                data.setWeight(parseInput(((ContentBinding) ((MainContentBinding) binding.appBarMain).content).etWeight));
                data.setWeight_unit(((ContentBinding) ((MainContentBinding) binding.appBarMain).content).tvWeightUnit.getText().toString());
                data.setStandard(standard.getKey());
                data.setSex(sex);
                data.setNote(((ContentBinding) ((MainContentBinding) binding.appBarMain).content).etNickName.getText().toString());
                // The timestamp is stored in whole seconds, since the milliseconds value is
                // divided by 1000.
                data.setDate(System.currentTimeMillis() / 1000);
                data.setEnglishUnit(englishUnit);
                // flag_save_data tells BMIResultActivity to save the record it receives as the
                // serializable "data" extra.
                Intent intent = new Intent(MainActivity.this, BMIResultActivity.class);
                intent.putExtra("flag_save_data", true);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", data);
                intent.putExtras(bundle);
                startActivity(intent);
                // The nickname is saved as last_nickname, which onCreate reads back to fill the
                // field next time.
                final String note = data.getNote();
                final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
                editor.putString("last_nickname", note);
                editor.apply();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflate the layout and bind its views; a missing required view is reported by its resource name
        final View root = this.getLayoutInflater().inflate(R.layout.activity_main, null, false);
        final View appBarMain = ViewFinder.findChildViewById(R.id.app_bar_main, root);
        if (appBarMain == null) {
            BindingUtils.missingView("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.app_bar_main)));
            return;
        }
        final View content = ViewFinder.findChildViewById(R.id.content_main, appBarMain);
        if (content == null) {
            BindingUtils.missingView("Missing required view with ID: ".concat(appBarMain.getResources().getResourceName(R.id.content_main)));
            return;
        }
        ContentBinding contentBinding = null;
        int missingId;
        // A labelled block: each lookup first records its id in missingId, and a null result
        // breaks out with contentBinding still null, so the check after the block reports exactly
        // the first view that was not found. The title views are only checked for presence and are
        // not kept.
        lookup:
        {
            missingId = R.id.show_unit;
            final Button btnCalculate = (Button) ViewFinder.findChildViewById(missingId, content);
            if (btnCalculate == null) break lookup;
            missingId = R.id.height_input;
            final LastInputEditText etHeight = (LastInputEditText) ViewFinder.findChildViewById(missingId, content);
            if (etHeight == null) break lookup;
            missingId = R.id.height_layout;
            final RelativeLayout heightLayout = (RelativeLayout) ViewFinder.findChildViewById(missingId, content);
            if (heightLayout == null) break lookup;
            missingId = R.id.height_title;
            if (ViewFinder.findChildViewById(missingId, content) == null) break lookup;
            missingId = R.id.height_unit;
            final TextView tvHeightUnit = (TextView) ViewFinder.findChildViewById(missingId, content);
            if (tvHeightUnit == null) break lookup;
            missingId = R.id.nick_name_input;
            final LastInputEditText etNickName = (LastInputEditText) ViewFinder.findChildViewById(missingId, content);
            if (etNickName == null) break lookup;
            missingId = R.id.nick_name_layout;
            final RelativeLayout nickNameLayout = (RelativeLayout) ViewFinder.findChildViewById(missingId, content);
            if (nickNameLayout == null) break lookup;
            missingId = R.id.nick_name_title;
            if (ViewFinder.findChildViewById(missingId, content) == null) break lookup;
            missingId = R.id.sex_container;
            final RelativeLayout sexContainer = (RelativeLayout) ViewFinder.findChildViewById(missingId, content);
            if (sexContainer == null) break lookup;
            missingId = R.id.sex_arrow;
            final ImageView ivSexArrow = (ImageView) ViewFinder.findChildViewById(missingId, content);
            if (ivSexArrow == null) break lookup;
            missingId = R.id.sex;
            final TextView tvSex = (TextView) ViewFinder.findChildViewById(missingId, content);
            if (tvSex == null) break lookup;
            missingId = R.id.sex_title;
            if (ViewFinder.findChildViewById(missingId, content) == null) break lookup;
            missingId = R.id.standard_container;
            final RelativeLayout standardContainer = (RelativeLayout) ViewFinder.findChildViewById(missingId, content);
            if (standardContainer == null) break lookup;
            missingId = R.id.standard_arrow;
            final ImageView ivStandardArrow = (ImageView) ViewFinder.findChildViewById(missingId, content);
            if (ivStandardArrow == null) break lookup;
            missingId = R.id.standard;
            final TextView tvStandard = (TextView) ViewFinder.findChildViewById(missingId, content);
            if (tvStandard == null) break lookup;
            missingId = R.id.standard_title;
            if (ViewFinder.findChildViewById(missingId, content) == null) break lookup;
            missingId = R.id.weight_input;
            final LastInputEditText etWeight = (LastInputEditText) ViewFinder.findChildViewById(missingId, content);
            if (etWeight == null) break lookup;
            missingId = R.id.weight_layout;
            final RelativeLayout weightLayout = (RelativeLayout) ViewFinder.findChildViewById(missingId, content);
            if (weightLayout == null) break lookup;
            missingId = R.id.weight_title;
            if (ViewFinder.findChildViewById(missingId, content) == null) break lookup;
            missingId = R.id.weight_unit;
            final TextView tvWeightUnit = (TextView) ViewFinder.findChildViewById(missingId, content);
            if (tvWeightUnit == null) break lookup;
            // The binding is built only when every lookup above succeeded.
            contentBinding = new ContentBinding(btnCalculate, etHeight, heightLayout, tvHeightUnit,
                    etNickName, nickNameLayout, sexContainer, ivSexArrow, tvSex,
                    standardContainer, ivStandardArrow, tvStandard, etWeight, weightLayout,
                    tvWeightUnit);
        }
        if (contentBinding == null) {
            BindingUtils.missingView("Missing required view with ID: ".concat(content.getResources().getResourceName(missingId)));
            return;
        }
        if (ViewFinder.findChildViewById(R.id.toolbar, appBarMain) == null) {
            BindingUtils.missingView("Missing required view with ID: ".concat(appBarMain.getResources().getResourceName(R.id.toolbar)));
            return;
        }
        final MainContentBinding mainContentBinding = new MainContentBinding(contentBinding, (byte) 7);
        // The inflated root must be a DrawerLayout; it serves both as the content view and as the
        // drawer the toggle controls.
        final DrawerLayout drawerLayout = (DrawerLayout) root;
        if (ViewFinder.findChildViewById(R.id.main_navigation_view, root) == null) {
            BindingUtils.missingView("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.main_navigation_view)));
            return;
        }
        // From here on binding is non-null, which the listeners below and every later method rely
        // on.
        this.binding = new PersonalBinding(drawerLayout, mainContentBinding, drawerLayout, (byte) 1);
        this.setContentView(drawerLayout);
        ((ContentBinding) ((MainContentBinding) this.binding.appBarMain).content).heightLayout.setOnClickListener(this);
        ((ContentBinding) ((MainContentBinding) this.binding.appBarMain).content).weightLayout.setOnClickListener(this);
        ((ContentBinding) ((MainContentBinding) this.binding.appBarMain).content).standardContainer.setOnClickListener(this);
        ((ContentBinding) ((MainContentBinding) this.binding.appBarMain).content).tvStandard.setOnClickListener(this);
        ((ContentBinding) ((MainContentBinding) this.binding.appBarMain).content).tvSex.setOnClickListener(this);
        ((ContentBinding) ((MainContentBinding) this.binding.appBarMain).content).sexContainer.setOnClickListener(this);
        ((ContentBinding) ((MainContentBinding) this.binding.appBarMain).content).nickNameLayout.setOnClickListener(this);
        ((ContentBinding) ((MainContentBinding) this.binding.appBarMain).content).btnCalculate.setOnClickListener(this);
        final Toolbar mToolbar = this.findViewById(R.id.toolbar);
        this.setSupportActionBar(mToolbar);
        // The translucent flag is set first and replaced in the branch below when the window is
        // not fullscreen. The brightness value below weights red, green and blue by 38, 75 and 15,
        // which sum to 128, so shifting by 7 gives a 0–255 value that is compared with 225.
        getWindow().getAttributes().flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // Dark status bar icons only when the status bar color is light
        final boolean lightStatusBar = Color.blue(-16741889) * 15
                + (Color.green(-16741889) * 75 + Color.red(-16741889) * 38) >> 7 > 225;
        final Window window = getWindow();
        // Only when the window is not fullscreen is the status bar given a solid color; in
        // fullscreen the translucent flag stays set.
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) <= 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(-16741889);
            final View windowContent = window.findViewById(android.R.id.content);
            if (windowContent != null) {
                windowContent.setForeground(null);
            }
            // The helper sets dark or light status bar icons from the brightness computed above.
            StatusBarHelper.instance.setLightStatusBar(window, lightStatusBar);
        }
        // The toggle ties the toolbar icon to the drawer; it is added as a drawer listener so the
        // icon follows the drawer as it opens and closes.
        final DrawerToggle mDrawerToggle = new DrawerToggle(this, this, (DrawerLayout) this.binding.drawerLayout, mToolbar);
        ((DrawerLayout) this.binding.drawerLayout).addDrawerListener(mDrawerToggle);
        final DrawerLayout toggleDrawerLayout = mDrawerToggle.drawerLayout;
        // The icon position and its accessibility description start in step with the drawer: 1.0
        // and the close description if it is already open, else 0.0 and the open description.
        mDrawerToggle.setPosition(toggleDrawerLayout.isDrawerOpen(GravityCompat.START) ? 1.0F : 0.0F);
        final int contentDescription = toggleDrawerLayout.isDrawerOpen(GravityCompat.START)
                ? mDrawerToggle.closeDrawerContentDescRes : mDrawerToggle.openDrawerContentDescRes;
        final NavigationIcon navigationIcon = mDrawerToggle.navigationIcon;
        // warnedForDisplayHomeAsUp makes the warning print at most once per toggle.
        if (!mDrawerToggle.warnedForDisplayHomeAsUp && !navigationIcon.isVisible()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            mDrawerToggle.warnedForDisplayHomeAsUp = true;
        }
        navigationIcon.setIcon(mDrawerToggle.icon, contentDescription);
        final NavigationView navigationView = this.findViewById(R.id.main_navigation_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A saved standard wins; only when none is stored is one chosen from the first locale in
        // the default locale list.
        final String last_standard = PreferenceManager.getDefaultSharedPreferences(this).getString("last_standard", "");
        if (TextUtils.isEmpty(last_standard)) {
            // With two-letter region codes, contains works as an equality test: "CN" maps to cn,
            // "JP" to jp and so on, and any other region, including an empty one, stays en.
            final String country = LocaleList.getDefault().get(0).getCountry();
            String result = "en";
            if (country.contains("CN")) {
                result = "cn";
            } else if (country.contains("JP")) {
                result = "jp";
            } else if (country.contains("TW")) {
                result = "tw";
            } else if (country.contains("HK")) {
                result = "hk";
            } else if (country.contains("MO")) {
                result = "mo";
            } else if (country.contains("SG")) {
                result = "sg";
            }
            // China, Taiwan, Hong Kong and Macau share ChinaStandard, and "en" gives
            // EnglishStandard; no locale picks WorldStandard, which is reached only through the
            // picker or a saved value.
            switch (result) {
                case "cn":
                case "tw":
                case "hk":
                case "mo":
                    this.standard = new ChinaStandard(this);
                    break;
                case "sg":
                    this.standard = new SingaporeStandard(this);
                    break;
                case "en":
                    this.standard = new EnglishStandard(this);
                    break;
                case "jp":
                    this.standard = new JapanStandard(this);
                    break;
            }
        } else {
            this.standard = ViewFinder.createStandard(this, last_standard);
        }
        // Applied before the list and popups are built, so the labels and englishUnit are set
        // before the user can calculate.
        this.applyStandard(this.standard);
        // The list is rebuilt with fresh instances each time, before createStandardPopup below
        // reads it.
        MainActivity.standards = new ArrayList();
        MainActivity.standards.add(new ChinaStandard(this));
        MainActivity.standards.add(new JapanStandard(this));
        MainActivity.standards.add(new SingaporeStandard(this));
        MainActivity.standards.add(new WorldStandard(this));
        MainActivity.standards.add(new EnglishStandard(this));
        final String defaultName = this.getResources().getString(R.string.default_nick_name);
        // The nickname field is prefilled with the last one saved by onClick, or the default
        // resource string. The length filters below cap height and weight at 5 characters, so
        // "175.5" fits but "1234.5" does not, and each InputWatcher gets 0 for height or 1 for
        // weight.
        final String nick_name = PreferenceManager.getDefaultSharedPreferences(this).getString("last_nickname", defaultName);
        ((ContentBinding) ((MainContentBinding) this.binding.appBarMain).content).etNickName.setText(nick_name);
        ((ContentBinding) ((MainContentBinding) this.binding.appBarMain).content).etHeight.addTextChangedListener(new InputWatcher(this, (byte) 0));
        ((ContentBinding) ((MainContentBinding) this.binding.appBarMain).content).etHeight.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        ((ContentBinding) ((MainContentBinding) this.binding.appBarMain).content).etWeight.addTextChangedListener(new InputWatcher(this, (byte) 1));
        ((ContentBinding) ((MainContentBinding) this.binding.appBarMain).content).etWeight.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        // Both popups are built up front, so the sex field is set to its default before any tap.
        createSexPopup();
        createStandardPopup();
        // Registering with this as the owner removes the callback when the activity is destroyed.
        this.getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, (byte) 1));
        // The flag defaults to true when nothing is stored; while it reads true the dialog is
        // shown and no ad is requested on that run.
        boolean flag_show_policy_dialog_for_once = PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean("show_policy_dialog_for_once", true);
        if (flag_show_policy_dialog_for_once){
            // Any exception while building the dialog, such as a tip text missing its 《 》 marks,
            // is printed and onCreate still finishes.
            try{
                showPolicyDialog();
            } catch (Exception exception){
                exception.printStackTrace();
            }
        }else {
            // The three manufacturer names are put into a set, and the loop checks each one for
            // null and duplicates before it is used.
            String manufacturer = ViewFinder.getManufacturer(this);
            final Object[] restrictedNames = {"vivo", "oppo", "honor"};
            final HashSet nameSet = new HashSet<>(3);
            for (int i = 0; i < 3; i++) {
                final Object name = restrictedNames[i];
                Objects.requireNonNull(name);
                if (!nameSet.add(name)) {
                    Checks.duplicateElement(name, "duplicate element: ");
                    return;
                }
            }
            // On these devices the ad is loaded only when allowed
            if (Collections.unmodifiableSet(nameSet).contains(manufacturer) && !DensityUtils.isAdAllowed(this)) {
                return;
            }
            // The ad request goes out only when the manufacturer is outside the set or isAdAllowed
            // permits it.
            adNative = TTAdSdk.getAdManager().createAdNative(this);
            // The slot asks for deep-link support and a standard load; the result goes to
            // FullScreenAdListener, which is given this activity.
            final AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId("YOUR_AD_CODE_ID")
                    .setSupportDeepLink(true)
                    .setAdLoadType(TTAdLoadType.LOAD)
                    .build();
            adNative.loadFullScreenVideoAd(adSlot, new FullScreenAdListener(this));
        }
    }

    @Override
    public final void onDestroy() {
        // The ad reference is dropped once the activity is destroyed.
        super.onDestroy();
        if (fullScreenVideoAd != null) {
            this.fullScreenVideoAd = null;
        }
    }

    /**
     * A drawer item opens its screen; export and import first ask for the storage permission and
     * go on in onRequestPermissionsResult. The drawer closes either way.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // Request codes 1000 for export and 1001 for import are matched in
        // onRequestPermissionsResult.
        switch (item.getItemId()) {
            case R.id.nav_history:
                startActivity(new Intent(this, HistoryListActivity.class));
                break;
            case R.id.nav_notes:
                startActivity(new Intent(this, HistoryNotesActivity.class));
                break;
            case R.id.nav_personal:
                startActivity(new Intent(this, PersonalActivity.class));
                break;
            case R.id.nav_privacy:
                startActivity(new Intent(this, PrivacyPolicyActivity.class));
                break;
            case R.id.nav_terms:
                startActivity(new Intent(this, TermsActivity.class));
                break;
            case R.id.nav_feedback:
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
            case R.id.nav_export:
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
                break;
            case R.id.nav_import:
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1001);
                break;
            default:
                break;
        }
        ((DrawerLayout) binding.drawerLayout).closeDrawer(GravityCompat.START);
        // Returning true marks the tapped item as selected in the NavigationView.
        return true;
    }

    /**
     * Each request asked for a single permission, so only the first grant result is checked; an
     * empty array, as for an interrupted request, or a denial does nothing.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1000) {
            // Export runs on its own thread so writing the data does not block the UI thread.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                new Thread(new ExportRunnable(this, (byte) 7)).start();
            }
        } else if (requestCode == 1001) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // CATEGORY_OPENABLE restricts the picker to Uris that can be opened as streams,
                // and the text/plain type limits it to text files; code 1004 brings the choice
                // back to onActivityResult.
                final Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
                getContentIntent.addCategory(Intent.CATEGORY_OPENABLE);
                getContentIntent.setType("text/plain");
                this.startActivityForResult(getContentIntent, 1004);
            }
        }
        // The superclass is called after the codes are handled, for any request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
