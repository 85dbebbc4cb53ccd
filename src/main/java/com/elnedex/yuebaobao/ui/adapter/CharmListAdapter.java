/*
 * Lists charm records, either income or expense, in a RecyclerView. The margin flag picks the row
 * layout when a holder is created. At each bind, the income flag picks the label set for the
 * record type and decides whether the amount shows score with a plus sign or charm with a minus
 * sign. Each row also shows the record time as month-day hour:minute.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.net.bean.resp.RespCharmGetList;
import com.elnedex.yuebaobao.ui.view.ImageTextView;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.TimeUtils;

import java.util.List;

public class CharmListAdapter extends BaseRecyclerAdapter<RespCharmGetList.CharmListItemBean> {

    /**
     * Read on every bind, so changing it only affects rows after they are rebound.
     */
    private boolean isIncome = true;
    /**
     * Read only when a holder is created; holders that already exist keep the layout they were
     * inflated with.
     */
    private boolean isMarginLayout = true;

    public CharmListAdapter(Context context, List<RespCharmGetList.CharmListItemBean> beans) {
        super(context, beans);
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder holder, int position, int realPosition) {
        ViewHolder itemViewHolder = (ViewHolder) holder;
        bindItem(itemViewHolder, position, realPosition);
    }

    public void setIncome(boolean income) {
        isIncome = income;
    }

    public void setMarginLayout(boolean marginLayout) {
        isMarginLayout = marginLayout;
    }

    private void bindItem(ViewHolder holder, int position, int realPosition) {
        RespCharmGetList.CharmListItemBean item = getItem(position);

        if (isIncome) {
            // A switch on a String throws NullPointerException if type is null. Type "12" gets its
            // own label only in income mode; in expense mode it falls to the default label.
            switch (item.type) {
                case "1":
                    holder.mTvType.setText("金币礼物打赏");
                    break;
                case "12":
                    holder.mTvType.setText("CP速配");
                    break;
                default:
                    holder.mTvType.setText("其他收入");
                    break;
            }
        } else {
            switch (item.type) {
                case "1":
                    holder.mTvType.setText("兑换金币");
                    break;
                default:
                    holder.mTvType.setText("其他支出");
                    break;
            }
        }
        String time = TimeUtils.formatDate(item.insdt, "MM-dd HH:mm");
        holder.mTvTime.setText(time);
        // Income and expense read different fields: an income record with score 50 shows "+50",
        // and an expense record with charm 20 shows "-20".
        if (isIncome) {
            holder.mTvMoney.setText("+" + item.score);
        } else {
            holder.mTvMoney.setText("-" + item.charm);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View convertView;
        if (isMarginLayout) {
            convertView = getInflater().inflate(R.layout.item_recharge_margin_12dp, parent, false);
        } else {
            convertView = getInflater().inflate(R.layout.item_recharge, parent, false);
        }
        return new ViewHolder(convertView);
    }

    @Override
    protected int getDataViewType(int position) {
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
            // The outline is set once per holder, not on each bind.
            DensityUtils.setTextOutline(mTvMoney, 0.3f);
        }
    }
}
