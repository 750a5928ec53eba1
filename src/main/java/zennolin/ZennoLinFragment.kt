/*
 * Shows a celebration dialog for level 0, 1 or 2, with greeting and subtitle texts, and plays that
 * level's confetti animation. onViewCreated reads level, userName and daysLeft from the arguments
 * before setupLevelViews uses them, and onPause resets the same level's confetti. Each okay or
 * close button sends the level to the activity-scoped SettingViewModel. The setFirstVisit
 * subscription started in onCreate then either reports an error or dismisses the dialog, first
 * invoking the listener when isClickedDinnCash is set, and both paths call resetShowBurst.
 */
package zennolin

import android.animation.Animator
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import app.binding.CelebrateBinding
import app.util.handleDialogError
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.state.SettingState
import com.zendero.consumer.app.data.view_model.SettingViewModel
import com.zendero.consumer.app.ui.fragments.dialog.BaseApiDialogFragment
import java.util.UUID

class ZennoLinFragment : BaseApiDialogFragment() {
    /**
     * Stays -1 until onViewCreated reads the arguments, and it indexes lottieViews, so it must
     * hold 0, 1 or 2 before setupLevelViews or onPause run.
     */
    private var level = -1

    private lateinit var vb: CelebrateBinding

    private var listener: (() -> Unit)? = null

    /**
     * The listener is called only from the success path of the setFirstVisit subscription, just
     * before dismiss, and only when isClickedDinnCash is true.
     */
    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    private var userName: String = ""
    private var daysLeft: Int = Int.MAX_VALUE

    companion object {
        private const val LEVEL_KEY = "EXTRA_LEVEL_DATA"

        /**
         * These getters expose the private key constants so callers can build the arguments bundle
         * that onViewCreated reads.
         */
        val levelKey: String
            get() = LEVEL_KEY

        private const val USER_NAME_KEY = "EXTRA_USER_NAME_DATA"

        private const val DAYS_LEFT_KEY = "EXTRA_USER_DAYLEFT_DATA"

        val daysLeftKey: String
            get() = DAYS_LEFT_KEY

        val userNameKey: String
            get() = USER_NAME_KEY
    }

    private val viewModel: SettingViewModel by activityViewModel()

    /**
     * Lazy because vb is only assigned in onCreateView, and the list order must match the level
     * numbers, since level is used directly as the index.
     */
    private val lottieViews by lazy {
        listOf(
            vb.level0.viewSubLevel0Konfetti,
            vb.level1.viewLevel1Konfetti,
            vb.level2.viewLevel2Konfetti
        )
    }

    override fun getNavigationBarColor(): Int = R.color.navigation_bar_color_dark

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribing in onCreate, before any view exists, means the button clicks in
        // setupLevelViews already have a subscriber waiting for their result.
        subscribeToFirstVisit()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        vb = CelebrateBinding.inflate(inflater, container, false)
        return vb.root
    }

    override fun onPause() {
        super.onPause()
        // Hides, stops and rewinds only the confetti of the current level.
        lottieViews[level].apply {
            visibility = View.GONE
            cancelAnimation()
            progress = 0f
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Bundle.getInt returns 0 for a missing key, so a missing level shows level 0 and a
        // missing days count is treated as no days left.
        level = arguments?.getInt(LEVEL_KEY) ?: 0
        userName = arguments?.getString(USER_NAME_KEY) ?: ""
        daysLeft = arguments?.getInt(DAYS_LEFT_KEY) ?: 0

        setupLevelViews()

        // Consume the back key so the dialog is not closed with it
        dialog?.setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    // Bolds the text between the first and last '*' and strips the markers
    private fun applyBoldStars(string: String): SpannableString {
        val start = string.indexOf('*')
        val last = string.lastIndexOf('*')

        val replaceString = string.replace("*", "")

        return SpannableString(replaceString).apply {
            if (start >= 0 && last > start) {
                // For "Get *50%* off", start is 4 and last is 8, two stars give an end of 8 - 1 =
                // 7, and the span covers "50%" in the stripped "Get 50% off".
                setSpan(StyleSpan(Typeface.BOLD), start, last - (string.count { it == '*' } - 1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    private fun hideAllLevelViews() {
        vb.level0.apply { root.visibility = View.GONE }
        vb.level1.apply { root.visibility = View.GONE }
        vb.level2.apply { root.visibility = View.GONE }
    }

    private fun showLevelView(level: Int) {
        when (level) {
            0 -> vb.level0.apply { root.visibility = View.VISIBLE }
            1 -> vb.level1.apply { root.visibility = View.VISIBLE }
            2 -> vb.level2.apply { root.visibility = View.VISIBLE }
        }
    }

    private fun setupLevelViews() {
        // Hiding all three first means that only the layout of the chosen level is left visible.
        hideAllLevelViews()
        showLevelView(level)

        vb.level1.apply {
            tvLevel1Title.text = "Hi $userName"
        }

        vb.level2.apply {
            tvLevel2Title.text = "Hi $userName"
            tvLevel2Subtitle.text = applyBoldStars(getString(R.string.level_2_sub_text))
        }

        // A positive daysLeft shows the three countdown subtitles and hides the over-7-days pair;
        // zero or less does the reverse, and isInvisible keeps their layout space either way.
        if (level == 1) {
            vb.level1.apply {
                tvLevel1Subtitle.isInvisible = daysLeft <= 0
                tvLevel1SubTitle2.isInvisible = daysLeft <= 0
                tvLevel1SubTitle3.isInvisible = daysLeft <= 0

                tvLevel1Over7DaysTitle.isInvisible = daysLeft > 0
                tvLevel1Over7Days.isInvisible = daysLeft > 0
            }
        }

        lottieViews[level]
            .playAnimation()

        // Clearing the listeners first keeps a repeated setup from stacking duplicates; each
        // listener shows its own view on start and hides it on end.
        lottieViews.forEach {
            it.removeAllAnimatorListeners()

            it.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    it.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    it.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }

        vb.level0.tvSubLevel0Okay.setOnClickListener {
            viewModel.setZennoLinStatus(level)
        }

        vb.level1.tvLevel1Okay.setOnClickListener {
            viewModel.setZennoLinStatus(level)
        }

        // Only this button passes true as the second argument; every other button passes just the
        // level.
        vb.level2.tvLevel2Okay.setOnClickListener {
            viewModel.setZennoLinStatus(level, true)
        }

        vb.level2.imgClose.setOnClickListener {
            viewModel.setZennoLinStatus(level)
        }
    }

    private fun subscribeToFirstVisit() {
        // A fresh random id is created for each fragment instance and passed to uniqueOnly for
        // this subscription.
        viewModel.asyncSubscribe(
            SettingState::setFirstVisit, uniqueOnly(UUID.randomUUID().toString()),
            {
                // On failure the error is handled and the burst flag is reset, but the dialog
                // stays open.
                handleDialogError(it)
                viewModel.resetShowBurst()
            },
        ) {
            // withState reads the current state, so the listener runs before dismiss closes the
            // dialog.
            withState(viewModel) {
                if (it.isClickedDinnCash) {
                    listener?.invoke()
                }
            }
            dismiss()
            viewModel.resetShowBurst()
        }
    }
}
