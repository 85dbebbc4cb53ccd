/*
 * Shows a list of heart items as cards in a RecyclerView, on top of BaseRecyclerAdapter, which
 * supplies getItem and context and calls the create and bind hooks. Each card shows the sender's
 * avatar, name, sex and age, VIP level and member label, plus a right avatar or an add-heart icon.
 * A time header appears only where insdt changes from the previous item, and the description only
 * on the first row. Accept (button or right avatar) and refuse taps log a behavior record and pass
 * the row position to the optional HeartActionListener. A tap on the left avatar opens that user's
 * profile instead.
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
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.prefs.ImageConfig;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.RespHeart;
import com.elnedex.yuebaobao.ui.view.FixCircleImageView;
import com.elnedex.yuebaobao.ui.view.MemberLabelView;
import com.elnedex.yuebaobao.ui.view.SexAndAgeView;
import com.elnedex.yuebaobao.ui.view.VipLevelView;
import com.elnedex.yuebaobao.ui.widget.TouchDownButton;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.List;

public class HeartAdapter extends BaseRecyclerAdapter<RespHeart.HeartListBean> {

    /**
     * Optional; every click handler checks it for null, so without setListener taps are only
     * logged.
     */
    HeartActionListener listener;

    public HeartAdapter(Context context, List<RespHeart.HeartListBean> list) {
        super(context, list);
    }

    public void setListener(HeartActionListener listener) {
        this.listener = listener;
    }

    /**
     * Only holders of this adapter's ViewHolder type are filled; any other holder passed in is
     * left untouched.
     */
    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder holder, final int position,
                                      int type) {
        if (holder instanceof ViewHolder) {

            ViewHolder viewHolder = (ViewHolder) holder;
            final RespHeart.HeartListBean heartListBean = getItem(position);
            viewHolder.tv_left_name.setText(heartListBean.nickName);

            // Set in both directions because holders are recycled: a holder first bound at
            // position 0 would otherwise keep the description visible.
            viewHolder.mTvDes.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            // Groups rows by insdt: if items 3 and 4 both have the same insdt, row 4 hides its
            // time and line and row 3 shows them. Row 0 always shows the header. Only adjacent
            // equal values collapse, and for any position above 0 insdt must be non-null or equals
            // throws.
            if (position != 0 && heartListBean.insdt.equals(getItem(position - 1).insdt)) {
                viewHolder.mTvTime.setVisibility(View.GONE);
                viewHolder.mLine.setVisibility(View.GONE);
            } else {
                viewHolder.mTvTime.setVisibility(View.VISIBLE);
                viewHolder.mLine.setVisibility(View.VISIBLE);
                viewHolder.mTvTime.setText(heartListBean.insdt);
            }

            // Left avatar is loaded through ImageUrlUtils at SIZE_200, the same size used for the
            // right avatar.
            GlideApp.with(viewHolder.avatarLeft)
                    .load(ImageUrlUtils.resolveImageUrl(heartListBean.headImg, ImageConfig.ImageStyle.SIZE_200))
                    .into(viewHolder.avatarLeft);
            //左侧年龄性别展示
            viewHolder.sexage.setSexAndAge(heartListBean.sex, heartListBean.age);

            //默认不显示
            if (heartListBean.costLevel > 0) {
                // The VIP badge appears only for costLevel above 0; zero or negative hides it
                // below.
                viewHolder.vip_level.setVisibility(View.VISIBLE);
                viewHolder.vip_level.setVipLevel(heartListBean.costLevel);
                ViewGroup.LayoutParams layoutParams = viewHolder.vip_level.getLayoutParams();
                // Two-digit levels need a wider badge: costLevel 10 gives 24dp, costLevel 11 gives
                // 34dp.
                if (heartListBean.costLevel <= 10) {
                    layoutParams.width = DensityUtils.dpToPx(context, 24);
                } else {
                    layoutParams.width = DensityUtils.dpToPx(context, 34);
                }
                // Writing the params back applies the changed width; editing the object alone does
                // not trigger a new layout.
                viewHolder.vip_level.setLayoutParams(layoutParams);

            } else {
                viewHolder.vip_level.setVisibility(View.GONE);
            }


            //会员标签显示
            if (!TextUtils.isEmpty(heartListBean.grade)) {
                // Visibility depends only on grade, while updateLabel below still runs for every
                // row, even when the label is hidden.
                viewHolder.memberlableview.setVisibility(View.VISIBLE);
            } else {
                viewHolder.memberlableview.setVisibility(View.GONE);
            }

            //  右侧头像显示处理
            if (!TextUtils.isEmpty(heartListBean.mHeadImage)) {
                // An empty mHeadImage falls back to the ic_add_heart icon, so a recycled row never
                // keeps a previous user's picture.
                GlideApp.with(viewHolder.avatarRight).load(ImageUrlUtils.resolveImageUrl(heartListBean.mHeadImage, ImageConfig.ImageStyle.SIZE_200)).into(viewHolder.avatarRight);
            } else {
                GlideApp.with(viewHolder.avatarRight).load(R.mipmap.ic_add_heart).into(viewHolder.avatarRight);
            }

            viewHolder.memberlableview.updateLabel(heartListBean.isUserMember,
                    heartListBean.isExpire, heartListBean.grade);

            // Handlers are reassigned on every bind, replacing those of the item a recycled holder
            // showed before. The position reported is the one captured when this row was bound.
            viewHolder.btn_add_heart.setOnClickListener(v -> {
                UserApi.saveBehaviorLocally("心动提醒页面", "", "点击心动卡片接受表白按钮", "", heartListBean.userId);

                if (listener != null) {
                    listener.onAcceptClick(position);
                }
            });

            // The right avatar logs the same event and reports the same accept callback as the
            // button.
            viewHolder.avatarRight.setOnClickListener(v -> {
                UserApi.saveBehaviorLocally("心动提醒页面", "", "点击心动卡片接受表白按钮", "", heartListBean.userId);

                if (listener != null) {
                    listener.onAcceptClick(position);
                }
            });

            // Refuse taps are logged as closing the card and reported through onRefuseClick with
            // the bound position.
            viewHolder.mIvRefuseHeart.setOnClickListener(v -> {
                UserApi.saveBehaviorLocally("心动提醒页面", "", "点击心动卡片关闭", "", heartListBean.userId);

                if (listener != null) {
                    listener.onRefuseClick(position);
                }
            });

            // 左侧头像点击
            viewHolder.avatarLeft.setOnClickListener(v -> {
                // Left-avatar taps bypass the listener and open the profile for this item's userId
                // directly.
                UserApi.saveBehaviorLocally("心动提醒页面", "", "点击心动卡片用户头像", "", heartListBean.userId);
                ActivityNavigator.openOtherProfile(v.getContext(), heartListBean.userId);
            });

        }

    }


    /**
     * Inflated with attachToRoot false: the parent only supplies layout params, and RecyclerView
     * attaches the view itself.
     */
    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int type) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_heart,
                parent, false);
        return new ViewHolder(v);
    }

    /**
     * Every data row uses type 0, so one holder layout serves the whole list.
     */
    @Override
    protected int getDataViewType(int position) {
        return 0;
    }

    /**
     * Empty array: no view type spans the full width.
     */
    @Override
    protected int[] getFullSpanTypes() {
        return new int[0];
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.avatarLeft)
        FixCircleImageView avatarLeft;
        @Bind(R.id.tv_left_name)
        TextView tv_left_name;
        @Bind(R.id.sexage)
        SexAndAgeView sexage;
        @Bind(R.id.vip_level)
        VipLevelView vip_level;
        @Bind(R.id.memberlableview)
        MemberLabelView memberlableview;
        @Bind(R.id.btn_add_heart)
        TouchDownButton btn_add_heart;
        @Bind(R.id.avatarRight)
        FixCircleImageView avatarRight;
        @Bind(R.id.tv_time)
        TextView mTvTime;

        @Bind(R.id.tv_des)
        TextView mTvDes;

        @Bind(R.id.iv_refuse_heart)
        ImageView mIvRefuseHeart;

        @Bind(R.id.view_line)
        View mLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Both callbacks receive the adapter data position captured at bind time.
     */
    public interface HeartActionListener {
        public void onAcceptClick(int position);
        public void onRefuseClick(int position);
    }
}
