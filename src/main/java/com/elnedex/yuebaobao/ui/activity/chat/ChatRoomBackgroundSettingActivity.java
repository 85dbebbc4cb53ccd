/*
 * Shows a grid of chat room backgrounds where the user picks one to apply, uploads a custom image,
 * or deletes custom images in edit mode. initData passes the room type to the presenter and loads
 * the list; showData fills the counters, marks a selected entry and builds the adapter. The
 * title's upload action checks the limit, network and permissions, opens a single-image picker,
 * uploads GIFs as they are and sends other images through a 9:16 crop first. In edit mode the
 * adapter's onSelected deletes by id and showBackgroundResult removes the item; the apply button
 * returns the selected id and url to the caller.
 */
package com.elnedex.yuebaobao.ui.activity.chat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.StorageUtils;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ImageCropUtils;
import com.elnedex.yuebaobao.util.NetworkUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.model.ChatRoomBackgroundEntity;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomBackgroundList;
import com.elnedex.yuebaobao.presenter.PresenterChatRoomBackgroundSetting;
import com.elnedex.yuebaobao.presenter.view.ChatRoomBackgroundView;
import com.elnedex.yuebaobao.ui.activity.base.BaseDaggerActivity;
import com.elnedex.yuebaobao.ui.adapter.ChatRoomBackgroundAdapter;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.tencent.bugly.crashreport.CrashReport;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.nereo.multi_image_selector.bean.Image;

/**
 * desc: 更换聊天背景
 */
public class ChatRoomBackgroundSettingActivity extends BaseDaggerActivity implements ChatRoomBackgroundView, ChatRoomBackgroundAdapter.BackgroundSelectListener {

    @Bind(R.id.title)
    TitleView title;
    @Bind(R.id.currentTv)
    TextView currentTv;
    @Bind(R.id.sumTv)
    TextView sumTv;
    @Bind(R.id.recy)
    RecyclerView recyclerView;
    @Bind(R.id.btn)
    TextView btn;
    @Bind(R.id.editTv)
    TextView editTv;

    /**
     * Provided by injection; it must be set before initData uses it.
     */
    @Inject
    PresenterChatRoomBackgroundSetting mPresenter;

    /**
     * Both counters are set in showData and compared before each upload; mCustomCount drops by one
     * per removal.
     */
    private int mMaxCustomCount;
    private int mCustomCount;
    private String mRoomType;
    /**
     * Toggled by editTv; while true the upload action does nothing.
     */
    private boolean mEditing;
    private ChatRoomBackgroundAdapter mAdapter;
    private ArrayList<ChatRoomBackgroundEntity> mBackgroundList;

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        title.setOnActionClickListener(new TitleView.ActionClickListener() {
            @Override
            public void onBackClick(View backView) {
                finishActivity();
            }

            @Override
            public void onExtraClick(View extraView) {
                // Uploads are ignored while editing, when the upload label is also cleared.
                if (mEditing) {
                    return;
                }
                // With max 6 and 6 custom images the toast shows and no picker opens; with 5 the
                // picker opens.
                if (mCustomCount >= mMaxCustomCount) {
                    ToastUtils.showToast("当前可自定义背景数量已满" + mMaxCustomCount + "张，请删除部分自定义背景后上传");
                } else {
                    checkPermissionAndPickImage(1001);
                }
            }
        });
        title.setExtraTextColor(Color.parseColor("#ff574d"));
    }

    @Override
    protected void initData() {
        mRoomType = getIntent().getStringExtra("roomType");
        // The room type string from the "roomType" extra is what the presenter receives as its
        // room id.
        mPresenter.setRoomId(mRoomType);
        mPresenter.loadBackgrounds();
    }

    @Override
    public void showBackgroundResult(String id) {
        // The counter label is updated before the matching item is removed from the adapter.
        mCustomCount--;
        currentTv.setText(String.valueOf(mCustomCount));

        mAdapter.removeById(id);
    }

    @SuppressLint({"AutoDispose", "CheckResult"})
    private void checkPermissionAndPickImage(final int requestCode) {
        // The network check comes before showEmpty, so an offline tap leaves no loader showing.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showToast("请检查您的网络！");
            return;
        }

        // This loader stays until onActivityResult or a permission denial hides it.
        showEmpty();

        // The picker needs both camera and storage permission; if either is missing both are
        // requested.
        boolean cameraGranted = getPermissions().isGranted("android.permission.CAMERA");
        if (getPermissions().isGranted("android.permission.READ_EXTERNAL_STORAGE") && cameraGranted) {
            me.nereo.multi_image_selector.MultiImageSelector.create()
                    .showCamera(true)
                    .showGif(true)
                    .count(1)
                    .single()
                    .start(fragmentHost, requestCode);
        } else {
            getPermissions().requestPermissions("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE")
                    .compose(RxSchedulers.applyComputationMainSchedulers())
                    .subscribe(aBoolean -> {
                        // Any failure in the permission stream is reported through CrashReport
                        // instead of crashing.
                        if (aBoolean) {
                            me.nereo.multi_image_selector.MultiImageSelector.create()
                                    .showCamera(true)
                                    .showGif(true)
                                    .count(1)
                                    .single()
                                    .start(fragmentHost, requestCode);
                        } else {
                            hideLoading();
                            ToastUtils.showToast("请在设置中开启照片权限");
                        }
                    }, CrashReport::postCatchedException);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or crop hides the loader and does nothing else.
        if (resultCode == Activity.RESULT_OK) {
            // 1001 is the picker's request code, passed in from the upload action.
            if (requestCode == 1001) {
                //选择一张图片
                List<Image> list = data.getParcelableArrayListExtra("select_result");
                if (CollectionUtils.isNullOrEmpty(list)) {
                    hideLoading();
                    return;
                }

                // The picker is limited to one image, so only the first path is used.
                String image = list.get(0).path;
                // Paths ending in ".gif" are uploaded uncropped; other images go to the crop step.
                if (image.endsWith(".gif")) {
                    mPresenter.uploadBackground(image);
                } else {
                    // The crop output file is named by the current time in milliseconds under the
                    // images directory.
                    String filepath = StorageUtils.getRootDir(fragmentHost) + "/images/" + System.currentTimeMillis();
                    // Crops to 9:16 with output up to 1440 by 2560; the result comes back with
                    // request code 1002.
                    ImageCropUtils.cropImage(image, filepath, 9f, 16f, 1440, 2560, this, 1002);
                }
            } else if (requestCode == 1002) {
                hideLoading();
                Uri resultUri = UCrop.getOutput(data);
                // The cropped file's path, not the original, is uploaded.
                mPresenter.uploadBackground(resultUri.getPath());
            }
        } else {
            hideLoading();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor2(R.color.white);
        setContentView(R.layout.activity_chat_room_background_setting);
    }

    @OnClick({R.id.btn, R.id.editTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn: //应用
                // If there is no usable selected item, the failure toast shows and no result is
                // set; the screen closes in both cases.
                try {

                    Intent data = new Intent();

                    ChatRoomBackgroundEntity item = mAdapter.getSelectedItem();

                    data.putExtra("id", item.id);
                    data.putExtra("url", item.imgUrl);

                    setResult(Activity.RESULT_OK, data);
                } catch (Exception e) {
                    ToastUtils.showToast("设置失败");
                }

                finishActivity();
                break;
            case R.id.editTv:
                // Entering edit mode hides the apply button and clears the upload label; leaving
                // it restores both.
                if (!mEditing) {
                    mEditing = true;
                    editTv.setText("完成");
                    title.setExtraText("", null);
                    mAdapter.setEditMode(true);
                    btn.setVisibility(View.GONE);
                } else {
                    mEditing = false;
                    editTv.setText("编辑");
                    title.setExtraText("上传", null);
                    mAdapter.setEditMode(false);
                    btn.setVisibility(View.VISIBLE);
                }

                break;
        }
    }

    @Override
    public void showData(RespChatRoomBackgroundList list) {
        //最大自定义数量
        mMaxCustomCount = list.backGroundImgSize;
        sumTv.setText(String.valueOf(mMaxCustomCount));

        //当前自定义数据
        mCustomCount = list.imgList.size() - 1;
        currentTv.setText(String.valueOf(mCustomCount));

        //数据
        ArrayList<ChatRoomBackgroundEntity> result = list.imgList;
        // Guarantees one entry is marked in use before the adapter sees the list.
        mBackgroundList = ensureDefaultSelected(result);

        //列表
        recyclerView.setLayoutManager(new GridLayoutManager(fragmentHost, 3, LinearLayoutManager.VERTICAL, false));
        mAdapter = new ChatRoomBackgroundAdapter(fragmentHost, mBackgroundList, R.layout.item_chat_room_choose_background);
        mAdapter.setListener(this);
        recyclerView.setAdapter(mAdapter);

        // Recycler animations are turned off for this list.
        DensityUtils.disableRecyclerAnimations(recyclerView);
    }

    /**
     * Returns the same list; if no entry has isUse == 1 the first is marked, so flags 0,0,0 become
     * 1,0,0.
     */
    private ArrayList<ChatRoomBackgroundEntity> ensureDefaultSelected(ArrayList<ChatRoomBackgroundEntity> backgroundList) {
        for (ChatRoomBackgroundEntity e : backgroundList) {
            if (e.isUse == 1) {
                return backgroundList;
            }
        }

        ChatRoomBackgroundEntity defaultEntity = backgroundList.get(0);
        defaultEntity.isUse = 1;
        return backgroundList;
    }

    @Override
    public void onSelected(ChatRoomBackgroundEntity entity) {
        // Selecting an entry through the adapter listener sends a delete for its id.
        mPresenter.deleteBackground(entity.id);
    }

    @Override
    public android.content.Context getContext4() {
        // The presenter gets its context through this.
        return fragmentHost;
    }
}
