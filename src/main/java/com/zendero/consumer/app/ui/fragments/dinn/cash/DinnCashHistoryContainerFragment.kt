/*
 * Hosts the earn history (RewardsFragment) and spend history (CashSpendFragment) in one container
 * and switches between them with a single control. Once the view exists, it wires the back and
 * switch handlers and then places both children in fragmentContainer with spend hidden. Each child
 * is created once per container instance and is afterwards only shown or hidden, so each keeps its
 * own state. tabState records which tab is visible and must change together with every show or
 * hide transaction.
 */
package com.zendero.consumer.app.ui.fragments.dinn.cash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import app.binding.DinnCashContainerBinding
import app.rewards.ui.RewardsFragment

import com.zendero.consumer.app.R
import com.zendero.consumer.app.ui.fragments.BaseFragment
import com.zendero.consumer.app.ui.fragments.dinn.cash.spend.CashSpendFragment

class DinnCashHistoryContainerFragment: BaseFragment() {

    private lateinit var vb: DinnCashContainerBinding
    private val earnFragment: RewardsFragment = RewardsFragment()
    private val spendFragment: CashSpendFragment = CashSpendFragment()
    /**
     * Starts on earn to match addChildFragments, which leaves earn visible and spend hidden.
     */
    private var tabState: TabState = TabState.EarnTabState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        vb = DinnCashContainerBinding.inflate(
            inflater,
            container,
            false
        )
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupTouchListeners()
        addChildFragments()
    }

    private fun addChildFragments() {
        val tx = childFragmentManager.beginTransaction()

        // Get existing fragments
        val earnExists = childFragmentManager.findFragmentByTag(getString(R.string.earn))
        // Children tagged with the earn and spend strings may be left over from an earlier view of
        // this fragment. They are removed first so the container never holds two copies of a tab.
        val spendExists = childFragmentManager.findFragmentByTag(getString(R.string.spend))

        // Remove existing fragment(s)
        if (earnExists != null) {
            tx.remove(earnExists)
        }
        if (spendExists != null) {
            tx.remove(spendExists)
        }

        tx.commitNow()

        // Add spendFragment
        tx.add(R.id.fragmentContainer, spendFragment, getString(R.string.spend))

        // Add earnFragment and hide spendFragment
        tx.add(R.id.fragmentContainer, earnFragment, getString(R.string.earn)).hide(spendFragment)

        // Commit changes
        tx.commit()
    }

    private fun setupTouchListeners() {
        // Forwarding each event to the image gives it pressed feedback. Returning false leaves the
        // event unconsumed, so the click listener below still fires.
        vb.backView.setOnTouchListener { view: View?, motionEvent: MotionEvent? ->
            vb.backImage.onTouchEvent(motionEvent!!)
            false
        }
        vb.backView.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Set up tab switch handling
        vb.switchView.setOnTouchListener { _, motionEvent ->
            vb.switchImage.onTouchEvent(motionEvent!!)
            false
        }
        // Each tap flips the tab: from earn it shows spend and sets SpendTabState, and the next
        // tap goes back.
        vb.switchView.setOnClickListener {
            when (tabState) {
                TabState.EarnTabState -> {
                    //transition to spend fragment
                    showSpendTab()
                    tabState = TabState.SpendTabState
                }
                TabState.SpendTabState -> {
                    //transition to earn fragment
                    showEarnTab()
                    tabState = TabState.EarnTabState
                }
            }
        }
    }

    /**
     * Showing one tab and hiding the other in a single transaction means both are never visible
     * together.
     */
    private fun showSpendTab() {
        val tx = childFragmentManager.beginTransaction()
        tx
            .show(spendFragment)
            .hide(earnFragment)
            .commit()
    }

    private fun showEarnTab() {
        val tx = childFragmentManager.beginTransaction()
        tx
            .hide(spendFragment)
            .show(earnFragment)
            .commit()
    }

    /**
     * Only two states exist, so the when in the switch handler covers every case without an else.
     */
    private sealed class TabState {
        object EarnTabState: TabState()
        object SpendTabState: TabState()
    }
}
