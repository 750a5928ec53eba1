/*
 * Shows a list of available locations in a RecyclerView whose items are built by an
 * AvailableLocationController. The controller gets the activity-scoped LocationViewModel and two
 * flags read from the fragment arguments. The fragment does not act on taps itself: the
 * controller's item and map callbacks, and the back button's click, are passed on to listeners the
 * host sets through the public setters. A subscription to the state's allLocation asks the
 * controller to rebuild its models whenever that list changes.
 */
package com.zendero.consumer.app.ui.fragments.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.activityViewModel
import com.zendero.consumer.app.data.model.AvailableLocation
import com.zendero.consumer.app.gps.state.LocationState
import com.zendero.consumer.app.gps.view_model.LocationViewModel
import com.zendero.consumer.app.ui.controllers.AvailableLocationController
import com.zendero.consumer.app.ui.fragments.BaseFragment
import app.binding.AvailableZoneListBinding

class AvailableZoneFragment : BaseFragment() {

    companion object {
        /**
         * Both flags are stored under the same keys that onViewCreated reads back, so the keys
         * must stay in step.
         */
        fun newInstance(showAllData: Boolean, countriesData: Boolean): AvailableZoneFragment {
            val fragment = AvailableZoneFragment()
            val args = Bundle()
            args.putBoolean("EXTRA_SHOW_ALL_DATA", showAllData)
            args.putBoolean("EXTRA_COUNTRIES_DATA", countriesData)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var vb: AvailableZoneListBinding
    private var controller: AvailableLocationController? = null
    private var locationClickListener: ((Int, AvailableLocation) -> Unit)? = null
    private var refreshListener: (() -> Unit)? = null
    private var showAddressListener: ((Int, AvailableLocation) -> Unit)? = null

    private val viewModel: LocationViewModel by activityViewModel()

    private var showAllData: Boolean = false
    private var countriesData: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        vb = AvailableZoneListBinding.inflate(inflater, container, false)
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments, or without a key, each flag falls back to false.
        showAllData = arguments?.getBoolean("EXTRA_SHOW_ALL_DATA") ?: false
        countriesData = arguments?.getBoolean("EXTRA_COUNTRIES_DATA") ?: false
        // A fresh controller is built for each new view, so a recreated view never reuses a
        // controller tied to the previous RecyclerView.
        controller = AvailableLocationController(viewModel, showAllData, countriesData)
        setupViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subscription is made in onCreate, before onViewCreated creates the controller, so a
        // change that arrives earlier hits a null controller and the safe call skips it.
        observeViewModels()
    }

    private fun setupViews() {
        // Touches are mirrored onto backImage so it can draw its pressed state, and returning
        // false leaves the event unconsumed so the click listener below still fires.
        vb.backButtonView.setOnTouchListener{ view, event ->
            vb.backImage.onTouchEvent(event)
            false
        }

        vb.backButtonView.setOnClickListener {
            // The back button only calls the host's refresh callback and does not close or pop the
            // fragment.
            refreshListener?.invoke()
        }

        // The listener fields are read when a tap happens, not when it is wired here, so the host
        // may call the setters before or after the view exists.
        controller?.setOnClickListener { checkedPosition, location ->
            locationClickListener?.invoke(checkedPosition, location)
        }

        controller?.setOnShowAddressWithGoogleMapListener { position, location ->
            showAddressListener?.invoke(position, location)
        }

        vb.locationsList.layoutManager = LinearLayoutManager(context)
        controller?.let { vb.locationsList.setController(it) }
    }

    private fun observeViewModels() {
        // Only a change to allLocation triggers a rebuild; other fields of LocationState do not.
        viewModel.selectSubscribe(LocationState::allLocation) {
            controller?.requestModelBuild()
        }
    }

    fun setOnLocationClickListener(listener: (Int, AvailableLocation) -> Unit) {
        this.locationClickListener = listener
    }

    fun setOnRefreshListener(listener: () -> Unit) {
        this.refreshListener = listener
    }

    fun setOnShowAddressListener(listener: (Int, AvailableLocation) -> Unit) {
        this.showAddressListener = listener
    }
}
