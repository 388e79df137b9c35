package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zalnotor.bmi.R;
import com.zalnotor.bmi.data.BMIData;
import com.zalnotor.bmi.ui.BMIResultActivity;

import org.litepal.LitePal;

/**
 * Kind 0: a group's delete icon (item is the note); after a confirm, every record of that note goes.
 * Kind 1: a record row (item is its BMIData); opens its result screen, which does not save it again.
 */
public final class HistoryClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final HistoryAdapter adapter;
    public final Object item;
    public final byte kind;

    public HistoryClickListener(HistoryAdapter adapter, Object item, byte kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            new AlertDialog.Builder(adapter.activity)
                    .setMessage(R.string.delete_group_tip)
                    .setPositiveButton(android.R.string.ok, this)
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        } else {
            Intent intent = new Intent(adapter.activity, BMIResultActivity.class);
            intent.putExtra("data", (BMIData) item);
            adapter.activity.startActivity(intent);
        }
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LitePal.deleteAll(BMIData.class, "note=?", (String) item);
        adapter.listener.onDataChanged();
    }
}
