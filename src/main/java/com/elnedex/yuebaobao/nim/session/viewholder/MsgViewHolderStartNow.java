/*
 * Shows a start-now order request with agree and refuse buttons or a final status label. bindData
 * reads orderId, orderState and startTime from the message's remote extension, and any earlier
 * answer from its local extension under the key oprationState, where 1 means agreed and 2 refused.
 * Buttons appear only when no answer is stored, the request is less than 20 minutes past
 * startTime, and orderState is "3"; otherwise a status label replaces them. Answering calls
 * StartOrderApi. On success it stores the answer in the local extension, saves the message through
 * MsgService, redraws the label and posts EventFreshOrderStateDoing.
 */
package com.elnedex.yuebaobao.nim.session.viewholder;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.elnedex.yuebaobao.api.StartOrderApi;
import com.elnedex.yuebaobao.eventbus.EventFreshOrderStateDoing;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespStartOrder;
import com.elnedex.yuebaobao.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MsgViewHolderStartNow extends BaseMessageViewHolder {
    /**
     * Holder for the layout views; its constructor's ButterKnife.bind call fills the annotated
     * fields.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ll_request)
        LinearLayout llRequest;
        @Bind(R.id.tv_agree)
        Button tvAgree;
        @Bind(R.id.tv_refuse)
        Button tvRefuse;
        @Bind(R.id.tv_state)
        TextView tvState;
        @Bind(R.id.tv_desc)
        TextView tvDesc;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    private ViewHolder viewHolder;

    @Override
    protected void bindData() {
        bindStartNowState(viewHolder, message);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_message_request_start_now;
    }

    @Override
    protected boolean isShowHeadImage() {
        return true;
    }

    @Override
    protected void initViews() {
        // The holder is built once per item view and reused on every bind.
        viewHolder = new ViewHolder(itemView);
        //处理点击事件
        itemView.callOnClick();
    }

    /**
     * Any value other than 1 or 2 shows the expired label. INVISIBLE keeps the button row's space
     * in the layout while the label is shown.
     */
    private void updateStateView(int operationState) {
        if (operationState == 1) {
            viewHolder.llRequest.setVisibility(View.INVISIBLE);
            viewHolder.tvState.setVisibility(View.VISIBLE);
            viewHolder.tvState.setText("已同意");
        } else if (operationState == 2) {    //拒绝
            viewHolder.llRequest.setVisibility(View.INVISIBLE);
            viewHolder.tvState.setVisibility(View.VISIBLE);
            viewHolder.tvState.setText("已拒绝");
        } else {  //已失效
            viewHolder.llRequest.setVisibility(View.INVISIBLE);
            viewHolder.tvState.setVisibility(View.VISIBLE);
            viewHolder.tvState.setText("已失效");
        }
    }

    private void bindStartNowState(ViewHolder viewHolder, final IMMessage message) {
        Map<String, Object> remoteExtension = message.getRemoteExtension();
        final String orderState = (String) remoteExtension.get("orderState");
        final String orderId = (String) remoteExtension.get("orderId");
        // The highlighted phrase is located by searching the description text the layout already
        // holds, so the colour span follows wherever the phrase sits in that text.
        String valueText = viewHolder.tvDesc.getText().toString();
        SpannableString spannableString = new SpannableString(valueText);
        int color = context.getResources().getColor(R.color.app_theme_color);
        String dealText = "立即开始服务";
        int startIndex = valueText.indexOf(dealText);
        spannableString.setSpan(new ForegroundColorSpan(color), startIndex, startIndex + dealText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.tvDesc.setText(spannableString);


        // startTime must be stored as a long millisecond value; the cast unboxes it.
        long reservationTime = (long) remoteExtension.get("startTime");
        //当前是否可操作
        boolean isShowingOpration = true;
        // The request can be answered for 20 minutes after its millisecond startTime.
        long expireTime = reservationTime + 20 * 60 * 1000L;
        long now = System.currentTimeMillis();
        // With startTime 1,000,000 ms, expiry is 2,200,000. At now = 2,200,000 the request already
        // counts as expired, because the test is >= 0.
        if (now - (expireTime) >= 0) {
            isShowingOpration = false;
        }

        Map<String, Object> localExtension = message.getLocalExtension();
        int operationState = 0;
        // A missing local extension is replaced by a new map, so the click handlers always have a
        // map to store the answer in.
        if (localExtension == null) {
            localExtension = new HashMap<>();
        } else {
            if (localExtension.containsKey("oprationState")) {
                operationState = (int) localExtension.get("oprationState");
            }
        }

        //无论是否过期，如果已进行了操作，已操作优先
        if (operationState == 1 || operationState == 2) {
            viewHolder.llRequest.setVisibility(View.INVISIBLE);
            viewHolder.tvState.setVisibility(View.VISIBLE);
            viewHolder.tvState.setText(operationState == 1 ? "已同意" : "已拒绝");
        } else {
            // Both conditions are required: an unexpired request whose orderState is anything
            // other than "3" is still shown as expired.
            if (isShowingOpration && TextUtils.equals(orderState, "3")) {      //未处理，未过期
                //显示按钮
                viewHolder.llRequest.setVisibility(View.VISIBLE);
                viewHolder.tvState.setVisibility(View.INVISIBLE);
            } else {
                //已失效
                viewHolder.llRequest.setVisibility(View.INVISIBLE);
                viewHolder.tvState.setVisibility(View.VISIBLE);
                viewHolder.tvState.setText("已失效");
            }
        }

        // Both listeners share this one map, which sendOrderOperation fills and attaches back to
        // the message.
        final Map<String, Object> extension = localExtension;
        viewHolder.tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                sendOrderOperation(orderId, 1, message, extension);
            }

        });

        viewHolder.tvRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                sendOrderOperation(orderId, 2, message, extension);
            }
        });
    }

    private void sendOrderOperation(final String orderId, final int operationState, final IMMessage message, final Map<String, Object> extension) {
        // The answer is sent as the string "1" or "2", together with orderId and the fixed "to"
        // argument. The request runs on the IO scheduler and results arrive on the main thread.
        StartOrderApi.startOrder(orderId, "to", "" + operationState)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespStartOrder>() {
                    @Override
                    public void onSuccess(RespStartOrder respStartOrder) {
                        //保存操作状态
                        extension.put("oprationState", operationState);
                        message.setLocalExtension(extension);
                        NIMClient.getService(MsgService.class).updateIMMessage(message);

                        //变更UI
                        updateStateView(operationState);
                        //刷新状态
                        EventFreshOrderStateDoing eventOrderDoing = new EventFreshOrderStateDoing();
                        eventOrderDoing.orderId = orderId;
                        EventBus.getDefault().post(eventOrderDoing);
                    }

                    // Network errors change nothing, so the buttons remain for another try.
                    @Override
                    public void onNetError(String error) {

                    }

                    @Override
                    public void onApiError(int code, String msg, Object data) {
                        // API errors only show the server's message; no answer is saved.
                        ToastUtils.show(msg);
                    }
                });
    }

    protected int getSpacing() {
        return 0;
    }
}
