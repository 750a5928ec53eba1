/*
 * Shows a loading screen that hides the blur view and, unless the konfetti view is already
 * animating, reveals the almostThereLayout and starts the animation. The binding is created in
 * onCreateView and is used only from onViewCreated onward.
 */
package app.restaurant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.LoadingBinding
import com.zendero.consumer.app.ui.fragments.BaseFragment

class RestaurantListFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: LoadingBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = LoadingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.blurView.visibility = View.GONE
        // The layout and konfettiView are shown, and playAnimation() called, only when isAnimating() returns false.
        if (!binding.konfettiView.isAnimating()) {
            binding.almostThereLayout.visibility = View.VISIBLE
            binding.konfettiView.visibility = View.VISIBLE
            binding.konfettiView.playAnimation()
        }
    }

    companion object {
        /**
         * Sets an empty arguments bundle, so arguments is non-null for any later reads.
         */
        fun create(): RestaurantListFragment {
            val fragment = RestaurantListFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
