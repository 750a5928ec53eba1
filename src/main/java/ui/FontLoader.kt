/*
 * Looks up a font's resource id from its name at run time, then loads it.
 */
package ui

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/**
 * Loads a font of res/font by its resource name; null when there is none.
 */
object FontLoader {
    fun load(name: String, context: Context): Typeface? {
        // getIdentifier returns 0 when no font resource in this package has that name, and the
        // next line maps that to null.
        val id = context.resources.getIdentifier(name, "font", context.packageName)
        return if (id == 0) null else ResourcesCompat.getFont(context, id)
    }
}
