/*
 * Holds a pair of user ids, from and to, plus a throbbing flag string and a long index. All three
 * strings may be null. The index is separate from every constructor and is managed only through
 * get_index and set_index.
 */
package com.elnedex.yuebaobao.db.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.Nullable;

public final class HeartToBackEntity {
    private @Nullable String fromUserId;
    private @Nullable String throbbingFlag;
    private @Nullable String toUserId;

    public HeartToBackEntity() {
        // Mask 7 is 1 + 2 + 4, so all three bits are set and every field becomes null. The null
        // arguments passed here are therefore ignored.
        this(null, null, null, 7, null);
    }

    public HeartToBackEntity(@Nullable String fromUserId,
            @Nullable String toUserId, @Nullable String throbbingFlag) {
        this.fromUserId = fromUserId;
        this.toUserId = toUserId;
        this.throbbingFlag = throbbingFlag;
    }

    // Each set bit in defaultsMask replaces the matching argument with null
    public HeartToBackEntity(String fromUserId, String toUserId, String throbbingFlag, int defaultsMask,
            DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 2 nulls only toUserId, while fromUserId and throbbingFlag pass
        // through. The marker argument is never read and only makes this signature distinct.
        this((defaultsMask & 1) != 0 ? null : fromUserId, (defaultsMask & 2) != 0 ? null : toUserId,
                (defaultsMask & 4) != 0 ? null : throbbingFlag);
    }

    /**
     * No constructor sets this, so it starts at 0 until set_index is called.
     */
    private long _index;


    @Nullable
    public final String getFromUserId() {
        return this.fromUserId;
    }

    @Nullable
    public final String getThrobbingFlag() {
        return this.throbbingFlag;
    }

    @Nullable
    public final String getToUserId() {
        return this.toUserId;
    }

    public final long get_index() {
        return this._index;
    }

    public final void setFromUserId(@Nullable String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public final void setThrobbingFlag(@Nullable String throbbingFlag) {
        this.throbbingFlag = throbbingFlag;
    }

    public final void setToUserId(@Nullable String toUserId) {
        this.toUserId = toUserId;
    }

    public final void set_index(long index) {
        this._index = index;
    }
}
