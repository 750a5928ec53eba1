/*
 * Spinner that starts with no item selected and shows its prompt text instead of a default item.
 * setAdapter wraps the given adapter in a dynamic proxy, then uses reflection on hidden
 * AdapterView methods to set both the next and current selected positions to -1. The proxy
 * forwards every SpinnerAdapter call to the wrapped adapter except getView with a negative
 * position, which returns a one-line label holding getPrompt().
 */
package com.zendero.consumer.app.ui.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class NoDefaultSpinner extends AppCompatSpinner
{
    public NoDefaultSpinner(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    protected SpinnerAdapter wrapAdapter(SpinnerAdapter adapter)
    {
        // The proxy implements only the SpinnerAdapter interface and is defined in the wrapped
        // adapter's class loader.
        return (SpinnerAdapter) Proxy.newProxyInstance(
                adapter.getClass().getClassLoader(),
                new Class[] { SpinnerAdapter.class }, new NoDefaultAdapterHandler(adapter));
    }

    @Override
    public void setAdapter(SpinnerAdapter orig)
    {
        super.setAdapter(wrapAdapter(orig));

        // reset the selection to no item through hidden AdapterView methods
        try {
            // Any reflection failure, such as a missing hidden method, is rethrown unchecked, so
            // setAdapter fails rather than leaving a default selection.
            Method m = AdapterView.class.getDeclaredMethod(
                    "setNextSelectedPositionInt",
                    new Class[] { int.class });
            m.setAccessible(true);
            m.invoke(this, -1);

            m = AdapterView.class.getDeclaredMethod(
                    "setSelectedPositionInt",
                    new Class[] { int.class });
            m.setAccessible(true);
            m.invoke(this, -1);

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private class NoDefaultAdapterHandler implements InvocationHandler
    {
        SpinnerAdapter adapter;
        Method getViewMethod;

        NoDefaultAdapterHandler(SpinnerAdapter adapter)
        {
            this.adapter = adapter;

            try {
                // Looked up once so invoke can recognise getView calls by Method equality.
                getViewMethod = SpinnerAdapter.class.getMethod("getView", int.class, View.class, ViewGroup.class);

            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        View getPromptView(int position,
                           View convertView,
                           ViewGroup parent)
        {
            if (position < 0) {
                TextView label =
                        (TextView) LayoutInflater.from(getContext()).
                                inflate(
                                        android.R.layout.simple_spinner_item,
                                        parent,
                                        false);

                label.setText(getPrompt());

                return label;
            }

            return adapter.getView(position, convertView, parent);
        }

        @Override
        public Object invoke(Object proxy,
                             Method method,
                             Object[] args) throws Throwable
        {
            try {
                // Only getView with a negative first argument is intercepted: getView(-1, ...)
                // yields the prompt label, while getView(0, ...) and every other method go to the
                // real adapter.
                if (method.equals(getViewMethod) &&
                        (Integer) args[0] < 0) {

                    return getPromptView((Integer) args[0], (View) args[1], (ViewGroup) args[2]);
                }

                return method.invoke(adapter, args);

            } catch (InvocationTargetException e) {
                // Unwrap the actual exception thrown by the method
                throw e.getTargetException();

            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
