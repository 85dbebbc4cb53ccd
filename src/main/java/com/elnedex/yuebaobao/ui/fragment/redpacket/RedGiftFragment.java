/*
 * Lists the red-envelope gift packages read from MemoryCache under "otherprofilered_redenvelope"
 * in a three-column grid, and shows an empty-state picture and text when the list is null or
 * empty. createView inflates and binds the common list layout and registers this fragment with
 * EventBus. bindViews configures the grid, and initData loads the list into it. An
 * EventFreshAllGiftView event reloads it through initData.
 */
package com.elnedex.yuebaobao.ui.fragment.redpacket;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.util2.MemoryCache;
import com.elnedex.yuebaobao.eventbus.EventFreshAllGiftView;
import com.elnedex.yuebaobao.net.bean.resp.RespOtherProfile;
import com.elnedex.yuebaobao.ui.adapter.OtherProfileRedEnvelopeAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;
import com.elnedex.yuebaobao.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RedGiftFragment extends BaseFragment {

    @Bind(R.id.rv)
    RecyclerView mRv;

    @Bind(R.id.ptr)
    YbbRefreshLayout mPtr;

    @Bind(R.id.iv_empty_image)
    ImageView mIvEmptyImage;
    @Bind(R.id.tv_empty_text)
    TextView mTvEmptyText;
    @Bind(R.id.btn_network_refresh)
    Button mBtnNetworkRefresh;
    @Bind(R.id.layout_network_error)
    RelativeLayout mLayoutNetworkError;

    private OtherProfileRedEnvelopeAdapter adapter;

    /**
     * The same list object backs each adapter created in initData and is cleared and refilled on
     * each load that finds data.
     */
    private List<RespOtherProfile.RedPackageEntity> giftList = new ArrayList<>();

    @Override
    protected void bindViews(View view) {
        int spanCount = 3;
        GridLayoutManager manager = new GridLayoutManager(getActivity(), spanCount);
        mRv.setLayoutManager(manager);

        // view_base_margin of top padding, with clipping to padding, so items scroll beneath the
        // padding instead of being drawn over it.
        mRv.setClipToPadding(true);
        mRv.setPadding(0, getResources().getDimensionPixelSize(R.dimen.view_base_margin), 0, 0);
        mRv.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The bottom offset per item matches the top padding, so the gap above the first
                // row equals the gap between rows.
                outRect.bottom = getResources().getDimensionPixelSize(R.dimen.view_base_margin);
            }
        });
    }

    @Override
    protected void initData() {
        // Null passes this cast; a stored value that is not an ArrayList throws ClassCastException
        // here.
        List<RespOtherProfile.RedPackageEntity> redGiftList = (ArrayList<RespOtherProfile.RedPackageEntity>) MemoryCache.remove("otherprofilered_redenvelope");
        // The null-or-empty branch reuses the error container as the empty state, with the
        // red-packet icon and message, and leaves giftList untouched.
        if (CollectionUtils.isNullOrEmpty(redGiftList)) {
            mLayoutNetworkError.setVisibility(View.VISIBLE);
            mIvEmptyImage.setImageResource(R.mipmap.ic_empty_redpack_integral);
            mTvEmptyText.setText("Ta还没有收到红包礼物哦~ \n 不送礼物的,都在耍流氓");
        } else {
            mLayoutNetworkError.setVisibility(View.GONE);
            // giftList is cleared before the new items are added, so repeated loads replace the
            // items already shown.
            giftList.clear();
            giftList.addAll(redGiftList);
        }
        // Each call installs a fresh adapter over giftList, replacing the one set before.
        adapter = new OtherProfileRedEnvelopeAdapter(getActivity(), giftList);
        mRv.setAdapter(adapter);
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.common_recycler_view, null, false);
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so a recreated view can register again;
        // EventBus refuses to register the same subscriber twice.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收通知刷新界面
     */
    @Subscribe
    public void onEventMainThread(EventFreshAllGiftView event) {
        // No threadMode is given, so EventBus calls this on the thread that posts the event, and
        // initData runs there.
        initData();
    }
}
