/*
 * Lists coin income and spending records in one list, with an extra see-more entry.
 * getDataViewType sorts the items: a null item or an income bean flagged isReadMore is type 0,
 * other income beans type 1, spending beans type 2, and anything else -1. createDataViewHolder
 * gives type 0 the see-more layout and every other type the record layout. bindDataViewHolder
 * fills a record with a title mapped from its type code, a time formatted as month/day
 * hour:minute, and an amount signed + for income or - for spending.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.RespScoreCostList;
import com.elnedex.yuebaobao.net.bean.resp.RespScoreIncomeList;
import com.elnedex.yuebaobao.ui.view.ImageTextView;
import com.elnedex.yuebaobao.util.TimeUtils;

import java.util.List;

/**
 * 金币明细列表
 */

public class MyGoldAdapter extends BaseLoadMoreAdapter<Object> {

    public MyGoldAdapter(Context context, List<Object> list) {
        super(context, list);
    }

    @Override
    protected int getDataViewType(int position) {
        Object item = getItem(position);
        if (item == null) {
            return 0;
        }
        if (item instanceof RespScoreIncomeList.ScoreIncomeListBean) {
            if (((RespScoreIncomeList.ScoreIncomeListBean) item).isReadMore) {
                return 0;
            } else {
                return 1;
            }
        } else if (item instanceof RespScoreCostList.ScoreCostListBean) {
            return 2;
        } else {
            // Unknown item classes get -1. createDataViewHolder serves that type with the record
            // layout, and bindDataViewHolder leaves it unfilled.
            return -1;
        }
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder viewHolder, int position, int viewType) {
        // Type 0 shows a see-more row, and tapping anywhere on it opens the first page of the full
        // list.
        if (getDataViewType(position) == 0) {
            SeeMoreHolder seeMoreHolder = (SeeMoreHolder) viewHolder;
            // The see-more item counts in items, so a size of 1 means it is the only entry. The
            // row then reads 没有记录 (no records) instead of 查看全部 (view all).
            if (items.size()>1) {
                seeMoreHolder.mTvTitle.setText("查看全部");
            } else {
                seeMoreHolder.mTvTitle.setText("没有记录");
            }
            seeMoreHolder.rootView.setOnClickListener(view -> {
                ActivityNavigator.openIntegralListFirstPage(context);
            });

        } else {
            GoldHolder goldHolder = (GoldHolder) viewHolder;
            if (viewType == 2) {
                RespScoreCostList.ScoreCostListBean list = (RespScoreCostList.ScoreCostListBean) getItem(position);
                String costType = list.costType;
                // costType must be non-null, because a switch on a null String throws
                // NullPointerException. Codes not listed fall to the 其他 (other) title.
                switch (costType) {
                    case "1": // 送礼
                        goldHolder.mTvTitle.setText("金币礼物");
                        break;
                    case "3":// 闪聊
                        goldHolder.mTvTitle.setText("闪聊");
                        break;
                    case "5":// 活动消耗
                        goldHolder.mTvTitle.setText("活动消耗金币");
                        break;
                    case "7":// 抢唱消耗
                        goldHolder.mTvTitle.setText("抢唱打赏");
                        break;
                    case "8":// 赠送鲜花
                        goldHolder.mTvTitle.setText("赠送鲜花");
                        break;
                    case "9":// 首充获得
                        goldHolder.mTvTitle.setText("首充获得");
                        break;
                    case "10":// 每日任务
                        goldHolder.mTvTitle.setText("每日任务");
                        break;
                    default:
                        goldHolder.mTvTitle.setText("其他");
                        break;
                }
                // The time shows as month/day and 24-hour hour:minute. Spending amounts get a
                // leading minus, so score 50 shows "-50".
                String distanceTime = TimeUtils.formatMillisString(list.timestamp, "MM/dd HH:mm");
                goldHolder.mTvTime.setText(distanceTime);
                goldHolder.mTvCount.setText("-" + list.score);
            } else if (viewType == 1) {
                RespScoreIncomeList.ScoreIncomeListBean score = (RespScoreIncomeList.ScoreIncomeListBean) getItem(position);
                String incomeType = score.incomeType;
                // A null or empty type reads 其他. Otherwise prefixes are compared after
                // upper-casing, so "dt5" becomes "DT5" and counts as a daily task, and "t2" counts
                // as a novice task, before the numeric codes are tried.
                if (TextUtils.isEmpty(incomeType)) {
                    goldHolder.mTvTitle.setText("其他");
                } else if (incomeType.toUpperCase().startsWith("DT")) {
                    goldHolder.mTvTitle.setText("每日任务");
                } else if (incomeType.toUpperCase().startsWith("T")) {
                    goldHolder.mTvTitle.setText("新手任务");
                } else {
                    // Codes are matched exactly, so "10" and "1" get different titles, and any
                    // unlisted code reads 其他.
                    switch (incomeType) {//1:签到;5:活动;6:聊天室任务;7:抢唱获得;8:魅力值兑换金币;9:首充获得金币 10:每日任务
                        case "1": // 签到
                            goldHolder.mTvTitle.setText("签到");
                            break;
                        case "5": // 活动
                            goldHolder.mTvTitle.setText("活动");
                            break;
                        case "6": // 聊天室任务
                            goldHolder.mTvTitle.setText("聊天室任务");
                            break;
                        case "7": // 抢唱获得
                            goldHolder.mTvTitle.setText("抢唱");
                            break;
                        case "8": // 魅力值兑换金币
                            goldHolder.mTvTitle.setText("魅力值兑换");
                            break;
                        case "9":// 首充获得
                            goldHolder.mTvTitle.setText("首充获得");
                            break;
                        case "10":// 每日任务
                            goldHolder.mTvTitle.setText("每日任务");
                            break;
                        default:
                            goldHolder.mTvTitle.setText("其他");
                            break;
                    }
                }
                String time = TimeUtils.formatMillisString(score.timestamp, "MM/dd HH:mm");
                goldHolder.mTvTime.setText(time);
                // Income amounts get a leading plus, so score 20 shows "+20".
                goldHolder.mTvCount.setText("+" + score.score);
            }
        }
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_my_gold_see_more, parent, false);
            return new SeeMoreHolder(view);

        } else {
            View view = inflater.inflate(R.layout.item_my_gold, parent, false);
            return new GoldHolder(view);
        }
    }

    /**
     * Record row views are bound by id on construction, and mVLine stays a plain View.
     */
    static class GoldHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_count)
        TextView mTvCount;
        @Bind(R.id.v_line)
        View mVLine;

        public GoldHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Keeps the root view so that the whole see-more row takes clicks, not just the title.
     */
    static class SeeMoreHolder extends RecyclerView.ViewHolder {
        View rootView;
        @Bind(R.id.tv_title)
        ImageTextView mTvTitle;

        public SeeMoreHolder(View view) {
            super(view);
            this.rootView = view;
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected int[] getFullSpanTypes() {
        return new int[]{};
    }

}
