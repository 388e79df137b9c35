/*
 * Groups fifteen views of the main input form. These are the height, weight and nickname fields,
 * each with its layout, the unit labels for height and weight, the sex and standard pickers (each
 * a container, an arrow image and a text), and the calculate button. The three input fields are
 * LastInputEditText.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnotor.bmi.view.LastInputEditText;

/**
 * The views of content_main that MainActivity uses, as a generated binding holds them.
 */
public final class ContentBinding {
    public final Button btnCalculate;
    public final LastInputEditText etHeight;
    public final RelativeLayout heightLayout;
    public final TextView tvHeightUnit;
    public final LastInputEditText etNickName;
    public final RelativeLayout nickNameLayout;
    public final RelativeLayout sexContainer;
    public final ImageView ivSexArrow;
    public final TextView tvSex;
    public final RelativeLayout standardContainer;
    public final ImageView ivStandardArrow;
    public final TextView tvStandard;
    public final LastInputEditText etWeight;
    public final RelativeLayout weightLayout;
    public final TextView tvWeightUnit;

    /**
     * The arguments run in the same order as the fields, and each is stored as given with no null
     * check. A caller that passes them out of order gets a ClassCastException at compile time only
     * where the types differ; two views of the same type, such as etHeight and etWeight, can be
     * swapped silently.
     */
    public ContentBinding(Button btnCalculate, LastInputEditText etHeight, RelativeLayout heightLayout,
                          TextView tvHeightUnit, LastInputEditText etNickName, RelativeLayout nickNameLayout,
                          RelativeLayout sexContainer, ImageView ivSexArrow, TextView tvSex,
                          RelativeLayout standardContainer, ImageView ivStandardArrow, TextView tvStandard,
                          LastInputEditText etWeight, RelativeLayout weightLayout, TextView tvWeightUnit) {
        this.btnCalculate = btnCalculate;
        this.etHeight = etHeight;
        this.heightLayout = heightLayout;
        this.tvHeightUnit = tvHeightUnit;
        this.etNickName = etNickName;
        this.nickNameLayout = nickNameLayout;
        this.sexContainer = sexContainer;
        this.ivSexArrow = ivSexArrow;
        this.tvSex = tvSex;
        this.standardContainer = standardContainer;
        this.ivStandardArrow = ivStandardArrow;
        this.tvStandard = tvStandard;
        this.etWeight = etWeight;
        this.weightLayout = weightLayout;
        this.tvWeightUnit = tvWeightUnit;
    }
}
