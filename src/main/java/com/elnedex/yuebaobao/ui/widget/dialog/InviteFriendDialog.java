/*
 * Dialog that lets the user select users across three tabbed pages and invite them with one click
 * to the room named in its arguments. onActivityCreated links the indicator to the pager and
 * creates one InviteFriendsFragment per tab title, each reporting selection toggles back here. It
 * then attaches an InviteFriendsPresenter that the invite click uses. Selections live in the
 * shared InviteCache singleton, whose size drives the button label and which is cleared when the
 * view is destroyed. Arguments must carry roomId and roomType before the dialog is shown.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.bean.resp.RespInviteFriendsList;
import com.elnedex.yuebaobao.presenter.InviteFriendsPresenter;
import com.elnedex.yuebaobao.presenter.view.InviteFriendsView;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.FragmentListPagerAdapter;
import com.elnedex.yuebaobao.ui.adapter.InviteFriendsAdapter;
import com.elnedex.yuebaobao.ui.fragment.InviteFriendsFragment;
import com.elnedex.yuebaobao.util.InviteCache;
import com.elnedex.yuebaobao.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class InviteFriendDialog extends BaseDialog implements InviteFriendsAdapter.OnInviteUserToggleListener, InviteFriendsView {
    @Bind(R.id.indicator)
    MagicIndicator mIndicator;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    @Bind(R.id.tv_size)
    TextView mTvSize;

    /**
     * One page is created per title, so the array length sets the page count, and currentPage
     * indexes into it for tracking.
     */
    private String[] tabTitles = new String[]{"好友", "粉丝", "关注"};
    /**
     * Kept so the page listener can reach the fragment at a selected position; the order matches
     * tabTitles.
     */
    private ArrayList<InviteFriendsFragment> fragments = new ArrayList<>();
    private InviteCache inviteManager;
    /**
     * Starts at 0 to match the pager's first page and is updated by the page listener.
     */
    private int currentPage = 0;

    /**
     * Each fragment gets its 1-based tab index as a string and 10 as its second argument; for
     * example, the third title yields newInstance("3", 10). This dialog is registered as the
     * toggle listener.
     */
    private void initFragments() {
        for (int i = 0; i < tabTitles.length; i++) {
            InviteFriendsFragment fragment = InviteFriendsFragment.newInstance(String.valueOf(i + 1), 10);
            fragment.setListener(this);
            fragments.add(fragment);
        }
    }

    /**
     * Records a tracking event tagged with the current tab title and the room id and type from the
     * arguments, then shows the cache size against 10. For example, three selected users give a
     * label ending in (3/10). This needs the arguments and inviteManager, so it works only after
     * onActivityCreated has run.
     */
    public void updateInviteButton() {
        Bundle arguments = getArguments();
        UserApi.saveBehaviorLocally("邀请进入聊天室页面", "", "点击一键邀请", this.tabTitles[currentPage], arguments.getString("roomId"), arguments.getString("roomType"));
        mTvSize.setText("一键邀请(" + inviteManager.size() + "/10)");
    }

    @Override
    public void showList(List<RespInviteFriendsList.ResultListBean> friendsList, boolean needLogin) {

    }

    @Override
    public void finishLoadMore() {

    }

    @Override
    public void finishRefresh() {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public android.content.Context getContext2() {
        return getContext();
    }

    @Override
    public androidx.lifecycle.Lifecycle getLifecycleProvider() {
        return null;
    }

    /**
     * The accid is not used; the label simply rereads the cache size.
     */
    @Override
    public void onUserToggled(String accid) {
        updateInviteButton();
    }

    /**
     * Hiding the host's loading indicator and closing the dialog happen together, so the dialog is
     * dismissed only when the host is a BaseActivity.
     */
    @Override
    public void hideLoading() {
        if(getActivity() != null && getActivity() instanceof BaseActivity){
            ((BaseActivity)getActivity()).hideLoading2();
            dismiss();
        }
    }

    @Override
    public void showLoading() {
        if(getActivity() != null && getActivity() instanceof BaseActivity){
            ((BaseActivity)getActivity()).showLoading3();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_invite_friend;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fetched before updateInviteButton below, which reads its size.
        inviteManager = InviteCache.getInstance();
        mIndicator.setupImageIndicatorTabs(tabTitles, Color.parseColor("#FE5958"), ContextCompat.getColor(getContext(), R.color.home_skill_name_text_color),
                18, 14, true, R.mipmap.ic_indicator_invite_friends, DensityUtils.dpToPx(getContext(), 20), DensityUtils.dpToPx(getContext(), 14), true);
        mIndicator.bindViewPager(mViewPager);

        initFragments();

        // destroyItem does nothing and skips the super call, so pages that scroll out of range
        // keep their fragments instead of having them torn down by the adapter.
        mViewPager.setAdapter(new FragmentListPagerAdapter(getChildFragmentManager(), fragments) {
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Records the page for tracking and asks that page's fragment to refresh its
                // adapter, because selections in the shared cache may have changed on another
                // page.
                currentPage = position;
                fragments.get(position).notifyAdapterChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Sets the initial label from the current cache size; this call also records a tracking
        // event.
        updateInviteButton();

        // onClick depends on this presenter, which exists only after this method has run.
        invitePresenter = new InviteFriendsPresenter();
        invitePresenter.attachView(this);
    }

    /**
     * Only the room id is passed; the selected users are not handed over here.
     */
    @OnClick({R.id.tv_size})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_size) {
            invitePresenter.inviteFriend(getArguments().getString("roomId"));
        }
    }

    private InviteFriendsPresenter invitePresenter;

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The singleton outlives this dialog, so clearing it stops selections from carrying over
        // into the next invite dialog. The null check covers a view destroyed before
        // onActivityCreated ran.
        if (inviteManager != null) {
            inviteManager.clear();
        }
    }
}
