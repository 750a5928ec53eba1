/*
 * Pages a ViewPager through a fixed list of fragments chosen once by the flow type: two pages
 * (prompt, option) for Extension, four (info, confirm, notice, close) for Collect. The host
 * registers five callbacks. getItem wires each fragment's buttons either to one of those callbacks
 * or to a scroll onto a sibling page. Each scroll helper finds its page by fragment class in items
 * and calls setCurrentItem with animation. Callbacks are read only when a button is pressed, so
 * they can be set before or after the pages are created.
 */
package com.zendero.consumer.app.ui.fragments.extension

import android.os.Parcelable
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.airbnb.mvrx.BaseMvRxFragment
import kotlinx.parcelize.Parcelize

/**
 * type is read only by buildItems during init, so reassigning it later does not change the pages.
 */
class ExtensionAdapter(
    private val viewPager: ViewPager,
    fm: FragmentManager,
    private var type: ExtensionAdapter.Companion.Type
) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    companion object {
        /**
         * Flow selector passed to the constructor; as Parcelable objects its values can be stored
         * in a Bundle.
         */
        sealed class Type : Parcelable {
            @Parcelize
            object Collect : Type()
            @Parcelize
            object Extension : Type()
        }

        sealed class ContentType : Parcelable {
            @Parcelize
            object ConfirmCorrectCollect : ContentType()
            @Parcelize
            object ConfirmWrongCollect : ContentType()
            @Parcelize
            object ConfirmNotMeCollect : ContentType()
            @Parcelize
            object ConfirmCancel : ContentType()
            @Parcelize
            object Collect : ContentType()
            @Parcelize
            object Extension : ContentType()
        }
    }

    /**
     * Host callbacks. Each stays null until its setter runs, and a button pressed before then does
     * nothing because calls go through ?.invoke.
     */
    private var promptPrimaryListener: (() -> Unit)? = null
    private var optionPrimaryListener: (() -> Unit)? = null
    private var confirmListener: (() -> Unit)? = null
    private var noticeAcknowledgeListener: (() -> Unit)? = null
    private var closeListener: (() -> Unit)? = null

    /**
     * Fragments in page order. The list is filled once in init and not changed afterwards, which
     * keeps positions and item ids stable.
     */
    private val items = mutableListOf<BaseMvRxFragment>()

    init {
        buildItems()
    }

    fun setConfirmListener(listener: () -> Unit) {
        confirmListener = listener
    }

    fun setOptionPrimaryListener(listener: () -> Unit) {
        optionPrimaryListener = listener
    }

    fun setPromptPrimaryListener(listener: () -> Unit) {
        promptPrimaryListener = listener
    }

    fun setCloseListener(listener: () -> Unit) {
        closeListener = listener
    }

    fun setNoticeAcknowledgeListener(listener: () -> Unit) {
        noticeAcknowledgeListener = listener
    }

    private fun buildItems() {
        items.clear()
        // Insertion order is page order: for Extension, 0 is prompt and 1 is option; for Collect,
        // 0 is info, 1 confirm, 2 notice and 3 close.
        if (type == Type.Extension) {
            items.add(ExtensionPromptFragment())
            items.add(ExtensionOptionFragment())
        } else if (type == Type.Collect) {
            items.add(ExtensionInfoFragment())
            items.add(ExtensionConfirmFragment())
            items.add(ExtensionNoticeFragment())
            items.add(ExtensionCloseFragment())
        }
    }

    override fun getCount(): Int = items.size

    /**
     * Returns the prebuilt instance rather than a new fragment and registers its button handlers
     * again each time the pager asks for this position.
     */
    override fun getItem(position: Int): BaseMvRxFragment {
        val item = items[position]
        when (item) {
            is ExtensionPromptFragment -> {
                item.setPrimaryAction {
                    promptPrimaryListener?.invoke()
                }

                item.setSecondaryAction {
                    // The prompt's secondary button moves to the option page, and the option
                    // page's secondary button moves back to the prompt.
                    scrollToOption()
                }
            }
            is ExtensionOptionFragment -> {
                item.setPrimaryAction {
                    optionPrimaryListener?.invoke()
                }

                item.setSecondaryAction {
                    scrollToPrompt()
                }
            }
            is ExtensionInfoFragment -> {
                item.setOnPrimaryClickListener {
                    // Info is the Collect hub: primary goes to confirm and secondary goes to
                    // notice, while confirm's cancel and notice's more-info both return here.
                    scrollToConfirm()
                }
                item.setOnSecondaryClickListener {
                    scrollToNotice()
                }
            }
            is ExtensionConfirmFragment -> {
                item.setOnConfirmListener {
                    confirmListener?.invoke()
                }
                item.setOnCancelListener {
                    scrollToInfo()
                }
            }
            is ExtensionNoticeFragment -> {
                item.setOnAcknowledgeListener {
                    noticeAcknowledgeListener?.invoke()
                }
                item.setOnMoreInfoListener {
                    scrollToInfo()
                }
            }
            is ExtensionCloseFragment -> {
                item.setOnCloseListener {
                    closeListener?.invoke()
                }
            }
        }
        return item
    }

    /**
     * Binds onGreatClicked to the confirm page and animates to it. In the Extension flow there is
     * no confirm page, so nothing is bound and the pager goes to position 0.
     */
    fun showConfirmation(onGreatClicked: () -> Unit) {
        var index = 0
        items.forEachIndexed { idx, fragment ->
            if (fragment is ExtensionConfirmFragment) {
                fragment.bindConfirmation { onGreatClicked() }
                index = idx
            }
        }
        viewPager.setCurrentItem(index, true)
    }

    fun scrollToClose() {
        // index starts at 0, so when no close page exists (Extension flow) the pager moves to the
        // first page. If several pages match, the last match is used.
        var index = 0
        items.forEachIndexed { idx, fragment ->
            if (fragment is ExtensionCloseFragment) {
                index = idx
            }
        }
        viewPager.setCurrentItem(index, true)
    }

    private fun scrollToInfo() {
        var index = 0
        items.forEachIndexed { idx, fragment ->
            if (fragment is ExtensionInfoFragment) {
                index = idx
            }
        }
        viewPager.setCurrentItem(index, true)
    }

    private fun scrollToConfirm() {
        var index = 0
        items.forEachIndexed { idx, fragment ->
            if (fragment is ExtensionConfirmFragment) {
                index = idx
            }
        }
        viewPager.setCurrentItem(index, true)
    }

    private fun scrollToNotice() {
        var index = 0
        items.forEachIndexed { idx, fragment ->
            if (fragment is ExtensionNoticeFragment) {
                index = idx
            }
        }
        viewPager.setCurrentItem(index, true)
    }

    private fun scrollToPrompt() {
        var index = 0
        items.forEachIndexed { idx, fragment ->
            if (fragment is ExtensionPromptFragment) {
                index = idx
            }
        }
        viewPager.setCurrentItem(index, true)
    }

    private fun scrollToOption() {
        var index = 0
        items.forEachIndexed { idx, fragment ->
            if (fragment is ExtensionOptionFragment) {
                index = idx
            }
        }
        viewPager.setCurrentItem(index, true)
    }

    /**
     * FragmentPagerAdapter uses this id to tag and find the fragment it added. The fragment's hash
     * code stays fixed per position because items is built only once.
     */
    override fun getItemId(position: Int): Long = items[position].hashCode().toLong()
}
