/*
 * Binds emblems as rows of a name and an image, with the image URL resolved at SIZE_200.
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
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.net.bean.resp.RespOtherProfile;

import java.util.List;

public class SignetAdapter extends RecyclerView.Adapter<SignetAdapter.SignetHolder> {
    /**
     * May be null. getItemCount then reports no rows, so onBindViewHolder is never called.
     */
    private final List<RespOtherProfile.EmblemListBean> emblems;

    public SignetAdapter(List<RespOtherProfile.EmblemListBean> emblems) {
        this.emblems = emblems;
    }

    class SignetHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private ImageView bgView;

        public SignetHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            bgView = itemView.findViewById(R.id.iv_bg);
        }
    }

    @Override
    public SignetHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row takes the RecyclerView's
        // layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_signet_item,parent,false);
        return new SignetHolder(view);
    }

    @Override
    public void onBindViewHolder(SignetHolder holder, int position) {
        holder.nameView.setText(emblems.get(position).name);
        // No placeholder is set, so the row shows no image until the load finishes.
        GlideApp.with(holder.bgView).load(ImageUrlUtils.resolveImageUrl(emblems.get(position).image,ImageStyle.SIZE_200)).into(holder.bgView);
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows.
        return emblems == null ? 0: emblems.size();
    }
}
