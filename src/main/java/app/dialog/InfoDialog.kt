/*
 * Builds a centered, transparent-backed two-button dialog with a title and message, set up through
 * chained setters that only store values. show()'s super call runs onCreate on first display,
 * which inflates the binding, resolves default colours and wires the left and right buttons.
 * show() then writes the stored texts, colours and typeface into the views. Each button runs its
 * stored callback and then dismisses the dialog.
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
import app.binding.IosDialogBinding
import app.util.dpToPx
import com.zendero.consumer.app.R

class InfoDialog(activity: Activity) :
    AlertDialog(activity) {

    private var onPrimary: (() -> Unit)? = null
    private var onSecondary: (() -> Unit)? = null
    /**
     * Typeface style applied only to the right (primary) label in show().
     */
    private var textStyle: Int = Typeface.NORMAL
    private var cancelableOnTouchOutside: Boolean = false
    private lateinit var vb: IosDialogBinding

    private var title: String = ""
    private var primaryText: String = ""
    private var secondaryText: String = ""
    private var message: String = ""
    /**
     * -1 means unset: onCreate replaces it with the dialog_text_color_blue resource, so both
     * buttons use that colour unless one is supplied.
     */
    private var secondaryTextColor: Int = -1
    private var primaryTextColor: Int = -1
    private var defaultHeightPx = 164.dpToPx

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false)
        super.onCreate(savedInstanceState)
        vb = IosDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(vb.root)
        // Transparent background, wrap-content size, centered
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(attributes)
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = Gravity.CENTER
            attributes = layoutParams
        }
        // Runs once, during the first show(); a -1 colour set after that reaches setTextColor
        // unchanged.
        if (primaryTextColor == -1)
            primaryTextColor = ContextCompat.getColor(context, R.color.dialog_text_color_blue)
        if (secondaryTextColor == -1)
            secondaryTextColor = ContextCompat.getColor(context, R.color.dialog_text_color_blue)
        // Touches on each button area are forwarded to its label
        vb.viewRight.setOnTouchListener { _, event ->
            vb.tvRight.onTouchEvent(event)
            // Returning false keeps viewRight's own click handling, so the label only mirrors the
            // touch while the click listener still fires.
            false
        }
        vb.viewRight.setOnClickListener {
            onPrimary?.invoke()
            dismiss()
        }
        vb.viewLeft.setOnTouchListener { _, event ->
            vb.tvLeft.onTouchEvent(event)
            false
        }
        vb.viewLeft.setOnClickListener {
            onSecondary?.invoke()
            dismiss()
        }
        // Read only here, so setCancelableOnTouchOutside must be called before the first show() to
        // have any effect.
        setCanceledOnTouchOutside(cancelableOnTouchOutside)
    }

    fun setPrimaryText(txt: String): InfoDialog {
        this.primaryText = txt
        return this
    }

    fun setPrimaryTextColor(color: Int): InfoDialog {
        this.primaryTextColor = color
        return this

    }

    fun setDialogTitle(title: String): InfoDialog {
        this.title = title
        return this
    }

    fun setCancelableOnTouchOutside(cancelable: Boolean): InfoDialog {
        this.cancelableOnTouchOutside = cancelable
        return this
    }

    override fun show() {
        // Must come first, since it runs onCreate on the first call and vb is unset until then;
        // later shows rewrite every view from the current fields.
        super.show()
        vb.tvTitle.text = title
        vb.tvContent.text = message
        vb.tvRight.text = primaryText
        vb.tvLeft.text = secondaryText
        vb.tvRight.setTextColor(primaryTextColor)
        vb.tvLeft.setTextColor(secondaryTextColor)

        vb.tvRight.setTypeface(null, textStyle)

    }

    fun setMessage(content: String): InfoDialog {
        this.message = content
        return this
    }

    fun setSecondaryText(txt: String): InfoDialog {
        this.secondaryText = txt
        return this
    }

    fun setSecondaryTextColor(color: Int): InfoDialog {
        this.secondaryTextColor = color
        return this
    }

    fun setOnSecondaryClick(listener: () -> Unit): InfoDialog {
        this.onSecondary = listener
        return this
    }

    fun setOnPrimaryClick(listener: () -> Unit): InfoDialog {
        this.onPrimary = listener
        return this
    }

    /**
     * makeTextBold and makeTextNormal toggle textStyle, and the change appears on the next show().
     */
    fun makeTextBold(): InfoDialog {
        this.textStyle = Typeface.BOLD
        return this
    }

    fun makeTextNormal(): InfoDialog {
        this.textStyle = Typeface.NORMAL
        return this
    }

}
