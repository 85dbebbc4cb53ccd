/*
 * Lets a user who knows only their ID start a password reset. Tapping verify sends the trimmed ID
 * through SearchBindPhonePresenter, which reports back through showData. A bound phone opens the
 * reset screen with the returned id, no bound phone swaps the input panel for an explanation
 * panel, and any other answer shows an error toast. The screen closes itself when an
 * UpdateIDPasswordSuccessEvent arrives, which ForgetPasswordActivity posts after a successful
 * reset.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.eventbus.UpdateIDPasswordSuccessEvent;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.RespSearchBindPhone;
import com.elnedex.yuebaobao.presenter.SearchBindPhonePresenter;
import com.elnedex.yuebaobao.presenter.view.SearchBindPhoneView;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;

public class ForgetIDPasswordActivity extends BaseActivity implements SearchBindPhoneView {
    @Bind(R.id.iv_back_new)
    ImageView ivBackNew;
    @Bind(R.id.verifyEt)
    EditText verifyEt;
    @Bind(R.id.verifyBtn)
    Button verifyBtn;
    @Bind(R.id.verifyLin)
    LinearLayout verifyLin;
    @Bind(R.id.nonsupportBtn)
    Button nonsupportBtn;
    @Bind(R.id.nonsupportLin)
    LinearLayout nonsupportLin;
    @Bind(R.id.descTv)
    TextView descTv;

    /**
     * Created and attached in initView; verifyBtn clicks go through it, and its results come back
     * as showData.
     */
    private SearchBindPhonePresenter presenter;

    /**
     * Registers for EventBus so the success event that closes this screen is received. The
     * presenter is attached to this view so its results return through showData.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        registerEventBus();
        presenter = new SearchBindPhonePresenter();
        presenter.attachView(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor();
        setContentView(R.layout.activity_forget_password_id);
        ButterKnife.bind(this);
    }

    @Override
    public void hideLoading() {
        hideLoading2();
    }

    @Override
    public void showEmpty() {
        showLoading3();
    }

    @Subscribe
    public void onEventMainThread(UpdateIDPasswordSuccessEvent event) {
        finish();
    }

    /**
     * isBandPhone is compared as a string: "1" means a phone is bound and "2" means none. Any
     * other value, including null, falls through to the error toast.
     */
    @Override
    public void showData(RespSearchBindPhone respSearchBindPhone) {
        String searchBindPhoneResult = respSearchBindPhone.isBandPhone;
        //绑定了手机号
        if (TextUtils.equals("1", searchBindPhoneResult)) {
            // Passes the looked-up id on so the reset screen sends it with the reset request.
            ActivityNavigator.openForgetPasswordWithId(fragmentHost, respSearchBindPhone.id);
        } else if (TextUtils.equals("2", searchBindPhoneResult)) {//没有绑定手机号
            verifyLin.setVisibility(View.GONE);
            nonsupportLin.setVisibility(View.VISIBLE);
            // If the server sends no message, descTv keeps the text it already has.
            if (!TextUtils.isEmpty(respSearchBindPhone.noBandPhoneMsg)) {
                descTv.setText(respSearchBindPhone.noBandPhoneMsg);
            }
        } else {
            ToastUtils.show("error");
        }
    }

    @OnClick({R.id.iv_back_new, R.id.nonsupportBtn, R.id.verifyBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back and the unsupported-case button fall through to the same action and just close
            // the screen.
            case R.id.iv_back_new:
            case R.id.nonsupportBtn:
                finish();
                break;
            case R.id.verifyBtn:
                String id = verifyEt.getText().toString().trim();
                // Whitespace-only input counts as empty because of the trim above, so no lookup is
                // sent.
                if (TextUtils.isEmpty(id)) {
                    ToastUtils.show("请输入您的ID号");
                    return;
                }

                // The result arrives asynchronously through showData, or through hideLoading and
                // showEmpty.
                presenter.searchPhone(id);
                break;
        }
    }

    /**
     * Supplies the context the presenter asks for.
     */
    @Override
    public android.content.Context getContext4() {
        return fragmentHost;
    }
}
