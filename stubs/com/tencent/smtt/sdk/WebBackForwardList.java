// Stand-in for the Tencent X5 web view SDK (com.tencent.smtt), built on android.webkit.
package com.tencent.smtt.sdk;

public class WebBackForwardList {
    private final android.webkit.WebBackForwardList list;

    WebBackForwardList(android.webkit.WebBackForwardList list) {
        this.list = list;
    }

    public int getCurrentIndex() {
        return list == null ? -1 : list.getCurrentIndex();
    }

    public int getSize() {
        return list == null ? 0 : list.getSize();
    }

    public WebHistoryItem getCurrentItem() {
        return new WebHistoryItem(list == null ? null : list.getCurrentItem());
    }

    public WebHistoryItem getItemAtIndex(int index) {
        return new WebHistoryItem(list == null ? null : list.getItemAtIndex(index));
    }
}
