/*
 * Renders the clickable entries of a system message in three layouts, chosen by which fields an
 * entry has. The layouts are a title with a right-side image, a left image with title and
 * description, or text only. getDataViewType picks the type from the data, createDataViewHolder
 * inflates the matching layout, and bindDataViewHolder sends the row to one of three binders.
 * Right-image and text-only titles get a stroke on their paint that thickens the text. Left-image
 * and text-only rows show the arrow only for list types that AppUtils2 allows.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.model.SystemMessageEntity;
import com.elnedex.yuebaobao.util.AppUtils2;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.DensityUtils;

import java.util.List;

public class SystemMessageAdapter2 extends BaseRecyclerAdapter<SystemMessageEntity.ClickEntity> {
    /**
     * The stroke width in pixels for titles: 0.35 dp converted by DensityUtils, never below 1.
     */
    private int strokeWidth;

    public SystemMessageAdapter2(Context context, List<SystemMessageEntity.ClickEntity> list) {
        super(context, list);
        strokeWidth = DensityUtils.dpToPxRounded(context, 0.35f);
        // A result of 0 is raised to 1. For example, at density 1.0, 0.35 dp is 0.35 px, which can
        // round to 0.
        if (strokeWidth == 0) {
            strokeWidth = 1;
        }
    }

    @Override
    protected int getDataViewType(int position) {
        // Right image plus name gives type 0, even when listIcon is also set. Name plus left icon
        // gives 1. Anything else, including a right image without a name, is the text-only type 2.
        SystemMessageEntity.ClickEntity dataItem = getItem(position);
        if (!TextUtils.isEmpty(dataItem.listIconRight) && !TextUtils.isEmpty(dataItem.listName)) {
            return 0;
        } else if (!TextUtils.isEmpty(dataItem.listName) && !TextUtils.isEmpty(dataItem.listIcon)) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder holder, final int position, int viewType) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        SystemMessageEntity.ClickEntity dataItem = getItem(position);

        // Uses the viewType passed in, which matches the layout createDataViewHolder inflated for
        // the same value.
        if (viewType == 0) {
            bindIconRightItem(baseViewHolder, dataItem);

        } else if (viewType == 1) {
            bindLeftIconItem(baseViewHolder, dataItem);

        } else {
            bindTextItem(baseViewHolder, dataItem);
        }
    }

    /**
     * The stroke is set on the TextView's own paint, so it stays on that view across rebinds.
     */
    private void bindIconRightItem(BaseViewHolder baseViewHolder, SystemMessageEntity.ClickEntity dataItem) {
        TextView titleView = (TextView) baseViewHolder.getView(R.id.tv_title);
        TextPaint paint = titleView.getPaint();
        // 添加描边
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(strokeWidth);

        titleView.setText(dataItem.listName);
        // Glide is bound to the adapter's context. The right image uses the 300 size with the
        // default avatar placeholder.
        GlideApp.with(this.context)
                .load(ImageUrlUtils.resolveUrl(dataItem.listIconRight, ImageStyle.SIZE_300))
                .placeholder(AvatarCache.getDefaultAvatarResId())
                .into((ImageView) baseViewHolder.getView(R.id.iv_image_right));
    }

    private void bindTextItem(BaseViewHolder baseViewHolder, SystemMessageEntity.ClickEntity dataItem) {
        //新用户登入消息	27
        //首次获得礼物消息	28
        if (TextUtils.equals("27", dataItem.listType)) {
            // The behavior is saved each time a type 27 or 28 row is bound, including rebinds when
            // the row scrolls back into view.
            UserApi.saveBehaviorLocally("新用户登录消息", "", "获得消息", "", "");
        } else if (TextUtils.equals("28", dataItem.listType)) {
            UserApi.saveBehaviorLocally("首次获得礼物消息", "", "获得消息", "", "");
        }

        TextView titleView = (TextView) baseViewHolder.getView(R.id.tv_title);
        TextPaint paint = titleView.getPaint();
        // 添加描边
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(strokeWidth);
        titleView.setText(dataItem.listName);
        TextView descView = (TextView) baseViewHolder.getView(R.id.tv_desc);
        // GONE collapses the description when there is none. Setting visibility in both branches
        // also resets recycled rows.
        if (!TextUtils.isEmpty(dataItem.listInfo)) {
            descView.setVisibility(View.VISIBLE);
            descView.setText(dataItem.listInfo);
        } else {
            descView.setVisibility(View.GONE);
        }
        // The arrow is shown only for listType values that AppUtils2.isAllowedType accepts, and
        // hidden otherwise.
        if (AppUtils2.isAllowedType(dataItem.listType)) {
            baseViewHolder.setVisible(R.id.iv_arrow, true);
        } else {
            baseViewHolder.setVisible(R.id.iv_arrow, false);
        }
    }

    private void bindLeftIconItem(BaseViewHolder baseViewHolder, SystemMessageEntity.ClickEntity dataItem) {
        GlideApp.with(this.context)
                .load(ImageUrlUtils.resolveUrl(dataItem.listIcon, ImageStyle.SIZE_300))
                .placeholder(AvatarCache.getDefaultAvatarResId())
                .into((ImageView) baseViewHolder.getView(R.id.iv_image));
        if (AppUtils2.isAllowedType(dataItem.listType)) {
            baseViewHolder.setVisible(R.id.iv_arrow, true);
        } else {
            baseViewHolder.setVisible(R.id.iv_arrow, false);
        }
        // Type 1 always has a non-empty listName, so the title is set. Unlike the other two
        // binders, this title gets no stroke.
        baseViewHolder.setTextIfNotEmpty(R.id.tv_title, dataItem.listName);

        TextView descView = (TextView) baseViewHolder.getView(R.id.tv_desc);
        if (!TextUtils.isEmpty(dataItem.listInfo)) {
            descView.setVisibility(View.VISIBLE);
            descView.setText(dataItem.listInfo);
        } else {
            descView.setVisibility(View.GONE);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View v;
        // Types map to three layouts: 0 is the right image, 1 is the left image, and any other
        // value is text-only.
        if (viewType == 0) {
            v = LayoutInflater.from(context).inflate(R.layout.item_msg_child_right_img, parent, false);
        } else if (viewType == 1) {
            v = LayoutInflater.from(context).inflate(R.layout.item_msg_child_left_img, parent, false);
        } else {
            v = LayoutInflater.from(context).inflate(R.layout.item_msg_child_text, parent, false);
        }
        return new BaseViewHolder(context, v);
    }

    @Override
    protected int[] getFullSpanTypes() {
        return new int[0];
    }
}
