/*
 * Loads fonts by resource id through ResourcesCompat.getFont, which can return null.
 */
package resources

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

object ResourceLoader {
    fun getFont(context: Context, id: Int): Typeface? = ResourcesCompat.getFont(context, id)
}
