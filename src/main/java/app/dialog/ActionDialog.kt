/*
 * Builds a centered, transparent-backed dialog with a title, a message and up to three stacked
 * tappable rows (top, middle, bottom). It is set up through chained setters that only store values
 * in fields. Nothing touches the views until show(): its super call runs onCreate on first
 * display, which inflates the binding, sizes the window and wires the row click handlers. show()
 * then copies the stored text, colours and style into the views. Each row click runs its stored
 * callback and dismisses the dialog, and the companion's showLimitDialog assembles and shows one
 * for a limit error code.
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
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.binding.DialogIosTwoButtonBinding
import app.util.ErrorCode
import com.zendero.consumer.app.R

class ActionDialog(activity: Activity) :
    AlertDialog(activity) {
    /**
     * Single-case hierarchy; setActionType and setItemType store values of it, and showLimitDialog
     * passes its only case to both.
     */
    sealed class ItemType {
        object UnspecifiedItemType : ItemType()
    }


    private var title: String = ""
    private var message: String = ""
    private var confirmText: String = ""
    private var secondaryText: String = ""
    private var bottomText: String = ""
    /**
     * Row label colours; onCreate swaps a value of -1 for the dialog_text_color_blue resource, so
     * -1 works as a request for that resource colour.
     */
    private var secondaryTextColor: Int = Color.parseColor("#007AFF")
    private var confirmTextColor: Int = Color.parseColor("#007AFF")
    private var bottomTextColor: Int = Color.parseColor("#007AFF")
    private var onConfirm: (() -> Unit)? = null
    private var onSecondary: (() -> Unit)? = null
    private var onBottom: (() -> Unit)? = null
    /**
     * Typeface style that show() applies to the top row label tvTop, not to tvTitle.
     */
    private var titleStyle: Int = Typeface.NORMAL
    private var cancelableOnTouchOutside: Boolean = false
    /**
     * Bound in onCreate; reading it before the first show() would throw because the lateinit is
     * still unset.
     */
    private lateinit var vb: DialogIosTwoButtonBinding
    private var actionType: ItemType = ItemType.UnspecifiedItemType
    private var itemType: ItemType = actionType

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must precede setContentView, since window features can only be requested before content
        // is added; setCancelable(false) also stops the back key from closing the dialog.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false)
        super.onCreate(savedInstanceState)
        vb = DialogIosTwoButtonBinding.inflate(LayoutInflater.from(context))
        setContentView(vb.root)
        // Transparent background, wrap-content size, centered
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Edits a copy of the current window attributes, and reassigning attributes is what
            // applies the new size and gravity to the window.
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(attributes)
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = Gravity.CENTER
            attributes = layoutParams
        }
        // Only -1 is replaced; because these fields start at a parsed colour, the resource colour
        // is used only when a caller passes -1 explicitly.
        if (confirmTextColor == -1)
            confirmTextColor = ContextCompat.getColor(context, R.color.dialog_text_color_blue)
        if (secondaryTextColor == -1)
            secondaryTextColor = ContextCompat.getColor(context, R.color.dialog_text_color_blue)
        // Touches on each button area are forwarded to its label
        vb.viewTop.setOnTouchListener { _, event ->
            vb.tvTop.onTouchEvent(event)
            // Returning false lets viewTop's own touch handling run, so the click listener below
            // still fires while the label receives the same events.
            false
        }
        vb.viewTop.setOnClickListener {
            onConfirm?.invoke()
            dismiss()
        }
        vb.viewMiddle.setOnTouchListener { _, event ->
            vb.tvMiddle.onTouchEvent(event)
            false
        }
        vb.viewMiddle.setOnClickListener {
            onSecondary?.invoke()
            dismiss()
        }
        vb.viewBottom.setOnTouchListener { _, event ->
            vb.tvBottom.onTouchEvent(event)
            false
        }
        vb.viewBottom.setOnClickListener {
            // Ignores taps while bottomText is empty; show() also hides this row in that case.
            if (bottomText.isNotEmpty()){
                onBottom?.invoke()
                dismiss()
            }
        }
        setCanceledOnTouchOutside(cancelableOnTouchOutside)
    }

    fun setMessage(content: String): ActionDialog {
        this.message = content
        return this
    }

    fun setBottomText(txt: String): ActionDialog {
        this.bottomText = txt
        return this
    }

    fun setBottomTextColor(color: Int): ActionDialog {
        this.bottomTextColor = color
        return this
    }

    fun setItemType(aliment: ItemType): ActionDialog {
        this.itemType = aliment
        return this
    }

    fun setOnBottomClick(listener: () -> Unit): ActionDialog {
        onBottom = listener
        return this
    }

    fun setOnConfirm(listener: () -> Unit): ActionDialog {
        onConfirm = listener
        return this
    }

    fun setDialogTitle(title: String): ActionDialog {
        this.title = title
        return this
    }

    override fun show() {
        // Must run first: on the first call it triggers onCreate, which initialises vb. The writes
        // below then refresh the views on every show, so setters called between shows take effect
        // on the next one.
        super.show()
        // Bottom label, row and divider viewLine3 are hidden together when bottomText is empty;
        // for example, setBottomText("") leaves only the top and middle rows.
        vb.tvBottom.visibility =
            if (bottomText.isNotEmpty()) View.VISIBLE else View.GONE
        vb.viewBottom.visibility =
            if (bottomText.isNotEmpty()) View.VISIBLE else View.GONE
        vb.viewLine3.visibility =
            if (bottomText.isNotEmpty()) View.VISIBLE else View.GONE
        vb.tvTitle.text = title
        vb.tvTitle.gravity = Gravity.CENTER
        vb.tvContent.text = message
        vb.tvContent.gravity = Gravity.CENTER
        vb.tvTop.text = confirmText
        vb.tvMiddle.text = secondaryText
        vb.tvBottom.text = bottomText
        vb.tvTop.setTextColor(confirmTextColor)
        vb.tvMiddle.setTextColor(secondaryTextColor)
        vb.tvBottom.setTextColor(bottomTextColor)
        vb.tvTop.setTypeface(null, titleStyle)
    }

    fun setActionType(aliment: ItemType): ActionDialog {
        this.actionType = aliment
        return this

    }

    fun makeTitleBold(): ActionDialog {
        this.titleStyle = Typeface.BOLD
        return this
    }

    fun setConfirmText(txt: String): ActionDialog {
        this.confirmText = txt
        return this
    }

    fun setConfirmTextColor(color: Int): ActionDialog {
        this.confirmTextColor = color
        return this
    }


    companion object {
        /**
         * Builds and shows a limit dialog for one of three error codes; the same code picks both
         * the message and the top row label, and any other code leaves both empty. For
         * ErrorCode10092.code, the message concerns Go-to restaurants and the top label reads
         * "Remove a Go-to restaurant".
         */
        fun showLimitDialog(context: Activity, itemType: Int,
                             callback: (Int) -> Unit, dismiss: () -> Unit) {
            val dialog = ActionDialog(context)
            dialog.setDialogTitle(context.getString(R.string.limit_reached))
            dialog.setMessage( when(itemType){
                ErrorCode.ErrorCode10092.code -> {
                    "Go-to restaurant has a limit of 13 qty.\nRemove a Go-to restaurant to add more."
                }ErrorCode.ErrorCode10091.code -> {
                    "Go-to Food item has a limit of 13 qty.\nRemove a Go-to food item from the restaurant to add more."
                }ErrorCode.ErrorCode10093.code -> {
                    "Saved restaurant has a limit of 13 qty.\nRemove a saved restaurant to add more."
                }else ->{""}
            })


            dialog.setActionType(ItemType.UnspecifiedItemType)
            dialog.setItemType(ItemType.UnspecifiedItemType)
            dialog.setConfirmText(if(itemType == ErrorCode.ErrorCode10092.code)
                "Remove a Go-to restaurant"
            else if(itemType == ErrorCode.ErrorCode10091.code)
                "Remove a Go-to food item"
            else if(itemType == ErrorCode.ErrorCode10093.code)
                "Remove a saved restaurant"
            else
                ""
            )

            // Top row gets its own colour; the bottom row is always labelled Dismiss, so show()
            // always keeps it visible and its taps are never ignored.
            dialog.setConfirmTextColor(Color.parseColor("#FF2E00"))
            dialog.setBottomText("Dismiss")
            dialog.setBottomTextColor(Color.parseColor("#007AFF"))
            // Top row passes the original itemType back to the caller. The bottom row calls the
            // dismiss parameter, not the dialog's own dismiss, which the click handler runs
            // afterwards anyway.
            dialog.setOnConfirm {
                callback.invoke(itemType)
            }
            dialog.setOnBottomClick {
                dismiss.invoke()
            }
            dialog.show()
        }
    }

}
