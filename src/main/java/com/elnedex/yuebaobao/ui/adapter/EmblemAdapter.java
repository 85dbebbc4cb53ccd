/*
 * Shows a user's badges in a RecyclerView, one item_user_emblem row per
 * RespUserEmblem.EmblemListBean, and reports wear or unwear taps to an optional listener.
 * onBindViewHolder loads the badge image and an optional type tag with Glide, then sets the status
 * button's background and text from the emblem status. A tap on that button works out the opposite
 * status and passes it, with the badge's id and icon, to OnStatusClickListener. The adapter itself
 * does not change the item.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.elnedex.yuebaobao.net.bean.resp.RespUserEmblem;
import com.elnedex.yuebaobao.ui.view.RoundAngleRelativeLayout2;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.List;

public class EmblemAdapter extends BaseDataAdapter<RespUserEmblem.EmblemListBean, EmblemAdapter.ViewHolder> {
    public EmblemAdapter(Context context, List<RespUserEmblem.EmblemListBean> items) {
        super(context, items);
    }

    /**
     * Optional; while it is null, status taps do nothing.
     */
    private OnStatusClickListener listener;

    /**
     * Returns the adapter's own items field rather than a copy.
     */
    public List<RespUserEmblem.EmblemListBean> getEmblems() {
        return items;
    }

    public void setListener(OnStatusClickListener listener) {
        this.listener = listener;
    }

    public interface OnStatusClickListener {
        /**
         * status is the value the badge should move to, not its current one.
         */
        void onStatusClick(String id, String icon,String status);
    }

    @Override
    protected ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View inflate = getInflater().inflate(R.layout.item_user_emblem, null, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GlideApp.with(holder.itemView.getContext()).load(ImageUrlUtils.resolveImageUrl(items.get(position).getImage(), ImageStyle.SIZE_200)).into(holder.emblemIv);
        // The tag icon is optional. An empty or null getImageTypeIcon hides the tag view, which
        // also resets the view on a recycled row.
        if (!TextUtils.isEmpty(items.get(position).getImageTypeIcon())) {
            holder.emTagIv.setVisibility(View.VISIBLE);
            GlideApp.with(holder.emTagIv.getContext()).load(ImageUrlUtils.resolveImageUrl(items.get(position).getImageTypeIcon(), ImageStyle.SIZE_ORIGINAL)).into(holder.emTagIv);
        } else {
            holder.emTagIv.setVisibility(View.GONE);
        }
        holder.nameTv.setText(items.get(position).getName());
       // Status "2" shows the wear action and hides emblemBgIv. Any other value, including null,
       // shows the cancel-wear action and emblemBgIv.
       if ("2".equals(items.get(position).getEmblemStatus())){
           holder.statusTv.setBackground(holder.statusTv.getContext().getResources().getDrawable(R.mipmap.wear));
           holder.statusTv.setText("佩戴");
           holder.emblemBgIv.setVisibility(View.GONE);
       }else {
           holder.statusTv.setBackground(holder.statusTv.getContext().getResources().getDrawable(R.mipmap.cancel_wear));
           holder.statusTv.setText("取消佩戴");
           holder.emblemBgIv.setVisibility(View.VISIBLE);
       }
      holder.statusTv.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              // Target status: "1" becomes "2", and any other value becomes "1". For example, an
              // item at "2" sends "1". The status is read from the list when the tap happens, at
              // the position given to this bind.
              String status ="1";
              if ("1".equals(items.get(position).getEmblemStatus())){
                  status = "2";
              }
              if (listener!=null){
                  // Passes getImageIcon, not the getImage value that emblemIv displays.
                  listener.onStatusClick(items.get(position).getId(),items.get(position).getImageIcon(), status);
              }
          }
      });

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.emblem_tag_iv)
        ImageView emTagIv;
        @Bind(R.id.emblem_status_mini_tv)
        TextView miniStatus;
        @Bind(R.id.emblem_iv)
        ImageView emblemIv;
        @Bind(R.id.emblem_status_tv)
        TextView statusTv;
        @Bind(R.id.emblem_name_tv)
        TextView nameTv;
        @Bind(R.id.emblem_bg_iv)
        ImageView emblemBgIv;
        @Bind(R.id.emblem_iv_rrl)
        RoundAngleRelativeLayout2 rrl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
