/*
 * Lets the user page through their profile photos and replace or delete the one on screen. The
 * photo list and the starting page are handed over through MemoryCache rather than the Intent. The
 * title-bar button opens a two-item menu. Replacing a photo runs the image picker, then a crop
 * step, then presenter.updatePhoto. Deleting calls presenter.deletePhoto. The presenter replies
 * through showPhotos or showPhotoWithItem, and each sets a result and finishes the activity.
 * currentIndex follows the pager and names the photo that every action works on.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.util2.MemoryCache;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.StorageUtils;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ImageCropUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.net.bean.resp.RespAppInit;
import com.elnedex.yuebaobao.presenter.PhotoPresenter;
import com.elnedex.yuebaobao.presenter.view.PhotoView2;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.ProfilePhotosPagerAdapter;
import com.elnedex.yuebaobao.ui.fragment.user.ProfilePhotosReviewFragment;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.widget.pop.BottomMenuDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;
import me.nereo.multi_image_selector.bean.Image;

public class ProfilePhotosReviewActivity extends BaseActivity implements PhotoView2 {
    @Bind(R.id.viewPager)
    ViewPager mVp;
    @Bind(R.id.layout_title)
    TitleView mTitleView;
    private List<RespAppInit.PhotoItem> photos;
    /**
     * Kept in sync with the visible page by the page-change listener added in initView.
     */
    private int currentIndex;
    private ProfilePhotosPagerAdapter pagerAdapter;
    private PhotoPresenter presenter;
    private List<ProfilePhotosReviewFragment> fragments;
    private boolean photoChanged;

    @Override
    protected void initData() {

        // Both keys must be in MemoryCache before this activity starts. A missing list makes the
        // loop below throw, and a missing index throws when it is unboxed to int.
        photos = (List<RespAppInit.PhotoItem>) MemoryCache.get("profile_photos_review");
        currentIndex = (int) MemoryCache.get("profile_default_selecte");

        fragments = new ArrayList<>();
        // Null entries get no page, so pages line up with list positions only when the list
        // contains no nulls.
        for (RespAppInit.PhotoItem item : photos) {
            if (item != null) {
                ProfilePhotosReviewFragment fragment = ProfilePhotosReviewFragment.newInstance(item);
                fragments.add(fragment);
            }
        }
        // pagerAdapter is created in initView, so initView must run before this line.
        pagerAdapter.setFragments(fragments);
        mVp.setAdapter(pagerAdapter);
        mVp.setCurrentItem(currentIndex);

        presenter = new PhotoPresenter();
        presenter.setView(this);
        showTitleExtraImage();

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Built here, before initData, which fills it with fragments and attaches it to the pager.
        pagerAdapter = new ProfilePhotosPagerAdapter(getSupportFragmentManager());
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
        mTitleView.setOnActionClickListener(new TitleView.ActionClickListener() {
            @Override
            public void onBackClick(View view) {
                onBackPressed();
            }

            @Override
            public void onExtraClick(View view) {
                showPhotoMenu();
            }
        });
    }

    public void showTitleExtraImage() {
        mTitleView.setExtraImageVisible(true);
    }

    @Override
    public void hideLoading() {
        hideLoading2();
    }

    @Override
    public void showEmpty() {
        showLoading3();
    }


    /**
     * 更换照片
     */
    private void pickReplacementPhoto() {
        requestImagePicker(100);
    }

    /**
     * 删除照片
     */
    private void deletePhoto() {
        // Skips the call when the list is empty or currentIndex is past the end. For example, with
        // 3 photos, index 3 is rejected.
        if (!photos.isEmpty() && photos.size() > currentIndex) {
            final RespAppInit.PhotoItem item = photos.get(currentIndex);
            // currentIndex is passed as the index that showPhotos later uses to look up the
            // deleted photo's imgId.
            presenter.deletePhoto(item.imgId, currentIndex);
        }
    }

    /**
     * 展示照片操作菜单
     */
    private void showPhotoMenu() {
        // Item order matters: index 0 means replace and index 1 means delete, as handled below.
        final BottomMenuDialog dialog = new BottomMenuDialog(this,
                new String[]{"更换照片", "删除"}, -1);
        dialog.setOnItemSelectedListener(new BottomMenuDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (index == 0) {
                    pickReplacementPhoto();
                } else if (index == 1) {
                    deletePhoto();
                }
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and crops return no RESULT_OK and are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                // The single-selection picker returns its choice under select_result, and only the
                // first image is used.
                final ArrayList<Image> images = data.getParcelableArrayListExtra("select_result");
                if (!CollectionUtils.isNullOrEmpty(images)) {
                    // The crop request code encodes the page as (currentIndex + 1) * 171. On page
                    // 2 this gives 513, and the +1 keeps page 0 from producing code 0.
                    ImageCropUtils.startCrop(images.get(0).path, StorageUtils.getStorageDir(fragmentHost) + "/images/" +
                                    System.currentTimeMillis(),
                            1.0f, 1.0f, screenWidthPx, screenHeightPx, this,
                            (currentIndex + 1) * 171);
                }
            } else if (isCropRequest(requestCode)) {
                // Decodes the page from the request code. For example, 513 / 171 − 1 gives 2.
                int index = (requestCode / 171) - 1;
                // The imgId comes from the current page's item, while the decoded index is what is
                // passed on.
                final RespAppInit.PhotoItem item = photos.get(currentIndex);
                String path = UCrop.getOutput(data).getPath();
                presenter.updatePhoto(path, item.imgId, index);
            }
        }
    }

    /**
     * 裁剪完返回的requestCode
     * 根据照片size，计算可能的下标
     */
    private boolean isCropRequest(int requestCode) {
        // Accepts only positive multiples of 171 up to 171 × photos.size(). With 4 photos, 171 to
        // 684 match. The picker's code 100 is not a multiple of 171, so it never matches.
        if (requestCode % 171 == 0) {
            int result = requestCode / 171;
            return result >= 1 && result <= photos.size();
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // When set, back returns RESULT_OK so the caller knows to reload.
        if (photoChanged) {
            setResult(RESULT_OK);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @SuppressLint("AutoDispose")
    private void requestImagePicker(int requestCode) {
        // Opens the picker right away when both camera and storage access are granted. Otherwise
        // it asks for them first and opens the picker only if the user grants both.
        final RxPermissions rxPermissions = new RxPermissions(fragmentHost);
        if (rxPermissions.isGranted(Manifest.permission.CAMERA) &&
                rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            final MultiImageSelector imageSelector = MultiImageSelector.create();
            imageSelector.showCamera(true);
            // Limits the picker to one image, because onActivityResult uses only the first one.
            imageSelector.count(1);
            imageSelector.single();
            imageSelector.start(fragmentHost, requestCode);
        } else {
            rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .compose(RxSchedulers.applyIoMainSchedulers())
                    .subscribe(result -> {
                        if (result) {
                            final MultiImageSelector imageSelector = MultiImageSelector.create();
                            imageSelector.showCamera(true);
                            imageSelector.count(1);
                            imageSelector.single();
                            imageSelector.start(fragmentHost, requestCode);
                        } else {
                            ToastUtils.showToast("请在设置中开启照片权限");
                        }
                    });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor();
        setContentView(R.layout.activity_profile_photo_review);
    }


    @Override
    public void showPhotos(int index, List<RespAppInit.PhotoItem> photos) {
        final Intent intent = new Intent();
        // Reads imgId from the field list, not from the photos parameter, and returns it to the
        // caller with result code -10 so the caller can tell a deletion apart from RESULT_OK.
        intent.putExtra("del_img_id", ProfilePhotosReviewActivity.this.photos.get(index).imgId);
        setResult(-10, intent);
        finish();
    }

    @Override
    public void showPhotoWithItem(int index, List<RespAppInit.PhotoItem> photos, RespAppInit.PhotoItem photo) {
        // Replaces the entry in the shared list in place, then reports RESULT_OK.
        ProfilePhotosReviewActivity.this.photos.set(index, photo);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showResult(Object bean) {
    }

    @Override
    public android.content.Context getContext3() {
        return fragmentHost;
    }
}
