/*
 * Grid of pictures chosen for upload, where a null entry at position 0 stands for the add tile. A
 * long press on a picture turns on edit mode, which shows delete controls through a "delIcon"
 * partial refresh; while in edit mode a touch-down on a picture hands its holder to the listener
 * as onItemTouch. exitEditMode hides the controls again with the same payload. removeItem drops a
 * picture and, when fewer than maxCount remain and position 0 holds a picture, inserts a null add
 * tile at the front.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.net.bean.entity.UploadPicDynamicBean;
import com.elnedex.yuebaobao.util.DensityUtils;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.util.List;

public class UploadPicAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context context;
    private List<UploadPicDynamicBean> pictures;
    /**
     * Set to 9 by the constructor; removeItem brings back the add tile only while the list is
     * shorter than this.
     */
    private int maxCount;
    private int itemSize;
    private LayoutInflater inflater;
    private int spacing;

    private UploadPicListener listener;

    private boolean editMode = false;


    public UploadPicAdapter(Context context, List<UploadPicDynamicBean> pictures) {
        this.context = context;
        this.pictures = pictures;
        this.maxCount = 9;
        // Cell side is (screen width − 45dp) / 3.6. Example: a 1080px screen at 3x density gives
        // (1080 − 135) / 3.6 = 262px.
        itemSize = (int) ((DensityUtils.getScreenRect(context).width() - DensityUtils.dpToPxRounded(context, 45)) / 3.6f);
        // 10dp in pixels, used as the corner radius of picture thumbnails.
        spacing = DensityUtils.dpToPx(context, 10);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        // Listeners capture the position at bind time, so after the list changes they depend on
        // the affected rows being bound again; removeItem notifies the shifted rows for that.
        final int mPosition = position;
        final ImageView imageView = holder.getView(R.id.iv);

        final UploadPicDynamicBean picture = getPicture(mPosition);

        final View view = holder.getRootView();

        holder.getRootView().setVisibility(View.VISIBLE);

        if (picture != null) {
            String path = picture.path;
            GlideApp.with(context).load(path).transform(new RoundedCornersTransformation(spacing, 0)).into(imageView);
        } else {
            GlideApp.with(context).load(R.mipmap.ic_upload_dynamic_pic_add).into(imageView);
        }

        // In edit mode ACTION_DOWN is consumed and routed to onPictureTouch, so the view's own
        // press handling does not see it; outside edit mode the touch passes through to click and
        // long-click.
        view.setOnTouchListener((v, event) -> {
            if (editMode && event.getAction() == MotionEvent.ACTION_DOWN) {
                onPictureTouch(holder, mPosition);
                return true;
            }
            return false;
        });

        view.setOnClickListener(v -> onItemClick(mPosition));

        // A long press on the add tile is consumed with no effect; on a picture it enters edit
        // mode once and refreshes all rows with the "delIcon" payload so only their delete
        // controls update.
        view.setOnLongClickListener(v -> {
            if (picture == null) {
                return true;
            }
            if (!editMode) {
                editMode = true;
                notifyItemRangeChanged(0, pictures.size(), "delIcon");
            }
            return true;
        });

        // A full bind sets the delete controls in both directions because holders are recycled;
        // the add tile never shows them.
        if (editMode && picture != null) {
            holder.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
            holder.getView(R.id.v_delete).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_delete).setVisibility(View.INVISIBLE);
            holder.getView(R.id.v_delete).setVisibility(View.INVISIBLE);
        }

        holder.getView(R.id.v_delete).setOnClickListener(v -> {
            if (listener != null) listener.onDeleteClick(mPosition, picture);
        });

        holder.getView(R.id.iv_delete).setOnClickListener(v -> {
            if (listener != null) listener.onDeleteClick(mPosition, picture);
        });
    }

    /**
     * Position 0 holding null goes to onAddClick; any other position reports onItemClick only when
     * it holds a picture, so a null elsewhere is ignored.
     */
    public void onItemClick(int position) {
        if (listener != null) {
            if (isAddItem(position)) {
                listener.onAddClick(position);
            } else {
                if (getPicture(position) != null) {
                    listener.onItemClick(position);
                }

            }
        }
    }

    public boolean isAddItem(int position) {
        return position == 0 && getPicture(position) == null;
    }

    @Override
    public int getItemCount() {
        return pictures.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_dyanmic_pic_upload, parent, false);
        BaseViewHolder holder = new BaseViewHolder(context, view);
        ImageView imageView = holder.getView(R.id.iv);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = layoutParams.height = itemSize;
        view.setLayoutParams(layoutParams);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind; a "delIcon" payload only toggles the delete
        // controls and leaves the image and listeners as they were bound.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // 局部刷新
            // Reads the list directly; a position beyond the list size throws.
            UploadPicDynamicBean picture = pictures.get(position);
            Object payload = payloads.get(0);
            if (payload instanceof String && TextUtils.equals((String) payload, "delIcon")) {
                if (editMode && picture != null) {
                    holder.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
                    holder.getView(R.id.v_delete).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_delete).setVisibility(View.INVISIBLE);
                    holder.getView(R.id.v_delete).setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    public void onPictureTouch(BaseViewHolder holder, int position) {
        if (getPicture(position) != null) {
            if (listener != null) listener.onItemTouch(holder);
        }
    }

    public void setListener(UploadPicListener listener) {
        this.listener = listener;
    }

    public void removeItem(int position) {
        // Positions at or past the end are ignored.
        if (position >= pictures.size()) {
            return;
        }

        pictures.remove(position);
        boolean changePosition = false;
        // Example: 9 pictures with no add tile, remove one, 8 remain, so a null add tile is
        // inserted and the size is back to 9; since every position shifted, the whole list is
        // refreshed.
        if (pictures.size() < maxCount && pictures.get(0) != null) {
            changePosition = true;
            pictures.add(0, null);
        }
        if (changePosition) {
            notifyDataSetChanged();
        } else {
            // Otherwise only the removed row and the rows after it are notified.
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, pictures.size() - 1);
        }
    }

    public UploadPicDynamicBean getPicture(int position) {
        // Returns null for the add tile.
        return pictures.get(position);
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void exitEditMode() {
        editMode = false;
        notifyItemRangeChanged(0, pictures.size(), "delIcon");
    }

    public interface UploadPicListener {

        void onAddClick(int position);

        void onDeleteClick(int position, UploadPicDynamicBean picture);

        void onItemClick(int position);

        void onItemTouch(RecyclerView.ViewHolder holder);
    }
}
