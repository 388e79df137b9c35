/*
 * An AppCompatEditText with only the two-argument constructor that XML inflation uses, adding
 * nothing else.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class BaseEditText extends AppCompatEditText {
    public BaseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
