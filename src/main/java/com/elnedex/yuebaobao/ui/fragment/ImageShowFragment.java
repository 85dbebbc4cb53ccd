/*
 * Shows one image full screen. initData reads the image reference from the arguments, resolves it
 * to the original-size URL when it is a URL, and loads it with Glide as a bitmap while a progress
 * bar shows. A tap finishes the host activity. When the arguments allow saving, a long press
 * offers a one-item dialog that downloads the same URL to a file and copies it into the gallery.
 */
package com.elnedex.yuebaobao.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.util.ImageUtils;
import com.elnedex.yuebaobao.prefs.ImageConfig;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.ui.widget.dialog.ListDialog;
import com.elnedex.yuebaobao.ui.widget.dialog.ResultCallback;

import java.io.File;

import uk.co.senab.photoview.PhotoView;

public class ImageShowFragment extends BaseFragment {

    @Bind(R.id.v_progress)
    ContentLoadingProgressBar mVProgress;

    @Bind(R.id.iv_show)
    PhotoView mIvShow;

    /**
     * Any choice starts the download, since the dialog has one entry. The downloaded file is
     * copied and scanned only if it exists and is readable; otherwise a failure toast is shown.
     */
    private void showSaveDialog(String url) {
        ListDialog listDialog = new ListDialog();
        listDialog.setItems(new String[] {"保存到手机"});
        listDialog.setListener(new ResultCallback<Integer>() {
            @Override
            public void onResult(Integer integer) {
                GlideApp.with(getContext())
                        .downloadOnly()
                        .load(url).into(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, Transition<? super File> transition) {
                        if (resource.exists() && resource.canRead()) {
                            ImageUtils.copyToCacheAndScan(getActivity(), resource);
                            ToastUtils.show("已保存至图库");
                        } else {
                            ToastUtils.show("保存失败");
                        }
                    }
                });
            }
        });
        listDialog.show(getChildFragmentManager(), "saveImage");
    }

    /**
     * Needs arguments that hold "image"; url_type defaults to true, so the value is resolved as a
     * URL unless the caller sets it to false.
     */
    @Override
    protected void initData() {
        Bundle extras = getArguments();
        String url = extras.getString("image");
        final boolean showSave = extras.getBoolean("showSave");
        boolean isUrl = extras.getBoolean("url_type", true);
        if (isUrl) {
            url = ImageUrlUtils.resolveImageUrl(url, ImageConfig.SIZE_ORIGINAL);
        }
        // The default avatar serves as both placeholder and error image. Each callback checks
        // isAdded because the load can finish after the fragment is detached.
        GlideApp.with(getContext())
                .asBitmap()
                .load(url)
                .error(AvatarCache.getDefaultAvatarResId())
                .placeholder(AvatarCache.getDefaultAvatarResId())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        if (isAdded()) {
                            mVProgress.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if (isAdded()) {
                            mVProgress.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (isAdded()) {
                            mVProgress.setVisibility(View.GONE);
                            mIvShow.setImageBitmap(resource);
                        }
                    }

                    @Override
                    public void onLoadCleared(Drawable errorDrawable) {
                        super.onLoadCleared(errorDrawable);
                        if (isAdded()) {
                            mVProgress.setVisibility(View.GONE);
                        }
                    }
                });

        // A tap anywhere on the photo closes the whole activity, not just this fragment.
        mIvShow.setOnPhotoTapListener(new uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                getActivity().finish();
            }

            public void a() {

            }
        });

        if (showSave) {
            // A final copy of the resolved url is needed because url is reassigned above and the
            // listener captures it.
            final String imageUrl = url;
            mIvShow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showSaveDialog(imageUrl);
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
        }
    }

    /**
     * Releases the bound views once the fragment's view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_image_show, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindViews(View view) {

    }

}
