/*
 * Pager adapter with three fixed pages, each inflated from item_why_should_i with a level image
 * and a level caption. Each page's key object is its inflated view: instantiateItem adds the view
 * to the container and returns it, isViewFromObject matches by identity, and destroyItem removes
 * it again.
 */
package app.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.PagerAdapter
import com.zendero.consumer.app.R

class WhyShouldIPagerAdapter : PagerAdapter() {

    override fun getCount(): Int = 3

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView = LayoutInflater.from(container.context)
                .inflate(R.layout.item_why_should_i, null)
        val imageCover: AppCompatImageView = itemView.findViewById(R.id.imageCover)
        val tvLevel: AppCompatTextView = itemView.findViewById(R.id.tvLevel)

        when (position) {
            0 -> imageCover.setImageResource(R.drawable.why_should_i_lv0)
            1 -> imageCover.setImageResource(R.drawable.why_should_i_lv1)
            2 -> imageCover.setImageResource(R.drawable.why_should_i_lv2)
        }

        // The caption uses the raw position, so the first page reads Level 0.
        tvLevel.text = "Level $position"

        container.addView(itemView)

        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
