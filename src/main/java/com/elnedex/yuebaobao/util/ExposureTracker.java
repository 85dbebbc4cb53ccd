package com.elnedex.yuebaobao.util;

import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.model.ExposureBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Counts how often list items were shown and reports the counts to the server on flush.
 *
 * @param <T> the type of the list's data
 */
public class ExposureTracker<T> {

    private final String from;
    /**
     * Copied into a bean only when its key is first tracked, so a later setSource leaves pending
     * beans as they are.
     */
    private String source = "";
    private final Map<String, ExposureBean> pending = new LinkedHashMap<>();

    public ExposureTracker(String from) {
        this.from = from;
    }

    /**
     * The list the items are shown in, sent with each item.
     */
    public void setSource(String source) {
        this.source = source == null ? "" : source;
    }

    /**
     * One showing of an item; type 1 a live room, 2 a feed post, 3 a user. dataSource is the page
     * response the item came from; an item shown from several pages is counted once per id.
     */
    public synchronized void track(int type, String id, T dataSource) {
        // For example type 2 and id "88" give "2:88", so equal ids of different types are counted
        // apart.
        String key = type + ":" + id;
        ExposureBean bean = pending.get(key);
        if (bean == null) {
            bean = new ExposureBean();
            bean.id = id;
            bean.type = type;
            bean.params = source;
            pending.put(key, bean);
        }
        bean.count++;
    }

    /**
     * Reports the counts gathered since the last flush; true when there were any.
     */
    public synchronized boolean flush() {
        if (pending.isEmpty()) {
            return false;
        }
        List<ExposureBean> data = new ArrayList<>(pending.values());
        // Cleared before the report goes out; since the error handler does nothing, a failed
        // report's counts are gone.
        pending.clear();
        UserApi.reportExposure(from, data).subscribe(result -> {
        }, error -> {
        });
        return true;
    }
}
