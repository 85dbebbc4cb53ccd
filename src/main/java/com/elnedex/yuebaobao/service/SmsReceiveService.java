package com.elnedex.yuebaobao.service;

import android.app.Service;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.elnedex.yuebaobao.eventbus.EventSmsReceive;
import com.elnedex.yuebaobao.util.AppUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述:监听系统短信
 */

public class SmsReceiveService extends Service {
    Handler handler=new Handler();
    protected SmsObserver observer;


    private void registerObserver(SmsObserver smsObserver) {
        Uri uri = Uri.parse("content://sms");

        getContentResolver().registerContentObserver(
                uri, true, smsObserver);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        observer = new SmsObserver(this, handler);
        registerObserver(observer);
    }


    class SmsObserver extends ContentObserver {

        private Uri smsUri = Uri.parse("content://sms/");
        private Pattern codePattern = Pattern.compile("[0-9]{4}");

        public SmsObserver(Context context, Handler handler) {
            super(handler);
        }

        public void readLatestSms() {
            ContentResolver cr = getContentResolver();
            String[] projection = new String[]{"body"};
            String where = "date >  " + (System.currentTimeMillis() - 10 * 60 * 1000);
            Cursor cur = cr.query(smsUri, projection, where, null, "date desc");
            if (null == cur) {
                return;
            }
            if (cur.moveToNext()) {
                String body = cur.getString(cur.getColumnIndex("body"));
                String verification_code = extractCode(body);
                EventSmsReceive eventSmsReceive = new EventSmsReceive(verification_code);
                if (!TextUtils.isEmpty(verification_code)) {
                    EventBus.getDefault().post(eventSmsReceive);
                }
            }
            cur.close();
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            try {
                readLatestSms();
            } catch (Exception e) {
            }
        }

        /**
         * 正则提取验证码
         *
         * @param patternContent
         */
        private String extractCode(String patternContent) {
            if (patternContent.contains(AppUtils.getAppName(getApplicationContext())) && patternContent.contains("验证码")) {
                Matcher matcher = codePattern.matcher(patternContent);
                if (matcher.find()) {
                    return matcher.group();
                }
            }
            return "";
        }


    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getContentResolver().unregisterContentObserver(observer);
    }
}
