package unnamed;

import android.view.View;
import android.widget.TextView;

import com.zalnotor.bmi.R;
import com.zalnotor.bmi.ui.MainActivity;

/**
 * An item of the sex popup: kind 0 male (sex 1), kind 1 female (sex 2). It sets the label, marks
 * the chosen item selected and closes the popup.
 */
public final class PopupItemListener implements View.OnClickListener {
    public final MainActivity activity;
    public final TextView male;
    public final TextView female;
    public final byte kind;

    public PopupItemListener(MainActivity activity, TextView male, TextView female, byte kind) {
        this.activity = activity;
        this.male = male;
        this.female = female;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        final TextView tvSex = ((ContentBinding) ((MainContentBinding) activity.binding.appBarMain).content).tvSex;
        if (kind == 0) {
            activity.sex = 1;
            tvSex.setText(activity.getResources().getString(R.string.male));
        } else {
            activity.sex = 2;
            tvSex.setText(activity.getResources().getString(R.string.female));
        }
        male.setSelected(kind == 0);
        female.setSelected(kind == 1);
        activity.sexPopup.dismiss();
    }
}
