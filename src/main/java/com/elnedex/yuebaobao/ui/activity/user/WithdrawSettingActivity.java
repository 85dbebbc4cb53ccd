/*
 * Lets the user enter and submit the Alipay account, account name and ID number used for
 * withdrawals. initData fills the three fields and their rows from the stored user account.
 * Tapping a row opens InputSingleActivity with the current value, and onActivityResult writes the
 * returned text back into the matching field and row. Commit checks each value, falling back to
 * the stored account, and sends them through IdAuthPresenter2. On success, showBindResult saves
 * the values to the session, posts EventPayAccount and closes the screen. An EventVoucher event
 * reloads everything from storage.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.common.model.UserInfoField;
import com.elnedex.yuebaobao.db.entity.UserAccountEntity;
import com.elnedex.yuebaobao.eventbus.EventPayAccount;
import com.elnedex.yuebaobao.eventbus.EventVoucher;
import com.elnedex.yuebaobao.presenter.IdAuthPresenter2;
import com.elnedex.yuebaobao.presenter.view.BindResultView;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.view.LineViewNoIcon;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WithdrawSettingActivity extends BaseActivity implements BindResultView {

    @Bind(R.id.layout_title)
    TitleView mLayoutTitle;
    @Bind(R.id.layout_alipay_name)
    LineViewNoIcon mLayoutAlipayName;
    @Bind(R.id.layout_alipay_account)
    LineViewNoIcon mLayoutAlipayAccount;
    @Bind(R.id.layout_idcard)
    LineViewNoIcon mLayoutIdNumber;
    @Bind(R.id.tv_tip2)
    TextView mTvTip2;
    @Bind(R.id.tv_tip)
    TextView mTvTip1;

    /**
     * These three fields hold the values being edited here. initData may set them from stored
     * getters, and every check uses TextUtils.isEmpty, which treats null and "" alike.
     */
    private String withdrawAccount = "";
    private String withdrawName = "";
    private String withdrawIdentityCode = "";

    private IdAuthPresenter2 presenter;

    /**
     * Checks account, then name, then ID number. Each one uses the edited value if it is
     * non-empty, otherwise the stored value, otherwise shows a toast and stops. For example, with
     * no account typed and none stored, only the account toast appears and the name and ID are
     * never checked.
     */
    private void submitWithdrawSetting() {

        // user may be null when no account is stored; an empty field then reports the missing
        // value.
        UserAccountEntity user = UserSession.getInstance().loadFromDb();

        String submitWithdrawAccount;
        if (TextUtils.isEmpty(withdrawAccount)) {
            if (null != user && !TextUtils.isEmpty(user.getWithdrawAccount())) {
                submitWithdrawAccount = user.getWithdrawAccount();
            } else {
                ToastUtils.show("请输入支付宝账号");
                return;
            }
        } else {
            submitWithdrawAccount = withdrawAccount;
        }

        String submitWithdrawName;
        if (TextUtils.isEmpty(withdrawName)) {
            if (null != user && !TextUtils.isEmpty(user.getWithdrawName())) {
                submitWithdrawName = user.getWithdrawName();
            } else {
                ToastUtils.show("请输入支付宝户名");
                return;
            }
        } else {
            submitWithdrawName = withdrawName;
        }

        String submitWithdrawIdentityCode;
        if (TextUtils.isEmpty(withdrawIdentityCode)) {
            if (null != user && !TextUtils.isEmpty(user.getWithdrawIdentityCode())) {
                submitWithdrawIdentityCode = user.getWithdrawIdentityCode();
            } else {
                ToastUtils.show("请输入身份证号");
                return;
            }
        } else {
            submitWithdrawIdentityCode = withdrawIdentityCode;
        }
        // This is only reached once all three values are non-empty.
        presenter.submitIdAuth(submitWithdrawAccount, submitWithdrawName, submitWithdrawIdentityCode);
    }

    /**
     * These BindResultView callbacks do nothing on this screen.
     */
    @Override
    public void showData(Object result) {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        setContentView(R.layout.activity_withdraw_setting);
    }

    /**
     * This also runs whenever EventVoucher arrives, and it overwrites any unsaved edits with the
     * stored values. A row is only updated for a non-empty stored value, so an empty one leaves
     * the row's text unchanged.
     */
    @Override
    protected void initData() {
        //初始化信息
        UserAccountEntity user = UserSession.getInstance().loadFromDb();
        if (null != user) {
            withdrawAccount = user.getWithdrawAccount();
            if (!TextUtils.isEmpty(withdrawAccount)) {
                mLayoutAlipayAccount.setValueText(withdrawAccount);
            }

            withdrawName = user.getWithdrawName();
            if (!TextUtils.isEmpty(withdrawName)) {
                mLayoutAlipayName.setValueText(withdrawName);
            }

            withdrawIdentityCode = user.getWithdrawIdentityCode();
            if (!TextUtils.isEmpty(withdrawIdentityCode)) {
                mLayoutIdNumber.setValueText(withdrawIdentityCode);
            }
        }
    }

    @Override
    public void showBindResult(String alipayAccount, String name, String identityCode) {
        ToastUtils.show("提现信息已提交");

        // The new values are saved only when a session entity exists. The event is posted and the
        // screen closes either way.
        UserAccountEntity userAccountEntity = UserSession.getInstance().loadFromDb();
        if (null != userAccountEntity) {
            userAccountEntity.setWithdrawAccount(alipayAccount);
            userAccountEntity.setWithdrawName(name);
            userAccountEntity.setWithdrawIdentityCode(identityCode);
            UserSession.getInstance().loadFromEntity(userAccountEntity);
        }


        EventBus.getDefault().post(new EventPayAccount());

        finishActivity();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        //   判断 如果有传params 则显示详细文案
        Intent intent = getIntent();
        // When the caller passes fromPage "withdraw", both tips are shown and the title's extra
        // text is hidden. Any other caller gets the plain screen.
        if (intent != null) {
            String fromPage = intent.getStringExtra("fromPage");
            if (TextUtils.equals(fromPage, "withdraw")) {
                mTvTip1.setVisibility(View.VISIBLE);
                mTvTip2.setVisibility(View.VISIBLE);
                mLayoutTitle.setExtraTextVisible(false);
            }
        }


        // Registration lets onEventMainThread receive EventVoucher. Without it, a voucher event
        // would not refresh the fields.
        registerEventBus();

        // Created here rather than in initData, because submitWithdrawSetting needs it as soon as
        // the commit button can be tapped.
        presenter = new IdAuthPresenter2();
        presenter.setView(this);

        mLayoutTitle.setOnActionClickListener(new TitleView.ActionClickListener() {
            @Override
            public void onBackClick(View view) {
                finishActivity();
            }

            @Override
            public void onExtraClick(View view) {
            }
        });
    }

    @Subscribe
    public void onEventMainThread(EventVoucher eventVoucher) {
        // Reloads the three fields and rows from the stored account.
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 2005, 2006 and 2007 match the account, name and ID rows opened in onClick.
        // A cancelled or empty result keeps the previous value.
        if (resultCode == RESULT_OK) {
            String content = data.getStringExtra("content");
            switch (requestCode) {
                case 2005:
                    if (!TextUtils.isEmpty(content)) {
                        withdrawAccount = content;
                        //更新UI
                        mLayoutAlipayAccount.setValueText(withdrawAccount);
                    }
                    break;

                case 2006:
                    if (!TextUtils.isEmpty(content)) {
                        withdrawName = content;
                        //更新UI
                        mLayoutAlipayName.setValueText(withdrawName);
                    }
                    break;
                case 2007:
                    if (!TextUtils.isEmpty(content)) {
                        withdrawIdentityCode = content;
                        //更新UI
                        mLayoutIdNumber.setValueText(withdrawIdentityCode);
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.btn_commit, R.id.layout_alipay_name, R.id.layout_alipay_account, R.id.layout_idcard})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_commit:
                submitWithdrawSetting();
                break;
            case R.id.layout_alipay_account:
                intent = new Intent(fragmentHost, InputSingleActivity.class);
                intent.putExtra("type", UserInfoField.ALIPAY_ACCOUNT);
                intent.putExtra("content", withdrawAccount);
                startActivityForResult(intent, 2005);
                break;
            case R.id.layout_alipay_name:
                intent = new Intent(fragmentHost, InputSingleActivity.class);
                intent.putExtra("type", UserInfoField.USER_NAME);
                intent.putExtra("content", withdrawName);
                startActivityForResult(intent, 2006);
                break;
            case R.id.layout_idcard:
                intent = new Intent(fragmentHost, InputSingleActivity.class);
                intent.putExtra("type", UserInfoField.ID_NUMBER);
                intent.putExtra("content", withdrawIdentityCode);
                startActivityForResult(intent, 2007);
                break;
        }
    }

    @Override
    public android.content.Context getContext4() {
        return fragmentHost;
    }
}
