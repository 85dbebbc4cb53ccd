/*
 * Shows report images in a grid through the list adapter base class and passes delete taps to a
 * registered DeleteListener. getView builds each cell from the item at its position. Items whose
 * imageType is 1 get a fixed drawable and no delete icon. Any other item has its imagePath
 * resolved to an original-size URL and loaded with Glide over the default avatar placeholder.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.model.ReportImageType;
import com.elnedex.yuebaobao.ui.view.RoundAngleImageView;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.List;

public class ReportGridViewAdapter extends BaseListAdapter<ReportImageType> {

    private LayoutInflater inflater2;
    /**
     * Read when the delete icon is tapped, not when the cell is bound, so a listener set after the
     * grid is shown still gets taps; while it is null, taps do nothing.
     */
    public DeleteListener listener;

    public void setListener(DeleteListener listener) {
        this.listener = listener;
    }

    public ReportGridViewAdapter(Context context, List<ReportImageType> data) {
        super(context, data);
        inflater2 = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every call inflates a new cell and creates a new holder, so the convertView passed in is
        // replaced rather than reused, and no view state carries over from another position.
        convertView = inflater2.inflate(R.layout.item_gridview_report, null);
        ViewHolder holder = new ViewHolder(convertView);
        final ReportImageType reportImage = getItem(position);
        holder.mIvReportDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelete(reportImage);
                }
            }
        });
        if (reportImage.imageType == 1) {
            holder.mRvImage.setImageResource(R.drawable.selector_service_image);
            holder.mIvReportDelete.setVisibility(View.GONE);
        } else {
            GlideApp.with(getContext())
                    .load(ImageUrlUtils.resolveImageUrl(reportImage.imagePath, ImageStyle.SIZE_ORIGINAL))
                    .placeholder(AvatarCache.getDefaultAvatarResId())
                    .into(holder.mRvImage);
        }

        return convertView;
    }


    static class ViewHolder {
        @Bind(R.id.rv_image)
        RoundAngleImageView mRvImage;
        @Bind(R.id.iv_report_delete)
        ImageView mIvReportDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface DeleteListener {
        void onDelete(ReportImageType image);
    }
}
