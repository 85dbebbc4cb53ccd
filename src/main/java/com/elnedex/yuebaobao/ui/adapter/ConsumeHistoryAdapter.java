/*
 * Shows a list of spending records in one row layout. mode chooses one of two mappings from
 * costType to a type label and one of two amount formats. Each row also shows the record time
 * formatted as month-day hour:minute. setMode must be called before rows are bound, because it
 * changes only the field and does not redraw existing rows.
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
import com.elnedex.yuebaobao.net.bean.resp.RespConsumeHistory;
import com.elnedex.yuebaobao.ui.view.ImageTextView;

import java.util.List;

/**
 * 消费历史
 */
public class ConsumeHistoryAdapter extends BaseRecyclerAdapter<RespConsumeHistory.CostListBean> {

    /**
     * Starts at 0. A value of 1 selects the first label table with the raw amount. Any other value
     * selects the second table with the formatted amount.
     */
    private int mode;

    public ConsumeHistoryAdapter(Context context, List<RespConsumeHistory.CostListBean> datas) {
        super(context, datas);
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder holder, int position, int type) {
        ViewHolder rechargeHolder = (ViewHolder) holder;
        bindItem(rechargeHolder, position, type);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    private void bindItem(ViewHolder holder, int position, int type) {
        RespConsumeHistory.CostListBean bean = getItem(position);

        // Mode 1 labels costType "1" to "5". For example, costType "2" gives 订单消费 here but 红包 in
        // the other mode. Unmatched codes fall back to 新支出.
        if (mode == 1) {
            if (TextUtils.equals("1", bean.costType)) {
                holder.mTvType.setText("钻石打赏");
            } else if (TextUtils.equals("2", bean.costType)) {
                holder.mTvType.setText("订单消费");
            } else if (TextUtils.equals("3", bean.costType)) {
                holder.mTvType.setText("红包相关");
            } else if (TextUtils.equals("4", bean.costType)) {
                holder.mTvType.setText("钻石消费");
            } else if (TextUtils.equals("5", bean.costType)) {
                holder.mTvType.setText("活动消费");
            } else {
                holder.mTvType.setText("新支出");
            }
            // The raw costRecharge value is prefixed with a minus sign, so a value of 10 shows as
            // -10.
            holder.mTvMoney.setText("-" + bean.costRecharge);
        } else {
            // The second table labels only costType "1", "2" and "6". Any other code, including
            // "3" to "5", shows 其他支出.
            if (TextUtils.equals("1", bean.costType)) {
                holder.mTvType.setText("订单支付");
            } else if (TextUtils.equals("2", bean.costType)) {
                holder.mTvType.setText("红包");
            } else if (TextUtils.equals("6", bean.costType)) {
                holder.mTvType.setText("活动");
            } else {
                holder.mTvType.setText("其他支出");
            }
            holder.mTvMoney.setText("-" + AppUtils2.formatMoney(bean.costRecharge));
        }
        // The same color is applied in both modes, so spending rows always share one amount color.
        holder.mTvMoney.setTextColor(context.getResources().getColor(R.color.item_title_text_color));

        // The time is shown without the year.
        String time = TimeUtils.formatDate(bean.insdt, "MM-dd HH:mm");
        holder.mTvTime.setText(time);
    }




    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // The row layout is inflated with no parent.
        View view = getInflater().inflate(R.layout.item_recharge, null, false);
        return new ViewHolder(view);
    }

    @Override
    protected int getDataViewType(int position) {
        // All rows use view type 0.
        return 0;
    }

    @Override
    protected int[] getFullSpanTypes() {
        return new int[0];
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
        }
    }
}
