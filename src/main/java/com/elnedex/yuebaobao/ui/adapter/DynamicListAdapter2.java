/*
 * Shows a feed of posts in three row layouts: type 0 for a post with text and an image grid, type
 * 2 for a repost, and type 7 for a new-user card. Each item's type field picks the layout, and its
 * obj field carries the post data. A full bind fills text, images and the flower, comment, praise
 * and share controls. A bind whose first payload is the string "flower" or "heart" refreshes only
 * that count and icon. Flower and praise taps set an in-progress flag on the post and report to
 * the DynamicItemListener.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.ciciyy.cc.R;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.model.DynamicListBean;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicList;
import com.elnedex.yuebaobao.ui.view.CircleImageView;
import com.elnedex.yuebaobao.ui.view.DynamicNineView;
import com.elnedex.yuebaobao.ui.view.ImageTextView;
import com.elnedex.yuebaobao.ui.view.RoundAngleImageView;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.DensityUtils;

import jp.wasabeef.glide.transformations.BlurTransformation;

import java.util.List;

public class DynamicListAdapter2 extends BaseLoadMoreAdapter<DynamicListBean> {
    /**
     * Receives flower, praise and image taps. While it is null, those taps do nothing; share and
     * comment taps do not depend on it.
     */
    private DynamicItemListener actionListener;

    public DynamicListAdapter2(Context context, List<DynamicListBean> list) {
        super(context, list);
    }


    /**
     * Only the first payload is examined. A null or empty payload list falls back to a full bind.
     * A non-String payload, an unknown string or a view type other than 0, 2 or 7 leaves the row
     * untouched.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position, List payloads) {
        if (CollectionUtils.isNullOrEmpty(payloads)) {
            onBindViewHolder(holder, position);
        } else {
            int type = getItemViewType(position);
            Object payload = payloads.get(0);
            // For types 0, 2 and 7, obj must hold a DynamicNewInfoListBean; anything else there
            // makes the cast below throw ClassCastException.
            DynamicListBean dynamicListBean = getItem(position);
            String msg;
            if (payload instanceof String) {
                msg = (String) payload;
                switch (type) {
                    case 0: {
                        ImageViewHolder imageHolder = (ImageViewHolder) holder;
                        bindAction(msg, imageHolder.flowerText, imageHolder.flowerIcon, imageHolder.praiseText, imageHolder.praiseIcon, (RespNewDynamicList.DynamicNewInfoListBean) dynamicListBean.obj);
                        break;
                    }
                    case 2: {
                        TransmitViewHolder transmitHolder = (TransmitViewHolder) holder;
                        bindAction(msg, transmitHolder.flowerText, transmitHolder.flowerIcon, transmitHolder.praiseText, transmitHolder.praiseIcon, (RespNewDynamicList.DynamicNewInfoListBean) dynamicListBean.obj);
                        break;
                    }
                    case 7: {
                        NewUserViewHolder newUserHolder = (NewUserViewHolder) holder;
                        bindAction(msg, newUserHolder.flowerText, newUserHolder.flowerIcon, newUserHolder.praiseText, newUserHolder.praiseIcon, (RespNewDynamicList.DynamicNewInfoListBean) dynamicListBean.obj);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Used only on the payload path. Unlike bindCounters, it plays the icon animation when the
     * post is hearted. The animation therefore runs when a heart change is pushed to the row, not
     * on every scroll or rebind.
     */
    private void bindHeartCount(TextView praiseText, ImageView praiseIcon, RespNewDynamicList.DynamicNewInfoListBean bean) {
        // Appending an empty string turns the number into its decimal text, e.g. heartCount 5
        // becomes "5".
        praiseText.setText(bean.heartCount + "");

        if (bean.isHeart == 1) {
            praiseIcon.setImageResource(R.mipmap.ic_dynamic_praise_ok);
            DensityUtils.createPriseAnimate(praiseIcon);
        } else {
            praiseIcon.setImageResource(R.mipmap.ic_dynamic_praise_no);
        }
    }

    private void bindTransmitView(TransmitViewHolder holder, RespNewDynamicList.DynamicNewInfoListBean bean, int position) {
        // The quoted area is always made visible first, because the branches below only change
        // what it contains.
        holder.contentLayout.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(bean.content)) {
            holder.contentText.setVisibility(View.GONE);
        } else {
            holder.contentText.setText(bean.content);
            holder.contentText.setVisibility(View.VISIBLE);
        }
        // When the reposted post is gone, the row shows a deleted placeholder. The click listener
        // from a previous binding is cleared then, so a reused holder does not keep it.
        if (bean.reprintInfo != null) {
            holder.descText.setText(bean.reprintInfo.content);
            // The reposted post's cover is loaded at the 200 style, with the default avatar as
            // placeholder. A tap on the quoted area opens the detail page of reprintInfo.id, the
            // original post, not of this repost.
            GlideApp.with(context).load(ImageUrlUtils.resolveImageUrl(bean.reprintInfo.coverPicTure, ImageStyle.SIZE_200)).placeholder(AvatarCache.getDefaultAvatarResId()).into(holder.avatarImage);
            holder.contentLayout.setOnClickListener(view -> {
                ActivityNavigator.openDynamicDetail(context, bean.reprintInfo.id, "", "");
            });
        } else {
            holder.avatarImage.setVisibility(View.VISIBLE);
            holder.avatarImage.setImageResource(R.mipmap.ic_dynamic_deleted);
            holder.contentLayout.setOnClickListener(null);
            holder.descText.setText("该动态已经被删除");
        }
    }

    private void bindNewUserView(NewUserViewHolder holder, RespNewDynamicList.DynamicNewInfoListBean bean, int position) {
        //最新用户
        holder.contentText.setText(bean.content);
        // Both the icon and bgImage are hidden here, so a recycled row keeps no
        // background from an earlier item.
        if (CollectionUtils.isNullOrEmpty(bean.images)) {
            holder.iconImage.setVisibility(View.GONE);
            holder.bgImage.setVisibility(View.GONE);
        } else {
            holder.bgImage.setVisibility(View.VISIBLE);
            holder.iconImage.setVisibility(View.VISIBLE);
            // Only the first image is used. It feeds both the blurred background, at the 300 style
            // with blur radius 7 and sampling 1, and the round icon at the 100 style.
            String imageUrl = bean.images.get(0).fileName;

            GlideApp.with(holder.bgImage)
                    .load(ImageUrlUtils.resolveImageUrl(imageUrl, ImageStyle.SIZE_300))
                    .transform(new BlurTransformation(7, 1))
                    .placeholder(AvatarCache.getDefaultAvatarResId())
                    .into(holder.bgImage);

            GlideApp.with(holder.iconImage)
                    .load(ImageUrlUtils.resolveImageUrl(imageUrl, ImageStyle.SIZE_100))
                    .placeholder(AvatarCache.getDefaultAvatarResId())
                    .into(holder.iconImage);
        }

        holder.nickText.setText(bean.nickName);
        holder.infoText.setText(bean.newUserInfo);
        // Counters are bound after the card content. The listeners they install replace any set
        // when the holder showed another post.
        bindCounters(holder.flowerText, holder.flowerIcon, holder.msgView, holder.praiseText, holder.praiseIcon, holder.shareIcon, bean, position);
    }

    @Override
    protected int getDataViewType(int position) {
        // The item's own type field becomes the view type. createDataViewHolder builds holders
        // only for 0, 2 and 7, so other values get no layout.
        DynamicListBean bean = getItem(position);
        return bean.type;
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder holder, final int position, int viewType) {
        final DynamicListBean item = getItem(position);
        // The switch uses the same three type values as createDataViewHolder. Any other type
        // leaves the holder as it is.
        switch (viewType) {
            case 0: {
                bindImageHolder((ImageViewHolder) holder, (RespNewDynamicList.DynamicNewInfoListBean) item.obj, position);
                break;
            }
            case 2: {
                bindTransmitHolder((TransmitViewHolder) holder, (RespNewDynamicList.DynamicNewInfoListBean) item.obj, position);
                break;
            }
            case 7: {
                bindNewUserView((NewUserViewHolder) holder, (RespNewDynamicList.DynamicNewInfoListBean) item.obj, position);
                break;
            }
            default:
                break;
        }
    }

    private void markFlowering(ImageView iv, RespNewDynamicList.DynamicNewInfoListBean bean, int position) {
        // The flag is set before the listener is called, so the guard in bindCounters rejects a
        // second tap even while the listener's work is still pending. Nothing in this adapter
        // clears it again.
        bean.isFlowering = true;
        actionListener.onDynamicClick(bean, position);
    }

    private void bindImageView(ImageViewHolder holder, RespNewDynamicList.DynamicNewInfoListBean bean, int position) {
        if (TextUtils.isEmpty(bean.content)) {
            holder.contentText.setVisibility(View.GONE);
        } else {
            holder.contentText.setVisibility(View.VISIBLE);
            holder.contentText.setText(bean.content);
        }
        // The whole post goes to the image grid. Each image tap is forwarded with the post, the
        // position at bind time and the tapped resource.
        holder.nineImageView.setData(bean);
        holder.nineImageView.setOnActionListener(new DynamicNineView.OnImageActionListener() {
            @Override
            public void onImageAction(RespNewDynamicList.ResBean resBean) {
                if (actionListener != null) {
                    actionListener.onDynamicResClick(bean, position, resBean);
                }
            }
        });
    }

    private void bindAction(String msg, TextView flowerText, ImageView flowerIcon, TextView praiseText, ImageView praiseIcon, RespNewDynamicList.DynamicNewInfoListBean dynamicNewInfoListBean) {
        // TextUtils.equals accepts null, so a null message matches neither branch and changes
        // nothing.
        if (TextUtils.equals(msg, "flower")) {
            bindFlower(flowerText, flowerIcon, dynamicNewInfoListBean);
        } else if (TextUtils.equals(msg, "heart")) {
            bindHeartCount(praiseText, praiseIcon, dynamicNewInfoListBean);
        }
    }

    private void bindFlower(TextView flowerText, ImageView flowerIcon, RespNewDynamicList.DynamicNewInfoListBean bean) {
        flowerText.setText(bean.flowerNum + "");

        // Here isFlower is a string, and only "1" counts as sent. isHeart, by contrast, is an int
        // compared with 1.
        if (TextUtils.equals(bean.isFlower, "1")) {
            flowerIcon.setImageResource(R.mipmap.ic_dynamic_flower_send);
            DensityUtils.createPriseAnimate(flowerIcon);
        } else {
            flowerIcon.setImageResource(R.mipmap.ic_dynamic_flower_no_send);
        }
    }

    private void bindTransmitHolder(TransmitViewHolder holder, RespNewDynamicList.DynamicNewInfoListBean bean, int position) {
        // Counters are bound before the repost content. The order does not matter for correctness,
        // since the two touch different views.
        bindCounters(holder.flowerText, holder.flowerIcon, holder.msgView, holder.praiseText, holder.praiseIcon, holder.shareIcon, bean, position);
        bindTransmitView(holder, bean, position);
    }

    private void bindImageHolder(ImageViewHolder holder, RespNewDynamicList.DynamicNewInfoListBean bean, int position) {
        bindCounters(holder.flowerText, holder.flowerIcon, holder.msgView, holder.praiseText, holder.praiseIcon, holder.shareIcon, bean, position);
        bindImageView(holder, bean, position);
    }

    private void bindCounters(TextView flowerText, ImageView flowerIcon, ImageTextView msgView, TextView praiseText, ImageView praiseIcon,
                              ImageView shareIcon, RespNewDynamicList.DynamicNewInfoListBean bean, int position) {
        // Counts are shown as plain decimal text, e.g. flowerNum 12 becomes "12". Unlike the
        // payload path, this full bind plays no animation.
        flowerText.setText(bean.flowerNum + "");
        msgView.setText(bean.commentCount + "");
        praiseText.setText(bean.heartCount + "");

        if (TextUtils.equals(bean.isFlower, "1")) {
            flowerIcon.setImageResource(R.mipmap.ic_dynamic_flower_send);
        } else {
            flowerIcon.setImageResource(R.mipmap.ic_dynamic_flower_no_send);
        }

        if (bean.isHeart == 1) {
            praiseIcon.setImageResource(R.mipmap.ic_dynamic_praise_ok);
        } else {
            praiseIcon.setImageResource(R.mipmap.ic_dynamic_praise_no);
        }
        // A praise tap is ignored when the post is already hearted (isHeart 1) or a heart is in
        // progress (isHearting). Otherwise it marks the post as in progress and reports through
        // onDynamicLongClick.
        praiseIcon.setOnClickListener(view -> {
            if (actionListener != null) {
                if (bean.isHearting) return;
                if (bean.isHeart == 1) return;
                bean.isHearting = true;
                actionListener.onDynamicLongClick(bean, position);
            }
        });
        // A flower tap is ignored when isFlowering is set or isFlower is "1". Otherwise
        // handleFlowerClick marks the post and reports through onDynamicClick.
        flowerIcon.setOnClickListener(view -> {
            if (actionListener != null) {
                if (bean.isFlowering) return;
                if (TextUtils.equals(bean.isFlower, "1")) return;
                handleFlowerClick(flowerIcon, bean, position);
            }
        });

        // Share and comment taps only need the post and the adapter context, so they work even
        // with no action listener.
        shareIcon.setOnClickListener(view -> {
            //转发
            ActivityNavigator.openTransmitDynamic(context, bean);
        });

        msgView.setOnClickListener(view -> {
            //跳转详情
            ActivityNavigator.openDynamicDetail(context, bean.id, "", "");
        });
    }

    private void handleFlowerClick(ImageView iv, RespNewDynamicList.DynamicNewInfoListBean bean, int position) {
        markFlowering(iv, bean, position);
    }

    @Override
    protected int[] getFullSpanTypes() {
        // An empty array means no data view type is listed as full-span.
        return new int[0];
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Each layout matches a type from getDataViewType: 0 the image post, 2 the repost, 7 the
        // new-user card.
        if (viewType == 0) {
            View inflate = inflater.inflate(R.layout.item_my_dynamic_image, parent, false);
            return new ImageViewHolder(inflate);
        } else if (viewType == 2) {
            View inflate = inflater.inflate(R.layout.item_my_dynamic_transmit, parent, false);
            return new TransmitViewHolder(inflate);
        } else if (viewType == 7) {
            View inflate = inflater.inflate(R.layout.item_my_dynamic_new_user, parent, false);
            return new NewUserViewHolder(inflate);
        }
        return null;
    }

    public void setActionListener(DynamicItemListener actionListener) {
        this.actionListener = actionListener;
    }


    /**
     * Supplies empty chat-room and resource callbacks, so a subclass needs to implement only the
     * other DynamicItemListener methods.
     */
    public abstract static class EmptyDynamicListener implements DynamicItemListener {

        @Override
        public void onChatRoomClick(RespNewDynamicList.ChatRoomInfoMapBean bean, int position) {

        }

        @Override
        public void onDynamicResClick(RespNewDynamicList.DynamicNewInfoListBean bean, int position, RespNewDynamicList.ResBean resBean) {

        }

    }

    /**
     * 普通动态布局
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ReadMoreTextView contentText;
        public DynamicNineView nineImageView;
        public TextView flowerText;
        public ImageView flowerIcon;
        public ImageTextView msgView;
        public TextView praiseText;
        public ImageView praiseIcon;
        public ImageView shareIcon;

        public ImageViewHolder(View itemView) {
            super(itemView);
            contentText = (ReadMoreTextView) itemView.findViewById(R.id.tv_content);
            nineImageView = itemView.findViewById(R.id.v_content);
            flowerText = (TextView) itemView.findViewById(R.id.tv_flower);
            flowerIcon = (ImageView) itemView.findViewById(R.id.iv_flower);
            msgView = (ImageTextView) itemView.findViewById(R.id.tv_msg);
            praiseText = (TextView) itemView.findViewById(R.id.tv_praise);
            praiseIcon = (ImageView) itemView.findViewById(R.id.iv_praise);
            shareIcon = (ImageView) itemView.findViewById(R.id.iv_share);

            // The collapsed text ends with a "view more" label (查看更多), and the expanded state
            // shows no trim label.
            contentText.setTrimCollapsedText("查看更多");
            contentText.setTrimExpandedText("");

            // Enlarges the flower icon's touch target by 8, 8, 12 and 8 dp, each converted to
            // pixels with the icon's own context.
            DensityUtils.expandTouchArea(flowerIcon, DensityUtils.dpToPx(flowerIcon.getContext(), 8),
                    DensityUtils.dpToPx(flowerIcon.getContext(), 8), DensityUtils.dpToPx(flowerIcon.getContext(), 12), DensityUtils.dpToPx(flowerIcon.getContext(), 8));
        }
    }

    /**
     * 转发动态布局
     */
    public static class TransmitViewHolder extends RecyclerView.ViewHolder {
        public ReadMoreTextView contentText;
        public ConstraintLayout contentLayout;
        public RoundAngleImageView avatarImage;
        public TextView descText;
        public TextView flowerText;
        public ImageTextView msgView;
        public TextView praiseText;
        public ImageView praiseIcon;
        public ImageView shareIcon;
        public ImageView flowerIcon;

        public TransmitViewHolder(View itemView) {
            super(itemView);
            contentText = (ReadMoreTextView) itemView.findViewById(R.id.tv_content);
            contentLayout = (ConstraintLayout) itemView.findViewById(R.id.v_content);
            descText = (TextView) itemView.findViewById(R.id.tv_desc);
            flowerText = (TextView) itemView.findViewById(R.id.tv_flower);
            msgView = (ImageTextView) itemView.findViewById(R.id.tv_msg);
            praiseText = (TextView) itemView.findViewById(R.id.tv_praise);
            praiseIcon = (ImageView) itemView.findViewById(R.id.iv_praise);
            shareIcon = (ImageView) itemView.findViewById(R.id.iv_share);
            flowerIcon = (ImageView) itemView.findViewById(R.id.iv_flower);

            contentText.setTrimCollapsedText("查看更多");
            contentText.setTrimExpandedText("");

            // This thumbnail shows the reposted post's cover, or the deleted-post image when
            // reprintInfo is null.
            avatarImage = itemView.findViewById(R.id.iv_icon_transmit);

            DensityUtils.expandTouchArea(flowerIcon, DensityUtils.dpToPx(flowerIcon.getContext(), 8),
                    DensityUtils.dpToPx(flowerIcon.getContext(), 8), DensityUtils.dpToPx(flowerIcon.getContext(), 12), DensityUtils.dpToPx(flowerIcon.getContext(), 8));
        }
    }

    /**
     * 最新用户布局
     */
    public static class NewUserViewHolder extends RecyclerView.ViewHolder {
        /**
         * These fields are private but still reachable from the enclosing adapter, as Java allows
         * for nested classes.
         */
        private TextView contentText;
        private ImageView bgImage;
        private CircleImageView iconImage;
        private TextView nickText;
        private TextView infoText;
        private TextView flowerText;
        private ImageView flowerIcon;
        private ImageView praiseIcon;
        private ImageTextView msgView;
        private TextView praiseText;
        private ImageView shareIcon;

        public NewUserViewHolder(View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.tv_content);
            ConstraintLayout contentLayout = (ConstraintLayout) itemView.findViewById(R.id.v_content);
            bgImage = (ImageView) itemView.findViewById(R.id.iv_bg_new_user);
            itemView.findViewById(R.id.iv_layer);
            iconImage = (CircleImageView) itemView.findViewById(R.id.iv_icon_new_user);
            nickText = (TextView) itemView.findViewById(R.id.tv_nick_new_user);
            infoText = (TextView) itemView.findViewById(R.id.tv_info_new_user);
            flowerText = (TextView) itemView.findViewById(R.id.tv_flower);
            flowerIcon = (ImageView) itemView.findViewById(R.id.iv_flower);
            msgView = (ImageTextView) itemView.findViewById(R.id.tv_msg);
            praiseText = (TextView) itemView.findViewById(R.id.tv_praise);
            praiseIcon = (ImageView) itemView.findViewById(R.id.iv_praise);
            shareIcon = (ImageView) itemView.findViewById(R.id.iv_share);
        }
    }

}
