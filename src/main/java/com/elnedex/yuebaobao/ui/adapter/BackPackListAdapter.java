/*
 * Binds backpack entries of two bean types, IdentityListBean and PropListBean, into one cell
 * layout. Each cell shows an image, a name and a red dot driven by a StringFlagStore flag keyed by
 * the item id. Prop cells can also show expiry text, a count and either a live countdown or a
 * receive-status badge. Countdown timers are created during binding and recorded both on the
 * holder and in countDownTimers. A rebind cancels the holder's previous timer, and
 * cancelCountDownTimers stops all of them. A click notifies the listener and, when the dot is
 * showing, clears the flag, refreshes the cell and posts EventBackPackDot.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.prefs.ImageConfig;
import com.elnedex.yuebaobao.eventbus.EventBackPackDot;
import com.elnedex.yuebaobao.im.common.util.time.TimeFormatter;
import com.elnedex.yuebaobao.net.bean.resp.RespBackpackList;
import com.elnedex.yuebaobao.util.StringFlagStore;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.TimeUtils;
import com.elnedex.yuebaobao.i.countdown.CountDownTimer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * 背包列表
 */

public class BackPackListAdapter extends BaseRecyclerAdapter {


    private Context itemContext;
    private OnItemClickListener itemClickListener;

    /**
     * A value of -1 means nothing is selected; bindDataViewHolder shows the selection background
     * only on the cell whose position equals this value.
     */
    public int selectedPosition = -1;

    /**
     * Keeps the previous selection so that setSelectedPosition can refresh the old cell as well as
     * the new one.
     */
    public int lastSelectedPosition;

    /**
     * timers started for the gift box countdowns
     */
    List<CountDownTimer> countDownTimers = new ArrayList<>();

    public BackPackListAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    @Override
    protected int getDataViewType(int position) {
        // Every cell uses the same view type, which is why getFullSpanTypes returns an empty
        // array.
        return 0;
    }

    @Override
    protected int[] getFullSpanTypes() {
        return new int[0];
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(final ViewGroup parent, int viewType) {
        // The context is cached here because binding later uses it for Glide and ContextCompat
        // colors; holders are always created before they are bound.
        itemContext = parent.getContext();
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_backpack_item, parent, false);
        return new BackPackListAdapter.ViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }


    public void setSelectedPosition(int selectedPosition) {

        // Example: moving the selection from 2 to 5 stores 2 and then refreshes cells 2 and 5. On
        // the first call after construction, -1 is passed as the old position.
        lastSelectedPosition = this.selectedPosition;
        this.selectedPosition = selectedPosition;

        notifyItemChangedAt(lastSelectedPosition);
        notifyItemChangedAt(selectedPosition);
    }

    public void cancelCountDownTimers() {
        // Cancels every recorded timer and then empties the list; an empty list is left untouched.
        if (countDownTimers != null && countDownTimers.size() != 0) {
            for (int i = 0; i < countDownTimers.size(); i++) {
                countDownTimers.get(i).cancel();
            }
            countDownTimers.clear();
        }
    }

    public void clearSelection() {
        // Only the field is reset and no refresh is requested, so the change shows as each cell is
        // next bound.
        this.selectedPosition = -1;

    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder viewHolder, final int position, int viewType) {
        final ViewHolder vh = (ViewHolder) viewHolder;
        // Holders are recycled, so a timer left from the holder's previous item is cancelled and
        // dropped from the list first. Otherwise it would keep writing the old countdown into the
        // reused cell.
        if (vh.countDownTimer != null) {
            vh.countDownTimer.cancel();
            countDownTimers.remove(vh.countDownTimer);
            vh.countDownTimer = null;
        }
        final Object item = getItem(position);

        if (item instanceof RespBackpackList.IdentityListBean ) {
            RespBackpackList.IdentityListBean identityListBean = ((RespBackpackList.IdentityListBean) item);

            GlideApp.with(itemContext).load(ImageUrlUtils.resolveImageUrl(identityListBean.image, ImageConfig.ImageStyle.SIZE_300)).into(vh.mIvGift);
            vh.mTvGiftName.setText(identityListBean.propName);

            vh.mTvGiftCount.setVisibility(View.GONE);

            vh.mTvCountDown.setVisibility(View.GONE);

            // The dot stays visible while the flag for this id is enabled; the click handler below
            // disables it.
            vh.mDot.setVisibility(StringFlagStore.getInstance().isEnabled(identityListBean.id) ? View.VISIBLE : View.GONE);
            vh.mTvTime.setVisibility(View.INVISIBLE);
            vh.mTvTime.setText("");


        } else if (item instanceof RespBackpackList.PropListBean) {
            final RespBackpackList.PropListBean propListBean = (RespBackpackList.PropListBean) item;

            vh.mDot.setVisibility(StringFlagStore.getInstance().isEnabled(propListBean.propId) ? View.VISIBLE : View.GONE);

            GlideApp.with(itemContext).load(ImageUrlUtils.resolveImageUrl(propListBean.image, ImageConfig.ImageStyle.SIZE_300)).into(vh.mIvGift);
            String name = buildPropName(propListBean);
            vh.mTvGiftName.setText(name);

            // 根据过期时间显示剩余天数或失效日期
            if ("1".equals(propListBean.isExpire) && propListBean.propType != 1001) {

                vh.mTvTime.setVisibility(View.VISIBLE);

                vh.mTvCountDown.setVisibility(View.GONE);

                // Example values: 0 days shows the formatted expire time and 2 days shows "2天后失效",
                // both in the accent color. 5 days shows "5天后失效" in the normal color, and 10 days
                // shows "失效时间: " followed by the yyyy-MM-dd date.
                long remainingDays = TimeFormatter.getRemainingDays(propListBean.expireTime);
                if (remainingDays < 1) {
                    //过期时间不足1天，显示失效时间
                    vh.mTvTime.setTextColor(ContextCompat.getColor(itemContext, R.color.colorAccent));
                    String formattedTime = TimeFormatter.formatExpireTime(propListBean.expireTime);
                    vh.mTvTime.setText(formattedTime);
                } else if (remainingDays < 3) {
                    //过期时间不足3天，显示剩余天数
                    vh.mTvTime.setTextColor(ContextCompat.getColor(itemContext, R.color.colorAccent));
                    vh.mTvTime.setText(remainingDays + "天后失效");
                } else if (remainingDays < 7) {
                    //过期时间不足7天，显示剩余天数
                    vh.mTvTime.setTextColor(ContextCompat.getColor(itemContext, R.color.appraise_content_text_color));
                    vh.mTvTime.setText(remainingDays + "天后失效");
                } else {
                    String time = TimeUtils.formatDate(propListBean.expireTime, "yyyy-MM-dd");
                    vh.mTvTime.setText("失效时间: " + time);
                    // 这里不显示天数 显示失效日期
                    vh.mTvTime.setTextColor(ContextCompat.getColor(itemContext, R.color.appraise_content_text_color));
                }


            } else {
                vh.mTvTime.setVisibility(View.INVISIBLE);
                vh.mTvTime.setText("");
            }


            // 显示倒计时
            if (propListBean.propType == 1001) {
                vh.mTvCountDown.setVisibility(View.VISIBLE);
                // A timer starts only while openTime is still in the future. Its length is
                // openTime minus now, ticking every 1000 ms, so an openTime 90 s ahead gives about
                // 90 ticks, each formatted by formatCountdownToOpen. If the time has already
                // passed when the cell is bound, the "可领取" badge is shown directly.
                if ((propListBean.openTime - System.currentTimeMillis()) > 0) {
                    // 还未到开启时间
                    vh.mTvCountDown.setBackgroundResource(R.mipmap.ic_backpack_countdown);
                    CountDownTimer countDownTimer = new CountDownTimer(propListBean.openTime
                            - System.currentTimeMillis(), 1000) {
                        @Override
                        protected void onTick(long millisUntilFinished) {
                            vh.mTvCountDown.setText(TimeUtils.formatCountdownToOpen(millisUntilFinished));
                        }
                    };
                    countDownTimer.start();
                    // The timer goes into the adapter-wide list for bulk cancellation and onto the
                    // holder so the next bind of this holder can cancel it.
                    countDownTimers.add(countDownTimer);
                    vh.countDownTimer = countDownTimer;
                } else {
                    // 已到开启时间
                    vh.mTvCountDown.setText("可领取");
                    vh.mTvCountDown.setBackgroundResource(R.mipmap.ic_can_receive);
                }

            } else if (propListBean.propType == 1002 || propListBean.propType == 1003) {
                // 根据领取状态显示
                if ("2".equals(propListBean.openStatus)) {
                    vh.mTvCountDown.setVisibility(View.VISIBLE);
                    vh.mTvCountDown.setText("可领取");
                    vh.mTvCountDown.setBackgroundResource(R.mipmap.ic_can_receive);
                } else {
                    vh.mTvCountDown.setVisibility(View.VISIBLE);
                    vh.mTvCountDown.setText("待领取");
                    vh.mTvCountDown.setBackgroundResource(R.mipmap.ic_to_receive);
                }

            } else {
                vh.mTvCountDown.setVisibility(View.GONE);
            }

            // 显示礼物数量
            vh.mTvGiftCount.setVisibility(propListBean.propNum > 1 ? View.VISIBLE : View.GONE);
            vh.mTvGiftCount.setText("x" + propListBean.propNum);

        }


        // 选中背景
        vh.mIvBg.setVisibility(selectedPosition != -1 && selectedPosition == position ? View.VISIBLE : View.GONE);

        // The listener is called first. The dot is cleared only if it is currently visible, so
        // clicks on cells without a dot post no event, and no click work happens at all while
        // itemClickListener is null.
        vh.itemView.setOnClickListener(v -> {

            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, position);

                if (vh.mDot.getVisibility() == View.VISIBLE) {
                    // 清除红点并发送通知
                    EventBackPackDot eventBackPackDot = new EventBackPackDot();
                    String id = "";
                    if (item instanceof RespBackpackList.IdentityListBean) {
                        id = ((RespBackpackList.IdentityListBean) item).id;
                    } else if (item instanceof RespBackpackList.PropListBean) {
                        id = ((RespBackpackList.PropListBean) item).propId;
                    }

                    eventBackPackDot.propId = id;

                    // The flag is disabled before notifyItemChangedAt so that the rebind reads the
                    // cleared flag and hides the dot.
                    StringFlagStore.getInstance().disable(id);
                    notifyItemChangedAt(position);
                    EventBus.getDefault().post(eventBackPackDot);

                }
            }

        });
    }

    @NotNull
    private String buildPropName(RespBackpackList.PropListBean propListBean) {
        final String propName = propListBean.propName;
        String name = propName;
        // Example: propName "A" with day "7" becomes "A*7天 ", including the trailing space. An
        // empty or null day leaves the name unchanged.
        if (!TextUtils.isEmpty(propListBean.day)) {
            name += "*" + propListBean.day + "天" + " ";
        }
        return name;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_bg)
        ImageView mIvBg;
        /** 礼物图标 **/
        @Bind(R.id.iv_gift)
        ImageView mIvGift;
        @Bind(R.id.tv_gift_name)
        TextView mTvGiftName;
        @Bind(R.id.tv_time)
        TextView mTvTime;

        @Bind(R.id.tv_gift_count)
        TextView mTvGiftCount;

        @Bind(R.id.tv_countdown)
        TextView mTvCountDown;
        @Bind(R.id.v_dot)
        View mDot;

        /**
         * The timer currently writing to this holder's countdown text, or null; it is kept so the
         * next bind can cancel it.
         */
        CountDownTimer countDownTimer;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
