/*
 * Looks up every child view of the result layout once, when it is wrapped, so callers read fields
 * instead of calling findViewById. The constructor is private, so inflate is the only way to get
 * an instance, and root and the fields always come from the same inflation.
 */
package binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zendero.consumer.app.R

/**
 * View binding of R.layout.fragment_dinn_result, the result page that DinnResultContentFragment
 * shows after a top-up, a redemption or a payment.
 */
class OperationHoursFormatter private constructor(val root: View) {
    /**
     * The fields are non-null, so if an id is missing from the layout, construction throws.
     */
    val imageView: ImageView = root.findViewById(R.id.imageView)
    val titleView: TextView = root.findViewById(R.id.titleView)
    val messageView: TextView = root.findViewById(R.id.messageView)
    val confirmButton: TextView = root.findViewById(R.id.confirmButton)
    val actionButton: View = root.findViewById(R.id.actionButton)
    val shadowTextView: TextView = root.findViewById(R.id.shadowTextView)
    val loadingView: View = root.findViewById(R.id.loadingView)

    companion object {
        // When attachToParent is true, inflate returns the parent, so root is the parent and the
        // lookups search all of it.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): OperationHoursFormatter =
            OperationHoursFormatter(inflater.inflate(R.layout.fragment_dinn_result, parent, attachToParent))
    }
}
