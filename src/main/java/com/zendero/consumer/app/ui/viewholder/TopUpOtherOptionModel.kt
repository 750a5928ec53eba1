/*
 * Renders a free-amount top-up entry in an Epoxy list. Bind fills the edit field from the bound
 * amount. It then attaches a text watcher that, on every edit, parses the value, works out the
 * bonus for that amount, updates and shows or hides the bonus labels, and hands a newly built
 * option to the click listener. The done key confirms a non-empty entry, losing focus with an
 * empty field reports a switch away, and tapping the background reopens the keyboard. The watcher
 * is kept in a field so that unbind can detach it.
 */
package com.zendero.consumer.app.ui.viewholder

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.ZendeRoEditext
import com.zendero.ZendeRoTextView
import com.zendero.ZendeRoView
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.DincashOptionsResponse
import filter.InputFilterMinMax
import com.zendero.consumer.app.ui.viewholder.BaseItemHolder

@EpoxyModelClass
abstract class TopUpOtherOptionModel : EpoxyModelWithHolder<TopUpOtherOptionModel.TopUpOtherOptionHolder>() {
    
    @field:EpoxyAttribute
    @set:JvmName("dincashValue")
    lateinit var dincash: DincashOptionsResponse.Dincash
    @field:EpoxyAttribute
    lateinit var onClickListener: (DincashOptionsResponse.Dincash) -> Unit
    @field:EpoxyAttribute
    lateinit var onSwitchToAnotherListener: () -> Unit
    @field:EpoxyAttribute
    lateinit var onConfirmAnotherListener: () -> Unit
    @field:EpoxyAttribute
    var autoFocus: Boolean = true

    private lateinit var keyboardManager: InputMethodManager
    private lateinit var textWatcher: ValueTextWatcher
    var hasEdited: Boolean = false
        private set

    

    /**
     * Bonus tiers: below 50 gives 0, 50 up to under 100 gives 2, and 100 or more gives 5. For 75,
     * the watcher builds an option carrying 75, 77 and 2.
     */
    private fun extraFor(amount: Double) = when {
        amount >= 50.0 && amount < 100.0 -> 2.0
        amount >= 100.0 -> 5.0
        else -> 0.0
    }

    private fun setExtraVisibility(holder: TopUpOtherOptionHolder, amount: Double) {
        val visible = amount >= 50.0
        // INVISIBLE rather than GONE keeps the labels' space, so the layout does not shift as the
        // amount crosses 50.
        holder.tvExtraLabel.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        holder.tvExtraCurrency.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        holder.tvExtraValue.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    private fun showKeyboard(holder: TopUpOtherOptionHolder) {
        holder.editPrice.requestFocus()
        keyboardManager.toggleSoftInput(
            InputMethodManager.SHOW_FORCED,
            InputMethodManager.HIDE_IMPLICIT_ONLY
        )
    }

    override fun bind(holder: TopUpOtherOptionHolder) {
        val res = holder.viewBackground.context
        // Set on every bind before showKeyboard, which needs it to be initialised.
        keyboardManager = res.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        
        if (autoFocus) {
            showKeyboard(holder)
        }

        // A zero amount leaves the field empty. Otherwise the amount is truncated to a whole
        // number, so 12.5 shows as 12. The cursor is then placed at the end of the text.
        holder.editPrice.setText(if (dincash.amount.toInt() == 0) "" else dincash.amount.toInt().toString())
        holder.editPrice.setSelection(holder.editPrice.text?.length ?: 0)
        // Attached only after setText, so filling the field during bind does not fire the
        // listener. An empty value counts as 0.0, which gives no bonus and hides the labels.
        textWatcher = ValueTextWatcher { value ->
            val amount = if (value.isEmpty()) 0.0 else value.toDouble()
            holder.tvExtraValue.text = extraFor(amount).toInt().toString()
            setExtraVisibility(holder, amount)
            onClickListener.invoke(DincashOptionsResponse.Dincash("otherOptionId", amount, amount + extraFor(amount), extraFor(amount), ""))
        }
        holder.editPrice.addTextChangedListener(textWatcher)
        holder.editPrice.tag = textWatcher

        // Replaces any existing filters with the single min/max filter built from 1 and 150.
        holder.editPrice.filters = arrayOf<InputFilter>(InputFilterMinMax("1", "150"))
        // Returning false leaves the event to default handling after the focus is cleared.
        holder.editPrice.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)) {

                holder.editPrice.clearFocus()
                if (holder.editPrice.text.toString().isNotEmpty()) {
                    onConfirmAnotherListener.invoke()
                }
            }
            false
        }

        

        holder.editPrice.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && holder.editPrice.text.toString().isEmpty()) {
                onSwitchToAnotherListener.invoke()
            }
        }

        // Passes each touch to the currency and bonus labels so they receive the same events.
        // Returning false lets the click listener below still fire.
        holder.viewBackground.setOnTouchListener { _, event ->
            holder.tvSGD.onTouchEvent(event!!)
            holder.tvExtraLabel.onTouchEvent(event)
            holder.tvExtraCurrency.onTouchEvent(event)
            holder.tvExtraValue.onTouchEvent(event)
            false
        }

        holder.viewBackground.setOnClickListener {
            showKeyboard(holder)
        }
    }

    override fun unbind(holder: TopUpOtherOptionHolder) {
        super.unbind(holder)
        // Without this removal, a recycled field would keep this watcher and report edits made
        // under a later bind.
        holder.editPrice.removeTextChangedListener(textWatcher)
        holder.editPrice.clearFocus()
    }

    class TopUpOtherOptionHolder : BaseItemHolder(){
        val viewBackground : ZendeRoView by bind(R.id.viewBackground)
        val tvSGD : ZendeRoTextView by bind(R.id.tvSGD)
        val editPrice : ZendeRoEditext by bind(R.id.editPrice)
        val tvExtraLabel : ZendeRoTextView by bind(R.id.tvExtraLabel)
        val tvExtraCurrency : ZendeRoTextView by bind(R.id.tvExtraCurrency)
        val tvExtraValue : ZendeRoTextView by bind(R.id.tvExtraValue)
    }

    private class ValueTextWatcher(
        private val onValueChangeListener: (String) -> Unit
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
            onValueChangeListener.invoke(text.toString())
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.item_top_up_other_option_select
    }
}
