/*
 * Shows one image full screen and, when launched with showImageOption, lets the user replace it as
 * their avatar. initView reads the "IMAGE", "showImageOption" and "showImageTitle" extras and
 * creates the AvatarUploadPresenter, and initData then loads the image behind a progress bar. The
 * replace path runs onExtraClick, pickImage (permissions, then a selector under request 1002),
 * onActivityResult, cropImage, the crop result and mPresenter.uploadAvatar. It ends in showData,
 * which notifies listeners over EventBus, updates the session and reloads the view. Picked images
 * are kept across recreation through instance state.
 */
package com.elnedex.yuebaobao.ui.activity.image;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.Lifecycle;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.bumptech.glide.request.target.SimpleTarget;
import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.common.model.UserInfoField;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.db.entity.UserAccountEntity;
import com.elnedex.yuebaobao.eventbus.EventModifyProfile;
import com.elnedex.yuebaobao.presenter.AvatarUploadPresenter;
import com.elnedex.yuebaobao.presenter.view.UpdateProfileView;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ImageCropUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.net.bean.resp.RespUpdateProfile;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelector;
import me.nereo.multi_image_selector.bean.Image;

import org.greenrobot.eventbus.EventBus;

import uk.co.senab.photoview.PhotoView;

public class ImageShowActivity extends BaseActivity implements UpdateProfileView, TitleView.ActionClickListener {

    /**
     * Filled by the generated binder from R.id.iv_show and nulled again by its unbind.
     */
    @Bind(R.id.iv_show)
    PhotoView mIvShow;
    @Bind(R.id.v_progress)
    ContentLoadingProgressBar mVProgress;
    @Bind(R.id.layout_title)
    TitleView mLayoutTitle;

    /**
     * Raw image reference from the "IMAGE" extra. initData resolves it to the original-size URL,
     * so initView must have run before initData.
     */
    private String mImageUrl;
    /**
     * Taken from the "showImageOption" extra and false when absent. It decides both whether the
     * "修改" extra label is shown and whether onExtraClick does anything.
     */
    private boolean mShowImageOption;

    private AvatarUploadPresenter mPresenter;

    /**
     * Images returned by the selector. Each pick appends to this list, and only a restore replaces
     * it. It is saved and restored under the key "image".
     */
    private ArrayList<Image> mSelectedImages = new ArrayList<>();

    /**
     * Opens a single-choice image selector with a camera option under request code 1002, which
     * onActivityResult matches. If camera and storage access are both already granted it starts at
     * once. Otherwise it requests both, and a true result (all granted) starts the same selector,
     * while false shows a toast pointing to the settings.
     */
    @SuppressLint("AutoDispose")
    private void pickImage() {
        RxPermissions rxPermissions = new RxPermissions(fragmentHost);
        boolean request1 = rxPermissions.isGranted(Manifest.permission.CAMERA);
        boolean request2 = rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
        //如果APP已经全部授权
        if (request2 && request1) {
            MultiImageSelector imagePick = MultiImageSelector.create();
            imagePick.showCamera(true);
            imagePick.count(1);
            imagePick.single();
            imagePick.start(fragmentHost, 1002);
        } else {
            rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .compose(RxSchedulers.applyIoMainSchedulers())
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            MultiImageSelector imagePick = MultiImageSelector.create();
                            imagePick.showCamera(true);
                            imagePick.count(1);
                            imagePick.single();
                            imagePick.start(fragmentHost, 1002);
                        } else {
                            ToastUtils.show("请在设置中开启照片权限");
                        }
                    });
        }
    }

    /**
     * Passes the picked path to ImageCropUtils with ratio arguments 1.0f by 1.0f and the screen
     * size in pixels. onActivityResult picks up the crop under UCrop.REQUEST_CROP and uploads it.
     */
    private void cropImage(String imagePath) {
        ImageCropUtils.startCrop(imagePath, 1.0f, 1.0f, screenWidthPx, screenHeightPx, ImageShowActivity.this);
    }

    @Override
    protected void initData() {
        // Loads into a SimpleTarget rather than straight into the view, so the progress bar can be
        // shown on start and hidden on failure, clear or success. Only success puts the bitmap on
        // the PhotoView.
        GlideApp.with(fragmentHost)
                .asBitmap()
                .load(ImageUrlUtils.resolveImageUrl(mImageUrl, ImageStyle.SIZE_ORIGINAL))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        mVProgress.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        mVProgress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        mVProgress.setVisibility(View.GONE);
                        mIvShow.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        super.onLoadCleared(placeholder);
                        mVProgress.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        mImageUrl = intent.getStringExtra("IMAGE");
        mShowImageOption = intent.getBooleanExtra("showImageOption", false);
        String imageTitle = intent.getStringExtra("showImageTitle");
        mLayoutTitle.setTitleText(imageTitle);
        if (mShowImageOption) {
            mLayoutTitle.setExtraText("修改", null);
        }
        mLayoutTitle.setOnActionClickListener(this);
        mPresenter = new AvatarUploadPresenter();
        mPresenter.setView(this);
    }

    /**
     * Called with the upload response, and null is ignored. It first posts an EventModifyProfile
     * of type HEADER so profile screens can refresh. When modifyHeadImgStatus is "2" or "3" the
     * pending modifyHeadImg is stored and displayed; any other status stores and displays headImg.
     * The edited entity is written back through loadFromEntity before the success toast.
     */
    @Override
    public void showData(RespUpdateProfile state) {
        if (state == null) {
            return;
        }

        //通知profile页面更新图片
        EventModifyProfile eventModifyProfile = new EventModifyProfile();
        eventModifyProfile.type = UserInfoField.HEADER;
        eventModifyProfile.state = state;
        EventBus.getDefault().post(eventModifyProfile);

        UserAccountEntity account = UserSession.getInstance().loadFromDb();
        account.setModifyHeadImgStatus(state.modifyHeadImgStatus);
        if (TextUtils.equals(state.modifyHeadImgStatus, "2") || TextUtils.equals(state.modifyHeadImgStatus, "3")) {
            account.setModifyHeadImg(state.modifyHeadImg);
            GlideApp.with(fragmentHost)
                    .load(ImageUrlUtils.resolveUrl(state.modifyHeadImg, ImageStyle.SIZE_ORIGINAL))
                    .into(mIvShow);
        } else {
            account.setHeadImg(state.headImg);
            GlideApp.with(fragmentHost)
                    .load(ImageUrlUtils.resolveUrl(state.headImg, ImageStyle.SIZE_ORIGINAL))
                    .into(mIvShow);
        }
        UserSession.getInstance().loadFromEntity(account);

        ToastUtils.show("头像上传成功");
    }

    @Override
    public void hideLoading() {
        hideLoadingLayout();
    }

    @Override
    public void showEmpty() {
        showEmptyLayout();
    }

    @Override
    public Lifecycle getLifecycleProvider() {
        return getLifecycle();
    }

    /**
     * Only RESULT_OK results act. Code 1002 is the selector: its "select_result" list is appended
     * to mSelectedImages and only the first path is sent to cropping. The crop result gives a file
     * Uri whose path goes to uploadAvatar, and the response then arrives in showData.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1002) {
                ArrayList<Image> images = data.getParcelableArrayListExtra("select_result");
                if (!CollectionUtils.isNullOrEmpty(images)) {
                    mSelectedImages.addAll(images);
                    cropImage(images.get(0).path);
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                if (data != null) {
                    Uri croppedFileUri = UCrop.getOutput(data);
                    //调用上传头像接口
                    mPresenter.uploadAvatar(croppedFileUri.getPath());
                }
            }
        }
    }

    @Override
    public void onBackClick(View view) {
        finishActivity();
    }

    /**
     * Binding has to follow setContentView, because the binder looks the views up in the inflated
     * layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor();
        setContentView(R.layout.activity_image_show);
        ButterKnife.bind(this);
    }

    /**
     * The guard is needed because the action listener is registered even when the extra label is
     * not shown.
     */
    @Override
    public void onExtraClick(View view) {
        if (!mShowImageOption) {
            return;
        }
        pickImage();
    }

    /**
     * Restores the picks saved by onSaveInstanceState, replacing the current contents rather than
     * appending to them.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            ArrayList<Image> images = savedInstanceState.getParcelableArrayList("image");
            mSelectedImages.clear();
            mSelectedImages.addAll(images);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("image", mSelectedImages);
    }

    /**
     * Supplies fragmentHost as the Context for UpdateProfileView callers.
     */
    @Override
    public android.content.Context getContext4() {
        return fragmentHost;
    }
}
