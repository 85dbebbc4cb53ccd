/*
 * Shows a swipeable list of images, one ImageShowFragment per string in the ImageList extra.
 * initView builds the fragments, passing each its image string plus the showImageSave and url_type
 * flags. initData hands the fragment list to a GiftFragmentAdapter and jumps to the page named by
 * the position extra. The fragments must exist before the adapter is created, so initView has to
 * run before initData.
 */
package com.elnedex.yuebaobao.ui.activity.image;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.GiftFragmentAdapter;
import com.elnedex.yuebaobao.ui.fragment.ImageShowFragment;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.ui.view.viewpager.TouchViewPager;
import com.elnedex.yuebaobao.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageListShowActivity extends BaseActivity {
    @Bind(R.id.vp)
    TouchViewPager mVp;

    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Immersive mode is switched off and the status bar made transparent before the layout is
        // set.
        immersiveEnabled = false;
        setStatusBarColor2(R.color.transparent);
        setContentView(R.layout.activity_image_list);
    }

    @Override
    protected void initData() {
        GiftFragmentAdapter adapter = new GiftFragmentAdapter(getSupportFragmentManager(), fragments);
        mVp.setAdapter(adapter);
        // position defaults to 0. ViewPager clamps an index past the last page to a valid one.
        int position = getIntent().getIntExtra("position", 0);
        mVp.setCurrentItem(position);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Defaults: url_type true, showImageSave false. Every fragment receives the same pair.
        boolean url_type = getIntent().getBooleanExtra("url_type", true);

        boolean showImageSave = getIntent().getBooleanExtra("showImageSave", false);
        ArrayList<String> strings = getIntent().getStringArrayListExtra("ImageList");
        // A null or empty list adds no fragments, leaving the pager with no pages.
        if(!CollectionUtils.isNullOrEmpty(strings)){
            for(String image:strings){
                Fragment fragment = new ImageShowFragment();
                Bundle bundle = new Bundle();
                bundle.putString("image", image);
                bundle.putBoolean("showSave", showImageSave);
                bundle.putBoolean("url_type", url_type);
                fragment.setArguments(bundle);
                ((List) fragments).add(fragment);
            }
        }
    }



}
