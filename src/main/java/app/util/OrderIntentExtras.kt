package app.util

import android.content.Intent
import androidx.core.os.bundleOf
import com.zendero.consumer.app.data.model.Order
import com.zendero.consumer.app.data.model.convertMapRestaurant
import com.zendero.consumer.app.ui.activities.ReferralProgramActivity

/** The order that OrderDetailFragment opens. */
fun Intent.putOrderId(order: Order): Intent = putExtras(bundleOf("ORDER_ID" to order.id))

/** The restaurant that MapActivity shows. */
fun Intent.putFilterData(restaurant: Order.Restaurant): Intent =
    putExtras(bundleOf("FILTER_DATA" to restaurant.convertMapRestaurant()))

/** Whether the profile is complete, for the referral screen. */
fun Intent.putReferralExtras(completeProfile: Boolean): Intent =
    putExtras(bundleOf(ReferralProgramActivity.getCompleteProfileExtra() to completeProfile))
