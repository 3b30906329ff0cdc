/*
 * Shows one full page per tab state and passes refresh, load-more and item-click callbacks to each
 * page's holder. Attached holders are tracked by position. This lets submitPages, setRefreshing
 * and setLoadMoreState reach the visible pages directly instead of rebinding everything. A
 * detached page gets the latest state when it is bound again or reattached.
 */
package com.sollevo.en.grammar.jetpack.star.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollevo.en.grammar.R
import com.sollevo.en.grammar.jetpack.star.entity.ResourceEntity
import com.sollevo.en.grammar.jetpack.star.viewmodel.DownResourceTabPageState

/**
 * RecyclerView 分页适配器：
 * 每页一个 item，独立持有 SmartRefresh/RecyclerView/Adapter。
 */
internal class ResourcePageAdapter(
    private val activity: DownResourceListKActivity,
    private val onRefresh: () -> Unit,
    private val onLoadMore: (position: Int) -> Unit,
    private val onResourceClick: (ResourceEntity) -> Unit
) : RecyclerView.Adapter<ResourcePageViewHolder>() {

    /**
     * Maps an adapter position to the holder currently on screen there. Only attached holders are
     * in it, and entries are removed on detach.
     */
    private val holders = LinkedHashMap<Int, ResourcePageViewHolder>()
    private var pageStates: List<DownResourceTabPageState> = emptyList()

    override fun getItemCount(): Int = pageStates.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResourcePageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.page_resource_list, parent, false)
        return ResourcePageViewHolder(view, onRefresh, onLoadMore, onResourceClick)
    }

    override fun onBindViewHolder(holder: ResourcePageViewHolder, position: Int) {
        // A position past the end of pageStates binds an empty default state instead of throwing.
        holder.bind(position, pageStates.getOrNull(position) ?: DownResourceTabPageState())
    }

    override fun onViewAttachedToWindow(holder: ResourcePageViewHolder) {
        super.onViewAttachedToWindow(holder)
        // A holder whose position is NO_POSITION is not tracked. A page bound before the latest
        // pages arrived is brought up to date as it is shown.
        val pos = holder.bindingAdapterPosition
        if (pos != RecyclerView.NO_POSITION) {
            holders[pos] = holder
            holder.bind(pos, pageStates.getOrNull(pos) ?: DownResourceTabPageState())
        }
    }

    override fun onViewDetachedFromWindow(holder: ResourcePageViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // The position is read again here because the holder may have moved since it was attached.
        val pos = holder.bindingAdapterPosition
        if (pos != RecyclerView.NO_POSITION) holders.remove(pos)
    }

    fun submitPages(newPages: List<DownResourceTabPageState>) {
        val oldSize = pageStates.size
        pageStates = newPages
        // A full rebind happens only when the page count changes. With the same count, only the
        // attached holders below get the new states. Detached pages catch up on reattach.
        if (oldSize != newPages.size) notifyDataSetChanged()
        // This also runs after notifyDataSetChanged, so visible pages show the new state at once.
        holders.forEach { (position, holder) ->
            holder.bind(position, newPages.getOrNull(position) ?: DownResourceTabPageState())
        }
    }

    fun setRefreshing(refreshing: Boolean, selectedTab: Int) {
        // If the selected tab's page is not attached, nothing happens. Its holder then keeps its
        // triggered flag until a later call reaches it.
        holders[selectedTab]?.setRefreshing(refreshing)
    }

    fun setLoadMoreState(selectedTab: Int, state: DownResourceTabPageState) {
        holders[selectedTab]?.setLoadMoreState(state)
    }
}
