package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.zalnotor.bmi.ui.MainActivity;

/**
 * Keeps at most one digit after the decimal separator ('.' or ',') of the height (kind 0) or
 * weight (kind 1) field, cutting what is typed beyond it.
 */
public final class InputWatcher implements TextWatcher {
    /** Both fields follow the same rule, so neither argument is kept. */
    public InputWatcher(MainActivity activity, byte kind) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        final String text = s.toString();
        final int separator = text.replace(',', '.').indexOf('.');
        if (separator >= 0 && text.length() > separator + 2) {
            s.delete(separator + 2, text.length());
        }
    }
}
