/*
 * Builds the styled "Log in or Sign up" prompt text. Each part gets its own color and style span
 * before the three are joined. The two action words are bold and the connector normal. onDark
 * turns all three white; otherwise the action words share one color and " or " uses a lighter one.
 */
package app.util

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.core.content.ContextCompat

import com.zendero.consumer.app.R

object LoginPromptBuilder {
    fun buildLoginPrompt(
        context: Context,
        onDark: Boolean = false
    ): SpannableStringBuilder {
        val spannable = SpannableStringBuilder()
        val login = SpannableString("Log in")
        val orText = SpannableString(" or ")
        val register = SpannableString("Sign up")

        login.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    if (!onDark) R.color.terms_text_color else R.color.color_white
                )
            ), 0, 6, 0
        )

        orText.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    if (!onDark) R.color.color_light_term_text_color else R.color.color_white
                )
            ), 0, 4, 0
        )

        register.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    if (!onDark) R.color.terms_text_color else R.color.color_white
                )
            ), 0, 7, 0
        )

        login.setSpan(StyleSpan(Typeface.BOLD), 0, 6, 0)
        orText.setSpan(StyleSpan(Typeface.NORMAL), 0, 4, 0)
        register.setSpan(StyleSpan(Typeface.BOLD), 0, 7, 0)


        // Spans stay attached to each part when it is appended, so the order here is the visible
        // order.
        spannable.append(login)
        spannable.append(orText)
        spannable.append(register)
        return spannable
    }
}
