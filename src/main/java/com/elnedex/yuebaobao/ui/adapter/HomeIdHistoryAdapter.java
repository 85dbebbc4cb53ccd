/*
 * Lists recent ID searches, showing each entry's ybbId, on top of SelectableListAdapter, which
 * supplies inflater and getItem. The row count is capped at four.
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

import com.elnedex.yuebaobao.db.entity.IDSearchEntity;

import java.util.List;

public class HomeIdHistoryAdapter extends SelectableListAdapter<IDSearchEntity, HomeIdHistoryAdapter.ViewHolder> {


    public HomeIdHistoryAdapter(Context context, List<IDSearchEntity> dateList) {
        super(context, dateList);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_search)
        TextView mTvSearch;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Caps the rows at four: 7 stored entries give 4 rows (positions 0 to 3), and 3 entries give
     * 3.
     */
    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        return count > 4 ? 4 : count;
    }

    @Override
    protected ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_search_history, null);
        return new ViewHolder(view);

    }

    /**
     * Each row shows only the entry's ybbId text.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        IDSearchEntity model = getItem(position);
        holder.mTvSearch.setText(model.getYbbId());

    }

}
