package app.fragment

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.DimensionUtils

/**
 * Negative offsets that make the items overlap in a staggered grid.
 */
class GridSpacingItemDecoration(
    private val parentWidth: Int,
) : RecyclerView.ItemDecoration() {
    /**
     * parentWidth is fixed at construction, so the pull-left amount does not follow later width
     * changes.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // The base call zeroes outRect, which is why sides left unset stay at zero.
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)

        // offset all positions by various padding data:
        when (position) {
            0 -> {
                // do nothing, no offsets for the first item
            }
            1 -> {
                // hang the item up
                outRect.top = DimensionUtils.dpToPx(-5)
            }
            2 -> {
                // hang the item up and pull it to the left
                outRect.left = (parentWidth * .033).toInt() * -1
                outRect.top = DimensionUtils.dpToPx(-5)
            }
            else -> {
                // From position 3 on, every item rises 22dp. Even positions (remainders 0 and 2)
                // are also pulled left, matching position 2.
                val remainder = position % 4
                if (remainder == 0) {
                    // pull left
                    outRect.left = (parentWidth * .033).toInt() * -1
                    outRect.top = DimensionUtils.dpToPx(-22)
                } else if (remainder == 1) {
                    // hang item up
                    outRect.top = DimensionUtils.dpToPx(-22)
                } else if (remainder == 2) {
                    // pull left
                    outRect.left = (parentWidth * .033).toInt() * -1
                    outRect.top = DimensionUtils.dpToPx(-22)
                } else if (remainder == 3) {
                    // hang item up
                    outRect.top = DimensionUtils.dpToPx(-22)
                }
            }
        }
    }
}
