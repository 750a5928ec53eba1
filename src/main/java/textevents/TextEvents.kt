package textevents

import android.widget.TextView
import rx.view.text.afterTextChanges

/** Emits the current text at once, then an event after every change of this view's text. */
fun TextView.textChanges() = afterTextChanges()

/** The same events as [textChanges], under the name the location and e-mail screens use. */
fun TextView.textChangeEvents() = afterTextChanges()
