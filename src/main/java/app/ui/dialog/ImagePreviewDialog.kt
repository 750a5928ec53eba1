/*
 * Shows a full-screen preview of one image, whose URL comes from the fragment arguments, over a
 * blurred copy of a view the caller supplies. setParentView must be called before the view is
 * created, because onViewCreated hands that view to the blur layer. While the dialog is resumed, a
 * gesture handler is attached to the image and hides the card during a gesture. Pausing detaches
 * the handler, and tapping the blurred area closes the dialog.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FoodOptionFloatingBinding
import app.util.DimensionUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.zendero.consumer.app.R
import com.zendero.consumer.app.ui.fragments.dialog.BaseApiDialogFragment
import gesture.GestureListener
import gesture.ImageGesture

class ImagePreviewDialog : BaseApiDialogFragment() {
    private lateinit var imageUrl: String
    /**
     * Lateinit, so reading it in onViewCreated throws if setParentView was not called first.
     */
    private lateinit var parentView: View
    private lateinit var vb: FoodOptionFloatingBinding

    fun setParentView(view: View) {
        parentView = view
    }

    override fun onDialogStarted() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        vb = FoodOptionFloatingBinding.inflate(inflater, container, false)
        return vb.root
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume. The card is made visible again in case the
        // pause interrupted a gesture before its end callback ran.
        ImageGesture.unregister(vb.foodImage)
        vb.cardBackground.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // If there is no dialog instance, no gesture handler is attached.
        dialog?.let{
            ImageGesture.Builder(it)
                .target(vb.foodImage)
                .listener(object : GestureListener {
                    override fun onGestureEnded(view: View) {
                        vb.cardBackground.visibility = View.VISIBLE
                    }

                    override fun onGestureStarted(view: View) {
                        vb.cardBackground.visibility = View.INVISIBLE
                    }
                })
                .register()
        }

    }

    private fun dismissDialog() {
        this.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments!!.let {
            // Throws through the !! operators if the arguments or the IMAGE_DATA string are
            // missing.
            imageUrl = it.getString("IMAGE_DATA")!!
        }
        vb.blurView.setBlurView(parentView)
        setupClicks()
        loadImage()
    }

    private fun loadImage() {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped bounds. The
        // error request applies the same transforms to the fallback drawable.
        Glide.with(requireContext())
            .load(imageUrl)
            .placeholder(R.drawable.food_empty)
            .error(Glide.with(requireContext()).load(R.drawable.food_empty).transform(CenterCrop(), RoundedCorners(DimensionUtils.dpToPx(8))))
            .transform(CenterCrop(), RoundedCorners(DimensionUtils.dpToPx(8)))
            .into(vb.foodImage)
    }

    private fun setupClicks() {
        vb.blurView.setOnClickListener {
            dismissDialog()
        }
        // The empty listener makes the card clickable, so a tap on it stays with the card instead
        // of reaching the blur view and dismissing the dialog.
        vb.cardBackground.setOnClickListener {  }
    }

    override fun getNavigationBarColor(): Int {
        return R.color.navigation_bar_color_dark
    }

    companion object
}
