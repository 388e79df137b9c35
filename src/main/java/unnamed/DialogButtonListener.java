/*
 * Forwards a tap on either policy-dialog button to the dialog's listener. Kind 0 calls onAgree,
 * and every other kind calls onRefuse.
 */
package unnamed;

import android.view.View;

/**
 * The policy dialog's buttons: 0 agree, 1 refuse.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final PolicyDialog dialog;
    public final byte kind;

    public DialogButtonListener(PolicyDialog dialog, byte kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            dialog.listener.onAgree();
        } else {
            dialog.listener.onRefuse();
        }
    }
}
