/*
 * Lists income records one per row, with a label derived from the record's type code, the time as
 * month-day hour:minute, and the amount formatted as money with a leading plus. Row creation and
 * binding go through BaseRecyclerAdapter's hooks, which supply the inflater and the item for each
 * position. Every row uses view type 0, and no type spans the full width.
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

import com.elnedex.yuebaobao.net.bean.resp.RespIncomeHistory;
import com.elnedex.yuebaobao.util.AppUtils2;
import com.elnedex.yuebaobao.util.TimeUtils;

import java.util.List;

public class InComeHistoryAdapter extends BaseRecyclerAdapter<RespIncomeHistory.IncomeListBean> {

    public InComeHistoryAdapter(Context context, List<RespIncomeHistory.IncomeListBean> list) {
        super(context, list);
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout attributes on the row's root are not
        // turned into layout params. InComeDiamonHistoryAdapter, by contrast, passes the parent.
        View view = getInflater().inflate(R.layout.item_recharge, null, false);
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

    private void bindItem(ViewHolder holder, int position, int viewType) {
        RespIncomeHistory.IncomeListBean item = getItem(position);
        // Only codes "1", "2", "6" and "7" get their own label, and any other code, such as "3",
        // gets the generic income label. A null type throws, because a switch on a String calls
        // hashCode on it.
        switch (item.type) {
            case "1":
                holder.mTvType.setText("订单");
                break;
            case "2":
                holder.mTvType.setText("红包");
                break;
            case "6":
                holder.mTvType.setText("活动收入");
                break;
            case "7":
                holder.mTvType.setText("家族收入");
                break;
            default:
                holder.mTvType.setText("其他收入");
                break;
        }

        String timeStr = TimeUtils.formatDate(item.insdt, "MM-dd HH:mm");
        holder.mTvTime.setText(timeStr);
        // income is widened to double before formatMoney. Every record gets a plus sign, since
        // this adapter has no deduction case.
        holder.mTvMoney.setText("+" + AppUtils2.formatMoney((double) item.income));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_type)
        TextView mTvType;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_money)
        TextView mTvMoney;

        /**
         * Binding in the constructor means each holder looks up its views once and reuses them for
         * every position it is bound to.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
