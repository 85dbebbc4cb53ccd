/*
 * Pages a list of chat-room activity entries as banner images in a ViewPager. instantiateItem
 * builds a new ImageView for each page, has Glide fill it from the entry's image URL at the 100
 * size style, and adds it to the container. The view itself is returned as the page key, so
 * destroyItem removes that same view and isViewFromObject matches page and key by identity.
 * Tapping a banner opens the entry's URL in a non-fullscreen web view only when its type equals
 * "1".
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomParty;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.List;

public class ActivityBannerPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<RespChatRoomParty.ChatroomActivityInfoEntity> activities;

    public ActivityBannerPagerAdapter(Context context, List<RespChatRoomParty.ChatroomActivityInfoEntity> activities) {
        this.context = context;
        this.activities = activities;
    }

    @Override
    public int getCount() {
        return activities.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The entry is held in a final local so the click listener keeps this page's entry and
        // does not read the list again when tapped.
        final RespChatRoomParty.ChatroomActivityInfoEntity activity = activities.get(position);

        GlideApp.with(context).load(ImageUrlUtils.resolveImageUrl(activity.image, ImageStyle.SIZE_100)).into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.equals accepts null, so a null type just skips navigation, and any
                // type other than "1" leaves the tap with no effect.
                if (TextUtils.equals(activity.type, "1")) {
                    ActivityNavigator.openHtmlWebViewNoFullscreen(context, activity.url, "");
                }
            }
        });
        container.addView(image);
        return image;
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
