/*
 * Shows professions as name rows with an indicator image that is visible only for entities whose
 * isSelect is true. getView reuses a recycled row when one is passed in, fetching its ViewHolder
 * from the view tag. Otherwise it inflates a row and stores a new holder there.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.model.ProfessionEntity;

import java.util.List;

/**
 * Desc 选择职业的adapter
 */

public class SelectProfessionAdapter extends BaseListAdapter<ProfessionEntity> {
    public SelectProfessionAdapter(Context context, List<ProfessionEntity> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.item_profession, null);

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ProfessionEntity profession = getItem(position);
        holder.mTvProfession.setText(profession.name);
        // Visibility is set in both branches because a recycled row may still show the indicator
        // from its previous item. GONE also removes the indicator's space from the row.
        if (profession.isSelect) {
            holder.mIvProfessionSelect.setVisibility(View.VISIBLE);
        } else {
            holder.mIvProfessionSelect.setVisibility(View.GONE);
        }

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_profession)
        TextView mTvProfession;
        @Bind(R.id.iv_profession_select)
        ImageView mIvProfessionSelect;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
