package com.zendero.consumer.app.ui.fragments.dialog

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.zendero.consumer.app.ui.fragments.dialog.PasscodeDialogFragment.Companion.Type
import com.zendero.consumer.app.ui.fragments.me.PasscodeFragment

class PasscodePagerAdapter(
    fm: FragmentManager,
    type: Type,
    private val from: PasscodeDialogFragment.Companion.From
) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var types: List<Type> = ArrayList()
    /**
     * The pages are built once in init; a page the pager restored after a recreation takes its
     * place when the pager instantiates it, so getItem hands back the page on screen.
     */
    private val fragments = ArrayList<PasscodeFragment>()

    init {
        // Passcode gives four pages. RestCode, VerifyCode or PinCode gives the same three pages in
        // a fixed order, whichever of them was passed. Any other type gives zero pages.
        val currentTypes = when {
            type == PasscodeDialogFragment.Companion.Type.Passcode -> {
                mutableListOf(
                    PasscodeDialogFragment.Companion.Type.Passcode,
                    PasscodeDialogFragment.Companion.Type.RestCode,
                    PasscodeDialogFragment.Companion.Type.VerifyCode,
                    PasscodeDialogFragment.Companion.Type.PinCode
                )
            }
            type == PasscodeDialogFragment.Companion.Type.RestCode ||
                    type == PasscodeDialogFragment.Companion.Type.VerifyCode ||
                    type == PasscodeDialogFragment.Companion.Type.PinCode -> {
                mutableListOf(
                    PasscodeDialogFragment.Companion.Type.RestCode,
                    PasscodeDialogFragment.Companion.Type.VerifyCode,
                    PasscodeDialogFragment.Companion.Type.PinCode
                )
            }
            else -> mutableListOf()
        }

        types = currentTypes

        populateFragments()
    }

    private fun populateFragments() {
        fragments.clear()
        types.forEach { type ->
            val fragment = PasscodeFragment.newInstance(type, from)
            // Set now, as the dialog reads it before a restored pager has instantiated the page.
            fragment.type = type
            fragments.add(fragment)
        }
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItemId(position: Int): Long {
        // The id comes from the position, so it stays stable across recreation because the page
        // order is fixed for a given type.
        return position.toLong()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return super.instantiateItem(container, position).also { fragments[position] = it as PasscodeFragment }
    }

    /**
     * position must be in 0 until getCount, or an IndexOutOfBoundsException is thrown.
     */
    override fun getItem(position: Int): PasscodeFragment {
        return fragments[position]
    }
}
