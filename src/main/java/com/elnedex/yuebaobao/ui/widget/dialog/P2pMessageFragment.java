/*
 * Hosts a recent-contacts list and opens a one-to-one chat on top of it when a contact is picked.
 * onViewCreated loads a RecentContactFragment as the root in the frame layout and registers this
 * class as its session listener. onSessionSelected forwards the contact id to an optional outer
 * listener, then starts a MessageDetailFragment with P2P arguments unless a chat is already open.
 * mainVisible tracks whether the list rather than the chat is in front: opening a chat clears it,
 * and onNetworkLost sets it again while popping the chat. Activity results are passed on to the
 * chat fragment.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import cn.ciciyy.cc.R;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.ui.fragment.msg.MessageDetailFragment;
import com.elnedex.yuebaobao.ui.fragment.msg.RecentContactFragment;
import com.elnedex.yuebaobao.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class P2pMessageFragment
  extends BaseFragment
  implements RecentContactFragment.SessionListener
{
  private HashMap _$_findViewCache;

  public P2pMessageFragment()
  {
    new ArrayList<>();
  }

  @Override
  @Nullable
  protected View createView(@Nullable LayoutInflater inflater)
  {
    View view;
    if (inflater != null) {
      view = inflater.inflate(R.layout.fragment_p2p_message_list, null);
    } else {
      view = null;
    }

    return view;
  }
  
  @Override
  protected void bindViews(@Nullable View view) {}
  
  @Override
  public void onSessionSelected(@NotNull String contactId)
  {
    // The outer listener is told first, so it sees every selection even when openP2pChat returns
    // early.
    RecentContactFragment.SessionListener listener = this.contactListener;
    if (listener != null) {
      listener.onSessionSelected(contactId);
    }
    this.openP2pChat(contactId);
  }
  
  private final void openP2pChat(String account)
  {
    MessageDetailFragment chat = this.chatFragment;
    // First guard: a chat fragment that is still added means a chat is open, so nothing new is
    // started.
    if (chat != null && chat.isAdded()) {
      return;
    }
    RecentContactFragment message = this.messageFragment;
    if (message != null) {
      FragmentManager childFragmentManager = message.getChildFragmentManager();
      if (childFragmentManager != null) {
        MessageDetailFragment current = this.chatFragment;
        Class fragmentClass;
        String name;
        if (current != null && (fragmentClass = current.getClass()) != null) {
          name = fragmentClass.getName();
        } else {
          name = null;
        }
        // Second guard: a fragment in the list's child manager whose tag is the chat fragment's
        // class name also counts as an open chat.
        if (childFragmentManager.findFragmentByTag(name) != null) {
          return;
        }
      }
    }
    try
    {
      // Cleared before the fragment is built, so it stays false if a later step throws and the
      // exception is only printed.
      this.mainVisible = false;
      this.chatFragment = new MessageDetailFragment();
      Bundle bundle = new Bundle();
      bundle.putString("account", account);
      // Service id and customization are passed as null. The type marks this as a peer-to-peer
      // session.
      bundle.putString("service_id", null);
      bundle.putString("customization", null);
      bundle.putSerializable("type", SessionTypeEnum.P2P);
      MessageDetailFragment detail = this.chatFragment;
      if (detail != null) {
        detail.setArguments(bundle);
      }
      // The chat slides in from the right on enter and out to the right on exit.
      FragmentAnimator animator = new FragmentAnimator(R.anim.slide_in_right, R.anim.slide_out_right);
      detail = this.chatFragment;
      if (detail != null) {
        detail.setFragmentAnimator(animator);
      }
      RecentContactFragment root = this.messageFragment;
      if (root != null) {
        // If the list has not been created yet, this is skipped. chatFragment then stays set but
        // not added, so the next selection passes the first guard.
        root.start(this.chatFragment);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  public final void onNetworkLost()
  {
    // Acts only when the network is actually unavailable and this fragment is visible; otherwise
    // the call does nothing.
    if (!AppUtils.isNetworkAvailable(this.getContext()) && this.isVisible())
    {
      this.mainVisible = true;
      try
      {
        BaseFragment chat = this.chatFragment;
        if (chat != null) {
          // Pop failures are ignored. chatFragment keeps its reference, but once popped it is no
          // longer added, so the next selection can open a new chat.
          chat.pop();
        }
      }
      catch (Exception e) {}
    }
  }
  
  public final boolean isMainVisible()
  {
    // True while the contact list is in front. False from the moment a chat is opened until
    // onNetworkLost pops it.
    return this.mainVisible;
  }
  
  @Override
  protected void initData() {}
  
  @Override
  public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // A new list fragment is made on each view creation and wired to this class before it is
    // loaded as the root.
    this.messageFragment = new RecentContactFragment();
    RecentContactFragment fragment = this.messageFragment;
    if (fragment != null) {
      fragment.setSessionListener(this);
    }
    fragment = this.messageFragment;
    if (fragment == null || !fragment.isAdded()) {
      this.loadRootFragment(R.id.framelayout, this.messageFragment);
    }
  }
  
  public final void setContactListener(@NotNull RecentContactFragment.SessionListener listener)
  {
    this.contactListener = listener;
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    MessageDetailFragment chat = this.chatFragment;
    if (chat != null) {
      // Results are forwarded so the chat can handle requests it started; with no chat they stop
      // here.
      chat.onActivityResult(requestCode, resultCode, data);
    }
  }
  
  public void _$_clearFindViewByIdCache()
  {
    HashMap cache = this._$_findViewCache;
    if (cache != null) {
      cache.clear();
    }
  }
  
  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    this._$_clearFindViewByIdCache();
  }
  
  private RecentContactFragment messageFragment;
  private MessageDetailFragment chatFragment;
  private RecentContactFragment.SessionListener contactListener;
  /**
   * Starts true because the list is shown first.
   */
  private boolean mainVisible = true;
}
