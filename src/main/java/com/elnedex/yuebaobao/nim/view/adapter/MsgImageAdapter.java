/*
 * Shows picker thumbnails for local images and videos and tracks a capped multi-selection.
 * toggleSelect keeps each Image's isSelected flag in step with the selectedImages list, and
 * onBindViewHolder draws from the flag, so after a toggle the caller must refresh the row.
 * clearSelected resets both and refreshes everything itself. Call setMaxSelectCount first, because
 * the cap starts at 0.
 */
package com.elnedex.yuebaobao.nim.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.ui.adapter.SelectableListAdapter;
import com.elnedex.yuebaobao.ui.view.ImageTextView;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.nereo.multi_image_selector.bean.Image;
import me.nereo.multi_image_selector.loader.ThumbnailLoader;

public class MsgImageAdapter extends SelectableListAdapter<Image, MsgImageAdapter.ViewHolder> {

    /**
     * Defaults to 0, where every attempt to select shows the limit toast.
     */
    private int maxSelectCount;
    /**
     * Holds the selection in click order; isSelected finds items here by equals, not by their
     * flag.
     */
    private ArrayList<Image> selectedImages = new ArrayList<>(6);

    public MsgImageAdapter(Context context, List<Image> imageList) {
        super(context, imageList);
    }


    public void removeSelected(Image item) {
        selectedImages.remove(item);
    }


    /**
     * For example, with a cap of 9 and 9 selected, a tenth item is refused with "最多只能选择9张照片"; a
     * cap of 1 shows the video message instead. Deselecting always succeeds. Nothing is notified
     * here.
     */
    public void toggleSelect(Image item) {
        if (isSelected(item)) {
            item.isSelected = false;
            removeSelected(item);
        } else {
            if (selectedImages.size() < maxSelectCount) {
                item.isSelected = true;
                selectedImages.add(item);
            } else {
                if (maxSelectCount == 1) {
                    ToastUtils.showToast("最多只能选择1个视频");
                } else {
                    ToastUtils.showToast("最多只能选择" + maxSelectCount + "张照片");
                }
            }
        }
    }


    /**
     * Returns the live list, not a copy; changing it directly leaves the items' isSelected flags
     * out of step.
     */
    public ArrayList<Image> getSelectedImages() {
        return selectedImages;
    }

    @Override
    protected ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_msg_image, null, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Image item = getItem(position);

        // load image
        if (!item.isVideo) {
            GlideApp.with(context).load(ImageUrlUtils.resolveUrl(item.path, ImageStyle.SIZE_ORIGINAL)).placeholder(AvatarCache.getDefaultAvatarResId()).into(holder.mIvSelectImage);
            holder.mIvVideoTextBg.setVisibility(View.GONE);
            holder.mTvMsgPanelVideoTime.setVisibility(View.GONE);
        } else {
            ThumbnailLoader.getInstance().load(item, holder.mIvSelectImage);

            holder.mIvVideoTextBg.setVisibility(View.VISIBLE);
            holder.mTvMsgPanelVideoTime.setVisibility(View.VISIBLE);
            //视频时间赋值
            long duration = item.duration;
            // Duration is in milliseconds: 125000 gives 2 minutes 5 seconds, shown as "02:05".
            // Past 99 minutes the minute field grows beyond two digits.
            int minute = (int) (duration / 1000 / 60);
            int second = (int) (duration / 1000 % 60);
            holder.mTvMsgPanelVideoTime.setText(String.format(Locale.CHINA, "%02d:%02d", minute, second));
        }

        //设置选择
        if (item.isSelected) {
            holder.mVSelectAbove.setVisibility(View.VISIBLE);
            holder.mTvImageSelect.setSelected(true);
            holder.mTvImageSelect.setBackgroundResource(R.drawable.shape_image_select_selected);
        } else {
            holder.mVSelectAbove.setVisibility(View.GONE);
            holder.mTvImageSelect.setSelected(false);
            holder.mTvImageSelect.setBackgroundResource(R.drawable.shape_image_select_normal);
        }
    }

    public void clearSelected() {
        for (Image image : selectedImages) {
            image.isSelected = false;
        }
        selectedImages.clear();
        notifyDataSetChanged();
    }

    public boolean isSelected(Image image) {
        return selectedImages.contains(image);
    }

    /**
     * 设置最大可选数量
     */
    public void setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
    }


    protected class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_select_image)
        ImageView mIvSelectImage;
        @Bind(R.id.v_select_above)
        View mVSelectAbove;
        @Bind(R.id.tv_image_select)
        TextView mTvImageSelect;
        @Bind(R.id.iv_video_text_bg)
        ImageView mIvVideoTextBg;
        @Bind(R.id.tv_msg_panel_video_time)
        ImageTextView mTvMsgPanelVideoTime;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
