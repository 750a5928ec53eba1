/*
 * Gives a host view a clip shape, either rounded per corner or a centered circle, plus a blurred
 * shadow outside that shape. loadAttributes fills in the settings, and setSize builds the paths
 * and renders the shadow into a cached bitmap. For each frame, clipCanvas must be called before
 * the content and drawOverlay after it, since clipCanvas always saves the canvas and drawOverlay
 * restores it. With clipping off, drawOverlay hides the content outside the shape by painting over
 * it.
 */
package app.ui.corner

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import com.zendero.consumer.app.R

class CornerShadowHelper {
    private var width = 0
    private var height = 0
    private var canvas: Canvas? = null

    private var clipCircle = false
    private var cornerRadius = 0f
    private var topLeftRadius = 0f
    private var topRightRadius = 0f
    private var bottomRightRadius = 0f
    private var bottomLeftRadius = 0f

    private var shadowSize = 0f
    private var shadowLeft = 0f
    private var shadowTop = 0f
    private var shadowRight = 0f
    private var shadowBottom = 0f

    private var clipEnabled = false
    private var shadowDirty = true
    private var shadowColor = 0x44000000
    private var shadowBlur = 0f // it's normal that this is different from shadowSize

    private var clipSize = 0f
    private var clipLeft = 0f
    private var clipTop = 0f
    private var clipRight = 0f
    private var clipBottom = 0f

    private var overlayColor = Color.WHITE
    private var shadowBitmap: Bitmap? = null
    private val paint: Paint = Paint()
    /**
     * Eight floats holding x/y pairs in Path.addRoundRect order: top-left, top-right,
     * bottom-right, bottom-left.
     */
    private var radii = FloatArray(8)

    private var clipPath = Path()
    private var shadowPath = Path()
    private var outerRect = RectF()
    private var innerRect = RectF()
    private var boundsRect = RectF()

    private val xfermode = PorterDuffXfermode(PorterDuff.Mode.DST)

    init{
        paint.isAntiAlias = true
        paint.strokeWidth = 25f
    }

    /**
     * Removes the path's area from the clip; below API 26, where clipOutPath is missing, clipPath
     * with Region.Op.DIFFERENCE does the same.
     */
    private fun clipOutPath(canvas: Canvas, path: Path) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        canvas.clipOutPath(path)
      } else {
        canvas.clipPath(path, Region.Op.DIFFERENCE)
      }
    }

    /**
     * Rebuilds clipPath, which is the visible shape, and shadowPath, which is the shape whose blur
     * forms the shadow, and sets shadowBlur for drawShadow.
     */
    private fun updatePaths() {
      radii[0] = topLeftRadius
      radii[1] = topLeftRadius
      radii[2] = topRightRadius
      radii[3] = topRightRadius
      radii[4] = bottomRightRadius
      radii[5] = bottomRightRadius
      radii[6] = bottomLeftRadius
      radii[7] = bottomLeftRadius

      clipPath.reset()
      shadowPath.reset()
      boundsRect.set(0f, 0f, width + 0f, height + 0f)

      if (clipCircle) {
        // The circle is the largest square that fits inside the shadow margin, centered: for 100
        // by 80 with shadowSize 10, size is min(80, 60) = 60, left 20 and top 10.
        val size = (width - shadowSize * 2f).coerceAtMost(height - shadowSize * 2f)
        val left = (width - size) / 2f
        val top = (height - size) / 2f
        outerRect.set(left, top, left + size, top + size)
        clipPath.addRoundRect(outerRect, size / 2f, size / 2f, Path.Direction.CW)

        // Circle mode takes its blur from shadowSize only, and ignores the per-side shadow and
        // clip sizes.
        shadowBlur = shadowSize

        innerRect.set(outerRect)
        shadowPath.addRoundRect(innerRect, size / 2f, size / 2f, Path.Direction.CW)
        return
      }

      outerRect.set(clipLeft, clipTop, width - clipRight, height - clipBottom)
      clipPath.addRoundRect(outerRect, radii, Path.Direction.CW)

      shadowBlur = maxOf(shadowSize, shadowLeft, shadowTop, shadowRight, shadowBottom)
      // Each side is inset from the clip rectangle by shadowBlur minus that side's size, so the
      // blur spills about that size past the clip edge: with blur 12 and shadowLeft 4, the inset
      // is 8 and about 4 px show.
      innerRect.set(
        shadowBlur - shadowLeft + clipLeft,
        shadowBlur - shadowTop + clipTop,
        width - (shadowBlur - shadowRight + clipRight),
        height - (shadowBlur - shadowBottom + clipBottom)
      )
      shadowPath.addRoundRect(innerRect, radii, Path.Direction.CW)
    }

    /**
     * Does nothing when there is no blur, nothing is dirty or the size is not positive; it clears
     * shadowDirty first, so it repaints only after another change.
     */
    private fun drawShadow() {
      if (shadowBlur <= 0f) return
      if (!shadowDirty) return
      if (width <= 0 || height <= 0) return
      shadowDirty = false

      // The bitmap and its canvas are created together, at the current width and height, and
      // again whenever the size changes. Bitmap.createBitmap throws if either is zero.
      if (shadowBitmap == null || canvas == null ||
        shadowBitmap?.width != width || shadowBitmap?.height != height) {
        canvas = Canvas()
        shadowBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        canvas?.setBitmap(shadowBitmap)
      }

      // A transparent fill leaves only the shadow layer in the bitmap, and the CLEAR pass first
      // wipes the previous shadow.
      paint.color = Color.TRANSPARENT
      canvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
      paint.setShadowLayer(shadowBlur, 0f, 0f, shadowColor)
      canvas?.drawPath(shadowPath, paint)
      // Removes the shadow layer so that the later fills in drawOverlay cast no shadow.
      paint.clearShadowLayer()
    }

    /**
     * Needs at least one value for values[0]; the only call passes five.
     */
    private fun maxOf(vararg values: Float): Float {
      var max = values[0]
      for (value in values) {
        if (value > max) max = value
      }
      return max
    }

    /**
     * The restore below pops the save from clipCanvas; with a null canvas both methods skip, so
     * they stay balanced.
     */
    fun drawOverlay(canvas: Canvas?, skipOverlay: Boolean) {
      if (canvas == null) return

      // finish clipping child content
      if (!skipOverlay && !clipEnabled) {
        // draw everything except of clipPath
        clipPath.fillType = Path.FillType.INVERSE_WINDING
        // Covers every pixel outside the shape, hiding the corners of content that was drawn
        // without a clip.
        paint.color = overlayColor
        paint.style = Paint.Style.FILL
        canvas.drawPath(clipPath, paint)
        // restore default fill type to avoid unexpected errors
        clipPath.fillType = Path.FillType.WINDING
      }

      canvas.restore()

      // now draw shadow
      if (shadowBlur > 0f && !skipOverlay && !clipEnabled) {
        canvas.save()
        // this tires to draw with normal fill type but clip it out before draw
        clipPath.fillType = Path.FillType.WINDING
        // Clipping the shape out keeps the shadow off the content area.
        clipOutPath(canvas, clipPath)
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL
        shadowBitmap?.let { canvas.drawBitmap(it, 0f, 0f, paint) }
        canvas.restore()
      }
    }

    /**
     * Always saves the canvas, and clips it to the shape only when forceClip or clipEnabled is
     * set.
     */
    fun clipCanvas(canvas: Canvas?, forceClip: Boolean) {
      if (canvas == null) return

      canvas.save()
      if (forceClip) {
        canvas.clipPath(clipPath)
        return
      }

      if (clipEnabled) {
        canvas.clipPath(clipPath)
      }
    }

    /**
     * Each per-side size falls back to its shared value: cs_corner 8 px with cs_corner_top_left 0
     * gives three 8 px corners and one square corner. A null context or null attrs keeps the
     * defaults.
     */
    fun loadAttributes(context: Context?, attrs: AttributeSet?) {
      if (context == null || attrs == null) return
      val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CSAttrs)
      try {
        val corner: Int = typedArray.getDimensionPixelSize(R.styleable.CSAttrs_cs_corner, 0)
        cornerRadius = corner.toFloat()
        topLeftRadius = typedArray.getDimensionPixelSize(R.styleable.CSAttrs_cs_corner_top_left, corner).toFloat()
        topRightRadius = typedArray.getDimensionPixelSize(R.styleable.CSAttrs_cs_corner_top_right, corner).toFloat()
        bottomRightRadius = typedArray.getDimensionPixelSize(R.styleable.CSAttrs_cs_corner_bottom_right, corner).toFloat()
        bottomLeftRadius = typedArray.getDimensionPixelSize(R.styleable.CSAttrs_cs_corner_bottom_left, corner).toFloat()
        clipCircle = typedArray.getBoolean(R.styleable.CSAttrs_cs_circle, clipCircle)

        setShadowColor(typedArray.getColor(R.styleable.CSAttrs_cs_shadow_color, shadowColor))
        val shadow: Int = typedArray.getDimensionPixelSize(R.styleable.CSAttrs_cs_shadow_size, 0)
        shadowSize = shadow.toFloat()
        shadowLeft = typedArray.getDimensionPixelSize(R.styleable.CSAttrs_cs_shadow_size_left, shadow).toFloat()
        shadowTop = typedArray.getDimensionPixelSize(R.styleable.CSAttrs_cs_shadow_size_top, shadow).toFloat()
        shadowRight = typedArray.getDimensionPixelSize(R.styleable.CSAttrs_cs_shadow_size_right, shadow).toFloat()
        shadowBottom = typedArray.getDimensionPixelSize(R.styleable.CSAttrs_cs_shadow_size_bottom, shadow).toFloat()
        overlayColor = typedArray.getColor(R.styleable.CSAttrs_cs_corner_overlay_color, overlayColor)

        val clip: Int = typedArray.getDimensionPixelSize(R.styleable.CSAttrs_cs_clip, 0)
        clipSize = clip.toFloat()
        clipLeft = typedArray.getDimensionPixelSize(R.styleable.CSAttrs_cs_clip_left, clip).toFloat()
        clipTop = typedArray.getDimensionPixelSize(R.styleable.CSAttrs_cs_clip_top, clip).toFloat()
        clipRight = typedArray.getDimensionPixelSize(R.styleable.CSAttrs_cs_clip_right, clip).toFloat()
        clipBottom = typedArray.getDimensionPixelSize(R.styleable.CSAttrs_cs_clip_bottom, clip).toFloat()
        typedArray.recycle()
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }

    /**
     * The only caller of updatePaths and drawShadow, so changes to the settings reach the drawing
     * only through this method.
     */
    fun setSize(w: Int, h: Int) {
      if (w != width || h != height) shadowDirty = true
      width = w
      height = h
      updatePaths()
      drawShadow()
    }

    /**
     * A new color only marks the bitmap stale; it is repainted on the next setSize call.
     */
    fun setShadowColor(color: Int) {
      if (color == shadowColor) return
      shadowColor = color
      shadowDirty = true
    }
  }
