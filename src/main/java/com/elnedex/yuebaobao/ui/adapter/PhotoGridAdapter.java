/*
 * Shows a user's photo wall as a grid: position 0 is the head image with a frame, the other
 * entries are photos, and one extra add slot sits at the end. Long-pressing a photo enters editing
 * mode, which shows delete buttons and lets a touch start a drag. Partial rebinds use the payloads
 * "delIcon" and "legalState", so only the delete icon or the review label is redrawn. Clicks,
 * deletes and drags are forwarded to a PhotoGridActionListener; this adapter changes the list
 * itself only through removeAt and addPhoto. setUserAccount must come before setHeadImg or
 * setModifyHeadImgStatus.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.db.entity.UserAccountEntity;
import com.elnedex.yuebaobao.net.bean.resp.RespAppInit;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.ToastUtils;

import java.util.List;
import com.elnedex.yuebaobao.ui.adapter.ItemAdapterBase.CommonViewHolder;

public class PhotoGridAdapter extends RecyclerView.Adapter<CommonViewHolder> {
    private List<RespAppInit.PhotoItem> photos;
    private PhotoGridActionListener listener;
    private boolean editing = false;
    private Context context;
    private UserAccountEntity userAccount;
    /**
     * Index from which photos count as expired; see updatePassState.
     */
    private int limit;

    public PhotoGridAdapter(Context context, List<RespAppInit.PhotoItem> photos, int limit, int[] photoLimits) {
        //默认是16
        if (photoLimits == null) {
            // Without limits the photo cap is 16; otherwise the third entry of photoLimits is
            // used.
            this.maxCount = 16;
        } else {
            this.maxCount = photoLimits[2];
        }
        this.context = context;
        this.photos = photos;
        this.limit = limit;
    }

    @Override
    public void onBindViewHolder(final CommonViewHolder helper, final int position) {
        final View rootView = helper.getRootView();
        final ImageView iv = (ImageView) helper.getView(R.id.iv);
        final View flLegal = helper.getView(R.id.fl_pass_state);
        final TextView tvLegal = (TextView) helper.getView(R.id.tv_pass_state);
        //头像框
        View headBg = helper.getView(R.id.iv_head_bg);
        headBg.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        if (position < photos.size()) {
            RespAppInit.PhotoItem photo = getPhoto(position);

            helper.getRootView().setVisibility(View.VISIBLE);

            //获取上传的图片
            String thumbnailPath = ImageUrlUtils.resolveUrl(photo.imgPath, ImageStyle.SIZE_300);
            // A local file path, set while an upload is in progress, takes priority over the
            // server thumbnail.
            if (!TextUtils.isEmpty(photo.localPath)) {
                thumbnailPath = photo.localPath;
            }

            GlideApp.with(context).load(thumbnailPath).into(iv);

            updatePassState(position, photo, flLegal, tvLegal);

            TextView tvUploading = (TextView) helper.getView(R.id.tv_uploading);
            if (photo.uploadingState == 1) {
                tvUploading.setVisibility(View.VISIBLE);
                tvUploading.setText("上传中...");
            } else if (photo.uploadingState == 2) {
                tvUploading.setVisibility(View.VISIBLE);
                tvUploading.setText("上传失败");
            } else {
                tvUploading.setVisibility(View.INVISIBLE);
            }
        } else {
            // Add-slot branch: shows the upload drawable and hides the state label and the view
            // with id up.
            GlideApp.with(context).load(R.drawable.sel_profile_upload_photos).into(iv);
            helper.getView(R.id.fl_pass_state).setVisibility(View.INVISIBLE);
            helper.getView(R.id.up).setVisibility(View.INVISIBLE);
        }

        rootView.setOnTouchListener((v, event) -> {
            // Consuming ACTION_DOWN keeps the click and long-click handlers from firing for this
            // touch, so in editing mode a touch on a photo starts a drag rather than a click.
            if (editing && event.getAction() == MotionEvent.ACTION_DOWN && position < photos.size()) {
                onItemDrag(helper, position);
            } else {
                return false;
            }
            return true;
        });

        rootView.setOnClickListener(v -> {
            onItemClick(position);
        });

        // Returning true consumes the long press even when editing is already on or the slot is
        // the add button.
        rootView.setOnLongClickListener(v -> {
            if (position < photos.size() && !editing) {
                editing = true;
                //只刷新删除按钮
                notifyItemRangeChanged(0, photos.size(), "delIcon");
            }
            return true;
        });

        if (editing && position < photos.size()) {
            helper.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_delete).setVisibility(View.INVISIBLE);
        }

        // Deleting is refused when only one photo remains. While any photo is not approved,
        // approved photos (imgState "1") cannot be deleted, but photos that are still pending or
        // rejected can.
        helper.getView(R.id.iv_delete).setOnClickListener((View v) -> {
            if (photos.size() <= 1) {
                ToastUtils.showShort("最后一张照片不可删除");
                return;
            }
            if (listener != null && position < photos.size()) {
                if (hasUnapprovedPhoto()) {//有审核状态中或者未通过审核的图片
                    if ("1".equals(photos.get(position).imgState)) {
                        ToastUtils.showLong("有审核状态中或者未通过审核的照片不允许删除已上传的照片");
                    } else {
                        listener.onDeletePhoto(position, photos.get(position));
                    }
                } else {
                    listener.onDeletePhoto(position, photos.get(position));
                }
            } else {
                listener.onHeadClick(position);
            }
        });
    }

    public boolean isAddButton(int position) {
        return position >= photos.size();
    }

    /**
     * False only when both the position and the list size equal maxCount. For example, with a cap
     * of 16, slot 16 in a 16-photo list gives false.
     */
    public boolean isChangedSlot(int position) {
        return position != maxCount || photos.size() != maxCount;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    @Override
    public int getItemCount() {
        //未达上限时多出一个添加按钮
        return photos.size() - 1 < maxCount ? photos.size() + 1 : photos.size();
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_photos, parent, false);
        return new CommonViewHolder(context, inflate);
    }

    private void updatePassState(int position, RespAppInit.PhotoItem p, View flLegal, TextView tvLegal) {
        // Example with limit 3 and a photo at index 0: positions 3 and above show the expired
        // label, whatever their review state.
        if ((getPhoto(0) != null && position >= limit) || (getPhoto(0) == null && position > limit)) {
            flLegal.setVisibility(View.VISIBLE);
            tvLegal.setText("已过期");
        } else {
            // imgState "2" shows the rejected label, "3" shows the under-review label, and any
            // other value hides the label.
            if (TextUtils.equals(p.imgState, "2")) {
                flLegal.setVisibility(View.VISIBLE);
                tvLegal.setText("未通过");
            } else if (TextUtils.equals(p.imgState, "3")) {
                flLegal.setVisibility(View.VISIBLE);
                tvLegal.setText("审核中");
            } else {
                flLegal.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * True as soon as any photo has an imgState other than "1"; an empty list gives false.
     */
    private boolean hasUnapprovedPhoto() {
        for (int i = 0; i < photos.size(); i++) {
            if (!"1".equals(photos.get(i).imgState)) {
                return true;
            }
        }
        return false;
    }

    public void onItemClick(int position) {
        if (listener != null) {
            // Position 0 always goes to onHeadClick, even when the list is empty and that slot is
            // the add button.
            if (position == 0) {
                listener.onHeadClick(position);
            } else if (isAddButton(position)) {
                listener.onAddPhoto(position);
            } else if (position > 0 && position < photos.size()) {
                listener.onPhotoClick(position);
            }
        }
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position, List<Object> payloads) {
        // Without payloads the row gets a full bind. Otherwise only the first payload is read,
        // which assumes the payloads carry a single string.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            RespAppInit.PhotoItem photo = photos.get(position);
            String payload = (String) payloads.get(0);
            if (TextUtils.equals(payload, "delIcon")) {
                if (editing && photo != null) {
                    holder.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_delete).setVisibility(View.INVISIBLE);
                }
            } else if (TextUtils.equals(payload, "legalState")) {
                final View flLegal = holder.getView(R.id.fl_pass_state);
                final TextView tvLegal = (TextView) holder.getView(R.id.tv_pass_state);
                updatePassState(position, photo, flLegal, tvLegal);
            }
        }
    }

    private int maxCount;

    public void onItemDrag(CommonViewHolder holder, int position) {
        if (getPhoto(position) != null && listener != null) {
            if (hasUnapprovedPhoto()) {//有审核状态中或者未通过审核的图片
                ToastUtils.showLong("有审核状态中或者未通过审核的照片不允许拖动排序");
                return;
            }
            listener.onStartDrag(holder);
        }
    }

    public void setListener(PhotoGridActionListener listener) {
        this.listener = listener;
    }

    /**
     * Out-of-range positions are ignored; a valid removal redraws the whole grid, so the add slot
     * can reappear.
     */
    public void removeAt(int position) {
        if (position >= 0 && position < photos.size()) {
            photos.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * Always appends at the end; the position argument is not used.
     */
    public void addPhoto(int position, RespAppInit.PhotoItem item) {
        photos.add(item);
        notifyDataSetChanged();
    }

    public void exitEditMode() {
        editing = false;
        // Refreshes only the delete icons through the "delIcon" payload, leaving images and labels
        // as they are.
        notifyItemRangeChanged(0, photos.size(), "delIcon");
    }

    public void notifyLegalStateChanged(int positionStart, int itemCount) {
        notifyItemRangeChanged(positionStart, itemCount, "legalState");
    }

    public RespAppInit.PhotoItem getPhoto(int position) {
        return photos.get(position);
    }

    public void setUserAccount(UserAccountEntity userAccount) {
        this.userAccount = userAccount;
    }

    public boolean isEditing() {
        return editing;
    }

    public interface PhotoGridActionListener {
        void onPhotoClick(int position);

        void onDeletePhoto(int position, RespAppInit.PhotoItem item);

        void onStartDrag(RecyclerView.ViewHolder p);

        void onAddPhoto(int p);

        void onHeadClick(int i);
    }

    public void setHeadImg(String headImg) {
        userAccount.setHeadImg(headImg);
    }

    public void setModifyHeadImgStatus(String modifyHeadImgStatus) {
        userAccount.setModifyHeadImgStatus(modifyHeadImgStatus);
    }
}
