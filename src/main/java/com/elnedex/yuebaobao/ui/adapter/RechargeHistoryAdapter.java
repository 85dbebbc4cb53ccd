/*
 * Shows recharge history records in a RecyclerView built on BaseRecyclerAdapter, whose hooks
 * createDataViewHolder, bindDataViewHolder, getDataViewType and getFullSpanTypes this class fills
 * in. Each row shows a source label, an amount prefixed with "+", and a time formatted as MM-dd
 * HH:mm. The mode field, set through setMode, selects one of two mappings from rechargeSource
 * codes to Chinese labels and one of two amount formats. setMode does not refresh any rows, so
 * rows already bound keep their old text until they are bound again.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.util.AppUtils2;
import com.elnedex.yuebaobao.util.TimeUtils;
import com.elnedex.yuebaobao.net.bean.resp.RespRechargeHistory;
import com.elnedex.yuebaobao.ui.view.ImageTextView;

import java.util.List;

public class RechargeHistoryAdapter extends BaseRecyclerAdapter<RespRechargeHistory.RechargeListBean> {

    public RechargeHistoryAdapter(Context context, List<RespRechargeHistory.RechargeListBean> list) {
        super(context, list);
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder holder, int position, int type) {
        // The cast matches the holders that createDataViewHolder produces, since it returns this
        // class's ViewHolder for every view type.
        bindItem((ViewHolder) holder, position, type);
    }

    /**
     * Starts at 0, so rows take the non-1 branch until setMode(1) is called.
     */
    private int mode;

    public void setMode(int mode) {
        this.mode = mode;
    }

    private void bindItem(ViewHolder holder, int position, int type) {
        RespRechargeHistory.RechargeListBean item = getItem(position);
        // In mode 1, codes "1" to "6" and "24" have their own labels and any other code shows 其他.
        // For example, "24" shows 抢唱 here but falls to 其他 in the other mode.
        if (mode == 1) {
            String rechargeSource = item.rechargeSource;
            // TextUtils.equals accepts a null rechargeSource, which matches no code and ends in
            // the 其他 branch.
            if (TextUtils.equals(rechargeSource, "1")) {
                holder.mTvType.setText("充值");
            } else if (TextUtils.equals(rechargeSource, "2")) {
                holder.mTvType.setText("宝宝币兑换");
            } else if (TextUtils.equals(rechargeSource, "3")) {
                holder.mTvType.setText("红包相关");
            } else if (TextUtils.equals(rechargeSource, "4")) {
                holder.mTvType.setText("奖励相关");
            } else if (TextUtils.equals(rechargeSource, "5")) {
                holder.mTvType.setText("活动相关");
            } else if (TextUtils.equals(rechargeSource, "6")) {
                holder.mTvType.setText("订单退款");
            } else if (TextUtils.equals(rechargeSource, "24")) {
                holder.mTvType.setText("抢唱");
            } else {
                holder.mTvType.setText("其他");
            }
            // In mode 1 the amount is ownMoney concatenated as is, so 50 shows as "+50".
            holder.mTvMoney.setText("+" + item.ownMoney);
        } else {
            // The other mode maps only "1", "2", "3" and "5". The same code can mean something
            // else here: "3" shows 收入转入 instead of 红包相关, and "4" falls to 其他.
            String rechargeSource = item.rechargeSource;
            if (TextUtils.equals(rechargeSource, "1")) {
                holder.mTvType.setText("充值");
            } else if (TextUtils.equals(rechargeSource, "2")) {
                holder.mTvType.setText("订单退款");
            } else if (TextUtils.equals(rechargeSource, "3")) {
                holder.mTvType.setText("收入转入");
            } else if (TextUtils.equals(rechargeSource, "5")) {
                holder.mTvType.setText("活动");
            } else {
                holder.mTvType.setText("其他");
            }
            // In this mode ownMoney is cast to double and passed through AppUtils2.formatMoney
            // before the "+" is added.
            holder.mTvMoney.setText("+" + AppUtils2.formatMoney((double) item.ownMoney));
        }
        // Both modes share the time column, formatted by TimeUtils.formatDate with a month-day
        // hour:minute pattern.
        String timeText = TimeUtils.formatDate(item.rechargeTime, "MM-dd HH:mm");
        holder.mTvTime.setText(timeText);
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View v = getInflater().inflate(R.layout.item_recharge, null, false);
        return new ViewHolder(v);
    }

    @Override
    protected int getDataViewType(int pos) {
        // Every data row reports view type 0, so createDataViewHolder always builds the same
        // holder.
        return 0;
    }

    @Override
    protected int[] getFullSpanTypes() {
        // Returns an empty array, so no data view type is listed as full span.
        return new int[0];
    }

    /**
     * Static holder whose fields ButterKnife fills through the generated ViewBinder; mTvMoney is
     * an ImageTextView to match that binder's cast.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_type)
        TextView mTvType;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_money)
        ImageTextView mTvMoney;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
