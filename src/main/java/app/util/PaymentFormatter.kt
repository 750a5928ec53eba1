package app.util

import com.zendero.consumer.app.data.model.OrderPayment
import kotlin.math.ceil

/**
 * Payment formatting utility for the UI layer.
 * Handles payment card display and formatting for Apple Pay and regular cards.
 */

object PaymentFormatter {

    /**
     * Formats the ready time text based on remaining minutes.
     */
    fun formatReadyTime(readyInSeconds: Int): String {
        // Partial minutes round up: 61 s gives 2, 1 to 60 s give 1, and 0 or negative seconds give
        // "Ready very soon...".
        val time = (ceil(readyInSeconds / 60.0) / 1.0).toInt()
        return when {
            time > 1 -> "Ready in approx. $time mins"
            time == 1 -> "Ready in approx. $time min"
            else -> "Ready very soon..."
        }
    }


    /**
     * Equality and hashCode both use card and img, so two instances with the same text and image
     * are equal.
     */
    class CreditInfo(val card: String, val img: String) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CreditInfo) return false

            if (card != other.card) return false
            if (img != other.img) return false

            return true
        }

        override fun hashCode(): Int {
            var result = card.hashCode()
            result = 31 * result + img.hashCode()
            return result
        }

        override fun toString(): String {
            return "CreditInfo(card=$card, img=$img)"
        }
    }

    /**
     * Generates a display-friendly card number and corresponding card image path.
     *
     * @param payment The payment object that may contain card details.
     * @return A processed card display string and image path.
     */
    fun getCardDisplay(payment: OrderPayment): CreditInfo {
        // Check if payment is from Apple Pay
        val isApplePay = payment.creditCardInfo?.cardType?.startsWith("Apple Pay", true) == true

        // Raw card number
        val raw = if (!isApplePay) payment.creditCardInfo?.cardNumber ?: "••••" else "••••"

        // Extract last 4 characters
        val last4 = raw.takeLast(4)

        // Standardized display format
        val cardDisplay = "•••• $last4"

        // Associated card type image (if available)
        val cardTypeImage = payment.creditCardInfo?.cardTypeImage ?: ""

        // Only the last four characters are kept, e.g. "4111111111111111" becomes "•••• 1111".
        // Apple Pay and a missing number show four bullets. A number shorter than four characters
        // is shown whole. A missing image becomes "".
        return CreditInfo(cardDisplay, cardTypeImage)
    }

}
