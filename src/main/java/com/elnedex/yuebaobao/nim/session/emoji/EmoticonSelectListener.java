package com.elnedex.yuebaobao.nim.session.emoji;

/**
 * Hears the emoticon panel: an emoticon picked (its text, or "/DEL" for the delete key) or an
 * action of the panel.
 */
public interface EmoticonSelectListener {

    /**
     * key is the emoticon's text, or "/DEL" for the delete key.
     */
    void onEmoticonSelected(String key);

    void onEmoticonAction(String value, String action);
}
