/*
 * Renders one web search entry: a head image, a title, a description and a decorative dot. The
 * generated binder fills the fields. setImageView takes a page list bean, loads its image at size
 * 200 with the default avatar as a placeholder, copies title and content as given, and shows a
 * randomly picked dot drawable.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.net.bean.resp.RespAppSearchInit;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.Random;

public class HomeSearchImageAndContentView extends LinearLayout {

    @Bind(R.id.iv_head_view)
    ImageView mIvHeadView;
    @Bind(R.id.rl_head_view)
    RoundAngleRelativeLayout2 mRlHeadView;
    @Bind(R.id.tv_title_name)
    TextView mTvTitleName;
    @Bind(R.id.tv_describe)
    TextView mTvDescribe;
    @Bind(R.id.iv_dot)
    ImageView mIvDot;

    private Context context;

    private void setImageView(RespAppSearchInit.WebListBean.PageListBean bean) {
        GlideApp.with(context).load(ImageUrlUtils.resolveImageUrl(bean.imgs, ImageStyle.SIZE_200))
                .placeholder(AvatarCache.getDefaultAvatarResId())
                .into(mIvHeadView);

        mTvTitleName.setText(bean.title);
        mTvDescribe.setText(bean.content);

        // Picks one of the dot drawables ic_web_1_dot .. ic_web_10_dot at random
        Random random = new Random();
        // nextInt(10) yields 0 to 9, so i + 1 spans 1 to 10. For example, i = 4 fills the pattern
        // to ic_web_5_dot. A new Random is made on each call, so the dot can change every time a
        // bean is bound.
        int i = random.nextInt(10);
        Drawable drawable = DensityUtils.getChatMsgDrawable(context, "ic_web_%d_dot", i + 1);
        mIvDot.setImageDrawable(drawable);
    }

    protected HomeSearchImageAndContentView() {
        super(null);
    }
}
