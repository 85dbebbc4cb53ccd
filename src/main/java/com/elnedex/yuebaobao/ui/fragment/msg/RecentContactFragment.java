package com.elnedex.yuebaobao.ui.fragment.msg;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ciciyy.cc.R;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.nim.session.helper.MessageContentHelper;
import com.elnedex.yuebaobao.ui.session.AdapterCallback;
import com.elnedex.yuebaobao.ui.session.RecentContactAdapter;
import com.elnedex.yuebaobao.ui.session.RecentContactsLoader;

import org.jetbrains.annotations.NotNull;

/**
 * The recent private chats shown inside the chat room's message panel; a tap tells the session
 * listener which chat to open.
 */
public class RecentContactFragment extends BaseFragment {

    public interface SessionListener {
        void onSessionSelected(@NotNull String contactId);
    }

    private SessionListener sessionListener;
    /**
     * The loader belongs to the fragment rather than the view: it starts in initData and stops in
     * onDestroyView.
     */
    private final RecentContactsLoader loader = new RecentContactsLoader();

    public void setSessionListener(SessionListener listener) {
        this.sessionListener = listener;
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes from the XML are not applied.
        return inflater.inflate(R.layout.fragment_recent_contact, null);
    }

    @Override
    protected void bindViews(View view) {
        RecyclerView list = view.findViewById(R.id.rv_recent_contact);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter reads the loader's own list, and the loader is given the adapter so it can
        // refresh the rows.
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
                // Until a listener is set, taps are dropped.
                if (sessionListener != null) {
                    sessionListener.onSessionSelected(recent.getContactId());
                }
            }
        });
        list.setAdapter(adapter);
        loader.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        loader.start();
    }

    @Override
    public void onDestroyView() {
        // The loader is stopped before the view goes, so it no longer updates the adapter of a
        // destroyed view.
        loader.stop();
        super.onDestroyView();
    }
}
