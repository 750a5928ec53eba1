/*
 * Shows a tutorial GIF in imgOrder that stays hidden and paused until scheduleTutorial is called.
 * onCreateView binds the layout. onViewCreated hides imgOrder and has Glide load the raw GIF into
 * it, and Tutorial2GlideListener limits the GIF to one loop and stops it. scheduleTutorial then
 * waits 200 ms, rewinds and starts the GIF, shows it, and 100 ms later removes viewOrder. Both
 * timers are added to the inherited disposables, which onDestroy clears.
 */
package app.location.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.Tutorial2Binding
import app.util.ioToMainThread
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.zendero.consumer.app.R
import com.zendero.consumer.app.ui.fragments.BaseFragment
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import com.bumptech.glide.request.RequestListener as GlideRequestListener
import com.bumptech.glide.request.RequestOptions as GlideRequestOptions
import com.bumptech.glide.request.target.Target as GlideTarget

class Tutorial2Fragment : BaseFragment() {

    companion object {

        fun newInstance(): Tutorial2Fragment = Tutorial2Fragment().apply { arguments = Bundle() }

    }

    /**
     * Assigned in onCreateView; because it is lateinit, any read before then throws, including one
     * from a timer that fires early.
     */
    private lateinit var vb: Tutorial2Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModels()
    }

    private fun observeViewModels() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        vb = Tutorial2Binding.inflate(inflater, container, false)
        return vb.root
    }

    override fun onDestroy() {
        super.onDestroy()

        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hidden first so the GIF appears only once scheduleTutorial starts it from its first
        // frame.
        hideImage()

        // With no disk cache strategy, the bundled raw resource is decoded again on each load
        // instead of being read from Glide's disk cache.
        Glide.with(requireContext())
            .asGif()
            .load(R.raw.tutorial_2)
            .apply(GlideRequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
            .listener(Tutorial2GlideListener())
            .into(vb.imgOrder)
    }

    class Tutorial2GlideListener : GlideRequestListener<GifDrawable> {

        override fun onResourceReady(
            resource: GifDrawable?,
            model: Any?,
            target: GlideTarget<GifDrawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            // setLoopCount(1) makes a started GIF play through once, and stop() keeps it from
            // playing by itself when it is attached.
            resource?.setLoopCount(1)
            resource?.stop()

            // Returning false lets Glide still place the GIF in imgOrder, and scheduleTutorial
            // relies on finding it there.
            return false
        }

        override fun onLoadFailed(
            error: GlideException?,
            model: Any?,
            target: GlideTarget<GifDrawable>?,
            isFirstResource: Boolean
        ): Boolean = false

    }

    private fun hideImage() {
        vb.imgOrder.visibility = View.INVISIBLE
    }

    fun scheduleTutorial() {
        disposables.add(
            Flowable.timer(200, TimeUnit.MILLISECONDS)
                .ioToMainThread()
                .subscribe {
                    // If Glide has not yet delivered the GIF, or failed to, nothing happens here
                    // and nothing retries.
                    if (vb.imgOrder.drawable is GifDrawable) {
                        // animate
                        val gifDrawable: GifDrawable = vb.imgOrder.drawable as GifDrawable
                        // Stopping first and then restarting from frame one replays the single
                        // loop from its start on every call.
                        gifDrawable.stop()
                        gifDrawable.startFromFirstFrame()
                        vb.imgOrder.visibility = View.VISIBLE

                        // viewOrder is hidden 100 ms after the image appears, about 300 ms after
                        // scheduleTutorial was called.
                        disposables.add(
                            Flowable.timer(100, TimeUnit.MILLISECONDS)
                                .ioToMainThread()
                                .subscribe {
                                    vb.viewOrder.visibility = View.GONE
                                }
                        )
                    }

                }
        )
    }

}
