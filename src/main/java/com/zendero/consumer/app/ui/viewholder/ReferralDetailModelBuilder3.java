/*
 * Chaining setters that take a varargs list of Numbers and a ReferralDetail. Each returns the
 * builder.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.ReferralDetail;

public interface ReferralDetailModelBuilder3 {
  ReferralDetailModelBuilder3 values (Number... values);
  ReferralDetailModelBuilder3 detail (ReferralDetail detail);
}
