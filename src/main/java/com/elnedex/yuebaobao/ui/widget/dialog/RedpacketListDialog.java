/*
 * Shows a fullscreen dialog fragment that splits a serialized list of red-packet entries into
 * pages of six, read from the arguments under "Redpacket_List", and lets the user swipe through
 * them. The dialog and its view are created in separate callbacks. Each sets its own flag and then
 * calls setupPager, which returns at once until both flags are set, so the pager is built only by
 * whichever callback runs second. Each page is a list fragment that gets its slice of entries
 * through its own arguments. A page indicator is attached only when there are two or more pages.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.net.bean.resp.RespDiamondRedpacketListEntity;
import com.elnedex.yuebaobao.ui.adapter.FragmentPagerListAdapter;
import com.elnedex.yuebaobao.ui.fragment.redpacket.DiamondRedpacketListFragment;
import com.elnedex.yuebaobao.ui.view.viewpagerindicator.PagerIndicator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RedpacketListDialog extends BaseDialogFragment {

    @Bind(R.id.viewPager)
    ViewPager mVp;
    @Bind(R.id.indicator)
    PagerIndicator mIndicator;

    @Bind(R.id.rl_root)
    RelativeLayout mRlRoot;

    private List<DiamondRedpacketListFragment> fragments;
    private List<RespDiamondRedpacketListEntity.RedBagListBean> redBagList;

    /**
     * Set in onCreateDialog; setupPager checks it together with viewCreated.
     */
    private boolean dialogCreated = false;  //dialog是否已经初始化

    private boolean viewCreated = false;    //dialog布局是否准备完成

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new AppCompatDialog(getActivity(), R.style.Dialog_Fullscreen_2);
        dialog.setCanceledOnTouchOutside(true);
        dialogCreated = true;
        setupPager();   //需要等待dialog，view都OK才能设置pager
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_diamond_redpacket_list, null, false);
        ButterKnife.bind(this, v);
        viewCreated = true;
        // The list is read here, so it is already in place whenever the second of the two
        // callbacks reaches setupPager.
        redBagList = (List<RespDiamondRedpacketListEntity.RedBagListBean>) getArguments().getSerializable("Redpacket_List");
        setupPager();   //需要等待dialog，view都OK才能设置pager
        return v;
    }

    /**
     * Needs the bound pager and indicator, hence the early return until both flags are set. A
     * missing or empty list also returns early, leaving the pager without an adapter and the
     * indicator untouched.
     */
    private void setupPager() {
        if (!dialogCreated || !viewCreated)
            return;

        if (redBagList == null || redBagList.size() == 0)
            return;

        // This is ceiling division: 13 entries give 13 / 6 = 2 with a remainder of 1, so there are
        // 3 pages.
        int pageCount= redBagList.size() /6;    //六个一页  算出页数
        if (redBagList.size() % 6 > 0) {
            pageCount += 1;
        }

        fragments = new ArrayList<>();

        for (int i = 0; i < pageCount; i++) { //每页6个
            List redbList = new ArrayList();
            // The last page takes whatever remains. For 13 entries, page index 2 takes the sublist
            // from 12 to 13, which is one entry.
            if (i == pageCount - 1) {   // 最后一页
                redbList.addAll(redBagList.subList(i * 6, redBagList.size()));
            } else {
                redbList.addAll(redBagList.subList(i * 6, (i + 1) * 6));
            }
            if (redbList.size() > 0) {
                DiamondRedpacketListFragment fragment = new DiamondRedpacketListFragment();
                Bundle args = new Bundle();
                args.putSerializable("Redpacket_List", (Serializable) redbList);
                fragment.setArguments(args);
                fragments.add(fragment);
            }
        }

        RedpacketFragmentAdapter adapter = new RedpacketFragmentAdapter(getChildFragmentManager(), fragments);

        mVp.setAdapter(adapter);

        if (fragments.size() > 1) {
            mIndicator.setVisibility(View.VISIBLE);
            // Attaches the indicator only after the root has been laid out, then removes the
            // listener so it runs once.
            mRlRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mIndicator.setViewPager(mVp);
                    mRlRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }else{
            mIndicator.setVisibility(View.GONE);
        }
    }

    class RedpacketFragmentAdapter extends FragmentPagerListAdapter<DiamondRedpacketListFragment> {

        public RedpacketFragmentAdapter(FragmentManager fm, List<DiamondRedpacketListFragment> fragments) {
            super(fm, fragments);
        }
    }
}
