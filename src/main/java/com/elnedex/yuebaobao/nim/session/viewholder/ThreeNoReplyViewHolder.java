/*
 * Shows an underlined tip in the chat. Within 12 hours of the message time, a tap records the
 * action locally and posts EventMsgPanelOpen with openType -4; after that, taps only show an
 * expiry toast. The tip text comes from the layout, so bindData has nothing to fill.
 */
package com.elnedex.yuebaobao.nim.session.viewholder;

import android.graphics.Paint;
import android.widget.TextView;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.eventbus.EventMsgPanelOpen;
import com.elnedex.yuebaobao.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class ThreeNoReplyViewHolder extends BaseMessageViewHolder {

    private TextView tipView;

    @Override
    protected void bindData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_three_no_reply;
    }

    @Override
    protected boolean isShowHeadImage() {
        return true;
    }

    @Override
    protected int getRightBgRes() {
        return 0;
    }

    @Override
    protected void initViews() {
        tipView = (TextView) findView(R.id.tv_content);
        tipView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tipView.getPaint().setAntiAlias(true);//抗锯齿
        tipView.setOnClickListener(view -> {
            if (selected) return;
            long time = message.getTime();
            long now = System.currentTimeMillis();
            // 12 * 60 * 60 * 1000 is 43,200,000 ms. A tip on a message sent at time t stops
            // working at t + 43,200,000, that moment included.
            if (now - time >= 12 * 60 * 60 * 1000) {
                ToastUtils.show("提示失效了哦");
            } else {
                UserApi.saveBehaviorLocally("聊天页面", "", "点击", "点击扔个挑衅物");
                EventMsgPanelOpen event = new EventMsgPanelOpen();
                event.openType = -4;
                EventBus.getDefault().post(event);
            }
        });
    }

    /**
     * Overridden with an empty body, so the item's own click action does nothing; only the tip
     * reacts to taps.
     */
    @Override
    protected void onItemClick() {
    }

    protected int getSpacing() {
        return 0;
    }
}
