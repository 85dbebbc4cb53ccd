/*
 * Lists diamond income records, one row each, with a label chosen from the record's type code, the
 * time as month-day hour:minute, and the amount signed as a gain or a deduction.
 * BaseRecyclerAdapter supplies the inflater, the item lookup and the data-view hooks. This
 * subclass reports a single view type and no full-span types. setMarginEnabled picks between two
 * row layouts, but only for holders created after the call.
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

import com.elnedex.yuebaobao.net.bean.resp.RespIncomeDiamondHistory;
import com.elnedex.yuebaobao.ui.view.ImageTextView;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.TimeUtils;

import java.util.List;

public class InComeDiamonHistoryAdapter extends BaseRecyclerAdapter<RespIncomeDiamondHistory.IncomeListBean> {

    /**
     * Read only in createDataViewHolder, so toggling it does not change holders that already
     * exist; those are recycled with their original layout.
     */
    private boolean marginEnabled = false;

    public InComeDiamonHistoryAdapter(Context context, List<RespIncomeDiamondHistory.IncomeListBean> list) {
        super(context, list);
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Both layouts must contain tv_type, tv_time and tv_money, the last as an ImageTextView,
        // because the same ViewHolder binds to either one.
        View view = marginEnabled ? getInflater().inflate(R.layout.item_recharge_margin_12dp, parent, false) : getInflater().inflate(R.layout.item_recharge, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder holder, int position, int type) {
        bindItem((ViewHolder) holder, position, type);
    }

    @Override
    protected int[] getFullSpanTypes() {
        return new int[0];
    }

    @Override
    protected int getDataViewType(int position) {
        return 0;
    }

    public void setMarginEnabled(boolean marginEnabled) {
        this.marginEnabled = marginEnabled;
    }

    private void bindItem(ViewHolder holder, int position, int viewType) {
        RespIncomeDiamondHistory.IncomeListBean item = getItem(position);
        // The type must not be null, because a switch on a String throws NullPointerException for
        // null. Any unlisted code, such as "13", falls to the generic income label.
        switch (item.type) {
            case "12":
                holder.mTvType.setText("钻石礼物");
                break;
            case "15":
                holder.mTvType.setText("视频打赏");
                break;
            case "14":
                holder.mTvType.setText("开启动态");
                break;
            case "16":
                holder.mTvType.setText("活动");
                break;
            case "17":
                holder.mTvType.setText("家族收入");
                break;
            case "21":
                holder.mTvType.setText("守护收入");
                break;
            case "18":
                holder.mTvType.setText("订单收入");
                break;
            case "19":
                holder.mTvType.setText("订单退款");
                break;
            case "30":
                holder.mTvType.setText("现金收入转入");
                break;
            case "22":
                holder.mTvType.setText("聊天室贵宾席");
                break;
            default:
                holder.mTvType.setText("其他收入");
                break;
        }

        String timeStr = TimeUtils.formatDate(item.insdt, "MM-dd HH:mm");
        holder.mTvTime.setText(timeStr);
        // refunds are shown as a deduction
        if (TextUtils.equals(item.type, "19")) {
            // income is printed as given after the sign: an income of 50 reads -50 for type "19"
            // and +50 for any other type, with no money formatting.
            holder.mTvMoney.setText("-" + item.income);
        } else {
            holder.mTvMoney.setText("+" + item.income);
        }
    }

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
            // This runs once per holder at creation rather than on every bind.
            DensityUtils.setTextOutline(mTvMoney, 0.3f);
        }
    }
}
