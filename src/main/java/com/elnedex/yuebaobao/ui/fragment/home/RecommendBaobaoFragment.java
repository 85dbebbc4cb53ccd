/*
 * Shows one recommendation image and opens its link when the fragment's root view is tapped.
 * setShareMore must supply the entity before the view is created, because onViewCreated reads its
 * image and the click reads linkType and linkUrl. onViewCreated relies on bindViews having already
 * filled mIvRecommendBaobao when it gives Glide the original-size URL.
 */
package com.elnedex.yuebaobao.ui.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.net.bean.resp.RespRecommendConfig;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.util.ChatRoomNavigator;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

/**
 * 推荐爆爆图片，点击按链接类型跳转
 */
public class RecommendBaobaoFragment extends BaseFragment {
    @Bind(R.id.iv_recommend_baobao)
    ImageView mIvRecommendBaobao;

    private RespRecommendConfig.ShareMoreEntity shareMore;

    public void setShareMore(RespRecommendConfig.ShareMoreEntity shareMore) {
        this.shareMore = shareMore;
    }

    @Override
    protected void initData() {

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // shareMore is read at tap time, so a later setShareMore call changes the
                // destination without re-registering the listener.
                ChatRoomNavigator.openLink(getActivity(), shareMore.linkType, shareMore.linkUrl);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the bound field here stops the fragment from holding the discarded ImageView
        // while the fragment itself lives on.
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GlideApp.with(this).load(ImageUrlUtils.resolveUrl(shareMore.image, ImageStyle.SIZE_ORIGINAL)).into(mIvRecommendBaobao);
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_recommend_baobao, null, false);
    }

    @Override
    protected void bindViews(View view) {
        ButterKnife.bind(this, view);
    }
}
