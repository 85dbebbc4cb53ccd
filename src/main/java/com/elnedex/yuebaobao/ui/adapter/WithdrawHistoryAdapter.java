/*
 * Lists withdrawal history records and chooses per record type which of the cash and diamond
 * amount rows to show. ButterKnife binds the six holder views at construction, and bindItem fills
 * them for each record. The type label comes from the record's type, and the time is formatted
 * from insdt.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.net.bean.resp.RespWithdrawHistory;
import com.elnedex.yuebaobao.util.AppUtils2;
import com.elnedex.yuebaobao.util.TimeUtils;

import java.util.List;

public class WithdrawHistoryAdapter extends BaseRecyclerAdapter<RespWithdrawHistory.DrawcashListBean> {

    public WithdrawHistoryAdapter(Context context, List<RespWithdrawHistory.DrawcashListBean> list) {
        super(context, list);
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder holder, int position, int type) {
        bindItem((ViewHolder) holder, position, type);
    }

    /**
     * Each branch sets the visibility of both amount layouts explicitly, so a recycled holder
     * never keeps rows that an earlier record turned on.
     */
    private void bindItem(ViewHolder holder, int position, int type) {
        RespWithdrawHistory.DrawcashListBean bean = getItem(position);
        // 1 means a withdrawal, 12 means a diamond exchange, and any other value is shown as
        // "other" with no amounts.
        switch (bean.type) {
            case 1:
                holder.mTvType.setText("提现");
                // When neither drawCash nor drawDiamond is positive, the record falls back to the
                // plain cash field in the else branch.
                if (bean.drawCash > 0 || bean.drawDiamond > 0) {
                    if (bean.drawCash > 0) {
                        // Each amount row is shown only when its own value is positive, so
                        // drawCash 0 with drawDiamond 50 shows only the diamond row.
                        holder.mLayoutWithdrawCash.setVisibility(View.VISIBLE);
                    } else {
                        holder.mLayoutWithdrawCash.setVisibility(View.GONE);
                    }
                    if (bean.drawDiamond > 0) {
                        holder.mLayoutWithdrawDiamond.setVisibility(View.VISIBLE);
                    } else {
                        holder.mLayoutWithdrawDiamond.setVisibility(View.GONE);
                    }
                    // Both texts are set even when a row is hidden. The cash amount is cast to
                    // double for formatMoney, and every amount gets a leading minus sign.
                    holder.mTvWithdrawCash.setText("-" + AppUtils2.formatMoney((double) bean.drawCash));
                    holder.mTvWithdrawDiamond.setText("-" + bean.drawDiamond);
                } else {
                    // The fallback never shows diamonds. For example, drawCash 0, drawDiamond 0
                    // and cash 500 hides the diamond row and shows "-" followed by the formatted
                    // 500.0.
                    holder.mLayoutWithdrawDiamond.setVisibility(View.GONE);
                    if (bean.cash > 0) {
                        holder.mLayoutWithdrawCash.setVisibility(View.VISIBLE);
                        holder.mTvWithdrawCash.setText("-" + AppUtils2.formatMoney((double) bean.cash));
                    } else {
                        holder.mLayoutWithdrawCash.setVisibility(View.GONE);
                    }
                }

                break;
            case 12:
                // A diamond exchange always shows the diamond row with drawDiamond, even when that
                // value is 0.
                holder.mTvType.setText("兑换钻石");
                holder.mLayoutWithdrawCash.setVisibility(View.GONE);
                holder.mLayoutWithdrawDiamond.setVisibility(View.VISIBLE);
                holder.mTvWithdrawDiamond.setText("-" + bean.drawDiamond);
                break;
            default:
                holder.mTvType.setText("其他");
                holder.mLayoutWithdrawCash.setVisibility(View.GONE);
                holder.mLayoutWithdrawDiamond.setVisibility(View.GONE);
                break;
        }

        // The time is formatted as year-month-day and 24-hour hours and minutes, for example
        // "2020-01-05 14:30" as an illustration of the pattern.
        String strTime = TimeUtils.formatDate(bean.insdt, "yyyy-MM-dd HH:mm");
        holder.mTvTime.setText(strTime);
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated against the parent without being attached, so the item root's
        // layout params come from the RecyclerView.
        View itemView = getInflater().inflate(R.layout.item_withdraw_record, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    protected int getDataViewType(int position) {
        // Every row uses one view type.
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
        @Bind(R.id.tv_withdraw_diamond)
        TextView mTvWithdrawDiamond;
        @Bind(R.id.layout_withdraw_diamond)
        RelativeLayout mLayoutWithdrawDiamond;
        @Bind(R.id.tv_withdraw_cash)
        TextView mTvWithdrawCash;
        @Bind(R.id.layout_withdraw_cash)
        RelativeLayout mLayoutWithdrawCash;

        /**
         * ButterKnife fills the annotated fields here, so they are usable as soon as the
         * constructor returns.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
