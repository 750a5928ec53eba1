/*
 * Shows three history pages in a pager, with a row of tappable labels above it whose highlight
 * follows the current page. Tapping a label moves the pager to that page, and the pager's
 * page-change callback then restyles the labels, so both taps and swipes end in applyTabStyles.
 * Loading state that the pages report through RewardsPagerAdapter shows or hides the loading bar
 * and overlay. Every method after onCreateView reads the binding, so none of them may run before
 * the view exists.
 */
package app.rewards.ui

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import app.binding.DinnCashEarnHistoryBinding
import com.zendero.consumer.app.ui.fragments.BaseFragment

class RewardsFragment : BaseFragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var vb: DinnCashEarnHistoryBinding
    /**
     * Built on first access in setupListeners and kept for the fragment's lifetime. It uses
     * childFragmentManager, so the pages are nested fragments of this one.
     */
    private val pagerAdapter by lazy { RewardsPagerAdapter(childFragmentManager) }
    private var selectedTab: RewardTab = RewardTab.TopUp

    /**
     * Declaration order matches pager positions: the adapter adds TopUp, Redeemed and Rewarded as
     * items 0, 1 and 2, and the click and page-change handlers map those same numbers.
     */
    enum class RewardTab(val label: String) {
        TopUp("topup"), Redeemed("redeem"), Rewarded("reward")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        vb = DinnCashEarnHistoryBinding.inflate(inflater, container, false)
        val mView = this.vb.root
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The pager starts on item 0 and onPageSelected does not fire for that first page, so the
        // TopUp styling is applied here.
        setSelectedTab(RewardTab.TopUp)

        setupListeners()
    }

    private fun setupListeners() {

        vb.topUpView.setOnTouchListener(::onTopUpTouch)
        vb.topUpView.setOnClickListener(::onTopUpClick)

        vb.redeemedView.setOnTouchListener(::onRedeemedTouch)
        vb.redeemedView.setOnClickListener(::onRedeemedClick)

        vb.rewardedView.setOnTouchListener(::onRewardedTouch)
        vb.rewardedView.setOnClickListener(::onRewardedClick)

        // While the flag is true both loading views show. When it is false the bar becomes
        // INVISIBLE and keeps its layout space, while the overlay becomes GONE.
        pagerAdapter.setListener { isLoading ->
            if (isLoading) {
                vb.loadingBar.visibility = View.VISIBLE
                vb.loadingView.visibility = View.VISIBLE
            } else {
                vb.loadingBar.visibility = View.INVISIBLE
                vb.loadingView.visibility = View.GONE
            }
        }
        vb.cashHistoryPager.adapter = pagerAdapter

        vb.cashHistoryPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
            override fun onPageScrollStateChanged(state: Int) {
            }
            override fun onPageSelected(position: Int) {
                // Position 2, and any higher one, takes the else branch. For example, swiping to
                // page 1 dims TopUp and Rewarded to 0.5 alpha and gives Redeemed the medium
                // typeface.
                when (position) {
                    0 -> {
                        applyTabStyles(RewardTab.TopUp)
                        setSelectedTab(RewardTab.TopUp)
                    }
                    1 -> {
                        applyTabStyles(RewardTab.Redeemed)
                        setSelectedTab(RewardTab.Redeemed)
                    }
                    else -> {
                        applyTabStyles(RewardTab.Rewarded)
                        setSelectedTab(RewardTab.Rewarded)
                    }
                }
            }
        })
    }

    // Forwards the touch to the tab label; the event is not consumed so the click still fires.
    private fun onTopUpTouch(view: View, motionEvent: MotionEvent): Boolean {
        vb.topUpText.onTouchEvent(motionEvent)
        return false
    }

    private fun onTopUpClick(view: View) {
        // Only moves the pager; the labels are restyled by onPageSelected when the item actually
        // changes.
        vb.cashHistoryPager.currentItem = 0
    }

    private fun onRedeemedTouch(view: View, motionEvent: MotionEvent): Boolean {
        vb.redeemedText.onTouchEvent(motionEvent)
        return false
    }

    private fun onRedeemedClick(view: View) {
        vb.cashHistoryPager.currentItem = 1
    }

    private fun onRewardedTouch(view: View, motionEvent: MotionEvent): Boolean {
        vb.rewardedText.onTouchEvent(motionEvent)
        return false
    }

    private fun onRewardedClick(view: View) {
        vb.cashHistoryPager.currentItem = 2
    }

    private fun setSelectedTab(value: RewardTab) {
        applyTabStyles(tabType = value)
        selectedTab = value
    }

    /**
     * Each branch sets all three labels, so the result depends only on tabType and not on earlier
     * styling. The chosen label gets full alpha and sans-serif-medium, and the other two get 0.5
     * alpha and plain sans-serif.
     */
    private fun applyTabStyles(tabType: RewardTab) {
        when (tabType) {
            RewardTab.TopUp -> {
                vb.topUpText.alpha = 1.0f
                vb.redeemedText.alpha = 0.5f
                vb.rewardedText.alpha = 0.5f

                vb.topUpText.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                vb.redeemedText.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                vb.rewardedText.typeface = Typeface.create("sans-serif", Typeface.NORMAL)

                vb.topUpText.refreshShadow()
                vb.redeemedText.refreshShadow()
                vb.rewardedText.refreshShadow()
            }
            RewardTab.Redeemed -> {
                vb.topUpText.alpha = 0.5f
                vb.redeemedText.alpha = 1.0f
                vb.rewardedText.alpha = 0.5f

                vb.topUpText.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                vb.redeemedText.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                vb.rewardedText.typeface = Typeface.create("sans-serif", Typeface.NORMAL)

                vb.topUpText.refreshShadow()
                vb.redeemedText.refreshShadow()
                vb.rewardedText.refreshShadow()
            }
            RewardTab.Rewarded -> {
                vb.topUpText.alpha = 0.5f
                vb.redeemedText.alpha = 0.5f
                vb.rewardedText.alpha = 1.0f

                vb.topUpText.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                vb.redeemedText.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                vb.rewardedText.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)

                vb.topUpText.refreshShadow()
                vb.redeemedText.refreshShadow()
                vb.rewardedText.refreshShadow()
            }
        }
    }
}
