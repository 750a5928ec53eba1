/*
 * EditText that catches a released Back key before the input method handles it and hands it to a
 * listener. setHandleDismissingKeyboard must be called before that key arrives, since onKeyPreIme
 * calls the listener without a null check.
 */
package com.zendero.consumer.app.ui.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class ControlBackpressEditText extends AppCompatEditText {

    private KeyboardDismissListener dismissListener;

    public ControlBackpressEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP) {

            dismissListener.onDismissKeyboard();
            // Returning true consumes the event, so the input method does not also act on it.
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    public void setHandleDismissingKeyboard(KeyboardDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface KeyboardDismissListener {
        void onDismissKeyboard();
    }
}
