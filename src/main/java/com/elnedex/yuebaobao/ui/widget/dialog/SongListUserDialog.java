/*
 * Shows a full-width dialog anchored to the bottom of the screen, with a ViewPager of song-list
 * fragments chosen by the caller's role. onViewCreated reads the arguments, sets the header texts
 * and background, and then builds the pages. Role 1 gets one master fragment and other roles get
 * two ordering fragments; the pager then opens at the requested page. Swipes and the action text
 * keep currentPage and the header in step. Non-master roles also listen on EventBus for the song
 * total and for a recharge event that closes the dialog. Arguments must be loaded before the
 * header is bound, because the header reads roleType, currentPage and roomConfig.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.util2.StorageKeys;
import com.elnedex.yuebaobao.eventbus.EventShowChatRoomRecharge;
import com.elnedex.yuebaobao.eventbus.EventSongListTotal;
import com.elnedex.yuebaobao.net.bean.resp.RespAppInit;
import com.elnedex.yuebaobao.nim.chatroom.fragment.SongListMasterFragment;
import com.elnedex.yuebaobao.nim.chatroom.fragment.SongListOrderingFragment;
import com.elnedex.yuebaobao.room.data.ChatRoomManager;
import com.elnedex.yuebaobao.ui.adapter.FragmentPagerListAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.InflatedFragment;
import com.elnedex.yuebaobao.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 点歌名单用户界面
 */
public class SongListUserDialog extends BaseDialogFragment {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_action)
    TextView tvAction;
    @Bind(R.id.tv_desc_1)
    TextView tvDesc1;
    @Bind(R.id.tv_desc_num)
    TextView tvDescNum;
    @Bind(R.id.tv_desc_2)
    TextView tvDesc2;


    /**
     * Index of the selected pager page, 0 or 1 for the two ordering tabs. It is seeded from the
     * arguments and then updated by the page-change listener.
     */
    private int currentPage = 0;
    /**
     * 1 selects the master layout with a single page; any other value selects the two-tab ordering
     * layout.
     */
    private int roleType;
    private String roomId;
    private int chatRoomType;
    private String userId;


    /**
     * Looked up from the room type held by ChatRoomManager rather than from the arguments, and
     * supplies every header string.
     */
    private RespAppInit.ChatRoomConfigEntity roomConfig;

    private View rootView;
    @Bind(R.id.vp)
    ViewPager vp;
    @Bind(R.id.group_desc)
    Group groupDesc;

    /**
     * Pages handed to the pager adapter, filled in onViewCreated in page order.
     */
    private List<InflatedFragment> fragments = new ArrayList<>();


    /**
     * Copies the arguments into fields, with defaults of role 1, an empty room id and room type 4.
     * With no arguments every field keeps its initial value and roomConfig stays null. parse is
     * run on a found config before bindHeaderTexts reads from it.
     */
    private void loadArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            roleType = bundle.getInt("chatroom_role_type", 1);
            roomId = bundle.getString("roomId", "");
            chatRoomType = bundle.getInt("CHAT_ROOM_TYPE", 4);
            userId = bundle.getString("userId");
            roomConfig = AppSettings.findChatRoomConfig(String.valueOf(ChatRoomManager.getInstance().getRoomType()));
            currentPage = bundle.getInt(StorageKeys.songListPage, 0);
            if (roomConfig != null) {
                roomConfig.parse();
            }
        }
    }

    /**
     * Picks the title and action strings by role and page. Role 1 always shows the list pair.
     * Other roles show the already-ordered pair on page 1 and the ordering pair on any other page.
     * It is called at setup and on every page change.
     */
    private void bindHeaderTexts() {
        if (roleType == 1) {
            tvAction.setText(roomConfig.songOptionsValue.list_right);
            tvTitle.setText(roomConfig.songOptionsValue.list_title);

        } else {
            if (currentPage == 1) {
                tvAction.setText(roomConfig.songOptionsValue.already_click_song_right_user);
                tvTitle.setText(roomConfig.songOptionsValue.already_click_song_user);
            } else {
                tvTitle.setText(roomConfig.songOptionsValue.click_song_user);
                tvAction.setText(roomConfig.songOptionsValue.click_song_right_user);
            }
        }

    }

    @OnClick(R.id.tv_action)
    void onClick(View view) {
        // For role 1 the setup screen is opened from the dismiss listener, so it starts only once
        // the dialog has gone.
        if (roleType == 1) {
            getDialog().setOnDismissListener(dialog -> ActivityNavigator.openSongListSetup(getContext(), roomId, chatRoomType));
            dismiss();
        } else {// 切换tab
            // Flips between the two tabs; for example currentPage 1 gives 0. The page listener
            // then updates currentPage and the header.
            int nextPage = currentPage == 0 ? 1 : 0;
            vp.setCurrentItem(nextPage, true);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_Fullscreen);
        dialog.setCanceledOnTouchOutside(true);

        // Anchors the window to the bottom, removes decor padding and sizes it to full width and
        // content height, so the sheet slides in with BottomMenuAnim edge to edge.
        Window window = dialog.getWindow();
        if (dialog.getWindow() != null) {
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lay = window.getAttributes();
            lay.width = WindowManager.LayoutParams.MATCH_PARENT;
            lay.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lay);
            window.setWindowAnimations(R.style.BottomMenuAnim);
        }
        return dialog;


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_song_list_user, container, false);
        ButterKnife.bind(this, rootView);

        // Keeps currentPage and the header in sync both for swipes and for the setCurrentItem call
        // made from onClick.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                bindHeaderTexts();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Grows the action text's tap target by 5 dp on each side.
        int touchExtension = DensityUtils.dpToPx(getActivity(), 5);
        DensityUtils.expandTouchArea(tvAction, touchExtension, touchExtension, touchExtension, touchExtension);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the views are unbound, so no EventBus event can reach a view field
        // after ButterKnife has nulled it.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Subscribe
    public void onEventMainThread(EventSongListTotal event) {
        // Shows the total as plain text; for example a total of 12 becomes "12".
        tvDescNum.setText(event.total + "");
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadArguments();
        bindHeaderTexts();
        int bgColor = DensityUtils.getColorByName(getActivity(), "cr_gift_bg_%d_content", chatRoomType);
        rootView.setBackgroundColor(bgColor);



        // The master role gets one page and no description group, and it never registers with
        // EventBus, so it receives neither the total nor the recharge event.
        if (roleType == 1) {
            groupDesc.setVisibility(View.GONE);
            SongListMasterFragment masterFragment = new SongListMasterFragment();
            Bundle masterArgument = new Bundle();
            masterArgument.putString("roomId", roomId);
            // The room type is forwarded as a string, although this dialog read it as an int.
            masterArgument.putString("CHAT_ROOM_TYPE", chatRoomType + "");
            masterArgument.putString("userId", userId);
            masterFragment.setArguments(masterArgument);
            masterFragment.setChatRoomConfig(roomConfig);
            fragments.add(masterFragment);
        } else {
            // Registered only on this branch, so only the two-tab ordering layout receives the
            // song total and recharge events.
            EventBus.getDefault().register(this);
            {
                // Page 0 is the ordering fragment with song_list_user_type "1", and the next block
                // builds page 1 with "2". This matches the page indices that bindHeaderTexts
                // checks.
                SongListOrderingFragment fragment = new SongListOrderingFragment();
                Bundle argument = new Bundle();
                argument.putString("roomId", roomId);
                argument.putString("song_list_user_type", "1");
                argument.putString("CHAT_ROOM_TYPE", chatRoomType + "");
                argument.putString("userId", userId);
                fragment.setArguments(argument);
                fragment.setChatRoomConfig(roomConfig);
                fragments.add(fragment);
            }
            {

                SongListOrderingFragment fragment = new SongListOrderingFragment();
                Bundle argument = new Bundle();
                argument.putString("roomId", roomId);
                argument.putString("song_list_user_type", "2");
                argument.putString("CHAT_ROOM_TYPE", chatRoomType + "");
                argument.putString("userId", userId);
                fragment.setArguments(argument);
                fragment.setChatRoomConfig(roomConfig);
                fragments.add(fragment);
            }

        }

        SongListPagerAdapter adapter = new SongListPagerAdapter(getChildFragmentManager(), fragments);
        vp.setAdapter(adapter);
        // Opens at the page from the arguments; ViewPager clamps an index past the end to its last
        // page, so 1 on the master layout lands on page 0.
        vp.setCurrentItem(currentPage);

    }

    @Subscribe
    public void onEventMainThread(EventShowChatRoomRecharge event) {
        // Any EventShowChatRoomRecharge closes this dialog.
        dismiss();
    }

    /**
     * Adds nothing to FragmentPagerListAdapter; it only fixes the element type to
     * InflatedFragment.
     */
    private class SongListPagerAdapter extends FragmentPagerListAdapter<InflatedFragment> {

        public SongListPagerAdapter(FragmentManager fm, List<InflatedFragment> dataList) {
            super(fm, dataList);
        }
    }
}
