/*
 * Dialog that shows a blurred tutorial overlay over a view supplied by the caller. Tapping the
 * text asks the view model to set the preview tutorial, and a loading state shows while the
 * request runs. A successful result dismisses the dialog. setParentView must be called before the
 * view is created, because onViewCreated reads the lateinit parentView and would otherwise throw.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.TutorialFoodDetailBinding
import com.airbnb.mvrx.lifecycleAwareLazy
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.state.RestaurantMenuItemState
import com.zendero.consumer.app.data.view_model.RestaurantMenuItemViewModel
import com.zendero.consumer.app.ui.fragments.dialog.BaseApiDialogFragment
import java.util.UUID

class PreviewTutorialDialog : BaseApiDialogFragment() {


    private lateinit var vb: TutorialFoodDetailBinding
    private lateinit var parentView: View
    /**
     * Resolved lazily against this fragment's lifecycle. The view model is scoped to the host
     * activity and keyed by the view model's class name.
     */
    private val viewModelDelegate =
        lifecycleAwareLazy(
            this,
            ViewModelInitializer(
                this,
                RestaurantMenuItemViewModel::class,
                ViewModelNameProvider(RestaurantMenuItemViewModel::class)
            )
        )


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh random id is made on every onCreate. Success dismisses the dialog and then
        // resets; failure only resets, so the dialog stays open for another tap.
        viewModel.asyncSubscribe(
            RestaurantMenuItemState::doneSetPreviewTutorial,
            deliveryMode = uniqueOnly(UUID.randomUUID().toString()),
            onFail = { viewModel.resetPreviewTutorial() },
            onSuccess = {
                dismiss()
                viewModel.resetPreviewTutorial()
            }
        )

        viewModel.selectSubscribe(RestaurantMenuItemState::isPreviewTutorial) {
            // The bar and the overlay share one flag. INVISIBLE keeps their layout space while
            // they are hidden.
            vb.tutorialLoadingBar.visibility = if (it) View.VISIBLE else View.INVISIBLE
            vb.tutorialLoadingView.visibility = if (it) View.VISIBLE else View.INVISIBLE
        }
    }

    fun setParentView(view: View) {
        parentView = view
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        vb = TutorialFoodDetailBinding.inflate(inflater, container, false)

        return vb.root
    }


    override fun onDestroyView() {
        super.onDestroyView()

        // Clears the inherited subscriptions together with the view, so none outlive the binding
        // they touch.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The blur is drawn from the view given to setParentView.
        vb.tutorialBlurView.setBlurView(parentView)

        // Consume back key presses
        dialog?.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }

        vb.tutorialAwesomeText.setOnClickListener(::onSetPreviewClicked)
    }

    private fun onSetPreviewClicked(v: View) {
        viewModel.setPreviewTutorial()
    }

    override fun getNavigationBarColor(): Int {
        return R.color.navigation_bar_color_dark
    }

    /**
     * The delegate is typed as BaseMvRxViewModel<*>, so the concrete type is recovered here. A
     * different class passed to ViewModelInitializer would throw ClassCastException on this
     * access.
     */
    private val viewModel: RestaurantMenuItemViewModel
        get() = viewModelDelegate.value as RestaurantMenuItemViewModel

}
