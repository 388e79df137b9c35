/*
 * Writes every saved record, ordered by id, as one JSON line each into bmi_data.txt in the public
 * Downloads folder. It then reports to MainActivity's handler. The keys match the ones
 * ImportRunnable reads back, except that import ignores id.
 */
package unnamed;

import android.os.Environment;

import com.zalnotor.bmi.data.BMIData;
import com.zalnotor.bmi.ui.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Export (kind 7, after the write permission is granted): every saved record goes to
 * Downloads/bmi_data.txt, one JSON object a line with BMIData's field names. The handler gets
 * MessageCallback.EXPORT_DONE with the file's path, or EXPORT_FAILED.
 */
public final class ExportRunnable implements Runnable {
    public final MainActivity activity;

    public ExportRunnable(MainActivity activity, byte kind) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        final File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        final File file = new File(dir, "bmi_data.txt");
        // The folder is created before the stream is opened, because FileOutputStream cannot
        // create missing parent folders. The result of mkdirs is not checked; if the folder still
        // cannot be made, opening the stream throws an IOException, which becomes EXPORT_FAILED.
        dir.mkdirs();
        // FileOutputStream truncates an existing bmi_data.txt, so each export replaces the
        // previous file rather than appending to it. Try-with-resources closes and flushes the
        // writer before either message is sent. An IOException from close is also caught, so
        // EXPORT_DONE follows only a complete write.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            // With no records, the loop writes nothing and the export still reports EXPORT_DONE
            // for an empty file.
            for (BMIData data : LitePal.order("id").find(BMIData.class)) {
                final JSONObject json = new JSONObject();
                json.put("id", data.getId());
                json.put("height", data.getHeight());
                json.put("height_unit", data.getHeight_unit());
                json.put("weight", data.getWeight());
                json.put("weight_unit", data.getWeight_unit());
                json.put("standard", data.getStandard());
                json.put("sex", data.getSex());
                json.put("note", data.getNote());
                json.put("date", data.getDate());
                json.put("bmi_value", data.getBmi_value());
                json.put("bmi_index", data.getBmi_index());
                json.put("standard_weight", data.getStandard_weight());
                json.put("isEnglishUnit", data.isEnglishUnit());
                writer.write(json.toString());
                // One object per line is what lets ImportRunnable parse the file with readLine,
                // one record at a time.
                writer.write('\n');
            }
        } catch (IOException | JSONException e) {
            // Lines already written before a failure stay in the file, but the handler is told
            // only that the export failed.
            activity.handler.sendEmptyMessage(MessageCallback.EXPORT_FAILED);
            return;
        }
        // The path travels as the message's obj, while the code goes in what.
        activity.handler.obtainMessage(MessageCallback.EXPORT_DONE, file.getPath()).sendToTarget();
    }
}
