/*
 * Exposes this TextView's after-change events as a StateObservable.
 */
package rx.view.text

import android.widget.TextView
import app.rx.state.StateObservable

fun TextView.afterTextChanges()
    : StateObservable<TextViewAfterTextChangeEvent> {
    return TextViewAfterTextChangeObservable(this)
}
