/*
 * Grid of pictures chosen for upload where the add tile is not stored in the list but shown as one
 * extra last position while fewer than 9 pictures exist. The first long press turns on edit mode
 * and redraws every row to show delete controls; later long presses hand the holder to the
 * listener. Delete and add taps are reported to the listener, deletes with the bound position.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.net.bean.entity.UploadPicDynamicBean;
import com.elnedex.yuebaobao.util.DensityUtils;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.util.List;

public class UploadPicSimpleAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context context;
    private List<UploadPicDynamicBean> pictures;
    private int cornerRadius;
    private LayoutInflater inflater;

    private UploadPicActionListener listener;

    private boolean editMode = false;

    public UploadPicSimpleAdapter(Context context, List<UploadPicDynamicBean> pictures) {
        this.context = context;
        this.pictures = pictures;
        this.cornerRadius = DensityUtils.dpToPx(context, 10);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final ImageView imageView = holder.getView(R.id.iv);
        View view = holder.getRootView();
        view.setVisibility(View.VISIBLE);

        // Positions at or past the list size are the add tile. Example: 3 pictures give 4 items,
        // and position 3 shows the add icon.
        if (position < pictures.size()) {
            String path = pictures.get(position).path;
            GlideApp.with(context).load(path).transform(new RoundedCornersTransformation(cornerRadius, 0)).into(imageView);
        } else {
            GlideApp.with(context).load(R.mipmap.ic_upload_dynamic_pic_add).into(imageView);
        }

        // 编辑模式
        if (editMode && position < pictures.size()) {
            holder.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
            holder.getView(R.id.v_delete).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_delete).setVisibility(View.INVISIBLE);
            holder.getView(R.id.v_delete).setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnLongClickListener(v -> {
            if (!editMode) {
                editMode = true;
                notifyDataSetChanged();
            } else {
                if (listener != null) listener.onItemLongPress(holder);
            }
            return false;
        });

        // Only the v_delete view reports deletions, using the position captured at bind time.
        holder.getView(R.id.v_delete).setOnClickListener(v -> {
            if (listener != null) listener.onDeleteClick(position);
        });

        holder.itemView.setOnClickListener(v -> {
            // Only the add tile reports a click; taps on pictures do nothing here.
            if (listener != null && position > pictures.size() - 1) listener.onAddClick();
        });
    }

    @Override
    public int getItemCount() {
        // Example: with 9 or more pictures there is no add tile, so the count equals the list
        // size.
        return pictures.size() < 9 ? pictures.size() + 1 : pictures.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_dyanmic_pic_upload, parent, false);
        return new BaseViewHolder(context, view);
    }

    public void setListener(UploadPicActionListener listener) {
        this.listener = listener;
    }

    public interface UploadPicActionListener {
        void onAddClick();

        void onDeleteClick(int position);

        void onItemLongPress(RecyclerView.ViewHolder holder);
    }

}
