/*
 * Shows one banner image and opens the banner's target when the image is tapped. The banner is set
 * through setBanner before display. Its img is loaded with Glide at original size, and link_type
 * is parsed as a number to pick the action, with link_to as the target. Types 21 and 30 open web
 * views, 22 opens a profile, 25 opens link_to as a system VIEW URI, 27 enters a chat room and 32
 * opens a topic. Any other value does nothing.
 */
package com.elnedex.yuebaobao.ui.fragment.image;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.util2.MemoryCache;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInCome;
import com.elnedex.yuebaobao.net.bean.resp.RespHomeTab;
import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicList;
import com.elnedex.yuebaobao.presenter.ChatRoomOpenPresenter;
import com.elnedex.yuebaobao.room.control.RoomEntranceController;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

public class BannerFragment extends BaseFragment {
    @Bind(R.id.iv_banner)
    ImageView mIvBanner;
    private RespHomeTab.BannerBean banner;

    public void setBanner(RespHomeTab.BannerBean banner) {
        this.banner = banner;
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_banner_image, null, false);
        ButterKnife.bind(this, view);
        // banner is handed in through setBanner before display; without it no image loads and
        // every click returns early.
        if (banner != null) {
            GlideApp.with(BannerFragment.this)
                    .load(ImageUrlUtils.resolveImageUrl(banner.img, ImageStyle.SIZE_ORIGINAL))
                    .into(mIvBanner);
        }

        mIvBanner.setOnClickListener(v -> {
            if (banner == null || TextUtils.isEmpty(banner.link_type)) {
                return;
            }
            // A non-numeric link_type stays 0 and leaves the click unhandled; for example, "abc"
            // returns and "21" opens the non-fullscreen web view.
            int type = 0;
            try {
                type = Integer.valueOf(banner.link_type);
            } catch (Exception e) {
            }
            if (type == 0) {
                return;
            }
            switch (type) {
                case 21:
                    ActivityNavigator.openHtmlWebViewNoFullscreen(getContext(), banner.link_to, banner.title);
                    break;
                case 22:
                    ActivityNavigator.openOtherProfile(getContext(), banner.link_to);
                    break;
                case 25:
                    // Hands link_to to the system as a VIEW intent, so any app that handles that
                    // URI can open it.
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri uri = Uri.parse(banner.link_to);
                    intent.setData(uri);
                    startActivity(intent);
                    break;
                case 27:
                    // The callback dismisses any loading dialog. Only for a non-null response does
                    // it store showTxt in MemoryCache under DEFAULT_TEXT_KEY and then enter the
                    // room through RoomEntranceController.
                    ChatRoomOpenPresenter.enterRoom(banner.link_to, "4", respChatRoomInCome -> {
                        dismissLoading();
                        if (respChatRoomInCome != null) {
                            MemoryCache.put("DEFAULT_TEXT_KEY", respChatRoomInCome.showTxt);
                            showInCome(respChatRoomInCome);
                        }
                    });
                    break;
                case 30:
                    ActivityNavigator.openHtmlWebView(getActivity(), banner.link_to, banner.title);
                    break;
                case 32:
                    // The topic screen takes a topic bean, so a new one is built carrying only
                    // link_to as its id.
                    RespNewDynamicList.TopIcInfoBean bean = new RespNewDynamicList.TopIcInfoBean();
                    bean.id = banner.link_to;
                    ActivityNavigator.openTopicDynamic(getActivity(), bean);
                    break;
                default:
                    break;
            }
        });

        return view;
    }

    private void showInCome(RespChatRoomInCome incomeBean) {
        RoomEntranceController.getInstance().enterChatRoom(getContext(), incomeBean);
    }

    @Override
    protected void initData() {
        initViews();
    }

    private void initViews() {
    }

    @Override
    protected void bindViews(View view) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife-bound mIvBanner after the view is destroyed.
        ButterKnife.unbind(this);
    }
}
