/*
 * Shows resource categories as tabs over a swipeable pager, where each page is a list that can
 * refresh, load more and open a detail screen. A view model owns the list state. observeUiState
 * collects that state while the screen is at least started, and renderUiState pushes it into the
 * tabs and the page adapter. Tab taps report back through selectTab. The page callback and the tab
 * listener both restyle the custom tab views: they blend colours during a drag and snap them on
 * selection. The repository's collection list is observed separately through ActivityListObserver.
 */
package com.sollevo.en.grammar.jetpack.star.activity

import android.animation.ArgbEvaluator
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sollevo.en.grammar.R
import com.sollevo.en.grammar.databinding.ActivityDownResourceListBinding
import com.sollevo.en.grammar.jetpack.base.BaseActivity
import com.sollevo.en.grammar.jetpack.grammar.activity.ActivityListObserver
import com.sollevo.en.grammar.jetpack.star.entity.ResourceDownCollectDbEntity
import com.sollevo.en.grammar.jetpack.star.entity.ResourceClassEntity
import com.sollevo.en.grammar.jetpack.star.entity.ResourceEntity
import com.sollevo.en.grammar.jetpack.star.repository.ResourceDownCollectRepository
import com.sollevo.en.grammar.jetpack.star.viewmodel.DownResourceListKViewModel
import com.sollevo.en.grammar.jetpack.star.viewmodel.DownResourceListUiState
import com.sollevo.en.grammar.utils.BaseUtils
import kotlinx.coroutines.launch

class DownResourceListKActivity : BaseActivity() {
    companion object {
        /** Hands the favourites list to the view model; called by ActivityListObserver (kind 1). */
        @JvmStatic
        fun updateFavoriteCollections(activity: DownResourceListKActivity, list: List<ResourceDownCollectDbEntity>?) {
            // Passes the localised collection tab title along with the list, which may be null.
            activity.viewModel.updateFavoriteCollections(list, activity.getString(R.string.tab_layout_collection))
        }

        /** Loads the list again; called by DeferredCreator (kind 0). */
        @JvmStatic
        fun refreshData(activity: DownResourceListKActivity) {
            activity.viewModel.refreshData()
        }
    }

    private lateinit var binding: ActivityDownResourceListBinding

    private lateinit var viewModel: DownResourceListKViewModel

    private lateinit var pageAdapter: ResourcePageAdapter

    /**
     * Epoch time of the last accepted detail tap. Starting at 0 lets the first tap always pass the
     * 500 ms check.
     */
    private var lastDetailClickMs = 0L

    /**
     * Kept so setupTabs can detach the old mediator before building a new one, and so onDestroy
     * can detach it. It stays null until a non-empty class list arrives.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    private val colorEvaluator = ArgbEvaluator()
    private val tabColorSelectedBg = Color.parseColor("#5cbca0")
    private val tabColorNormalBg = Color.parseColor("#ECEFF3")
    private val tabColorSelectedText = Color.parseColor("#FFFFFF")
    private val tabColorNormalText = Color.parseColor("#A7AFB7")

    /**
     * A scroll event keeps the indicator and colour blend following the drag. A page selection
     * snaps every tab to its final style and centres the chosen one.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            // Moves the indicator by the fractional offset so it tracks the finger instead of
            // jumping when the page settles.
            binding.resourceTabLayout.setScrollPosition(position, positionOffset, true, true)
            updateTabTransition(position, positionOffset)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            syncAllTabState(position)
            centerTab(position)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDownResourceListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.pubTitleBar.setActivity(this)
        binding.pubTitleBar.setTitle("资源列表")

        viewModel = ViewModelProvider(this)[DownResourceListKViewModel::class.java]
        // Refresh and load-more are forwarded to the view model, and load-more carries the page
        // position. Item taps go through openDetail so they are debounced.
        pageAdapter = ResourcePageAdapter(
            this,
            { viewModel.refreshData() },
            { position -> viewModel.loadMore(position) },
            { entity -> openDetail(entity) }
        )
        binding.resourceViewPager.adapter = pageAdapter
        binding.resourceViewPager.registerOnPageChangeCallback(pageChangeCallback)

        observeUiState()
        observeFavoriteCollections()
        viewModel.loadInitialData()
    }

    override fun onDestroy() {
        // Removes the listeners that hold this activity's views before it is torn down.
        binding.resourceViewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        tabLayoutMediator?.detach()
        super.onDestroy()
    }

    /**
     * Progress 0 gives the normal style and 1 gives the selected style, with values in between
     * blending both. For example, 0.5 gives alpha 0.96 and scale 0.98. Tabs without the custom
     * view or text view are left untouched.
     */
    private fun applyTabStyle(tab: TabLayout.Tab, progress: Float) {
        val customView = tab.customView ?: return
        val textView = customView.findViewById<TextView>(R.id.resource_class_text) ?: return
        val clampedProgress = progress.coerceIn(0f, 1f)
        val bgColor = colorEvaluator.evaluate(clampedProgress, tabColorNormalBg, tabColorSelectedBg) as Int
        val textColor = colorEvaluator.evaluate(clampedProgress, tabColorNormalText, tabColorSelectedText) as Int
        // mutate keeps the colour change from reaching other drawables that share the same state.
        // Without an existing gradient, a new one is made with a 20 dp radius converted to pixels.
        val background = (textView.background as? GradientDrawable)?.mutate() as? GradientDrawable
            ?: GradientDrawable().apply { cornerRadius = 20f * textView.resources.displayMetrics.density }
        background.setColor(bgColor)
        textView.background = background
        textView.setTextColor(textColor)
        textView.alpha = 0.92f + 0.08f * clampedProgress
        val scale = 0.96f + 0.04f * clampedProgress
        textView.scaleX = scale
        textView.scaleY = scale
    }

    private fun observeFavoriteCollections() {
        ResourceDownCollectRepository.getInstance().queryCollectionList(this)
            .observe(this, ActivityListObserver(this, 1))
    }

    private fun observeUiState() {
        lifecycleScope.launch {
            // Collection stops when the screen drops below STARTED and starts again on return, so
            // no rendering happens in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    renderUiState(state)
                }
            }
        }
    }

    private fun openDetail(entity: ResourceEntity) {
        // Ignore repeated taps within 500 ms
        val now = System.currentTimeMillis()
        // Taps at 1000 ms and 1300 ms: the second is dropped because 300 < 500. A tap at 1600 ms
        // passes, since the gap is measured from the last accepted tap.
        if (now - lastDetailClickMs < 500) return
        lastDetailClickMs = now
        // The download count is raised for every accepted tap, before the detail screen starts.
        viewModel.addDownloadNumberSilent(entity)

        val intent = Intent(this, ResourceDetailActivity::class.java)
        intent.putExtra("ResourceDetailActivity_entity", entity)
        startActivity(intent)
    }

    /**
     * This runs on every emitted state, so each step tolerates repeats. setupTabs returns early
     * when nothing changed, and the pager only moves when the index differs.
     */
    private fun renderUiState(state: DownResourceListUiState) {
        if (state.isLoading) showLoadDialog() else dismissLoadDialog()

        if (state.classList.isNotEmpty()) {
            setupTabs(state.classList)
            pageAdapter.submitPages(state.pageStates)
        }

        // Moving only on a different index keeps each new state from re-triggering page and tab
        // selection for the page already shown.
        if (binding.resourceViewPager.currentItem != state.selectedTabIndex && state.classList.isNotEmpty()) {
            binding.resourceViewPager.setCurrentItem(state.selectedTabIndex, true)
        }

        // Refresh and load-more state are applied with the selected index only. getOrNull skips
        // load-more when that index has no page state.
        if (state.isRefreshing) {
            pageAdapter.setRefreshing(true, state.selectedTabIndex)
        } else {
            pageAdapter.setRefreshing(false, state.selectedTabIndex)
        }
        state.pageStates.getOrNull(state.selectedTabIndex)?.let {
            pageAdapter.setLoadMoreState(state.selectedTabIndex, it)
        }

        // Consuming the message right after showing it stops the same toast from appearing again
        // on a later state.
        state.toastMessage?.let {
            BaseUtils.toast(this, it)
            viewModel.consumeToast()
        }
    }

    private fun setupTabs(classList: List<ResourceClassEntity>) {
        // A matching tab count with an attached mediator counts as unchanged, so titles are not
        // read again in that case.
        if (binding.resourceTabLayout.tabCount == classList.size && tabLayoutMediator != null) return

        tabLayoutMediator?.detach()
        binding.resourceTabLayout.setTabRippleColor(ColorStateList.valueOf(Color.TRANSPARENT))
        // The mediator builds one tab per adapter page. Each tab gets an inflated custom view
        // holding that class's title, and the plain tab text is cleared so only the custom view
        // shows. This indexes classList by page position.
        tabLayoutMediator = TabLayoutMediator(
            binding.resourceTabLayout,
            binding.resourceViewPager
        ) { tab, position ->
            val view = LayoutInflater.from(this)
                .inflate(R.layout.item_resource_class, binding.resourceTabLayout, false)
            view.findViewById<TextView>(R.id.resource_class_text)!!.text = classList[position].title
            view.background = null
            tab.text = null
            tab.customView = view
        }.also { it.attach() }

        // Clearing first leaves exactly one listener after repeated setupTabs calls.
        binding.resourceTabLayout.clearOnTabSelectedListeners()
        binding.resourceTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab ?: return
                viewModel.selectTab(tab.position)
                syncAllTabState(tab.position)
                centerTab(tab.position)
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        })
        // Styles the tabs for the page already shown, so the first render does not wait for a
        // selection event.
        syncAllTabState(binding.resourceViewPager.currentItem)
    }

    private fun syncAllTabState(selectedPosition: Int) {
        for (i in 0 until binding.resourceTabLayout.tabCount) {
            val tab = binding.resourceTabLayout.getTabAt(i) ?: continue
            updateCustomTabState(tab, i == selectedPosition)
        }
    }

    private fun updateCustomTabState(tab: TabLayout.Tab, selected: Boolean) {
        applyTabStyle(tab, if (selected) 1f else 0f)
    }

    // Scrolls the tab strip so the given tab sits in the middle
    private fun centerTab(position: Int) {
        // Expects the first child of the tab layout to be the strip holding the tab views in
        // order, and returns quietly otherwise.
        val tabStripCandidate = binding.resourceTabLayout.getChildAt(0) as? ViewGroup
        val tabStrip = tabStripCandidate ?: return
        val tabView = tabStrip.getChildAt(position) ?: return
        // A tab at left 300 and width 100 in a 400-wide layout gives 300 + 50 − 200 = 150. A
        // negative result near the start is clamped to 0.
        val targetX = tabView.left + tabView.width / 2 - binding.resourceTabLayout.width / 2
        binding.resourceTabLayout.smoothScrollTo(targetX.coerceAtLeast(0), 0)
    }

    // Blends the current and next tab styles while the pager is swiped
    private fun updateTabTransition(position: Int, offset: Float) {
        // At position 2 with offset 0.25, tab 2 gets 0.75, tab 3 gets 0.25 and the rest get 0. On
        // the last page there is no next tab, so only the current one blends.
        if (binding.resourceTabLayout.tabCount == 0) return
        for (i in 0 until binding.resourceTabLayout.tabCount) {
            val tab = binding.resourceTabLayout.getTabAt(i) ?: continue
            when (i) {
                position -> applyTabStyle(tab, 1f - offset)
                position + 1 -> applyTabStyle(tab, offset)
                else -> applyTabStyle(tab, 0f)
            }
        }
    }
}
