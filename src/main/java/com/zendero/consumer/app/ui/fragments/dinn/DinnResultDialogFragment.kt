/*
 * Shows a result screen inside a dialog. It reads a result type, an origin and an optional order
 * detail from its arguments, and shows a content fragment built from them in its single container.
 * Buttons on the content fragment are routed to the host's callbacks, and some of them also
 * dismiss the dialog or swap in a restaurant list fragment. The back key is consumed, and the
 * dismiss callback runs after every dismissal.
 */
package com.zendero.consumer.app.ui.fragments.dinn

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.binding.FragmentMultipleFramesBinding
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.OrderDetail
import com.zendero.consumer.app.ui.fragments.dialog.BaseDialogFragment
import kotlinx.parcelize.Parcelize
import app.restaurant.RestaurantListFragment

class DinnResultDialogFragment: BaseDialogFragment() {

    companion object {
        /**
         * Callers get these keys through the getters below to build the arguments bundle. A
         * missing type falls back to Success, and a missing origin falls back to OTHER.
         */
        private val extraDataKey = "EXTRA_DATA"
        private val extraOrderDataKey = "EXTRA_ORDER_DATA"

        private val extraFromDataKey = "EXTRA_FROM_DATA"

        fun getExtraFromDataKey() = extraFromDataKey

        fun getExtraDataKey() = extraDataKey

        fun getExtraOrderDataKey() = extraOrderDataKey

        /**
         * Parcelable so that it can be stored in the arguments bundle and read back with
         * getParcelable.
         */
        sealed class Type: Parcelable {
            @Parcelize
            object Success: Type()

            @Parcelize
            object PaymentFailed: Type()

            @Parcelize
            object SomethingWrong: Type()
        }

        sealed class FROM: Parcelable {
            @Parcelize
            object DinnCash: FROM()
            @Parcelize
            object DinnPoint: FROM()
            @Parcelize
            object LOGIN: FROM()
            @Parcelize
            object OTHER: FROM()
        }
    }

    private var retryListener: (() -> Unit)? = null
    private var closeListener: (() -> Unit)? = null
    private var orderSelectedListener: ((OrderDetail) -> Unit)? = null
    private var continueListener: (() -> Unit)? = null
    private var dismissListener: (() -> Unit)? = null

    private lateinit var vb: FragmentMultipleFramesBinding
    private lateinit var dinnResultFragment: DinnResultContentFragment
    private lateinit var loadingFragment: RestaurantListFragment
    private lateinit var from: FROM
    private var orderDetail: OrderDetail? = null

    private fun showResultFragment(from: FROM, type: Type, orderDetail: OrderDetail?) {
        dinnResultFragment = DinnResultContentFragment.newInstance(from, type, orderDetail)
        dinnResultFragment.apply {
            // The content fragment's retry action runs the host's close callback, not its retry
            // callback, and then dismisses this dialog.
            setRetryListener() {
                closeListener?.invoke()
                this@DinnResultDialogFragment.dismiss()
            }
            setOrderDetailListener() {
                orderSelectedListener?.invoke(it)
            }
            // Cancel keeps the dialog open. It runs the continue callback and then replaces the
            // content with the restaurant list fragment.
            setCancelListener() {
                continueListener?.invoke()
                showLoadingFragment()
            }
            // Success runs the host's retry callback and leaves the dialog shown.
            setSuccessListener() {
                retryListener?.invoke()
            }
            setDismissListener() {
                this@DinnResultDialogFragment.dismiss()
            }
        }
        // Replace keeps exactly one child in fragmentContainer. Each view creation builds and
        // installs a fresh content fragment.
        childFragmentManager.beginTransaction().apply {
            replace(R.id.fragmentContainer, dinnResultFragment)
            commit()
        }
    }

    private fun showLoadingFragment() {
        loadingFragment = RestaurantListFragment.create()
        childFragmentManager.beginTransaction().apply {
            // The list fragment enters with enter_anim while the result fragment leaves with
            // exit_anim.
            setCustomAnimations(
                R.anim.enter_anim,
                R.anim.exit_anim,
                R.anim.close_enter_anim,
                R.anim.close_exit_anim,
            )
            replace(R.id.fragmentContainer, loadingFragment)
            commit()
        }
    }

    private fun applyBlurView() {
        vb.rbView.apply {
            setBlurView(vb.fragmentContainer)
        }
    }

    /**
     * Returns true for every back key event, down or up, so the dialog never reacts to back. Other
     * keys return false and keep their default handling.
     */
    private fun isBackKey(di: DialogInterface, i: Int, event: KeyEvent): Boolean {
        return i == KeyEvent.KEYCODE_BACK
    }

    override fun getNavigationBarColor(): Int = R.color.navigation_bar_color_dark

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        vb = FragmentMultipleFramesBinding.inflate(inflater, container, false)
        return vb.root
    }

    /**
     * The dismiss callback runs after the base dismissal, including when the content fragment's
     * retry or dismiss actions close the dialog.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read here, not in onCreate, so a recreated view shows the same result
        // again.
        val type = arguments?.getParcelable<Type>(extraDataKey) ?: Type.Success
        from = arguments?.getParcelable(extraFromDataKey) ?: FROM.OTHER
        orderDetail = arguments?.getParcelable(extraOrderDataKey)
        showResultFragment(from, type, orderDetail)
        dialog?.setOnKeyListener { di, i, event ->
            isBackKey(di, i, event)
        }
        applyBlurView()
    }

    fun setRetryListener(listener: () -> Unit) {
        retryListener = listener
    }

    fun setCloseListener(listener: () -> Unit) {
        closeListener = listener
    }

    fun setOrderSelectedListener(listener: (OrderDetail) -> Unit) {
        orderSelectedListener = listener
    }

    fun setContinueListener(listener: () -> Unit) {
        continueListener = listener
    }

    fun setDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    fun dismissDialog() {
        dismiss()
    }

    /**
     * First commits removal of this fragment from the manager, so showing an instance that is
     * already attached does not add it twice. Any exception, such as one from committing after
     * state is saved, is caught and ignored, and then the dialog is simply not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
        }

    }

}
