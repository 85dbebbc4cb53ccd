/*
 * Tracks, per message uuid, a mark and a progress value for the adapter's list of IMMessage items.
 * updateLastShown walks a batch of messages and uses checkAndMark to decide each mark against an
 * anchor, the last marked message. lastShownMessage carries that anchor from one call to the next.
 * removeMessage drops an item and, when asked, calls updateAfterRemoval to move a removed mark
 * onto a neighbouring item and repair the anchor.
 */
package com.elnedex.yuebaobao.chat.message;

import android.content.Context;
import android.view.View;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.elnedex.yuebaobao.ui.listitem.MessageListAdapter;
import com.elnedex.yuebaobao.ui.listitem.ViewTypeProvider;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MessageAdapter extends MessageListAdapter<IMMessage> {

    public interface MessageActionListener {
        void onMessageItemClick(IMMessage message);

        boolean onMessageLongPress(View v, View sourceView, IMMessage message);
    }

    /**
     * Both keyed by uuid rather than by object, so any IMMessage with the same uuid shares a mark
     * and a progress value; progress entries are only ever added or overwritten, never removed.
     */
    private Set<String> markedUuids = new HashSet<>();
    private HashMap<String, Float> progressByUuid = new HashMap<>();

    /**
     * Anchor that updateLastShown starts from unless forceUpdate is set; also written by
     * checkAndMark on equal timestamps and by updateAfterRemoval.
     */
    private IMMessage lastShownMessage;

    private MessageActionListener tipView;

    public MessageAdapter(Context context, List<IMMessage> items, ViewTypeProvider provider) {
        super(context, items, provider);
    }

    /**
     * Every message of a chat room session and every notification-type message counts here, and
     * such messages are always left unmarked.
     */
    private boolean isSystemMessage(IMMessage message) {
        if (message.getSessionType() == SessionTypeEnum.ChatRoom) {
            return true;
        }
        switch (message.getMsgType()) {
            case notification:
                return true;
            default:
                return false;
        }
    }

    public void setTipView(MessageActionListener tipView) {
        this.tipView = tipView;
    }

    public MessageActionListener getMessageActionListener() {
        return tipView;
    }

    /**
     * Finds the item with a linear isTheSame scan; when nothing matches, index runs up to the item
     * count, so the bound check skips the removal and no notify happens.
     */
    public void removeMessage(IMMessage message, boolean refresh) {
        if (message == null) {
            return;
        }

        int index = 0;
        for (IMMessage m : getItems()) {
            if (m.isTheSame(message)) {
                break;
            }
            index++;
        }

        if (index < getCount()) {
            getItems().remove(index);
            if (refresh) {
                // Runs after the removal, so getItem(index) is now the message that followed the
                // removed one.
                updateAfterRemoval(message, index);
            }

            notifyDataSetChanged();
        }
    }

    public boolean isMarked(IMMessage message) {
        return markedUuids.contains(message.getUuid());
    }

    private void setMarked(IMMessage message, boolean marked) {
        if (marked) {
            markedUuids.add(message.getUuid());
        } else {
            markedUuids.remove(message.getUuid());
        }
    }

    /**
     * Returns 0 for a uuid that has never been given a progress value.
     */
    public float getProgress(IMMessage message) {
        Float f = progressByUuid.get(message.getUuid());

        if (f == null) {
            return 0;
        } else {
            return f;
        }
    }

    public void setProgress(IMMessage message, float value) {
        progressByUuid.put(message.getUuid(), value);
    }

    /**
     * With forceUpdate the anchor starts as null, so the first non-system message is always
     * marked. Example with a null anchor and times 0, 2, 6 and 7 minutes: 0 is marked as first, 2
     * is not (gap 2), 6 is marked (gap 6), 7 is not (gap 1 from 6). lastShownMessage is reassigned
     * here only when justShownSingle is set.
     */
    public void updateLastShown(List<IMMessage> messages, boolean forceUpdate, boolean justShownSingle) {
        IMMessage lastMarked = forceUpdate ? null : lastShownMessage;
        for (IMMessage im : messages) {
            // lastMarked moves forward only on marked messages, so each gap is measured from the
            // last marked message, not the previous one.
            if (checkAndMark(im, lastMarked)) {
                lastMarked = im;
            }
        }

        if (justShownSingle) {
            lastShownMessage = lastMarked;
        }
    }

    /**
     * 设置是否展示对用的消息，如果需要显示，则返回true
     */
    private boolean checkAndMark(IMMessage im, IMMessage last) {
        if (isSystemMessage(im)) {
            setMarked(im, false);
        } else {
            // No anchor yet, so the message is marked and becomes the anchor for the rest of the
            // batch.
            if (last == null) {
                setMarked(im, true);
                return true;
            }

            long gap = im.getTime() - last.getTime();
            // Equal timestamps are marked and also set lastShownMessage at once, without waiting
            // for justShownSingle.
            if (gap == 0) {
                setMarked(im, true);
                lastShownMessage = im;
                return true;
            }

            // Threshold is 300000, five minutes when getTime is in milliseconds; a negative gap, a
            // message older than the anchor, falls through to unmarked.
            if (gap >= 1000 * 60 * 5) {
                setMarked(im, true);
                return true;
            }

            setMarked(im, false);
        }

        return false;
    }

    // 在删除了某一条消息后，对之后的消息状态进行更新
    private void updateAfterRemoval(IMMessage message, int index) {

        // Only a marked message's removal changes anything. The neighbour is the item now at
        // index, or the previous one when the removed item was last. A non-system neighbour
        // inherits the mark and becomes the anchor if there was none or the removed message was
        // the anchor.
        if (isMarked(message)) {
            setMarked(message, false);
            if (getCount() > 0) {
                IMMessage after;
                if (index == getCount()) {
                    after = getItem(index - 1);
                } else {
                    after = getItem(index);
                }

                if (isSystemMessage(after)) {
                    setMarked(after, false);

                    // The anchor was removed and the neighbour can't take it, so the list is
                    // scanned from the end for the latest marked item, leaving null if none is
                    // marked.
                    if (lastShownMessage != null && lastShownMessage.isTheSame(message)) {
                        // clear lastShown
                        lastShownMessage = null;
                        for (int i = getCount() - 1; i >= 0; i--) {
                            IMMessage m = getItem(i);
                            if (isMarked(m)) {
                                lastShownMessage = m;
                                break;
                            }
                        }
                    }
                } else {
                    setMarked(after, true);
                    if (lastShownMessage == null || (lastShownMessage != null && lastShownMessage.isTheSame(message))) {
                        lastShownMessage = after;
                    }
                }
            } else {
                // The list is now empty, so no anchor is left.
                lastShownMessage = null;
            }
        }
    }
}
