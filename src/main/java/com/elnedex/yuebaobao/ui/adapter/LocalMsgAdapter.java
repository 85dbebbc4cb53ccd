/*
 * Shows system message entities in a RecyclerView using two layouts. Style 1 entities use a card
 * layout. Other styles use a notice layout when sourceId is "99999999" and an empty placeholder
 * view otherwise. getDataViewType picks a numeric type code, createDataViewHolder inflates the
 * matching layout, and bindDataViewHolder dispatches to the binder for that code. Every tap is
 * routed to the one MsgClickListener as four strings: a type, a URL, a name and a content. The
 * card's image frame size is computed once in the constructor.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.model.SystemMessageEntity;
import com.elnedex.yuebaobao.ui.view.RoundAngleFrameLayout;
import com.elnedex.yuebaobao.ui.view.RoundAngleImageView;
import com.elnedex.yuebaobao.ui.view.ScrollListView;
import com.elnedex.yuebaobao.ui.view.square_view.RatioRelativeLayout;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.TimeUtils;
import com.elnedex.yuebaobao.util.DensityUtils;

import java.util.List;

/**
 * 消息
 */
public class LocalMsgAdapter extends BaseRecyclerAdapter<SystemMessageEntity> {
    /**
     * Overwritten on every getDataViewType call, so it only holds the most recent result;
     * bindDataViewHolder uses its own viewType parameter instead.
     */
    private int viewType = 0;
    /**
     * Null until setOnMsgClickListener is called. Every click handler checks it first, so taps
     * made before that are dropped.
     */
    private MsgClickListener clickListener;
    /**
     * Computed once from the screen width at construction, so a later change in screen size is not
     * reflected in card sizes.
     */
    private final int itemWidth;
    private final int itemHeight;
    /**
     * Compared with "99999999" in getDataViewType to choose between the notice layout and the
     * empty placeholder for entities whose style is not 1.
     */
    private String sourceId;
    //文字描边宽度
    private int titleStrokeWidth;

    public LocalMsgAdapter(Context context, List<SystemMessageEntity> datas, String sourceId) {
        super(context, datas);
        this.sourceId = sourceId;
        // If the 0.35dp conversion comes out as 0 px, the width is raised to 1 so the title
        // outline is always at least one pixel.
        titleStrokeWidth = DensityUtils.dpToPxRounded(context, 0.35f);
        if (titleStrokeWidth == 0) {
            titleStrokeWidth = 1;
        }

        // The card is the screen width minus 32dp, and its height keeps a 684:274 ratio. For
        // example, a width of 1016 px gives 1016*274/684 = 406.99, which the int cast truncates to
        // 406.
        itemWidth = DensityUtils.getScreenRect(context).width() - DensityUtils.dpToPx(context, 32);
        itemHeight = (int) (itemWidth * 274 * 1f / 684);

    }

    @Override
    protected int[] getFullSpanTypes() {
        // An empty array, so no view type of this adapter is listed as full-span.
        return new int[0];
    }

    @Override
    protected int getDataViewType(int position) {
        // Style 1 maps to 2 for source "99999999" and to 1 otherwise. Any other style maps to 22
        // for that source and to 11 otherwise. TextUtils.equals accepts a null sourceId, which
        // then takes the 1/11 branch.
        final SystemMessageEntity entity = getItem(position);
        /**
         * 根据id分类
         */
        if (TextUtils.equals(sourceId, "99999999")) {
            if (entity.style == 1) {
                viewType = 2;
            } else {
                viewType = 22;
            }
        } else {

            if (entity.style == 1) {
                viewType = 1;
            } else {
                viewType = 11;
            }
        }
        return viewType;
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder viewHolder, int position, int viewType) {

        final SystemMessageEntity entity = getItem(position);
        // The cast for each case must match the holder that createDataViewHolder returns for the
        // same code. Types 1 and 2 get a BaseViewHolder and 22 gets a ViewHolder. Type 11 gets
        // only an empty placeholder view, so nothing is bound.
        switch (viewType) {
            case 1:
            case 2:
                bindCardItem((BaseViewHolder) viewHolder, entity);
                break;
            case 11:
                break;
            case 22:
                bindNoticeBody((ViewHolder) viewHolder, entity);
                break;
        }
    }

    /**
     * 订单信息
     *
     * @param viewHolder
     * @param entity
     */
    private void bindOrderInfo(ViewHolder viewHolder, SystemMessageEntity entity) {

        // 订单时间
        viewHolder.mTvOrderTimes.setText(TimeUtils.formatDate(entity.timestamp, "MM-dd HH:mm"));
        // 订单状态
        viewHolder.mTvOrderState.setText(entity.msgTitle);
    }

    /**
     * 通告主体
     *
     * @param viewHolder
     */
    private void bindNoticeBody(ViewHolder viewHolder, SystemMessageEntity entity) {
        // Order time and title are set first. The image wins over text: when msgImage is
        // non-empty, msgContent is not shown even if it is set.
        bindOrderInfo(viewHolder, entity);

        // Each branch sets the visibility of the text, the image layout and the content divider,
        // because a recycled holder may still show the state of an earlier item.
        if (!TextUtils.isEmpty(entity.msgImage)) {
            // 加载图片
            viewHolder.mTvNoticeContent.setVisibility(View.GONE);
            bindNoticeImage(viewHolder, entity);
        } else if (!TextUtils.isEmpty(entity.msgContent)) {
            //只有文本
            viewHolder.mLayoutNoticeImage.setVisibility(View.GONE);
            bindNoticeContent(viewHolder, entity);
        } else {
            //没有图片和文本
            viewHolder.mTvNoticeContent.setVisibility(View.GONE);
            viewHolder.mLayoutNoticeImage.setVisibility(View.GONE);
            viewHolder.mVContentDivider.setVisibility(View.GONE);

        }

        // 加载列表数据（根据点击类型判断是否显示列表中的内容）
        if (!CollectionUtils.isNullOrEmpty(entity.msgList1)) {
            // Filtering removes entries from entity.msgList1 itself, so the entity keeps the
            // shorter list after this bind.
            viewHolder.mLv.setVisibility(View.VISIBLE);
            for (int i = 0; i < entity.msgList1.size(); i++) {
                SystemMessageEntity.ClickEntity clickEntity = entity.msgList1.get(i);
                // Only list types "1", "2", "4", "6", "8" and "29" are kept; every other entry is
                // removed.
                if (TextUtils.equals(clickEntity.listType, "1") ||
                        TextUtils.equals(clickEntity.listType, "2") ||
                        TextUtils.equals(clickEntity.listType, "4") ||
                        TextUtils.equals(clickEntity.listType, "6") ||
                        TextUtils.equals(clickEntity.listType, "8") ||
                        TextUtils.equals(clickEntity.listType, "29")) {
                    //显示
                } else {
                    //不显示
                    entity.msgList1.remove(i);
                    // Stepping back re-checks the element that shifted into slot i. For types
                    // ["3", "1"]: at i=0 "3" is removed and i becomes -1 and then 0, where "1" is
                    // checked and kept.
                    i--;
                }
            }
            // A new list adapter and a new item click listener are created on every bind of this
            // holder.
            SystemMessageAdapter.ListAdapter lvAdapter = new SystemMessageAdapter.ListAdapter(context, entity.msgList1);
            viewHolder.mLv.setAdapter(lvAdapter);
            viewHolder.mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tapped entry is read back through the AdapterView. It is forwarded only
                    // when both the entry and the listener are non-null.
                    SystemMessageEntity.ClickEntity item = (SystemMessageEntity.ClickEntity) parent.getItemAtPosition(position);
                    if (clickListener != null && item != null) {
                        clickListener.onMsgClick(item.listType, item.listUrl, item.listName, item.listContent);
                    }
                }
            });

        } else {
            // Reached when msgList1 is null or empty.
            viewHolder.mLv.setVisibility(View.GONE);
        }
    }

    /**
     * 获取通告内容
     */
    private void bindNoticeContent(ViewHolder viewHolder, SystemMessageEntity entity) {
        // Shows the text and its divider; bindNoticeBody hides the image layout before calling
        // this.
        viewHolder.mTvNoticeContent.setVisibility(View.VISIBLE);
        viewHolder.mVContentDivider.setVisibility(View.VISIBLE);
        viewHolder.mTvNoticeContent.setText(entity.msgContent);
        viewHolder.mTvNoticeContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is forwarded as type "1" with the message's web URL and title and a null
                // content. Nothing happens when msgWebUrl is empty.
                if (clickListener != null && !TextUtils.isEmpty(entity.msgWebUrl)) {
                    clickListener.onMsgClick("1", entity.msgWebUrl, entity.msgWebTitle, null);
                }
            }
        });
    }

    /**
     * 获取公告图片
     */
    private void bindNoticeImage(ViewHolder viewHolder, SystemMessageEntity entity) {
        viewHolder.mLayoutNoticeImage.setVisibility(View.VISIBLE);
        viewHolder.mVContentDivider.setVisibility(View.VISIBLE);
        // Loads the original-size image with the default avatar as placeholder; no error image is
        // set here, unlike in bindCardItem.
        GlideApp
                .with(context)
                .load(ImageUrlUtils.resolveUrl(entity.msgImage, ImageStyle.SIZE_ORIGINAL))
                .placeholder(AvatarCache.getDefaultAvatarResId())
                .into(viewHolder.mIvNoticeImage);

        // Same forwarding rule as a tap on the notice text: type "1", web URL and title, and only
        // when msgWebUrl is non-empty.
        viewHolder.mIvNoticeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null && !TextUtils.isEmpty(entity.msgWebUrl)) {
                    clickListener.onMsgClick("1", entity.msgWebUrl, entity.msgWebTitle, null);
                }
            }
        });
    }

    /**
     * 加载卡片样式的item布局  使用BaseRecyclerAdapter***
     *
     * @param viewHolder
     * @param entity
     */
    private void bindCardItem(BaseViewHolder viewHolder, SystemMessageEntity entity) {
        viewHolder.setTextIfNotEmpty(R.id.tv_time, TimeUtils.formatDate(entity.timestamp, "MM-dd HH:mm"));

        //设置图片
        ImageView imageView = viewHolder.getView(R.id.iv_img);
        // The image is shown only for a non-empty msgImage. Its tap forwards msgType, msgWebUrl,
        // msgListName and msgListContent.
        if (!TextUtils.isEmpty(entity.msgImage)) {
            imageView.setVisibility(View.VISIBLE);

            GlideApp
                    .with(context)
                    .load(ImageUrlUtils.resolveUrl(entity.msgImage, ImageStyle.SIZE_ORIGINAL))
                    .placeholder(AvatarCache.getDefaultAvatarResId())
                    .error(AvatarCache.getDefaultAvatarResId())
                    .into(imageView);

            imageView.setOnClickListener(v -> {
                if (clickListener != null && clickListener != null) {
                    clickListener.onMsgClick(entity.msgType, entity.msgWebUrl, entity.msgListName, entity.msgListContent);
                }
            });
        } else {
            imageView.setVisibility(View.GONE);
        }


        //设置到期显示
        View end = viewHolder.getView(R.id.tv_end);
        if (TextUtils.isEmpty(entity.endTime)) {
            //不显示
            end.setVisibility(View.GONE);
        } else {
            // endTime must be a decimal millisecond timestamp; a non-numeric value makes
            // Long.parseLong throw. The expiry label appears only once the current time is past
            // it. For example, endTime 1000 and now 1500 give a difference of 500, so the label is
            // shown; equal times keep it hidden.
            long endTime = Long.parseLong(entity.endTime);
            long currentTime = System.currentTimeMillis();
            //已过期时显示
            long difference = currentTime - endTime;
            if (difference > 0) {
                //显示
                end.setVisibility(View.VISIBLE);
            } else {
                //不显示
                end.setVisibility(View.GONE);
            }
        }


        //设置外部大小***
        RoundAngleFrameLayout imageFLayout = viewHolder.getView(R.id.rl_img);
        // Must follow the image and expiry steps above, since it reads their visibility. The frame
        // is shown when either of them is visible. The LinearLayout.LayoutParams cast requires
        // rl_img's parent in the layout to be a LinearLayout.
        if (imageView.getVisibility() == View.VISIBLE || end.getVisibility() == View.VISIBLE) {
            imageFLayout.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageFLayout.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = itemHeight;
            imageFLayout.setLayoutParams(layoutParams);
        } else {
            imageFLayout.setVisibility(View.GONE);
        }

        //设置标题
        TextView title = viewHolder.getView(R.id.tv_title1);
        if (!TextUtils.isEmpty(entity.msgTitle)) {
            title.setVisibility(View.VISIBLE);

            //加描边
            //处理文字显示
            TextPaint paint = title.getPaint();
            //设置描边样式
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            //设置描边宽度
            paint.setStrokeWidth(titleStrokeWidth);

            title.setText(entity.msgTitle);

        } else {
            //不显示
            title.setVisibility(View.GONE);
        }
        //设置文字
        TextView desc = viewHolder.getView(R.id.tv_desc1);
        if (!TextUtils.isEmpty(entity.msgContent)) {
            desc.setVisibility(View.VISIBLE);
            desc.setText(entity.msgContent);

            //根据上面的调整
            if (title.getVisibility() == View.GONE) {
                //容器top为0   left right 使用父内规定的
                desc.setPadding(desc.getPaddingLeft(), 0, desc.getPaddingRight(), desc.getPaddingBottom());
            } else {
                desc.setPadding(desc.getPaddingLeft(), DensityUtils.dpToPx(context, 10), desc.getPaddingRight(), desc.getPaddingBottom());
            }
        } else {
            //不显示
            desc.setVisibility(View.GONE);
        }
        //设置余图文字  紧跟在msgContent之后***
        TextView seeMore = viewHolder.getView(R.id.tv_see_me);
        // The "see more" text has the same tap forwarding as the image.
        if (!TextUtils.isEmpty(entity.showWatchMore)) {
            seeMore.setVisibility(View.VISIBLE);
            seeMore.setText(entity.showWatchMore);
            seeMore.setOnClickListener(v -> {
                //点击事件
                if (clickListener != null && clickListener != null) {
                    clickListener.onMsgClick(entity.msgType, entity.msgWebUrl, entity.msgListName, entity.msgListContent);
                }
            });
        } else {
            seeMore.setVisibility(View.GONE);
        }

        //设置底部按钮   用于交互***
        RecyclerView btnRv = viewHolder.getView(R.id.rcv_btn);
        // Buttons are laid out in one horizontal row. A button tap forwards btnAction as the type,
        // btnExt as the URL, btnText as the name and an empty string as the content.
        if (entity.btnList != null && entity.btnList.size() > 0) {
            btnRv.setVisibility(View.VISIBLE);
            btnRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            SystemMessageButtonAdapter btnAdapter = new SystemMessageButtonAdapter(entity.btnList, context);
            btnRv.setAdapter(btnAdapter);
            btnAdapter.setButtonClickListener(btn -> {
                if (clickListener != null && clickListener != null) {
                    clickListener.onMsgClick(btn.btnAction,
                            btn.btnExt,
                            btn.btnText,
                            "");
                }
            });
        } else {
            btnRv.setVisibility(View.GONE);
        }

        //底部高度处理
        RelativeLayout middleBlock = viewHolder.getView(R.id.rl_item1);
        // Must come after the title, description, "see more" and button steps. The middle block is
        // hidden only when all four of those views are GONE.
        if (btnRv.getVisibility() == View.GONE && title.getVisibility() == View.GONE &&
                desc.getVisibility() == View.GONE && seeMore.getVisibility() == View.GONE) {
            middleBlock.setVisibility(View.GONE);
        } else {
            middleBlock.setVisibility(View.VISIBLE);
        }

        //设置下方列表按钮，用于显示某个页面
        RecyclerView msgList1 = viewHolder.getView(R.id.rcv_more);
        // msgList1 is passed here without the listType filtering that bindNoticeBody applies, so
        // every entry is listed.
        if (entity.msgList1 != null && entity.msgList1.size() > 0) {
            msgList1.setVisibility(View.VISIBLE);
            msgList1.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            BaseRecyclerAdapter adapter = new SystemMessageAdapter2(context, entity.msgList1);
            // The item click listener is attached before the adapter is set. A tap forwards the
            // entry's listType, listUrl, listName and listContent.
            adapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener<SystemMessageEntity.ClickEntity>) (parent, position, data, viewType) -> {
                if (clickListener != null && clickListener != null) {
                    clickListener.onMsgClick(data.listType, data.listUrl, data.listName, data.listContent);
                }
            });
            msgList1.setAdapter(adapter);
        } else {
            msgList1.setVisibility(View.GONE);
        }

    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Types 1 to 5, except 11, inflate the card layout in a BaseViewHolder, and 22 inflates
        // the notice layout in a ViewHolder. Type 11 and any other code fall through to the empty
        // View below.
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case 1:
            case 2:
                view = inflater.inflate(R.layout.item_local_msg_official_style_01, parent, false);
                return new BaseViewHolder(context, view);
            case 11:

                break;
            case 22:
                view = inflater.inflate(R.layout.item_system_message, parent, false);
                return new ViewHolder(view);
            case 3:
                view = inflater.inflate(R.layout.item_local_msg_official_style_01, parent, false);
                return new BaseViewHolder(context, view);
            case 4:
                view = inflater.inflate(R.layout.item_local_msg_official_style_01, parent, false);
                return new BaseViewHolder(context, view);
            case 5:
                view = inflater.inflate(R.layout.item_local_msg_official_style_01, parent, false);
                return new BaseViewHolder(context, view);
        }
        // The fallback is a bare View with no children, which bindDataViewHolder leaves unbound.
        view = new View(context);
        return new BaseViewHolder(context, view);
    }


    /**
     * Holder for the notice layout (type 22). Its fields are filled by ButterKnife.bind in the
     * constructor through the matching binder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_order_times)
        TextView mTvOrderTimes;
        @Bind(R.id.tv_order_state)
        TextView mTvOrderState;
        @Bind(R.id.v_title_divider)
        View mVTitleDivider;
        @Bind(R.id.v_content_divider)
        View mVContentDivider;
        @Bind(R.id.tv_notice_content)
        TextView mTvNoticeContent;
        @Bind(R.id.iv_notice_image)
        RoundAngleImageView mIvNoticeImage;
        @Bind(R.id.layout_notice_image)
        RatioRelativeLayout mLayoutNoticeImage;
        @Bind(R.id.lv)
        ScrollListView mLv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The single callback for every tap in this adapter. Notice text and image taps pass "1", the
     * web URL, the web title and null. Card taps pass the message, button or list entry fields
     * instead.
     */
    public interface MsgClickListener {
        /**
         * 参数说明
         *
         * @param listType    点击类型
         * @param listUrl
         * @param listName
         * @param listContent
         */
        void onMsgClick(String listType, String listUrl, String listName, String listContent);
    }

    /**
     * 按钮外部点击事件
     *
     * @param clickListener
     */
    public void setOnMsgClickListener(MsgClickListener clickListener) {
        // Replaces any earlier listener. Click handlers read this field when a tap happens, so the
        // change also applies to rows that are already bound.
        this.clickListener = clickListener;
    }
}
