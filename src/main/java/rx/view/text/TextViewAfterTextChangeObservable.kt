/*
 * Turns a TextView's after-text-change callbacks into an Rx stream with one event per change,
 * while provideState gives the current text as an event.
 */
package rx.view.text

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import app.rx.state.StateObservable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

internal class TextViewAfterTextChangeObservable(
    private val view: TextView
) : StateObservable<TextViewAfterTextChangeEvent>() {

  override fun provideState(): TextViewAfterTextChangeEvent {
    return TextViewAfterTextChangeEvent(view, view.editableText)
  }

  override fun subscribeSource(observer: Observer<in TextViewAfterTextChangeEvent>) {
    val listener = TextChangeListener(view, observer)
    // Handing over the listener before registering it lets the observer dispose before any event
    // arrives.
    observer.onSubscribe(listener)
    view.addTextChangedListener(listener)
  }

  private class TextChangeListener(
      private val view: TextView,
      private val observer: Observer<in TextViewAfterTextChangeEvent>
  ) : MainThreadDisposable(), TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int,
        after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, count: Int,
        after: Int) {
    }

    override fun afterTextChanged(editable: Editable) {
      observer.onNext(TextViewAfterTextChangeEvent(view, editable))
    }

    override fun onDispose() {
      // MainThreadDisposable runs this on the main thread, so the watcher is removed on the thread
      // that owns the view.
      view.removeTextChangedListener(this)
    }

  }
}
