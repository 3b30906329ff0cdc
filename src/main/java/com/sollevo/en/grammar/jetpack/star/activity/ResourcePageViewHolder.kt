/*
 * Runs one tab page: its own pull-to-refresh layout, list and empty view. It reports refresh and
 * load-more gestures back through callbacks. Two flags record whether this page started a refresh
 * or a load-more. setRefreshing and setLoadMoreState only close the matching animation when this
 * page started it, so other pages ignore results they did not ask for. bind swaps the list
 * contents and clears the no-more-data state.
 */
package com.sollevo.en.grammar.jetpack.star.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sollevo.en.grammar.R
import com.sollevo.en.grammar.jetpack.star.adapter.ResourceListAdapter
import com.sollevo.en.grammar.jetpack.star.entity.ResourceEntity
import com.sollevo.en.grammar.jetpack.star.viewmodel.DownResourceTabPageState
import com.scwang.smart.refresh.footer.BallPulseFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 分页项 ViewHolder：
 * 持有当前页独立的 SmartRefresh、RecyclerView、ResourceListAdapter。
 * 绑定时只接收自己对应 position 的 State，不碰别的页。
 */
internal class ResourcePageViewHolder(
    itemView: View,
    onRefresh: () -> Unit,
    private val onLoadMore: (position: Int) -> Unit,
    onResourceClick: (ResourceEntity) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val smartRefresh: SmartRefreshLayout = itemView.findViewById(R.id.smartRefresh)!!
    private val recyclerView: RecyclerView = itemView.findViewById(R.id.resource_recycler_view)!!
    private val emptyView: View = itemView.findViewById(R.id.resource_empty_text)!!

    /**
     * Holders are reused, so every bind updates this position before a later load-more reports it.
     */
    private var currentPosition: Int = 0
    private val adapter = ResourceListAdapter { onResourceClick(it) }

    private var currentState: DownResourceTabPageState = DownResourceTabPageState()
    /**
     * These flags are set by this page's own gestures and cleared when the matching finish call
     * runs.
     */
    private var hasTriggeredRefreshFromThisPage = false
    private var hasTriggeredLoadMoreFromThisPage = false
    /**
     * Stops a second delayed finish from being queued while one is still waiting.
     */
    private var isFinishingNoMoreAnim = false

    init {
        recyclerView.layoutManager = LinearLayoutManager(itemView.context)
        recyclerView.adapter = adapter

        smartRefresh.setRefreshHeader(MaterialHeader(itemView.context))
        smartRefresh.setRefreshFooter(BallPulseFooter(itemView.context))
        smartRefresh.setEnableLoadMore(true)

        smartRefresh.setOnRefreshListener {
            hasTriggeredRefreshFromThisPage = true
            onRefresh()
        }
        smartRefresh.setOnLoadMoreListener {
            hasTriggeredLoadMoreFromThisPage = true
            onLoadMore(currentPosition)
        }
    }

    fun bind(position: Int, state: DownResourceTabPageState) {
        currentPosition = position
        currentState = state
        adapter.submitList(state.items.toList())
        emptyView.visibility = if (state.items.isEmpty()) View.VISIBLE else View.GONE
        // This only clears the no-more-data footer when more pages can load; a true flag leaves
        // the footer as it was.
        if (!state.isLoadMoreEnd) smartRefresh.setNoMoreData(false)
    }

    fun setRefreshing(refreshing: Boolean) {
        // The start of a refresh needs no action; only its end closes the header.
        if (refreshing) {
            return
        }
        if (hasTriggeredRefreshFromThisPage) {
            smartRefresh.finishRefresh()
            // The scroll is posted so it runs after the refreshed list has been laid out, bringing
            // the first item to the top.
            recyclerView.post {
                val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return@post
                manager.scrollToPositionWithOffset(0, 0)
            }
            hasTriggeredRefreshFromThisPage = false
        }
    }

    fun setLoadMoreState(state: DownResourceTabPageState) {
        // A load-more result for a page that did not ask for it is ignored.
        if (!hasTriggeredLoadMoreFromThisPage) return
        if (state.isLoadMoreEnd) {
            if (isFinishingNoMoreAnim) return
            isFinishingNoMoreAnim = true
            // When the end is reached, finishing waits 200 ms. Repeated end states during that
            // wait are dropped by the guard above.
            recyclerView.postDelayed({
                smartRefresh.finishLoadMore()
                hasTriggeredLoadMoreFromThisPage = false
                isFinishingNoMoreAnim = false
            }, 200)
            return
        }
        // While isLoadingMore is still true, the footer keeps spinning. Any other state that is
        // not at the end finishes it at once.
        if (!state.isLoadingMore) {
            smartRefresh.finishLoadMore()
            hasTriggeredLoadMoreFromThisPage = false
        }
    }
}
