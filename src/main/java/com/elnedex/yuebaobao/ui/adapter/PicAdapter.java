package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.net.bean.entity.UploadPicDynamicBean;

import java.util.List;

/**
 * The pictures of a post, as small thumbnails: the uploaded url when there is one, else the local
 * path. A null list shows nothing.
 */
public class PicAdapter extends RecyclerView.Adapter<PicAdapter.PicViewHolder> {
    private final LayoutInflater inflater;
    private final List<UploadPicDynamicBean> pics;

    public PicAdapter(Context context, List<UploadPicDynamicBean> pics) {
        this.inflater = LayoutInflater.from(context);
        // The list is kept by reference, so the caller must notify after changing it.
        this.pics = pics;
    }

    @NonNull
    @Override
    public PicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PicViewHolder(inflater.inflate(R.layout.item_dynamic_gift_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PicViewHolder holder, int position) {
        UploadPicDynamicBean pic = pics.get(position);
        // An empty or null url falls back to the local path, so a picture shows both before and
        // after its upload.
        Object source = TextUtils.isEmpty(pic.url) ? pic.path : pic.url;
        // Loading into a recycled view replaces the request made for its previous position.
        GlideApp.with(holder.image).load(source).centerCrop().into(holder.image);
    }

    @Override
    public int getItemCount() {
        // With a null list the count is 0, so get() above is never reached.
        return pics == null ? 0 : pics.size();
    }

    static class PicViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        PicViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_pic);
        }
    }
}
