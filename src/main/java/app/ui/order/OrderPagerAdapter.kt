/*
 * Supplies a pager with three fixed fragments, LocationFragment then Tutorial2Fragment and
 * Tutorial3Fragment, and relays events between them and the host. The host registers three
 * callbacks on the adapter. When the pager asks for page 0, getItem wires that fragment's close,
 * retry and enter-location events to those callbacks. The host also pushes location status into
 * the location page and calls releaseFragment so a page can refresh or schedule its tutorial.
 */
package app.ui.order

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.zendero.consumer.app.gps.EnterLocationStatus
import app.location.tutorial.LocationFragment
import app.location.tutorial.Tutorial2Fragment
import app.location.tutorial.Tutorial3Fragment
import com.zendero.consumer.app.ui.fragments.BaseFragment

class OrderPagerAdapter(fm: FragmentManager): FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var firstListener : (() -> Unit)? = null
    private var secondListener : (() -> Unit)? = null
    private var thirdListener : (() -> Unit)? = null


    /**
     * Instances are created once with the adapter and returned again on every getItem call; list
     * order fixes page positions 0 to 2.
     */
    private val fragments = mutableListOf<BaseFragment>(
        LocationFragment.newInstance(),
        Tutorial2Fragment.newInstance(),
        Tutorial3Fragment.newInstance(),
    )


    fun attachFragmentListeners(position: Int) {
        // A position past the end of the list is ignored instead of throwing.
        if (fragments.size > position) {
            when (val f = fragments[position]) {
                is LocationFragment -> {
                    // Adapter callbacks are read when the event fires, not when it is wired, so
                    // the host may set them before or after getItem.
                    f.setOnCloseListener { firstListener?.invoke() }
                    f.setOnRetryListener { secondListener?.invoke() }
                    f.setOnEnterLocationListener { thirdListener?.invoke() }
                }
                is Tutorial2Fragment -> {

                }
            }
        }
    }


    fun setThirdListener(listener: () -> Unit) {
        thirdListener = listener
    }

    fun setSecondListener(listener: () -> Unit) {
        secondListener = listener
    }

    fun setFirstListener(listener: () -> Unit) {
        firstListener = listener
    }


    fun dispatchLocationStatus(locationStatus: EnterLocationStatus) {
        for (f in fragments) {
            when (f) {
                is LocationFragment -> {
                    f.updateLocationStatus(locationStatus)
                }
            }

        }
    }

    /**
     * Unlike attachFragmentListeners, there is no bounds check, so a position outside 0 to 2
     * throws IndexOutOfBoundsException.
     */
    fun releaseFragment(position: Int) {
        val f = fragments[position]
        when(f) {
            is LocationFragment -> {
                f.refreshEnterLocationLayout()
            }

            is Tutorial2Fragment -> {
                f.scheduleTutorial()
            }

            is Tutorial3Fragment -> {
                f.scheduleTutorial()
            }
        }
    }

    fun getFragmentAt(position: Int): Fragment = fragments[position]

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        val f = fragments[position]
        attachFragmentListeners(position)
        return f
    }


    /**
     * Derived from the fragment instance, so the id stays the same for each position while the
     * adapter lives.
     */
    override fun getItemId(position: Int): Long {
        return fragments[position].hashCode().toLong()
    }
}
