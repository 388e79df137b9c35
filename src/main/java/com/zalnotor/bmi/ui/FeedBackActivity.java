/*
 * Collects feedback text and an optional contact from the screen, wraps them with device and app
 * details as JSON, and POSTs them asynchronously with OkHttp. onCreate binds the views through
 * ButterKnife and focuses the feedback field. A click on the submit button reaches onViewClicked,
 * which calls submitFeedback only when the feedback text is non-empty. The OkHttp callback posts 1
 * or 0 to the handler, which shows a success or failure toast and closes the activity either way.
 */
package com.zalnotor.bmi.ui;

import unnamed.DeviceInfo;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.zalnotor.bmi.R;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.internal.Util;
import okhttp3.Response;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackActivity extends unnamed.BaseActivity {

    public ImageButton backBtn;
    public TextView titleName;
    public EditText feedBackInput;
    public EditText feedBackContact;
    public Button submitBtn;

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_btn:
                finish();
                break;
            case R.id.feedback_submit_btn:
                // Empty feedback sends nothing and shows no message, while the contact field may
                // be left empty.
                if (TextUtils.isEmpty(feedBackInput.getText().toString())){ return;}
                // Any exception while building the request, such as a JSONException or a URL
                // rejected by HttpUrl.get, is only logged, so the screen stays open with no toast.
                try {
                    submitFeedback();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Built with the looper of the thread that creates the activity, so the toast and finish run
     * there rather than on OkHttp's callback thread; what 1 means success, 0 failure, and other
     * values do nothing but reach the superclass.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    Toast.makeText(FeedBackActivity.this,getString(R.string.feedback_success),Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                case 0:
                    Toast.makeText(FeedBackActivity.this,getString(R.string.feedback_fail),Toast.LENGTH_SHORT).show();
                    finish();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    public final void submitFeedback() throws JSONException {
        OkHttpClient client = new OkHttpClient();
        JSONObject jsonObject = new JSONObject();
        // Stays empty if gathering device details throws, and the feedback is then still sent with
        // an empty userInfo.
        String userInfo = "";

        try {
            String apiVersion = Build.VERSION.SDK;
            String releaseVersion = Build.VERSION.RELEASE;
            String deviceModel  = Build.MODEL;
            String brand  = Build.BRAND;
            String country;
            // From API 24 the country comes from the first entry of the default LocaleList.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                country = LocaleList.getDefault().get(0).getCountry();
            }else {
                country = Locale.getDefault().getCountry();
            }
            String screenRes  = DeviceInfo.getScreenResolution(this);
            String versionName = null;

            PackageManager packageManager = getPackageManager();
            try {
                 versionName = packageManager.getPackageInfo(getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            JSONObject json = new JSONObject();
            json.put("apiVersion",apiVersion);
            json.put("releaseVersion",releaseVersion);
            json.put("deviceModel",deviceModel);
            json.put("brand",brand);
            json.put("country",country);
            json.put("screenRes",screenRes);
            // If the package lookup failed, versionName is null, and JSONObject.put with a null
            // value leaves the key out.
            json.put("versionName",versionName);

            userInfo = json.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }


        jsonObject.put("userInfo",userInfo);
        jsonObject.put("contact", feedBackContact.getText().toString());
        jsonObject.put("content", feedBackInput.getText().toString());
        jsonObject.put("app","calendar");
        String json = jsonObject.toString();

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        Charset charset = StandardCharsets.UTF_8;
        // The type parsed above already names utf-8, so charset resolves to UTF-8; only a type
        // without a usable charset takes the fallback, which appends charset=utf-8 to it.
        if (JSON != null) {
            Charset contentCharset = null;
            try {
                String charsetName = JSON.charset() != null ? JSON.charset().name() : null;
                if (charsetName != null) {
                    contentCharset = Charset.forName(charsetName);
                }
            } catch (IllegalArgumentException e) {
                // unsupported charset name: fall back to UTF-8 below
            }
            charset = contentCharset;
            if (charset == null) {
                charset = StandardCharsets.UTF_8;
                JSON = MediaType.parse(JSON + "; charset=utf-8");
            }
        }
        byte[] bytes = json.getBytes(charset);
        int length = bytes.length;
        // Offset 0 with count bytes.length always fits the array, e.g. a 120-byte body checks
        // offset 0, count 120 against size 120.
        Util.checkOffsetAndCount(bytes.length, 0, length);
        RequestBody body = RequestBody.create(JSON, bytes, 0, length);

        Request.Builder requestBuilder = new Request.Builder();
        // The target can be replaced by setting the feedback.url system property.
        String httpUrl = System.getProperty("feedback.url", "http://203.0.113.10:3001/currency/api/v1/feedback");
        if (httpUrl.regionMatches( true, 0, "ws:", 0,"ws:".length())) {
            httpUrl = "http:" + (System.getProperty("feedback.url", "http://203.0.113.10:3001/currency/api/v1/feedback").substring(3));
        } else if (httpUrl.regionMatches( true, 0, "wss:", 0, "wss:".length())) {
            httpUrl = "https:" + (System.getProperty("feedback.url", "http://203.0.113.10:3001/currency/api/v1/feedback").substring(4));
        }
        requestBuilder.url(HttpUrl.get(httpUrl));
        requestBuilder.method("POST",body);
        Request request = requestBuilder.build();
        // enqueue returns at once; the callback methods run later on an OkHttp worker thread.
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call failedCall, IOException e) {
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call answeredCall, Response response) {
                // Any non-2xx status counts as failure; closing the response releases its
                // connection.
                handler.sendEmptyMessage(response.isSuccessful() ? 1 : 0);
                response.close();
            }

        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView so the views exist to be found, and must
        // precede the titleName use below, which is null until bound.
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        titleName.setText(getResources().getString(R.string.feedback));
        feedBackInput.setFocusable(true);
        feedBackInput.setFocusableInTouchMode(true);
        feedBackInput.requestFocus();
    }
}
