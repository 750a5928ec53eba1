/*
 * Dialog that plays an animated GIF from a raw resource and closes when its button is tapped. It
 * asks the base class for the white navigation bar, which also switches that bar to its light
 * style.
 */
package com.zendero.consumer.app.ui.fragments.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zendero.consumer.app.R
import app.binding.NoMoreAvailableLocationBinding
import com.bumptech.glide.request.RequestOptions

class WorkingOnItDialogFragment : BaseDialogFragment() {

    private lateinit var vb: NoMoreAvailableLocationBinding

    override fun getNavigationBarColor(): Int {
        return R.color.navigation_bar_color_white
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        vb = NoMoreAvailableLocationBinding.inflate(inflater, container, false)
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping tvSoundsGood is the only close action in this dialog, and it dismisses it right
        // away.
        vb.tvSoundsGood.setOnClickListener { onCloseClick(it) }

        // With disk caching turned off, the GIF is decoded from the raw resource on each showing
        // and is not kept in Glide's disk cache.
        val requestOption = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)
        val requestBuilder = Glide.with(requireContext())
            .asGif()
            .load(R.raw.working_on_it)
            .apply(requestOption)
        requestBuilder.into(vb.imgCloseWindow)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }
}
