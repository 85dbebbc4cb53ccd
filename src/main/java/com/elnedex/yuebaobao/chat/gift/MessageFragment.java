package com.elnedex.yuebaobao.chat.gift;

/**
 * The chat screen of the helper and service accounts (HelperChatActivity); it is the ordinary chat
 * screen hosted in that activity's container.
 */
public class MessageFragment extends MessageFragment2 {
}
