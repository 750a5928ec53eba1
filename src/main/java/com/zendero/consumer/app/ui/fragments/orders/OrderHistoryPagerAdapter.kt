package com.zendero.consumer.app.ui.fragments.orders

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Only the visible tab reaches RESUMED. The other tabs stay STARTED.
 */
class OrderHistoryPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * List of required tabs
     */
    private val tabs = mutableListOf<OrderHistoryListFragment>()

    private var listener: ((Boolean) -> Unit)? = null

    init {
        initTabs()
    }

    private fun initTabs() {

        tabs.apply {

            clear()

            // Tab positions are fixed by insertion order: 0 is COMPLETED and 1 is IN_COMPLETE.
            add(OrderHistoryListFragment.newInstance(OrderHistoryFragment.OrderStatus2.COMPLETED))
            add(OrderHistoryListFragment.newInstance(OrderHistoryFragment.OrderStatus2.IN_COMPLETE))
        }
    }

    fun setListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }

    override fun getCount() = tabs.size

    /**
     * Ids come from the fixed tab positions set in initTabs, so they stay stable when the
     * adapter is rebuilt.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getItem(position: Int) = tabs[position].apply {
        // The listener is read when the callback fires, so a later setListener call still applies.
        // A null listener is ignored.
        setLoadingListener { isFinished -> listener?.invoke(isFinished) }
    }
}
