/*
 * Shows the order history as two swipeable pages, completed and incomplete, with a pair of text
 * tabs above them. The view binding is inflated in onCreateView, and setupListeners must run after
 * that, from onViewCreated, because every listener touches the binding. Tab clicks and page swipes
 * both go through updateTabStyles and selectedStatus, so the highlighted tab follows the visible
 * page either way. The pager adapter reports loading through a callback that shows or hides the
 * progress views.
 */
package com.zendero.consumer.app.ui.fragments.orders

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import app.binding.FragmentOrderHistoryBinding
import com.zendero.consumer.app.ui.activities.OrderHistoryActivity
import com.zendero.consumer.app.ui.fragments.BaseFragment

class OrderHistoryFragment : BaseFragment() {

    private lateinit var binding: FragmentOrderHistoryBinding

    /**
     * Created on first use with the child fragment manager, so the pages are managed inside this
     * fragment rather than by the activity.
     */
    private val pagerAdapter by lazy {
        OrderHistoryPagerAdapter(childFragmentManager)
    }
    private val orderHistoryActivity by lazy {
        // The cast throws if the host activity is any other type.
        requireActivity() as OrderHistoryActivity
    }
    enum class OrderStatus2 {
        COMPLETED,
        IN_COMPLETE
    }

    private var selectedStatus: OrderStatus2 = OrderStatus2.COMPLETED

    private fun setupListeners() {
        // Forward touches so the inner view reacts to presses on its container
        binding.viewImgBack.setOnTouchListener { _, event ->
            binding.imgBack.onTouchEvent(event)
            // Returning false leaves the event unconsumed, so the container's click listener below
            // still fires.
            false
        }

        binding.viewImgBack.setOnClickListener {
            orderHistoryActivity.onBackPressed()
        }

        pagerAdapter.setListener {
            // The callback's Boolean is true while loading; the progress bar keeps its space when
            // hidden, while the loading overlay is removed from layout.
            binding.progressBar.visibility = if (it) View.VISIBLE else View.INVISIBLE
            binding.viewLoading.visibility = if (it) View.VISIBLE else View.GONE
        }

        binding.pager.adapter = pagerAdapter
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Page 0 maps to completed and any other position to incomplete, so a swipe keeps
                // the tab highlight in step.
                if (position == 0) {
                    updateTabStyles(OrderStatus2.COMPLETED)
                    selectedStatus = OrderStatus2.COMPLETED
                } else {
                    updateTabStyles(OrderStatus2.IN_COMPLETE)
                    selectedStatus = OrderStatus2.IN_COMPLETE
                }
            }
        })



        binding.viewComplete.setOnTouchListener { _, event ->
            binding.tvComplete.onTouchEvent(event)
            false
        }

        binding.viewComplete.setOnClickListener {
            updateTabStyles(OrderStatus2.COMPLETED)
            selectedStatus = OrderStatus2.COMPLETED
            // Smooth scrolling to a different page also fires onPageSelected, which applies the
            // same status again.
            binding.pager.setCurrentItem(0, true)
        }

        binding.viewIncomplete.setOnTouchListener { _, event ->
            binding.tvIncomplete.onTouchEvent(event)
            false
        }

        binding.viewIncomplete.setOnClickListener {
            updateTabStyles(OrderStatus2.IN_COMPLETE)
            selectedStatus = OrderStatus2.IN_COMPLETE
            binding.pager.setCurrentItem(1, true)
        }
    }

    private fun updateTabStyles(status: OrderStatus2) {
        when (status) {
            OrderStatus2.COMPLETED -> {
                binding.tvComplete.alpha = 1.0f
                binding.tvIncomplete.alpha = 0.5f

                // The selected tab is fully opaque in the medium weight, and the other is at half
                // alpha in the regular weight.
                binding.tvComplete.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                binding.tvIncomplete.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
            }
            OrderStatus2.IN_COMPLETE -> {
                binding.tvComplete.alpha = 0.5f
                binding.tvIncomplete.alpha = 1.0f

                binding.tvComplete.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                binding.tvIncomplete.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            }
        }

        binding.tvComplete.refreshShadow()
        binding.tvIncomplete.refreshShadow()
    }

    private fun observeViewModels() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModels()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOrderHistoryBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()


        // The pager starts on page 0, so the completed tab is highlighted first to match it.
        updateTabStyles(OrderStatus2.COMPLETED)


    }

}
