/*
 * Pages a list of dynamic messages into a DynamicMsgView and offers two bulk actions on the NIM
 * P2P session with a fixed account. msgCount, the only paging state, is the offset for the next
 * request: loadMessages reads it and the success callback advances it. clearUnread resets it to
 * zero so the list is reloaded from the start. clearHistory removes the server history in NIM,
 * then asks the app server to clean its messages and reports the result.
 */
package com.elnedex.yuebaobao.presenter;

import cn.ciciyy.cc.R;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.elnedex.yuebaobao.api.DynamicApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespCleanDynamicMsg;
import com.elnedex.yuebaobao.net.bean.resp.RespDynamicMsg;
import com.elnedex.yuebaobao.presenter.view.DynamicMsgView;
import com.elnedex.yuebaobao.util.ToastUtils;

public class DynamicMessagePresenter implements AttachablePresenter<DynamicMsgView> {

    /**
     * Page size sent with every request; it is a mutable static, so a change affects all
     * instances.
     */
    public static int PAGE_SIZE = 40;

    private DynamicMsgView view;

    // 加载了的消息条数
    private int msgCount = 0;

    public void setView(DynamicMsgView view) {
        this.view = view;
    }

    /**
     * msgCount is not reset here, so a refresh requests the page after the messages already
     * loaded; only clearUnread starts again from offset 0.
     */
    public void refresh(){
        loadMessages();
    }

    /**
     * 加载和刷新动态消息
     */
    public void loadMessages() {
        // The offset is copied before the request so the callback works from the offset that was
        // actually sent, even if msgCount changes meanwhile.
        final int offset = msgCount;
        DynamicApi.getDynamicMsgs(PAGE_SIZE, offset).subscribe(new ResultSubscriber<RespDynamicMsg>() {
            @Override
            public void onSuccess(RespDynamicMsg response) {
                // The second argument is true only when the offset was zero, telling the view to
                // replace the list rather than append.
                view.showList(response, offset == 0);
                // msgCount is a running total: with 40 items loaded, then 40 more, it becomes 80.
                // It counts from the offset asked, so a first page loaded twice stays at 40.
                msgCount = offset + response.msgList.size();
            }

            @Override
            public void onApiError(int status, String msg, Object obj) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onNetError(String msg) {
                view.showError();
            }
        });
    }

    /**
     * 全部已读
     */
    public void clearUnread() {
        NIMClient.getService(MsgService.class).clearUnreadCount("00009903", SessionTypeEnum.P2P);
        // Reset before loading so the request uses offset 0 and the view replaces its list.
        msgCount = 0;

        loadMessages();
    }

    /**
     * 清空消息
     */
    public void clearHistory() {
        NIMClient.getService(MsgService.class).clearServerHistory("00009903", SessionTypeEnum.P2P);
        // The server-side clean runs on an IO scheduler and reports on the main thread; errors
        // hide loading and toast, success hands the result to the view.
        DynamicApi.cleanDynamicMsg("9").compose(RxSchedulers.applyIoMainSchedulers()).subscribe(new ResultSubscriber<RespCleanDynamicMsg>() {
            @Override
            public void onSuccess(RespCleanDynamicMsg response) {
                view.showCleanResult(response);
            }

            @Override
            public void onApiError(int status, String msg, Object obj) {
                ToastUtils.showToast(msg);
                view.hideLoading();
            }

            @Override
            public void onNetError(String msg) {
                view.hideLoading();
                ToastUtils.showToast(R.string.net_error);
            }
        });
    }
}
