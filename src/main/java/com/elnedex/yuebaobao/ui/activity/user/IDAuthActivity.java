/*
 * Identity verification screen: the user enters a real name, gender and ID number and attaches
 * front, back and handheld ID photos. Each value is gathered by starting another activity with its
 * own request code, and onActivityResult reads it back. Picked photos over 2 MiB are recompressed
 * into a timestamped cache file before their path is kept. Commit runs the field checks in order,
 * asks for confirmation, then hands all six values to IdAuthPresenter, which reports back through
 * the IdentityBannerView callbacks. The presenter must be created in initView before initData asks
 * it for the banner.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.common.model.UserInfoField;
import com.elnedex.yuebaobao.eventbus.EventVeritified;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.RespIndentityBanner;
import com.elnedex.yuebaobao.presenter.IdAuthPresenter;
import com.elnedex.yuebaobao.presenter.view.IdentityBannerView;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.view.LineViewNoIcon;
import com.elnedex.yuebaobao.ui.view.RoundAngleImageView;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory;
import com.elnedex.yuebaobao.ui.widget.pop.ItemMenuPopWindow;
import com.elnedex.yuebaobao.ui.widget.pop.OnItemSelectListener;
import com.elnedex.yuebaobao.util.BannerActionHandler;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.FileUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.ImageUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;
import me.nereo.multi_image_selector.bean.Image;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 身份认证页面
 */
public class IDAuthActivity extends BaseActivity implements IdentityBannerView {

    // 各个选择/输入页面的请求码
    private static final int ACT_REQUEST_CODE_UPLOAD_ID_FRONT = 2001;
    private static final int ACT_REQUEST_CODE_UPLOAD_ID_HAND = 2002;
    private static final int ACT_REQUEST_CODE_INPUT_NAME = 2003;
    private static final int ACT_REQUEST_CODE_SELECT_GENDER = 2004;
    private static final int ACT_REQUEST_CODE_INPUT_IDNUMBER = 2005;
    /**
     * The codes are not in screen order: the back photo uses 2006. Any new code must differ from
     * all six so onActivityResult can tell which field a result belongs to.
     */
    private static final int ACT_REQUEST_CODE_UPLOAD_ID_LAST = 2006;

    @Bind(R.id.layout_title)
    TitleView mLayoutTitle;
    @Bind(R.id.iv_id_photo)
    RoundAngleImageView mIvIdPhoto;
    @Bind(R.id.iv_person_photo)
    RoundAngleImageView mIvPersonPhoto;
    @Bind(R.id.layout_name)
    LineViewNoIcon mLayoutName;
    @Bind(R.id.layout_sex)
    LineViewNoIcon mLayoutSex;
    @Bind(R.id.layout_id)
    LineViewNoIcon mLayoutId;
    @Bind(R.id.btn_commit)
    Button mBtnCommit;
    @Bind(R.id.iv_banner)
    ImageView mIvBanner;
    @Bind(R.id.riv_behind_image)
    RoundAngleImageView mRivBehindImage;
    /**
     * Stays null until the name input screen returns non-empty text, and validateAndSubmit blocks
     * submission while it is empty.
     */
    private String userName;
    /**
     * Only ever assigned "1" or "2" through setGender; any other value leaves it null, which fails
     * the gender check on submit.
     */
    private String gender;
    /**
     * 身份证号码
     */
    private String idNumber;

    /**
     * 身份证正面照(文件地址)
     */
    private String frontPhotoPath = null;
    /**
     * 手持身份证照(文件地址)
     */
    private String handheldPhotoPath = null;
    /**
     * 身份证反面照(文件地址)
     */
    private String backPhotoPath = null;

    /**
     * 认证接口
     */
    private IdAuthPresenter presenter;

    /**
     * Kept from showBanner so a banner tap can act on the first entry; it is null until the banner
     * response arrives.
     */
    private RespIndentityBanner bannerData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor();
        setContentView(R.layout.activity_id_auth);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // The session gender is always shown. The gender row only accepts taps once the account is
        // fully authed; otherwise the session value cannot be changed here.
        boolean fullyAuthed = AppSettings.isFullyAuthed();
        String sexOrLoad = UserSession.getInstance().getSexOrLoad();
        // setGender ignores anything other than "1" or "2", so an unknown session value leaves the
        // row blank and gender null.
        setGender(sexOrLoad);
        if (fullyAuthed) {
            //完全认证过
            mLayoutSex.setClickable(true);
        } else {
            //没有完全认证过
            mLayoutSex.setClickable(false);
        }
        mLayoutName.setValueHintText("真实姓名");
        mLayoutId.setValueHintText("证件号码");

        //获取banner数据
        presenter.loadIdentityBanner();
    }

    @Override
    protected void initView() {
        // Records a local behaviour entry for viewing this page.
        UserApi.saveBehaviorLocally("设置", "", "浏览身份认证页面");
        ButterKnife.bind(this);
        presenter = new IdAuthPresenter();
        // Links the presenter to this activity so its callbacks (showBanner, showResult,
        // hideLoading) reach this screen.
        presenter.setView(this);
        mLayoutTitle.setOnActionClickListener(new TitleView.ActionClickListener() {
            @Override
            public void onBackClick(View view) {
                finishActivity();
            }

            @Override
            public void onExtraClick(View v) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, so previously chosen values and photos stay as
        // they were.
        if (resultCode == RESULT_OK) {
            // Every result is first read as an image-selector list, even for the text-input codes.
            // Only the photo cases below use the resulting path.
            List<Image> resultList = data.getParcelableArrayListExtra("select_result");
            String path = null;
            if (!CollectionUtils.isNullOrEmpty(resultList)) {
                // Only the first image is used; the selector is started with a count of 1.
                path = resultList.get(0).path;
                File file = new File(path);
                // 2097152 bytes is 2 MiB. For example, a 3,000,000-byte photo is compressed into
                // <external cache>/<millis>.jpg and that path replaces the original, while a
                // 1,500,000-byte photo keeps its own path. If compressImage reports failure, the
                // original path is kept.
                if (file.exists() && 2097152L < file.length()) {
                    String externalCachePath = FileUtils.getExternalCachePath();
                    File tempFile = new File(externalCachePath, System.currentTimeMillis() + ".jpg");
                    FileUtils.ensureFileExists(tempFile);
                    boolean state = ImageUtils.compressImage(file, tempFile);
                    if (state) {
                        path = tempFile.getAbsolutePath();
                    }
                }
            }
            String content;
            // Photo cases store a path only when one was produced. Text cases read the "content"
            // extra, and an empty value keeps the previous one.
            switch (requestCode) {
                //身份证正面照
                case ACT_REQUEST_CODE_UPLOAD_ID_FRONT:
                    if (!TextUtils.isEmpty(path)) {
                        // The preview and the stored path change together, so a later tap on this
                        // image offers preview/replace instead of a fresh pick.
                        GlideApp.with(fragmentHost).load(ImageUrlUtils.toFileUrl(path))
                                .into(mIvIdPhoto);
                        frontPhotoPath = path;
                    }
                    break;
                //手持身份证照
                case ACT_REQUEST_CODE_UPLOAD_ID_HAND:
                    if (!TextUtils.isEmpty(path)) {
                        GlideApp.with(fragmentHost).load(ImageUrlUtils.toFileUrl(path))
                                .into(mIvPersonPhoto);
                        handheldPhotoPath = path;
                    }
                    break;
                //输入真实姓名
                case ACT_REQUEST_CODE_INPUT_NAME:
                    content = data.getStringExtra("content");
                    if (!TextUtils.isEmpty(content)) {
                        userName = content;
                        mLayoutName.setValueText(userName);
                    }
                    break;
                //选择性别
                case ACT_REQUEST_CODE_SELECT_GENDER:
                    content = data.getStringExtra("content");
                    if (!TextUtils.isEmpty(content)) {
                        // Passed through setGender so only "1" or "2" can change the label and the
                        // stored value.
                        setGender(content);
                    }
                    break;
                //输入身份证号
                case ACT_REQUEST_CODE_INPUT_IDNUMBER:
                    content = data.getStringExtra("content");
                    if (!TextUtils.isEmpty(content)) {
                        idNumber = content;
                        mLayoutId.setValueText(idNumber);
                    }
                    break;
                //身份证背面照
                case ACT_REQUEST_CODE_UPLOAD_ID_LAST:
                    if (!TextUtils.isEmpty(path)) {
                        GlideApp.with(fragmentHost).load(ImageUrlUtils.toFileUrl(path))
                                .into(mRivBehindImage);
                        backPhotoPath = path;
                    }
                    break;
            }
        }
    }

    @Override
    public void hideLoading() {
        hideLoading2();
    }

    @Override
    public void showEmpty() {
        showLoading3();
    }

    @Override
    public void showResult(Object o) {
        // On successful submission, stores the verified state "3" and posts EventVeritified so
        // subscribers can update before this page finishes.
        ToastUtils.show("提交成功");
        AppSettings.setVerified("3");
        //刷新认证界面
        EventBus.getDefault().post(new EventVeritified());
        finishActivity();
    }

    @Override
    public void showBanner(RespIndentityBanner data) {
        bannerData = data;
        // Only the first banner is shown. With an empty list the image is hidden, so it cannot be
        // tapped.
        if (!CollectionUtils.isNullOrEmpty(data.bannerList)) {
            //只显示第一张图片
            mIvBanner.setVisibility(View.VISIBLE);
            GlideApp.with(this)
                    .load(ImageUrlUtils.resolveImageUrl(data.bannerList.get(0).img, ImageStyle.SIZE_ORIGINAL))
                    .into(mIvBanner);
        } else {
            mIvBanner.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.layout_name,
            R.id.layout_sex,
            R.id.layout_id,
            R.id.btn_commit,
            R.id.iv_id_photo,
            R.id.iv_person_photo,
            R.id.riv_behind_image,
            R.id.iv_banner})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_name:
                // The current value is passed as "content" so the input screen can start from it;
                // the edited text comes back in the same extra.
                Intent inputNameIntent = new Intent(fragmentHost, InputSingleActivity.class);
                inputNameIntent.putExtra("type", UserInfoField.USER_NAME);
                inputNameIntent.putExtra("content", userName);
                startActivityForResult(inputNameIntent, ACT_REQUEST_CODE_INPUT_NAME);
                break;
            case R.id.layout_sex:
                Intent selectSexIntent = new Intent(fragmentHost, SelectGenderActivity.class);
                selectSexIntent.putExtra("type", UserInfoField.SEX);
                // The selection comes back under "content" with ACT_REQUEST_CODE_SELECT_GENDER and
                // is applied through setGender.
                selectSexIntent.putExtra("content", gender);
                startActivityForResult(selectSexIntent, ACT_REQUEST_CODE_SELECT_GENDER);
                break;
            case R.id.layout_id:
                Intent inputIdIntent = new Intent(fragmentHost, InputSingleActivity.class);
                inputIdIntent.putExtra("type", UserInfoField.ID_NUMBER);
                inputIdIntent.putExtra("content", idNumber);
                startActivityForResult(inputIdIntent, ACT_REQUEST_CODE_INPUT_IDNUMBER);
                break;
            case R.id.iv_id_photo:
                // With no photo yet the picker opens directly; otherwise a menu offers preview or
                // replacement of the current file.
                if (TextUtils.isEmpty(frontPhotoPath)) {
                    pickImage(ACT_REQUEST_CODE_UPLOAD_ID_FRONT);
                } else {
                    showImageOptions(ACT_REQUEST_CODE_UPLOAD_ID_FRONT, frontPhotoPath);
                }
                break;
            case R.id.iv_person_photo:
                if (TextUtils.isEmpty(handheldPhotoPath)) {
                    pickImage(ACT_REQUEST_CODE_UPLOAD_ID_HAND);
                } else {
                    showImageOptions(ACT_REQUEST_CODE_UPLOAD_ID_HAND, handheldPhotoPath);
                }
                break;
            case R.id.riv_behind_image:
                if (TextUtils.isEmpty(backPhotoPath)) {
                    pickImage(ACT_REQUEST_CODE_UPLOAD_ID_LAST);
                } else {
                    showImageOptions(ACT_REQUEST_CODE_UPLOAD_ID_LAST, backPhotoPath);
                }
                break;
            case R.id.btn_commit:
                //校验参数
                validateAndSubmit();
                break;
            case R.id.iv_banner:
                UserApi.saveBehaviorLocally("设置", "", "点击身份认证页面banner");
                // Reads the first banner entry, which exists whenever the banner is visible,
                // because showBanner hides it for an empty list.
                BannerActionHandler.handleBanner(this, bannerData.bannerList.get(0), "4");
                break;
        }
    }

    /**
     * 设置性别
     */
    private void setGender(String content) {
        // "1" shows 男 and "2" shows 女; any other value leaves both the label and the gender field
        // unchanged.
        if (TextUtils.equals(content, "1")) {
            mLayoutSex.setValueText("男");
            gender = content;
        } else if (TextUtils.equals(content, "2")) {
            mLayoutSex.setValueText("女");
            gender = content;
        }
    }

    /**
     * 显示图片选择器
     */
    @SuppressLint("AutoDispose")
    private void pickImage(final int requestCode) {
        //检查照片权限
        RxPermissions permissions = new RxPermissions(fragmentHost);
        // If both camera and storage read access are already granted, the selector opens at once.
        // Otherwise both are requested together.
        boolean hasCameraPermission = permissions.isGranted(Manifest.permission.CAMERA);
        boolean hasStoragePermission = permissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (hasCameraPermission && hasStoragePermission) {
            // Single-selection mode with a camera entry; the chosen image returns to
            // onActivityResult under the given request code.
            MultiImageSelector instance = MultiImageSelector.create();
            instance.showCamera(true);
            instance.count(1);
            instance.single();
            instance.start(fragmentHost, requestCode);
        } else {
            // RxPermissions emits one boolean for a multi-permission request, true only if every
            // listed permission is granted. A denial shows a toast and opens nothing.
            permissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .compose(RxSchedulers.applyIoMainSchedulers())
                    .subscribe(result -> {
                        if (result) {
                            MultiImageSelector instance = MultiImageSelector.create();
                            instance.showCamera(true);
                            instance.count(1);
                            instance.single();
                            instance.start(fragmentHost, requestCode);
                        } else {
                            ToastUtils.show("请在设置中开启照片权限");
                        }
                    });
        }
    }

    /**
     * 图片的操作
     */
    private void showImageOptions(final int requestCode, String photoPath) {
        // Menu index 0 is preview and index 1 is replace; onItemSelected below relies on this
        // order.
        ItemMenuPopWindow window = new ItemMenuPopWindow(contentView.getContext(), new String[]{
                "预览大图",
                "修改图片"
        });
        // Alpha 0 makes the popup background fully transparent.
        window.getBackground().setAlpha(0);
        window.setOnItemSelectListener(new OnItemSelectListener<Integer>() {
            @Override
            public void onItemSelected(Integer selectedItem) {
                switch (selectedItem) {
                    case 1:
                        // Replacing goes through the same permission check and picker, and the new
                        // path overwrites the old one in onActivityResult.
                        pickImage(requestCode);
                        break;
                    case 0:
                        // Opens the full-size viewer on the local file path.
                        ActivityNavigator.openImageShow(fragmentHost, photoPath, false, "预览大图");
                        break;
                }
            }
        });
        // Shown at the bottom centre of the activity content view.
        window.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 验证表单
     */
    private void validateAndSubmit() {
        // Checks run in this order: name, gender, ID number, front, back, then handheld photo. The
        // first failure shows a toast and returns, so each tap reports at most one problem.
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.show("请输入你的姓名");
            return;
        }
        if (!TextUtils.equals(gender, "1") && !TextUtils.equals(gender, "2")) {
            ToastUtils.show("请输入你的性别");
            return;
        }
        if (TextUtils.isEmpty(idNumber)) {
            ToastUtils.show("请输入你的身份证号码");
            return;
        }
        if (TextUtils.isEmpty(frontPhotoPath)) {
            ToastUtils.show("请上传身份证正面照");
            return;
        }
        // A path can be set while its file is missing or empty, for example a cache file removed
        // since it was picked. This check blocks submitting such a file.
        if (!FileUtils.isFileNonEmpty(frontPhotoPath)) {
            ToastUtils.show("请上传正确的身份证正面照");
            return;
        }
        if (TextUtils.isEmpty(backPhotoPath)) {
            ToastUtils.show("请上传身份证背面照");
            return;
        }
        if (!FileUtils.isFileNonEmpty(backPhotoPath)) {
            ToastUtils.show("请上传正确的身份证背面照");
            return;
        }
        if (TextUtils.isEmpty(handheldPhotoPath)) {
            ToastUtils.show("请上传手持身份证正面照");
            return;
        }
        if (!FileUtils.isFileNonEmpty(handheldPhotoPath)) {
            ToastUtils.show("请上传手持身份证正面照");
            return;
        }
        // Submission happens only from the confirm button; the cancel listener does nothing, and
        // the dialog is expected to close on either button.
        final Dialog dialog = DialogFactory.createTitledTwoButtonDialog(fragmentHost,
                "身份认证通过后不可更改",
                "为保证账户安全,通过身份认证后,姓名性别不可再修改",
                "确认提交",
                "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The photo paths are passed in the order front, handheld, back, which
                        // differs from the validation order.
                        presenter.submitAuth(userName, gender, idNumber, frontPhotoPath, handheldPhotoPath, backPhotoPath);
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        // Stops a touch outside from dismissing the dialog, so the user must press one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public android.content.Context getContext3() {
        // Supplies fragmentHost as the context for the IdentityBannerView interface.
        return fragmentHost;
    }
}
