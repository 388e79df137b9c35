package com.zalnotor.bmi.ui;

import a.b.k.x;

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

import d.d_2;
import d.e_2;
import d.h0.c_2;
import d.p;
import d.s;
import d.u;
import d.v;
import d.y;
import d.z;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackActivity extends app.shared.base.activity.BaseActivity {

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
                if (TextUtils.isEmpty(feedBackInput.getText().toString())){ return;}
                try {
                    submitFeedback();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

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
        v client = new v();
        JSONObject jsonObject = new JSONObject();
        String userInfo = "";

        try {
            String apiVersion = Build.VERSION.SDK;
            String releaseVersion = Build.VERSION.RELEASE;
            String deviceModel  = Build.MODEL;
            String brand  = Build.BRAND;
            String country;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                country = LocaleList.getDefault().get(0).getCountry();
            }else {
                country = Locale.getDefault().getCountry();
            }
            String screenRes  = x.a(this);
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

        u JSON = u.b("application/json; charset=utf-8");
        Charset charset = c_2.d_4;
        if (JSON != null) {
            Charset contentCharset = null;
            try {
                String charsetName = JSON.b;
                if (charsetName != null) {
                    contentCharset = Charset.forName(charsetName);
                }
            } catch (IllegalArgumentException e) {
                // unsupported charset name: fall back to UTF-8 below
            }
            charset = contentCharset;
            if (charset == null) {
                charset = c_2.d_4;
                JSON = u.b(JSON + "; charset=utf-8");
            }
        }
        byte[] bytes = json.getBytes(charset);
        int length = bytes.length;
        c_2.a(bytes.length, 0, length);
        z body = new z(JSON, length, bytes, 0);

        y.a_2 requestBuilder = new y.a_2();
        String httpUrl = "http://203.0.113.10:3001/currency/api/v1/feedback";
        if (httpUrl.regionMatches( true, 0, "ws:", 0,"ws:".length())) {
            httpUrl = "http:" + ("http://203.0.113.10:3001/currency/api/v1/feedback".substring(3));
        } else if (httpUrl.regionMatches( true, 0, "wss:", 0, "wss:".length())) {
            httpUrl = "https:" + ("http://203.0.113.10:3001/currency/api/v1/feedback".substring(4));
        }
        requestBuilder.a(s.c(httpUrl));
        requestBuilder.a("POST",body);
        y request = requestBuilder.a();
        d.x call = new d.x(client, request,false);
        call.d_4  = ((p) client.g_3).a;
        call.a(new e_2() {
            @Override
            public void a(d_2 failedCall, IOException e) {
                handler.sendEmptyMessage(0);
            }

        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        titleName.setText(getResources().getString(R.string.feedback));
        feedBackInput.setFocusable(true);
        feedBackInput.setFocusableInTouchMode(true);
        feedBackInput.requestFocus();
    }
}
