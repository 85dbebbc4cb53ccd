package com.elnedex.yuebaobao.ui.fragment.tab;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.elnedex.yuebaobao.forward.SessionLauncher;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.nim.session.helper.MessageContentHelper;
import com.elnedex.yuebaobao.ui.session.AdapterCallback;
import com.elnedex.yuebaobao.ui.session.ItemHolder;
import com.elnedex.yuebaobao.ui.session.RecentContactAdapter;
import com.elnedex.yuebaobao.ui.session.RecentContactsLoader;
import com.elnedex.yuebaobao.ui.view.SystemBarPlaceHolder;
import com.elnedex.yuebaobao.util2.ActivityNavigator;

import java.util.List;

/**
 * The message tab of the main screen: system and official notices on top, then the recent private
 * chats (empty picture when there are none); a chat row opens the chat (the helper's row its helper
 * chat), the contacts icon the contact list.
 */
public class MessageTabFragmentAuto extends BaseFragment {

    RecyclerView mLv;
    ImageView mIvEmptyImage;
    Button mBtnNetworkRefresh;
    RelativeLayout mLayoutNetworkError;
    ImageView mIvMsgContact;
    View systemLy;
    View announcementLy;
    SystemBarPlaceHolder mSystemBarPlaceHolder;

    /**
     * One loader for the fragment's life; it starts in initData and stops in onDestroyView.
     */
    private final RecentContactsLoader loader = new RecentContactsLoader();

    @Override
    protected View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_tab_message, null);
    }

    @Override
    protected void bindViews(View view) {
        // Every view field is null until this bind, so it comes before any use of them.
        ButterKnife.bind(this, view);
        mSystemBarPlaceHolder.applyStatusBar();
        mLayoutNetworkError.setVisibility(View.GONE);
        mLv.setLayoutManager(new LinearLayoutManager(getContext()));
        RecentContactAdapter adapter = new RecentContactAdapter(getContext(), loader.getItems(), new AdapterCallback() {
            @Override
            public CharSequence getTipDigest(RecentContact recent) {
                return null;
            }

            @Override
            public CharSequence getAttachmentDigest(MsgAttachment attachment, RecentContact recent) {
                return MessageContentHelper.getAttachmentDigest(attachment);
            }

            @Override
            public void onItemClick(RecentContact recent) {
                // The helper chat opens its own screen; helper() must return at least two
                // elements, passed on in order.
                if (ItemHolder.HELPER.equals(recent.getContactId())) {
                    String[] helper = ItemHolder.helper();
                    ActivityNavigator.openHelperChat(getActivity(), ItemHolder.HELPER, helper[0], helper[1]);
                    return;
                }
                SessionLauncher.startSession(getActivity(), recent.getContactId(), null);
            }
        });
        mLv.setAdapter(adapter);
        loader.setAdapter(adapter);
        loader.setListener(new RecentContactsLoader.Listener() {
            @Override
            public void onRecentContactsChanged(List<RecentContact> contacts) {
                // Only the empty picture follows the list; contacts must not be null.
                mIvEmptyImage.setVisibility(contacts.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
        mIvMsgContact.setOnClickListener(v -> ActivityNavigator.openMyContactList(getActivity()));
        systemLy.setOnClickListener(v -> ActivityNavigator.openSystemNotice(getActivity()));
        announcementLy.setOnClickListener(v -> ActivityNavigator.openOfficialNotice(getActivity()));
        // Refreshing restarts the loader: stop, then start, rather than starting one that is
        // already running.
        mBtnNetworkRefresh.setOnClickListener(v -> {
            loader.stop();
            loader.start();
        });
    }

    @Override
    protected void initData() {
        loader.start();
    }

    @Override
    public void onDestroyView() {
        // The loader stops before the unbind, so its listener cannot reach mIvEmptyImage once the
        // views are released.
        loader.stop();
        ButterKnife.unbind(this);
        super.onDestroyView();
    }
}
