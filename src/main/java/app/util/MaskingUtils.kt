/*
 * Hides most of an email's local part and the middle groups of a space-separated phone number,
 * keeping the ends readable.
 */
package app.util

object MaskingUtils {

    private fun maskSegment(s: String): String {
        val sb: StringBuffer = StringBuffer()
        for (i in 0..<s.length) {
            sb.append("*")
        }
        return sb.append(" ").toString()
    }

    fun maskEmail(email: String): String {
        var masked = ""
        val atCount: Int = email.indexOf('@')
        val atIndex = atCount - 1
        val maxReplace = 4
        var replaceCount = 0

        val strArr = email.toCharArray()

        for (i in strArr.indices) {
            if (i == 0) {
                masked += strArr[i]
            }

            if (i == atIndex) {
                masked += strArr[i]
            }

            // Stars are added for at most five characters after the first, so the local part
            // "abcdefghij" becomes "a*****j" and the shown length hides the real one.
            if (i > 0 && i < atIndex && replaceCount <= maxReplace) {
                masked += "*"
                replaceCount += 1
            }

            if (i > atIndex) {
                masked += strArr[i]
            }
        }
        return masked
    }

    fun maskPhone(phone: String): String {
        val maskedStr = StringBuffer()
        // Splits on single spaces, so "11 222 3333 44" becomes "11 *** **** 44"; maskSegment
        // supplies the space after each middle group.
        val sections = phone.split(" ")
        for ((ind, value) in sections.withIndex()) {
            if (ind == 0) {
                maskedStr.append("$value ")
            } else if (ind == sections.size - 1) {
                maskedStr.append(value)
            } else {
                maskedStr.append(maskSegment(value))
            }
        }
        return maskedStr.toString()
    }
}
