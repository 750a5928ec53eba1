/*
 * Shows a centered, title-less dialog with a title, a message and three stacked buttons, built
 * through chained setters that only store values. On first display super.show() runs onCreate.
 * onCreate inflates the layout, makes the window transparent and wrap-sized, swaps unset top and
 * middle colors for the blue dialog color and wires each button area to its listener. show() then
 * writes the stored texts and colors into the views. The top button shows detail and calls the
 * first listener, the middle shows subtitle and calls the second, and the bottom shows footer and
 * calls the third, but only when footer is non-empty.
 */
package app.dialog

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.binding.IosThreeButtonDialogBinding
import com.zendero.consumer.app.R

class ThreeButtonDialog(activity: Activity) : AlertDialog(activity) {
    /**
     * Color.WHITE means "not set" for all three colors. Top and middle fall back to the blue color
     * resource in onCreate. Footer has no fallback, so the bottom label keeps its layout color
     * unless setFooterColor gives another one.
     */
    private var detailColor = Color.WHITE
    private var subtitleColor = Color.WHITE
    private var footerColor = Color.WHITE
    /**
     * Applied to the top label only; 0 is Typeface.NORMAL until setBold() stores BOLD.
     */
    private var textStyle: Int = 0

    private var title: String = ""
    private var message: String = ""
    private var detail: String = ""
    private var subtitle: String = ""
    private var footer: String = ""

    private var firstListener: (() -> Unit)? = null
    private var secondListener: (() -> Unit)? = null
    private var thirdListener: (() -> Unit)? = null

    private lateinit var binding: IosThreeButtonDialogBinding
    private var cancelOnTouchOutside = false

    sealed class Variant {
        object Default : Variant()
    }

    private var variant: Variant = Variant.Default
    private var currentVariant: Variant = variant

    fun setFooter(txt: String): ThreeButtonDialog {
        footer = txt
        return this
    }

    fun setFooterColor(color: Int): ThreeButtonDialog {
        footerColor = color
        return this
    }

    fun setMessage(content: String): ThreeButtonDialog {
        message = content
        return this
    }

    fun setSubtitle(txt: String): ThreeButtonDialog {
        subtitle = txt
        return this
    }

    fun setThirdListener(listener: () -> Unit): ThreeButtonDialog {
        thirdListener = listener
        return this
    }

    fun setSecondListener(listener: () -> Unit): ThreeButtonDialog {
        secondListener = listener
        return this
    }

    fun setFirstListener(listener: () -> Unit): ThreeButtonDialog {
        firstListener = listener
        return this
    }

    fun setDialogTitle(title: String): ThreeButtonDialog {
        this.title = title
        return this
    }

    fun setBold(): ThreeButtonDialog {
        textStyle = Typeface.BOLD
        return this
    }

    fun setDetail(txt: String): ThreeButtonDialog {
        detail = txt
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before content is installed by super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // cancelOnTouchOutside has no setter here and stays false, so back presses and outside
        // taps never close this dialog. Only the button handlers below dismiss it.
        setCancelable(false)
        super.onCreate(savedInstanceState)
        binding = IosThreeButtonDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        val window: Window? = window
        if (window != null) {
            val paramsLayout = WindowManager.LayoutParams()
            window.apply {
                // A zero color is fully transparent, leaving only the layout's own background
                // visible.
                setBackgroundDrawable(ColorDrawable(0))
                // Starting from a copy preserves the other window attributes; the reassignment
                // below is what applies the new size and gravity.
                paramsLayout.copyFrom(attributes)
                paramsLayout.apply {
                    width = WindowManager.LayoutParams.WRAP_CONTENT
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                    gravity = Gravity.CENTER
                }
                attributes = paramsLayout
            }
        }

        // These replacements happen before show() reads the colors, so show() normally applies
        // colors to the top and middle labels. The footer color is checked only in show().
        if (detailColor == Color.WHITE) {
            detailColor = ContextCompat.getColor(context, R.color.dialog_text_color_blue)
        }
        if (subtitleColor == Color.WHITE) {
            subtitleColor = ContextCompat.getColor(context, R.color.dialog_text_color_blue)
        }

        // Touches are mirrored to the label without consuming them, so the click still fires
        binding.viewTop.apply {
            setOnTouchListener { view, motionEvent ->
                binding.tvTop.onTouchEvent(motionEvent)
                false
            }
            setOnClickListener {
                // The listener runs first while the dialog is still showing, then the dialog
                // closes; a null listener just closes it.
                firstListener?.invoke()
                dismiss()
            }
        }

        binding.viewMiddle.apply {
            setOnTouchListener { view, motionEvent ->
                binding.tvMiddle.onTouchEvent(motionEvent)
                false
            }
            setOnClickListener {
                secondListener?.invoke()
                dismiss()
            }
        }

        binding.viewBottom.apply {
            setOnTouchListener { view, motionEvent ->
                binding.tvBottom.onTouchEvent(motionEvent)
                false
            }
            setOnClickListener {
                // The bottom button only reacts when it has a label
                if (footer.isNotEmpty()) {
                    // With an empty footer neither the listener nor dismiss() runs, so a tap on
                    // the bottom area leaves the dialog open.
                    thirdListener?.invoke()
                    dismiss()
                }
            }
        }

        setCanceledOnTouchOutside(cancelOnTouchOutside)
    }

    override fun show() {
        // The first call runs onCreate, so binding is ready before the views are filled below.
        super.show()
        binding.tvTitle.text = title
        binding.tvTitle.gravity = Gravity.CENTER
        binding.tvContent.text = message
        binding.tvContent.gravity = Gravity.CENTER
        binding.tvTop.text = detail
        binding.tvMiddle.text = subtitle
        binding.tvBottom.text = footer

        // A skipped color leaves the label with whatever color the layout defines.
        if (detailColor != Color.WHITE) {
            binding.tvTop.setTextColor(detailColor)
        }
        if (subtitleColor != Color.WHITE) {
            binding.tvMiddle.setTextColor(subtitleColor)
        }
        if (footerColor != Color.WHITE) {
            binding.tvBottom.setTextColor(footerColor)
        }
        // Only the top label takes textStyle; the middle and bottom labels keep the layout's
        // typeface.
        binding.tvTop.setTypeface(null, textStyle)
    }
}
