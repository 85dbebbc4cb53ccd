/*
 * Lists report reasons, each showing its name and a selected or normal mark taken from the item's
 * isSelect flag. The adapter never changes isSelect: a row tap only passes the position to the
 * listener, so the mark changes only after the flag is changed elsewhere and the row is bound
 * again.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.model.ProfessionEntity;

import java.util.List;

/**
 * 举报原因列表适配器
 */

public class ListWhyReportAdapter extends SelectableListAdapter<ProfessionEntity, ListWhyReportAdapter.ReportViewHolder> {

    /**
     * May stay null; taps then do nothing.
     */
    OnReportReasonSelectedListener listener;

    public void setListener(OnReportReasonSelectedListener listener) {
        this.listener = listener;
    }

    public ListWhyReportAdapter(Context context, List<ProfessionEntity> items) {
        super(context, items);
    }


    @Override
    protected ReportViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return new ReportViewHolder(getInflater().inflate(R.layout.item_report_why, null, false));
    }

    @Override
    public void onBindViewHolder(ReportViewHolder holder, final int position) {
        ProfessionEntity item = getItem(position);
        holder.mTvProfession.setText(item.name);
        if (item.isSelect) {
            holder.mIvProfessionSelect.setImageDrawable(context.getResources().getDrawable(R.mipmap.why_select));
        }else {
            holder.mIvProfessionSelect.setImageDrawable(context.getResources().getDrawable(R.mipmap.why_normal));
        }
        // The position is the one captured at this bind, so it stays current only while the row is
        // rebound after list changes.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReasonSelected(position);
                }
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes if it moves in the list.
        return position;
    }

    static class ReportViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_profession)
        TextView mTvProfession;
        @Bind(R.id.iv_profession_select)
        ImageView mIvProfessionSelect;

        ReportViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface OnReportReasonSelectedListener{
        /**
         * Receives the adapter position of the tapped reason.
         */
        void onReasonSelected(int position);
    }
}
