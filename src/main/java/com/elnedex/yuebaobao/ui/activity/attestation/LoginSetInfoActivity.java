/*
 * Collects the avatar, gender and nickname that a user sets after logging in, and hands them to
 * PresenterLoginSetInfo to save. initView reads the launch flags from the intent, and initData
 * prefills the screen from a cached third-party avatar and from UserSession. onActivityResult
 * chains image picking (request 2002) into cropping (2003) before the new avatar is shown.
 * Submitting checks the inputs and calls presenter.saveUserInfo. When showUserInfo is called back,
 * it ends login through finishLogin, just as the skip button does. The EventBus registration made
 * in initView is undone in onDestroy.
 */
package com.elnedex.yuebaobao.ui.activity.attestation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;
import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.prefs.AppPrefs;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.eventbus.EventCaptchaCallBack;
import com.elnedex.yuebaobao.eventbus.EventFinishActivity;
import com.elnedex.yuebaobao.net.bean.resp.RespLoginSetUserInfo;
import com.elnedex.yuebaobao.presenter.PresenterLoginSetInfo;
import com.elnedex.yuebaobao.presenter.view.SetUserInfoView;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.StorageUtils;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.activity.user.LoginFirstActivity;
import com.elnedex.yuebaobao.ui.view.FixCircleImageView;
import com.elnedex.yuebaobao.ui.view.SystemBarPlaceHolder;
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory;
import com.elnedex.yuebaobao.util.AppUtils;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.ImageCropUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.util2.MemoryCache;

import java.util.ArrayList;

import me.nereo.multi_image_selector.bean.Image;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 登录后设置用户信息
 */
public class LoginSetInfoActivity extends BaseActivity implements TextWatcher, SetUserInfoView {
    @Bind(R.id.systemBar)
    SystemBarPlaceHolder mVSystemHolder;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_title_desc)
    TextView mTvTitleDesc;
    @Bind(R.id.tv_skip)
    TextView mTvSkip;
    @Bind(R.id.civ_headimg)
    FixCircleImageView mCivHeadimg;
    @Bind(R.id.tv_sex_title)
    TextView mTvSexTitle;
    @Bind(R.id.cb_boy)
    CheckBox mCbBoy;
    @Bind(R.id.cb_girl)
    CheckBox mCbGirl;
    @Bind(R.id.tv_nick_title)
    TextView mTvNickTitle;
    @Bind(R.id.et_nick)
    EditText mEtNick;
    @Bind(R.id.tv_update_headimage)
    TextView mTvUpdateHeadImage;
    @Bind(R.id.btn_commit)
    AppCompatButton mBtnCommit;
    /**
     * Created and attached in initData, so a commit click relies on initData having run first.
     */
    private PresenterLoginSetInfo presenter;

    /**
     * 头像图片的路径
     */
    private String headImagePath;
    /**
     * 头像图片的来源,0 网络 1 本地 2 无
     */
    private int headImageSource;

    /**
     * Filled from the "from" extra, which defaults to 2. Only the value 1 changes behaviour: it
     * leaves the nickname field unfilled.
     */
    private int fromSource = 0;
    private String loginAccount;
    private String loginType;

    /**
     * Becomes true only after a crop result returns. Submission refuses to continue without it,
     * even when a third-party avatar path is already present.
     */
    private boolean hasPickedHeadImage = false;
    // 是否显示跳过按钮
    private boolean showSkip = false;
    /**
     * Filled from the "canBack" extra, which defaults to true. When false, the back key does
     * nothing.
     */
    private boolean canBack = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar color is set before the layout is inflated.
        setStatusBarColor2(R.color.white);
        setContentView(R.layout.activity_login_set_info);
    }

    @Override
    protected void initView() {
        // Fields are null until this binding runs, so every line below that touches a view depends
        // on it.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mEtNick.addTextChangedListener(this);
        // Typing is capped at 16 characters, which is the same limit initData applies when it
        // truncates the prefilled nickname.
        mEtNick.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});

        //是否展示"跳过"按钮
        showSkip = getIntent().getBooleanExtra("showSkip", false);
        mTvSkip.setVisibility(showSkip ? View.VISIBLE : View.GONE);
        // The phoneStatus value read next is not used anywhere else in this method.
        canBack = getIntent().getBooleanExtra("canBack", true);
        String phoneStatus = getIntent().getStringExtra("phoneStatus");
        fromSource = getIntent().getIntExtra("from", 2);
        loginAccount = getIntent().getStringExtra("login_account");
        loginType = getIntent().getStringExtra("login_type");

        DensityUtils.applyTextOutline(mTvTitle, 22 / 100.0f);
        DensityUtils.applyTextOutline(mTvSexTitle, 22 / 100.0f);
        DensityUtils.applyTextOutline(mTvNickTitle, 22 / 100.0f);
        DensityUtils.applyTextOutline(mBtnCommit, 22 / 100.0f);
    }

    @Override
    protected void initData() {
        // Reads the avatar path stored under "thirdAppHeadImg", or "" when there is none.
        headImagePath = (String) MemoryCache.removeOrDefault("thirdAppHeadImg", "");
        if (TextUtils.isEmpty(headImagePath)) {
            // Source 2 means no avatar. When a path exists, headImageSource keeps its default 0
            // (network), and the placeholder shows until Glide has loaded the image.
            headImageSource = 2;
        } else {
            GlideApp.with(fragmentHost).load(headImagePath).placeholder(R.mipmap.ic_login_set_info_headimg)
                    .into(mCivHeadimg);
        }

        // The prefill text comes from UserSession's getRegion. A 20-character value is cut to its
        // first 16 characters, while null or empty values pass through unchanged.
        String nickname = UserSession.getInstance().getRegion();
        if (!TextUtils.isEmpty(nickname) && nickname.length() > 16) {
            nickname = nickname.substring(0, 16);
        }


        // With fromSource equal to 1 the field stays empty. The selection below is then 0.
        if (fromSource != 1) {
            mEtNick.setText(nickname);
        }
        // Moves the cursor to the end of whatever text was just prefilled.
        mEtNick.setSelection(mEtNick.length());


        // "1" checks the boy box and "2" the girl box. Any other value leaves both unchecked, and
        // submit then asks for a gender.
        if (TextUtils.equals(UserSession.getInstance().getSexOrLoad(), "1")) {
            mCbBoy.setChecked(true);
        } else if (TextUtils.equals(UserSession.getInstance().getSexOrLoad(), "2")) {
            mCbGirl.setChecked(true);
        }

        presenter = new PresenterLoginSetInfo();
        presenter.attachView(this);
        // The presenter is attached before any input callback or click can reach it. clear() runs
        // straight after the view is attached.
        onInputChanged();
        presenter.clear();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or crop is ignored, so the avatar shown before it stays in place.
        if (resultCode != android.app.Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 2002) {
            ArrayList<Image> images = data.getParcelableArrayListExtra("select_result");
            if (!CollectionUtils.isNullOrEmpty(images)) {
                // Only the first image is used, matching the single-selection picker opened in
                // openImagePicker.
                Image image = images.get(0);
                String srcPath = image.path;
                // The crop output goes to storage dir + "/images/" + the current time in
                // milliseconds, so each crop writes a new file.
                String distPath = StorageUtils.getStorageDir(fragmentHost) + "/images/" + System.currentTimeMillis();
                // Crops at a 1:1 aspect ratio, bounded by the screen size. The result comes back
                // under request code 2003.
                ImageCropUtils.startCrop(srcPath, distPath, 1.0F, 1.0F, screenWidthPx, screenHeightPx, LoginSetInfoActivity.this, 2003);
            }
        } else if (requestCode == 2003) {
            // A RESULT_OK crop reply with no data is ignored.
            if (data != null) {
                hasPickedHeadImage = true;
                Uri resultUri = com.yalantis.ucrop.UCrop.getOutput(data);
                headImagePath = resultUri.getPath();
                // 加载头像图片
                GlideApp.with(fragmentHost).load(headImagePath).into(mCivHeadimg);

                // Source 1 marks a local file. This value is passed along to saveUserInfo on
                // submit.
                headImageSource = 1;
                onInputChanged();
                mTvUpdateHeadImage.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called. When skip is shown or canBack is false, the back
        // key does nothing. Otherwise it only opens the confirm dialog.
        if (!showSkip && canBack) {//不显示跳过
            showCancelDialog();
        }
    }

    @OnClick({R.id.tv_skip, R.id.civ_headimg, R.id.cb_boy, R.id.cb_girl, R.id.tv_update_headimage, R.id.btn_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_skip:
                // Skipping ends login with source type -11, while a successful save uses -10 from
                // showUserInfo.
                finishLogin(-11, fragmentHost);
                break;
            case R.id.civ_headimg:
            case R.id.tv_update_headimage:
                openImagePicker(2002);
                break;
            // The click has already toggled the box, so both boxes are set explicitly. Tapping a
            // box that is already checked leaves it checked, which makes the pair behave like
            // radio buttons.
            case R.id.cb_boy:
                mCbBoy.setChecked(true);
                mCbGirl.setChecked(false);
                onInputChanged();
                break;
            case R.id.cb_girl:
                mCbGirl.setChecked(true);
                mCbBoy.setChecked(false);
                onInputChanged();
                break;
            case R.id.btn_commit:
                submitUserInfo();
                break;
        }
    }

    private void onInputChanged() {
    }

    private void submitUserInfo() {

        String nick = mEtNick.getText().toString().trim();
        // The checks run in order: avatar, nickname, forbidden characters, then gender. Only the
        // first failure shows a toast. For example, a prefilled third-party avatar with no crop
        // gives the "set avatar" toast even when the nickname is valid.
        if (TextUtils.isEmpty(headImagePath) || !hasPickedHeadImage) {
            ToastUtils.show("请设置头像");
        } else if (TextUtils.isEmpty(nick)) {
            ToastUtils.show("请设置昵称");
        } else if (nick.contains("&") || nick.contains("%")) {
            ToastUtils.show("昵称格式错误");
        } else {
            String sex = "";
            // The girl box is tested first and maps to "2", and the boy box maps to "1". onClick
            // keeps at most one of them checked.
            if (mCbGirl.isChecked()) {
                sex = "2";
            } else if (mCbBoy.isChecked()) {
                sex = "1";
            } else {
                ToastUtils.show("请选择性别");
                return;
            }


            // The click is recorded locally before the save request is made.
            UserApi.saveBehaviorLocally("注册页", "", "点击开启哩咔之旅", "绑定手机号是");
            // The two empty strings are passed as they are. headImageSource is 1 here, because
            // reaching this line requires a crop.
            presenter.saveUserInfo(nick, sex, "", "", headImagePath, headImageSource);


        }
    }


    /**
     * 显示取消对话框，如果确定取消，将结束当前activity
     */
    private void showCancelDialog() {
        DialogFactory.createTwoButtonTextDialog(fragmentHost, "您确定要取消完善资料吗？", "取消",
                "确定", null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //如果LoginFirstActivity不在运行，则加载第一个登录界面
                        if (!AppUtils.isActivityRunning(fragmentHost, LoginFirstActivity.class)) {
                            ActivityNavigator.openLoginFirst(fragmentHost);
                        }
                        // Closes this screen whether or not the first login screen had to be
                        // opened.
                        LoginSetInfoActivity.this.finishActivity();

                    }
                }).show();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit is routed to onInputChanged. The two other TextWatcher callbacks do nothing.
        onInputChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }


    @SuppressLint("AutoDispose")
    private void openImagePicker(final int requestCode) {
        com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(fragmentHost);
        // Both the CAMERA and READ_EXTERNAL_STORAGE permissions must already be granted to open
        // the picker straight away.
        boolean cameraFlag = rxPermissions.isGranted(Manifest.permission.CAMERA);
        boolean writeFlag = rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (writeFlag && cameraFlag) {
            me.nereo.multi_image_selector.MultiImageSelector selector = me.nereo.multi_image_selector.MultiImageSelector.create();
            // The picker offers the camera and allows exactly one image, and its result comes back
            // under the given request code.
            selector.showCamera(true);
            selector.count(1);
            selector.single();
            selector.start(fragmentHost, requestCode);
        } else {
            // RxPermissions emits a single boolean that is true only when every requested
            // permission is granted. If either is denied, a toast points the user to settings.
            rxPermissions
                    .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .compose(RxSchedulers.applyIoMainSchedulers())
                    .subscribe(granted -> {
                        if (granted) {
                            me.nereo.multi_image_selector.MultiImageSelector selector = me.nereo.multi_image_selector.MultiImageSelector.create();
                            selector.showCamera(true);
                            selector.count(1);
                            selector.single();
                            selector.start(fragmentHost, requestCode);
                        } else {
                            ToastUtils.show("请在设置中开启照片权限");
                        }
                    });
        }

    }

    @Override
    public Context getContext3() {
        return fragmentHost;
    }

    public void onCaptchaSuccess() {

    }

    public void onCaptchaFailed() {

    }

    @Subscribe
    public void onEvent(EventCaptchaCallBack event) {
        // Only events of type "1" are handled here. Events of any other type are ignored.
        if (TextUtils.equals(event.type, "1")) {
            if (event.isSuccess) {
                onCaptchaSuccess();
            } else {
                onCaptchaFailed();
            }
        }
    }

    @Override
    public void hideLoading() {
        hideLoading2();
    }

    @Override
    public void showLoading() {
        showLoading3();
    }

    @Override
    public androidx.lifecycle.Lifecycle getLifecycleProvider() {
        return  getLifecycle();
    }

    @Override
    public void showUserInfo(RespLoginSetUserInfo respLoginSetUserInfo) {
        // The context passed on is fragmentHost, the same one getContext3 returns.
        finishLogin(-10, getContext3());
    }

    private void finishLogin(int sourceType, Context context) {
        // The account and login type are saved only when both are non-empty.
        if (!TextUtils.isEmpty(loginAccount) && !TextUtils.isEmpty(loginType)) {
            AppPrefs appPrefs = AppPrefs.getInstance(fragmentHost);
            appPrefs.putString("login_account", loginAccount);
            appPrefs.putString("login_type", loginType);
        }

        // The finish event is posted and the pending source is recorded before the main home is
        // opened. After that, the JVerification login page is dismissed and this activity is
        // closed last.
        EventBus.getDefault().post(new EventFinishActivity());
        ActivityNavigator.setPendingFrom(true, sourceType);
        ActivityNavigator.openMainHome(context);
        JVerificationInterface.dismissLoginAuthActivity();
        finishActivity();
    }

    @Override
    public void showResult(Object bean) {
    }
}
