/*
 * Lists a user's emblems, one row each showing the emblem name and its image, loaded through Glide
 * at the 200 style. The list is kept by reference. A null list shows no rows. Rows have no click
 * handling.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.net.bean.resp.RespUserDetail;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.List;

/**
 * 勋章适配器
 */
public class EmblemAdapter2 extends RecyclerView.Adapter<EmblemAdapter2.EmblemViewHolder> {

    private final List<RespUserDetail.EmblemListBean> emblems;

    public EmblemAdapter2(List<RespUserDetail.EmblemListBean> emblems) {
        this.emblems = emblems;
    }

    @Override
    public EmblemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row layout params from the
        // RecyclerView, while the RecyclerView still adds the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_signet_item, parent, false);
        return new EmblemViewHolder(view);

    }

    @Override
    public void onBindViewHolder(EmblemViewHolder holder, final int position) {
        holder.nameText.setText(emblems.get(position).name);
        // The holder view is passed to Glide, so the request is tied to that view's lifecycle.
        GlideApp.with(holder.bgImage).load(ImageUrlUtils.resolveImageUrl(emblems.get(position).image, ImageStyle.SIZE_200)).into(holder.bgImage);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return emblems == null ? 0 : emblems.size();
    }

    class EmblemViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private ImageView bgImage;

        public EmblemViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            bgImage = (ImageView) itemView.findViewById(R.id.iv_bg);
        }
    }

}
