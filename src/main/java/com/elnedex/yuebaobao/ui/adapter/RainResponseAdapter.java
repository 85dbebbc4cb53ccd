/*
 * Shows a list of prize entries in a RecyclerView, with one row per entry holding a count, an icon
 * and a name. onCreateViewHolder inflates each row and saves the parent's Context in a field.
 * onBindViewHolder later hands that Context to Glide. This works because RecyclerView creates a
 * holder before it binds one. The icon depends on prizeType: type "1" loads the entry's image URL,
 * types "2" and "3" load fixed drawables, and any other type leaves the icon view as it was.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.net.bean.resp.RespRedPackListBean;

import java.util.List;

public class RainResponseAdapter extends RecyclerView.Adapter<RainResponseAdapter.ViewHolder> {

    /**
     * Backing list supplied by the caller; when it is null, getItemCount reports zero rows and
     * nothing is bound.
     */
    private List<RespRedPackListBean.PrizeListBean> prizes;
    /**
     * Filled from the parent in onCreateViewHolder and used only by the Glide calls; it stays null
     * until the first holder is created.
     */
    private Context context;

    public RainResponseAdapter(List<RespRedPackListBean.PrizeListBean> prizes) {
        this.prizes = prizes;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Concatenating with an empty string turns num into its text form, so a num of 3 becomes
        // "3".
        String num = prizes.get(position).num + "";
        holder.mNumber.setVisibility(TextUtils.isEmpty(num) ? View.GONE : View.VISIBLE);
        holder.mNumber.setText(num);
        // The row view's own Context is used for resource lookups, while Glide receives the
        // adapter's stored context.
        Context c = holder.mNumber.getContext();
        // Type "1" resolves the entry's image through ImageUrlUtils at the SIZE_50 style. A
        // recycled row whose type matches none of these branches keeps the icon it showed for its
        // previous entry.
        if ("1".equals(prizes.get(position).prizeType)) {
            GlideApp.with(context)
                    .load(ImageUrlUtils.resolveImageUrl(prizes.get(position).image, ImageStyle.SIZE_50))
                    .into(holder.mIvGift);
        } else if ("2".equals(prizes.get(position).prizeType)) {
            GlideApp.with(context)
                    .load(c.getResources().getDrawable(R.mipmap.ic_diamond_goods))
                    .into(holder.mIvGift);
        } else if ("3".equals(prizes.get(position).prizeType)) {
            GlideApp.with(context)
                    .load(c.getResources().getDrawable(R.mipmap.ic_gold))
                    .into(holder.mIvGift);
        }
        holder.mTvDescribe.setText(prizes.get(position).name);
    }

    @Override
    public int getItemCount() {
        return prizes == null ? 0 : prizes.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored here so that onBindViewHolder has a Context to pass to Glide.
        context = parent.getContext();
        // Passing false for attachToRoot lets RecyclerView add the row itself, while the parent
        // still supplies the layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_task_receive_response, parent, false);
        return new ViewHolder(v);
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through the generated ViewBinder,
     * which is why the fields are package-visible rather than private.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_gift_bg)
        ImageView mIvGiftBg;
        @Bind(R.id.iv_gift)
        ImageView mIvGift;
        @Bind(R.id.tv_describe)
        TextView mTvDescribe;
        @Bind(R.id.number)
        TextView mNumber;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
