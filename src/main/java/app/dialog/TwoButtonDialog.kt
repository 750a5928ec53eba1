/*
 * Shows a centered, title-less dialog with a title and two side-by-side buttons, configured
 * through chained setters that only store values. The right button shows message and calls
 * rightListener, and the left shows detail and calls leftListener. Each tap runs its listener and
 * then dismisses. On first display super.show() runs onCreate, which inflates the layout, makes
 * the window transparent and wrap-sized, resolves unset colors and wires both buttons. show() then
 * writes the stored texts, colors and style into the views, so setters need to be called before
 * show().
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
import app.binding.DialogIosNoContentBinding
import app.util.DimensionUtils
import com.zendero.consumer.app.R

class TwoButtonDialog(activity: Activity) : AlertDialog(activity) {
    /**
     * Color.WHITE stands for "not set" and is replaced by the blue dialog color in onCreate.
     * Neither color has a setter in this class, so both labels end up with that resource color.
     */
    private var detailColor = Color.WHITE
    private var messageColor = Color.WHITE
    private var width: Int = 0
    /**
     * Applied to the right label only; stays Typeface.NORMAL (0) unless setBold() is called.
     */
    private var textStyle: Int = 0

    private var title: String = ""
    private var message: String = ""
    private var detail: String = ""

    private var rightListener: (() -> Unit)? = null
    private var leftListener: (() -> Unit)? = null

    private lateinit var binding: DialogIosNoContentBinding
    private var cancelOnTouchOutside = false

    init {
        width = DimensionUtils.dpToPx(164)
    }

    fun setDetail(txt: String): TwoButtonDialog {
        detail = txt
        return this
    }

    fun setRightListener(listener: () -> Unit): TwoButtonDialog {
        rightListener = listener
        return this
    }

    fun setLeftListener(listener: () -> Unit): TwoButtonDialog {
        leftListener = listener
        return this
    }

    fun setBold(): TwoButtonDialog {
        textStyle = Typeface.BOLD
        return this
    }

    fun setMessage(txt: String): TwoButtonDialog {
        message = txt
        return this
    }

    fun setDialogTitle(title: String): TwoButtonDialog {
        this.title = title
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Needs to precede super.onCreate and setContentView, which install the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // cancelOnTouchOutside stays false in this class, so back presses and outside taps never
        // close the dialog. The two button handlers are its own way to dismiss.
        setCancelable(false)
        super.onCreate(savedInstanceState)
        binding = DialogIosNoContentBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        val window: Window? = window
        if (window != null) {
            val paramsLayout = WindowManager.LayoutParams()
            window.apply {
                // ColorDrawable(0) is transparent, so only the layout's own background is drawn.
                setBackgroundDrawable(ColorDrawable(0))
                // Copying keeps the remaining window attributes; assigning attributes afterwards
                // applies the new size and gravity.
                paramsLayout.copyFrom(attributes)
                paramsLayout.apply {
                    width = WindowManager.LayoutParams.WRAP_CONTENT
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                    gravity = Gravity.CENTER
                }
                attributes = paramsLayout
            }
        }

        if (messageColor == Color.WHITE) {
            messageColor = ContextCompat.getColor(context, R.color.dialog_text_color_blue)
        }
        if (detailColor == Color.WHITE) {
            detailColor = ContextCompat.getColor(context, R.color.dialog_text_color_blue)
        }

        // Touches are mirrored to the label without consuming them, so the click still fires
        binding.viewRight.apply {
            setOnTouchListener { view, motionEvent ->
                binding.tvRight.onTouchEvent(motionEvent)
                false
            }
            setOnClickListener {
                // A null listener is skipped and the tap only closes the dialog.
                rightListener?.invoke()
                dismiss()
            }
        }
        binding.viewLeft.apply {
            setOnTouchListener { view, motionEvent ->
                binding.tvLeft.onTouchEvent(motionEvent)
                false
            }
            setOnClickListener {
                leftListener?.invoke()
                dismiss()
            }
        }

        setCanceledOnTouchOutside(cancelOnTouchOutside)
    }

    override fun show() {
        // First display runs onCreate here, so binding is initialized before it is used below.
        super.show()
        binding.tvTitle.text = title
        binding.tvRight.text = message
        binding.tvLeft.text = detail

        // Both colors were resolved in onCreate, so these calls always apply a concrete color.
        binding.tvRight.setTextColor(messageColor)
        binding.tvLeft.setTextColor(detailColor)
        // Only the right label gets the bold style; the left keeps the layout's typeface.
        binding.tvRight.setTypeface(null, textStyle)
    }
}
