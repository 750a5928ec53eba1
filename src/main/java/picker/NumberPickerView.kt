/*
 * A compound view whose value is always clamped to min..max. Taps on the minus and plus views
 * propose value minus or plus unit through onStepClicked, while increment and decrement change it
 * directly. Every assignment rewrites the text field, but onValueSet fires only when the clamped
 * value differs from the previous one.
 */
package picker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.zendero.consumer.app.R

/**
 * A minus button, a number field and a plus button (layout number_picker_layout, or the
 * custom_layout attribute) holding a value from min to max that steps by unit.
 */
open class NumberPickerView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    var min: Int
    var max: Int
    var unit: Int
    private val display: EditText

    var value: Int = 0
        set(newValue) {
            val old = field
            // coerceIn throws if min is above max. With min 0, max 99 and unit 5, an increment
            // from 97 stores 99.
            field = newValue.coerceIn(min, max)
            display.setText(field.toString())
            if (field != old) onValueSet(field)
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.NumberPicker)
        // Attribute defaults are the number_picker_layout layout, min 0, max 99, unit 1, a
        // starting value of min, and not focusable.
        val layout = a.getResourceId(R.styleable.NumberPicker_custom_layout, R.layout.number_picker_layout)
        min = a.getInt(R.styleable.NumberPicker_min, 0)
        max = a.getInt(R.styleable.NumberPicker_max, 99)
        unit = a.getInt(R.styleable.NumberPicker_unit, 1)
        val initial = a.getInt(R.styleable.NumberPicker_value, min)
        val focusable = a.getBoolean(R.styleable.NumberPicker_focusable, false)
        a.recycle()
        LayoutInflater.from(context).inflate(layout, this, true)
        display = findViewById(R.id.display)
        display.isFocusable = focusable
        findViewById<View>(R.id.imgMinus).setOnClickListener { onStepClicked(value - unit) }
        findViewById<View>(R.id.imgPlus).setOnClickListener { onStepClicked(value + unit) }
        display.setText(initial.toString())
        // The field starts at 0, so onValueSet runs here unless the clamped initial value is 0.
        value = initial
    }

    fun increment() {
        value += unit
    }

    fun decrement() {
        value -= unit
    }

    /** A minus or plus tap; here it moves the value at once. */
    protected open fun onStepClicked(proposed: Int) {
        value = proposed
    }

    protected open fun onValueSet(newValue: Int) {}
}
