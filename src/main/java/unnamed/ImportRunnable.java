/*
 * Reads the picked Uri as UTF-8 text, one line at a time, and turns each line into its own
 * BMIData. A bad line is skipped without ending the import. When the whole stream has been read,
 * it sends the handler the number of records saved.
 */
package unnamed;

import android.net.Uri;

import com.zalnotor.bmi.data.BMIData;
import com.zalnotor.bmi.ui.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Import (kind 0) of a picked file as ExportRunnable writes it: each line that is a JSON
 * object with a height and a weight is saved as a new record, other lines are skipped. The
 * handler gets MessageCallback.IMPORT_DONE with the count, or IMPORT_FAILED.
 */
public final class ImportRunnable implements Runnable {
    public final MainActivity activity;
    public final Uri uri;

    public ImportRunnable(MainActivity activity, Uri uri, byte kind) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public final void run() {
        int count = 0;
        // A content Uri that cannot be opened raises FileNotFoundException, an IOException, and
        // missing access raises SecurityException. Both end in IMPORT_FAILED. Records saved before
        // a failure partway through the file stay in the database.
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                // A fresh object per line means a skipped line leaves nothing half-filled behind
                // for the next one.
                final BMIData data = new BMIData();
                try {
                    // A blank line, or any text that is not a JSON object, throws JSONException
                    // here and is skipped without being counted.
                    final JSONObject json = new JSONObject(line);
                    // getDouble throws when height or weight is missing or not a number, so such a
                    // line is skipped as well.
                    data.setHeight(json.getDouble("height"));
                    data.setWeight(json.getDouble("weight"));
                    // The other keys are optional. When absent, the strings become null, sex and
                    // bmi_index become 0, date becomes 0, the two doubles become 0 and
                    // isEnglishUnit becomes false.
                    data.setHeight_unit(json.optString("height_unit", null));
                    data.setWeight_unit(json.optString("weight_unit", null));
                    data.setStandard(json.optString("standard", null));
                    data.setSex(json.optInt("sex"));
                    data.setNote(json.optString("note", null));
                    data.setDate(json.optLong("date"));
                    data.setBmi_value(json.optDouble("bmi_value", 0));
                    data.setBmi_index(json.optInt("bmi_index"));
                    data.setStandard_weight(json.optDouble("standard_weight", 0));
                    data.setEnglishUnit(json.optBoolean("isEnglishUnit"));
                } catch (JSONException e) {
                    continue;
                }
                // No id is read from the line, so save inserts a new row every time. Importing the
                // same file twice therefore stores each record twice.
                data.save();
                count++;
            }
        } catch (IOException | SecurityException e) {
            activity.handler.sendEmptyMessage(MessageCallback.IMPORT_FAILED);
            return;
        }
        // The count travels in arg1, with arg2 left at 0. For example, a file of three lines where
        // one is blank reports 2.
        activity.handler.obtainMessage(MessageCallback.IMPORT_DONE, count, 0).sendToTarget();
    }
}
