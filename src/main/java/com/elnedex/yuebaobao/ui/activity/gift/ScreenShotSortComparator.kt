/*
 * Comparator ordering ShareInfo by quality, highest first; qualities 5 and 2 return -1, and a pair
 * containing null counts as equal.
 */
package com.elnedex.yuebaobao.ui.activity.gift

import com.elnedex.yuebaobao.friendroom.ShareInfo

/**
 * 按 quality 从高到低排序
 */
class ScreenShotSortComparator : Comparator<ShareInfo> {
    override fun compare(first: ShareInfo?, second: ShareInfo?): Int {
        return if (first != null && second != null) {
            if (first.quality > second.quality) -1 else if (first.quality < second.quality) 1 else 0
        } else {
            0
        }
    }
}
