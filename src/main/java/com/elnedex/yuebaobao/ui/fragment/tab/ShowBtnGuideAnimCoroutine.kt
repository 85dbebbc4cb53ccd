/*
 * Plays a guide animation for the small banner as a suspend function of a scope: after two seconds
 * it scrolls to the given position, then back to the start.
 */
package com.elnedex.yuebaobao.ui.fragment.tab

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 展示小banner 引导动画
 */
internal class ShowBtnGuideAnimCoroutine(
    private val mRvSmallBanner: RecyclerView?,
    private val curPosition: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000)
        // Scrolling touches the view, so each scroll switches to the main dispatcher, while the
        // delays run on whatever dispatcher launched this.
        withContext(Dispatchers.Main) {
            mRvSmallBanner?.smoothScrollToPosition(curPosition)
        }

        // If the list is null, both scrolls are skipped but the full 2.6 seconds of delay still
        // pass.
        delay(600)
        withContext(Dispatchers.Main) {
            mRvSmallBanner?.smoothScrollToPosition(0)
        }
    }
}
