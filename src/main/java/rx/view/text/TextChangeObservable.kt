/*
 * Four Java-callable names that all return the stream that create builds from the TextView
 * extension.
 */
package rx.view.text

import android.widget.TextView
import app.rx.state.StateObservable
import rx.view.text.afterTextChanges as afterTextChangesOf

/**
 * Static entry points to [afterTextChangesOf] under the names the screens call: each emits the
 * current text at once, then an event after every change.
 */
object TextChangeObservable {
    /**
     * The aliased import keeps this call on the TextView extension rather than on this object's
     * own afterTextChanges(view).
     */
    @JvmStatic
    fun create(view: TextView): StateObservable<TextViewAfterTextChangeEvent> = view.afterTextChangesOf()

    @JvmStatic
    fun textChanges(view: TextView) = create(view)

    @JvmStatic
    fun afterTextChanges(view: TextView) = create(view)

    @JvmStatic
    fun afterTextChangeEvents(view: TextView) = create(view)
}
