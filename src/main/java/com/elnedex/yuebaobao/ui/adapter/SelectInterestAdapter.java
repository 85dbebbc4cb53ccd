/*
 * Shows interests as text rows whose selected state mirrors each entity's isSelect flag. getView
 * reuses a recycled row when one is passed in, getting its holder from the view tag. It then
 * rebinds the name and selection for the current position.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.model.InterestEntity;

import java.util.List;

/**
 * Desc 选择兴趣的adapter
 */

public class SelectInterestAdapter extends BaseListAdapter<InterestEntity> {
    public SelectInterestAdapter(Context context, List<InterestEntity> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.item_interest, null);

            holder = new ViewHolder(convertView);
            // The tag lets a recycled row skip inflation and binding. Since rows passed back here
            // were built by this method, the cast in the else branch finds a ViewHolder.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        InterestEntity interest = getItem(position);
        holder.mTvProfession.setText(interest.name);
        // Both branches set the state because a recycled row keeps the selection it showed for its
        // previous item.
        if (interest.isSelect) {
            holder.mTvProfession.setSelected(true);
        } else {
            holder.mTvProfession.setSelected(false);
        }

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_profession)
        TextView mTvProfession;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
