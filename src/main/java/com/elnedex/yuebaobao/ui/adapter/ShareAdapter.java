package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.model.ShareEntity;

import java.util.List;

/**
 * The cells of the share dialogs' grid: each entry's icon above its name.
 */
public class ShareAdapter extends ListAdapter<ShareEntity> {

    public ShareAdapter(Context context, List<ShareEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A view the grid passes back is reused; its children are looked up again on each call
        // because no holder is kept.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_share, parent, false);
        }
        ShareEntity entity = getItem(position);
        ImageView icon = convertView.findViewById(R.id.iv_share);
        TextView name = convertView.findViewById(R.id.tv_share);
        // shareImage is used as a drawable resource id, and shareName is set as the text.
        icon.setImageResource(entity.shareImage);
        name.setText(entity.shareName);
        return convertView;
    }
}
