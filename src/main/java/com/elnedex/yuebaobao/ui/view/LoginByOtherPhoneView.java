package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ciciyy.cc.R;
import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.util.AppUtils;
import com.elnedex.yuebaobao.util2.ActivityNavigator;

public class LoginByOtherPhoneView extends LinearLayout {

    public LoginByOtherPhoneView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // Only a Context constructor exists, so this view can be created in code but not inflated
        // from an XML layout.
        LayoutInflater.from(getContext()).inflate(R.layout.view_login_by_other_phone, this);
        TextView tv = (TextView) findViewById(R.id.tv_other_login);

        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                UserApi.reportBehavior("用户登录页", "",
                        "手机号登录页按钮点击", "使用其他手机号登录", "",
                        AppUtils.getChannel(getContext()), AppUtils.getDeviceId2(getContext()));

                UserApi.reportBehavior("用户登录页", "",
                        "浏览手机号登录页", "无手机号", "",
                        AppUtils.getChannel(getContext()), AppUtils.getDeviceId2(getContext()));

                //使用其他手机号登录
                ActivityNavigator.openPhoneLogin(getContext());
                JVerificationInterface.dismissLoginAuthActivity();
            }
        });
    }
}
