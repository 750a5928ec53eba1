/*
 * Pairs a text view with its editable text, which may be null.
 */
package rx.view.text

import android.text.Editable
import android.widget.TextView

data class TextViewAfterTextChangeEvent(
  val view: TextView,
  val editable: Editable?
)
