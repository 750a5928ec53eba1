/*
 * A Glide bitmap transformation that first crops margin pixels from every edge and then rounds
 * either the two top or the two bottom corners. equals, hashCode and the disk cache key all cover
 * radius, margin and corner. Glide therefore treats transformations with equal values as the same
 * and caches them apart from the rest.
 */
package transform

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Rounds only the corners on one side of the image (radius in px), through Glide's
 * TransformationUtils.roundedCorners. margin insets the rounded shape, in px.
 */
class CornerRadiusTransformation(private val radius: Int, private val margin: Int, private val corner: Corner) :
    BitmapTransformation() {

    enum class Corner { TOP, BOTTOM }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val r = radius.toFloat()
        // The crop happens only when both sides exceed twice the margin. A 100 by 80 bitmap with
        // margin 10 becomes the 80 by 60 region starting at (10, 10), while a 15 px wide one stays
        // whole.
        val source = if (margin > 0 && toTransform.width > 2 * margin && toTransform.height > 2 * margin)
            Bitmap.createBitmap(toTransform, margin, margin, toTransform.width - 2 * margin, toTransform.height - 2 * margin)
        else toTransform
        // roundedCorners takes top-left, top-right, bottom-right and bottom-left radii, so TOP
        // rounds the upper pair and BOTTOM the lower pair.
        return if (corner == Corner.TOP) TransformationUtils.roundedCorners(pool, source, r, r, 0f, 0f)
        else TransformationUtils.roundedCorners(pool, source, 0f, 0f, r, r)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("transform.CornerRadiusTransformation:$radius:$margin:$corner".toByteArray())
    }

    override fun equals(other: Any?) =
        other is CornerRadiusTransformation && other.radius == radius && other.margin == margin && other.corner == corner

    override fun hashCode() = (radius * 31 + margin) * 31 + corner.hashCode()
}
