/*
 * Shows one profile photo in a zoomable PhotoView on a black background. newInstance stores the
 * PhotoItem under "data", and initData reads it back. It loads the local file when localPath is
 * non-empty, otherwise the remote imgPath resolved at SIZE_500.
 */
package com.elnedex.yuebaobao.ui.fragment.user;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.ImageLoader;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.net.bean.resp.RespAppInit;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.io.File;

import uk.co.senab.photoview.PhotoView;

/**
 * 资料图片预览
 */
public class ProfilePhotosReviewFragment extends BaseFragment {

    private RespAppInit.PhotoItem photoItem;

    @Bind(R.id.iv_show)
    PhotoView mIvShow;

    @Override
    protected View createView(LayoutInflater inflater) {
        // Assigns the inherited rootView field. The layout is inflated with no parent.
        rootView = inflater.inflate(R.layout.layout_profile_photos_review, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void bindViews(View root) {
    }

    @Override
    protected void initData() {
        // The fragment must be created through newInstance; without arguments, getArguments()
        // returns null and this line throws.
        photoItem = (RespAppInit.PhotoItem) this.getArguments().getSerializable("data");
        mIvShow.setBackgroundColor(Color.BLACK);
        // 有本地路径时显示本地图片
        if (!TextUtils.isEmpty(photoItem.localPath)) {
            File file = new File(photoItem.localPath);
            ImageLoader.with(getActivity())
                    .load(file)
                    .into(mIvShow);
        }
        // 否则显示网络图片
        else {
            String imgUrl = ImageUrlUtils.resolveUrl(photoItem.imgPath, ImageStyle.SIZE_500);
            ImageLoader.with(getActivity())
                    .load(imgUrl)
                    .into(mIvShow);
        }
    }


    public static ProfilePhotosReviewFragment newInstance(RespAppInit.PhotoItem data) {
        ProfilePhotosReviewFragment fragment = new ProfilePhotosReviewFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        fragment.setArguments(args);
        return fragment;
    }
}
