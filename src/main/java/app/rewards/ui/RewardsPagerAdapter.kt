/*
 * Supplies the three history pages to the pager and passes each page's loading flag on to one
 * listener set by the host. Pages are built once, in tab order, when the adapter is created.
 */
package app.rewards.ui

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class RewardsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val tabs: MutableList<CashEarnHistoryFragment> = mutableListOf()

    private var listener: ((Boolean) -> Unit)? = null

    fun setListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }

    init {
        populateTabs()
    }

    private fun populateTabs() {
        this.tabs.clear()
        this.tabs.add(CashEarnHistoryFragment.newInstance(RewardsFragment.RewardTab.TopUp))
        this.tabs.add(CashEarnHistoryFragment.newInstance(RewardsFragment.RewardTab.Redeemed))
        this.tabs.add(CashEarnHistoryFragment.newInstance(RewardsFragment.RewardTab.Rewarded))
    }

    override fun getCount(): Int {
        return this.tabs.size
    }

    /**
     * Each ID comes from its page position, so it stays fixed across recreation.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = super.instantiateItem(container, position)
        if (item is CashEarnHistoryFragment) {
            // A page restored by the FragmentManager comes back here without passing through
            // getItem, so the relay is attached again. The lambda reads listener at call time, so
            // a listener set later still gets updates; if none is set, updates are dropped.
            item.setListener { this.listener?.invoke(it) }
        }
        return item
    }

    override fun getItem(position: Int): CashEarnHistoryFragment {
        val tab: CashEarnHistoryFragment = this.tabs[position]
        tab.setListener { this.listener?.invoke(it) }
        return tab
    }
}
