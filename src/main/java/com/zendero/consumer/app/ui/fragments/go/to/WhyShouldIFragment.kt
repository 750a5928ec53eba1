/*
 * Shows a pager whose selected page drives the look of a level indicator: its ovals, connecting
 * lines, label text and paragraph colors. The starting level is read from the hosting activity's
 * intent extras and mapped to a starting page. After that, each page selection re-applies the
 * styling and toggles rbView. The binding is created in onCreateView and is first used in
 * onViewCreated, so setupViews must not run before the view exists.
 */
package com.zendero.consumer.app.ui.fragments.go.to

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.binding.WhyShouldIBinding
import app.fragment.WhyShouldIPagerAdapter
import app.util.DimensionUtils
import com.zendero.consumer.app.R
import com.zendero.consumer.app.ui.activities.WhyShouldIActivity
import com.zendero.consumer.app.ui.fragments.BaseFragment
import transformer.ParallaxPageTransformer

class WhyShouldIFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; because it is lateinit, any access before that throws.
     */
    private lateinit var vb: WhyShouldIBinding

    private fun getInitialLevel(): Int {
        // Missing extras and a missing key both give 0, so level 0 is the default.
        return requireActivity().intent.extras?.getInt(WhyShouldIActivity.getLevelDataExtra()) ?: 0
    }

    /**
     * Values outside 0..2 take the else branches for colors and ovals and leave the label text
     * unchanged. INVISIBLE rather than GONE keeps the space of the level 0 views in the layout.
     */
    private fun applyLevel(level: Int) {
        // Shown only on level 0
        vb.imgNeh.visibility = if (level == 0) View.VISIBLE else View.INVISIBLE
        vb.tvLevel0.visibility = if (level == 0) View.VISIBLE else View.INVISIBLE

        // Paragraph text color
        vb.tvReferralProgram.setTextColor(
            if (level == 1) ContextCompat.getColor(requireContext(), R.color.why_should_i_level_1)
            else ContextCompat.getColor(requireContext(), R.color.standard_text)
        )
        vb.tvReferralProgramContent.setTextColor(
            if (level == 1) ContextCompat.getColor(requireContext(), R.color.why_should_i_level_1)
            else ContextCompat.getColor(requireContext(), R.color.standard_text)
        )

        // Ovals + view lines
        when (level) {
            // At level 1 the third oval is inactive and the second line uses the bright color;
            // every other level shows all three ovals active.
            1 -> {
                vb.imgOval1.setImageResource(R.drawable.ic_why_should_i_oval)
                vb.imgOval2.setImageResource(R.drawable.ic_why_should_i_oval)
                vb.imgOval3.setImageResource(R.drawable.ic_why_should_i_oval_inactive)
                vb.viewLine1.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.selectedItem))
                vb.viewLine2.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.why_should_i_bright_color))
            }
            else -> {
                vb.imgOval1.setImageResource(R.drawable.ic_why_should_i_oval)
                vb.imgOval2.setImageResource(R.drawable.ic_why_should_i_oval)
                vb.imgOval3.setImageResource(R.drawable.ic_why_should_i_oval)
                vb.viewLine1.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.selectedItem))
                vb.viewLine2.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.selectedItem))
            }
        }

        // Level label
        when (level) {
            0 -> vb.tvLevelLabel.text = getString(R.string.level_0_member)
            1 -> vb.tvLevelLabel.text = getString(R.string.level_1_member)
            2 -> vb.tvLevelLabel.text = getString(R.string.level_2_member)
        }
    }

    private fun setupViews() {
        // Only a negative level from the intent shows rbView at start; later page selections show
        // it only on page 0.
        vb.rbView.visibility = if (getInitialLevel() < 0) View.VISIBLE else View.GONE

        // Forward touches on the back area to the back icon
        vb.viewImgBack.setOnTouchListener { _, event ->
            vb.imgBack.onTouchEvent(event)
            // Returning false leaves the event unconsumed, so viewImgBack still handles it and its
            // click listener below fires.
            false
        }
        vb.viewImgBack.setOnClickListener { requireActivity().onBackPressed() }

        // ViewPager with ParallaxPageTransformer
        val vp = vb.pcContainer.viewPager
        vp.adapter = WhyShouldIPagerAdapter()
        vp.clipChildren = false
        // Keeps up to three pages on each side attached; clipChildren false lets transformed pages
        // draw past the pager bounds.
        vp.offscreenPageLimit = 3

        // Example: level 1 from the intent starts on page 2, level 0 starts on page 1, and any
        // other value starts on page 0.
        val startPage = when (getInitialLevel()) {
            1 -> 2
            0 -> 1
            else -> 0
        }
        vp.currentItem = startPage
        // The page index, not the intent level, is passed here and in onPageSelected, so the
        // styling follows the visible page. The listener is added only after currentItem is set,
        // so this first page fires no onPageSelected, which is why applyLevel is called explicitly
        // here.
        applyLevel(startPage)

        vp.setPageTransformer(
            false,
            ParallaxPageTransformer(
                0.35f,
                -DimensionUtils.dpToPx(30).toFloat(),
                0.0f,
                0.0f
            )
        )

        vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(p: Int, offset: Float, px: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
                applyLevel(position)
                vb.rbView.visibility = if (position == 0) View.VISIBLE else View.GONE
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        vb = WhyShouldIBinding.inflate(inflater, container, false)
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
}
