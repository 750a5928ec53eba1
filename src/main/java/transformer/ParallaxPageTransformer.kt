/*
 * A ViewPager page transformer that sets translation, alpha and scale from the page's position,
 * where 0 is centred and 1 or -1 is one page away.
 */
package transformer

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/**
 * Parallax for a ViewPager: a page's children lag behind the page by parallaxFactor of its
 * width, and a page moves by offsetY (px), fades by alphaFactor and shrinks by scaleFactor in
 * proportion to how far it is from the centre. A factor of 0 leaves that property alone.
 */
class ParallaxPageTransformer(
    private val parallaxFactor: Float,
    private val offsetY: Float,
    private val alphaFactor: Float,
    private val scaleFactor: Float
) : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        // Beyond one page away the effects stop growing. With alphaFactor 0.5 and scaleFactor 0.1,
        // position -0.4 gives alpha 0.8 and scale 0.96.
        val distance = abs(position).coerceAtMost(1f)
        page.translationY = offsetY * distance
        page.alpha = 1f - alphaFactor * distance
        page.scaleX = 1f - scaleFactor * distance
        page.scaleY = page.scaleX
        if (page is ViewGroup) {
            for (i in 0 until page.childCount) {
                // Only direct children move, and position is not clamped here: width 1000,
                // parallaxFactor 0.3 and position 0.5 give -150.
                page.getChildAt(i).translationX = -position * page.width * parallaxFactor
            }
        }
    }
}
