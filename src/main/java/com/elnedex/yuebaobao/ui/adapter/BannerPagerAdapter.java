/*
 * Shows banners in a ViewPager, one new ImageView per page, created in instantiateItem and removed
 * in destroyItem. Each page loads the banner picture through Glide. A tap hands the banner to
 * BannerActionHandler and saves a local behavior record. The page view is also the key object the
 * pager tracks.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.DecodeFormat;
import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.model.BannerBean;
import com.elnedex.yuebaobao.util.BannerActionHandler;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<BannerBean> banners;


    public BannerPagerAdapter(Context context, List<BannerBean> list) {
        this.context = context;
        this.banners = list;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);

        BannerBean banner = banners.get(position);

        // Preferring RGB_565 asks Glide for 2 bytes per pixel instead of 4. When it is honored, a
        // 1080x540 banner takes about 1.2 MB rather than 2.3 MB. The image is requested at the
        // original-size style.
        GlideApp.with(context)
                .load(ImageUrlUtils.resolveImageUrl(banner.img, ImageStyle.SIZE_ORIGINAL))
                .format(DecodeFormat.PREFER_RGB_565)
                .into(iv);

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A banner with an empty link type ignores the tap, and no behavior record is
                // saved for it.
                if (banner != null && !TextUtils.isEmpty(banner.link_type)) {
                    BannerActionHandler.openBanner(context, banner);
                    UserApi.saveBehaviorLocally("附近", "",
                            "点击首页悬浮推荐", "");
                }
            }
        });

        container.addView(iv);
        // Returning the ImageView as the page key is what lets isViewFromObject compare by
        // identity and lets destroyItem cast the object back to a View.
        return iv;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
