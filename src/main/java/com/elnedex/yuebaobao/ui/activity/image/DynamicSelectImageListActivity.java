/*
 * Previews the first image path from the ImageList extra and lets the user crop it or return it
 * unchanged. The title's extra action returns the original path under
 * ImageCropUtils.EXTRA_IMAGE_PATH with result code 1001. Tapping the crop area starts a crop
 * through ImageCropUtils. When that comes back with RESULT_OK under UCrop.REQUEST_CROP and
 * non-null data, the crop intent is returned with result code 1002. Each path finishes the
 * activity.
 */
package com.elnedex.yuebaobao.ui.activity.image;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.prefs.ImageConfig;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.ImageCropUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class DynamicSelectImageListActivity extends BaseActivity {

    @Bind(R.id.iv_show)
    PhotoView mIvShow;
    @Bind(R.id.v_progress)
    ContentLoadingProgressBar mVProgress;
    @Bind(R.id.rl_tailor)
    RelativeLayout mRlTailor;
    @Bind(R.id.layout_title)
    TitleView mLayoutTitle;

    /**
     * Nothing to load; all setup happens in initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The extra must be a non-empty list: null fails on get and an empty list throws. Only
        // element 0 is shown; later entries are ignored.
        ArrayList<String> strings = getIntent().getStringArrayListExtra("ImageList");
        String imagePath = strings.get(0);

        // Loads the original-size URL that ImageUrlUtils resolves for the path into the zoomable
        // PhotoView.
        GlideApp.with(fragmentHost).load(ImageUrlUtils.resolveUrl(imagePath, ImageConfig.ImageStyle.SIZE_ORIGINAL)).into(mIvShow);

        mRlTailor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same path shown in the preview is the one handed to the crop.
                cropImage(imagePath);
            }
        });
        mLayoutTitle.setOnActionClickListener(new TitleView.ActionClickListener() {
            @Override
            public void onBackClick(View v) {
                finishActivity();
            }

            @Override
            public void onExtraClick(View v) {
                //不裁剪，直接返回原图
                Intent data = new Intent();
                data.putExtra(ImageCropUtils.EXTRA_IMAGE_PATH, imagePath);
                setResult(1001, data);
                finishActivity();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled crop, leaves this screen open so the user can
        // choose again.
        if (resultCode == RESULT_OK) {
            //裁剪完成，返回裁剪结果
            if(requestCode == UCrop.REQUEST_CROP && data!= null){
                // UCrop's returned intent is passed back unchanged, so the caller reads the crop
                // output from it.
                setResult(1002, data);
                finishActivity();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor();
        setContentView(R.layout.activity_dynamic_selectimage);
    }

    /**
     * Passes a 1.0 by 1.0 ratio and the screen width for both size arguments; for example, 1080
     * and 1080 on a screen 1080 pixels wide. This activity is passed in, so its onActivityResult
     * handles the crop's result.
     */
    private void cropImage(String path) {
        int screenWidth = DensityUtils.getScreenRect(fragmentHost).width();
        ImageCropUtils.cropImage(path, 1.0F, 1.0F, screenWidth, screenWidth, this);
    }

}
