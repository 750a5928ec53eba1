/*
 * Shows a centered, title-less dialog with a title, body text and a single confirm button,
 * configured through chained setters that only store values. Nothing reaches the views until
 * show() runs. The first super.show() triggers onCreate, which inflates the binding, makes the
 * window transparent and wrap-sized, resolves the default button color and wires the button.
 * show() then copies the stored strings, color and style into the views, so setters must run
 * before show() to affect that showing.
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
import app.binding.DialogIosSingleButtonBinding
import app.util.DimensionUtils
import com.zendero.consumer.app.R

class OneButtonDialog(activity: Activity) : AlertDialog(activity) {
    /**
     * Color.WHITE acts as "not set": onCreate swaps it for the blue dialog color resource, so
     * passing white explicitly also ends up blue.
     */
    private var messageColor = Color.WHITE
    private var width: Int = 0
    private var textStyle: Int = 0

    private var title: String = ""
    private var message: String = ""
    private var body: String = ""

    /**
     * Optional; when null, tapping the button only dismisses the dialog.
     */
    private var confirmListener: (() -> Unit)? = null

    private lateinit var binding: DialogIosSingleButtonBinding
    private var cancelOnTouchOutside = false

    init {
        width = DimensionUtils.dpToPx(164)
    }

    fun setBody(content: String): OneButtonDialog {
        body = content
        return this
    }

    fun setConfirmListener(listener: () -> Unit): OneButtonDialog {
        confirmListener = listener
        return this
    }

    fun setNormalStyle(): OneButtonDialog {
        textStyle = Typeface.NORMAL
        return this
    }

    fun setMessage(txt: String): OneButtonDialog {
        message = txt
        return this
    }

    fun setMessageColor(color: Int): OneButtonDialog {
        messageColor = color
        return this
    }

    fun setDialogTitle(title: String): OneButtonDialog {
        this.title = title
        return this
    }

    fun setCancelOnTouchOutside(cancelable: Boolean): OneButtonDialog {
        cancelOnTouchOutside = cancelable
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Has to be requested before any content is installed, which is why it precedes
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // With the default cancelOnTouchOutside of false, neither back presses nor outside taps
        // close the dialog, so the button is its own way out.
        setCancelable(false)
        super.onCreate(savedInstanceState)
        binding = DialogIosSingleButtonBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        val window: Window? = window
        if (window != null) {
            val paramsLayout = WindowManager.LayoutParams()
            window.apply {
                // ColorDrawable(0) is fully transparent, so only the inflated layout's own
                // background shows.
                setBackgroundDrawable(ColorDrawable(0))
                // Copying first keeps the window's other attributes, and reassigning attributes is
                // what applies the new size and gravity.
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

        // Touches are mirrored to the label without consuming them, so the click still fires
        binding.viewRight.apply {
            setOnTouchListener { view, motionEvent ->
                binding.tvRight.onTouchEvent(motionEvent)
                false
            }
            setOnClickListener {
                // The listener runs while the dialog is still showing; the dialog closes
                // afterwards.
                confirmListener?.invoke()
                dismiss()
            }
        }

        setCanceledOnTouchOutside(cancelOnTouchOutside)
    }

    override fun show() {
        // On first display this runs onCreate, so binding is initialized before the lines below
        // use it.
        super.show()
        binding.tvContent.text = body
        binding.tvTitle.text = title
        binding.tvRight.text = message
        binding.tvRight.setTextColor(messageColor)
        binding.tvRight.setTypeface(null, textStyle)
    }
}
