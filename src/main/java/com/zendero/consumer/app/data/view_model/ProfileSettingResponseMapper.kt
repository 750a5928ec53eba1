/*
 * Rewrites a ProfileSettingResponse in place: entries whose setting name matches the default,
 * digits or img payment label get the value that nonceRepo returns for their current value, and
 * the same object is returned.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.model.PaymentLabel
import com.zendero.consumer.app.data.model.ProfileSettingResponse

/** Replaces the payment settings with the last payment values kept by the nonce repository. */
private class ProfileSettingResponseMapper(val model: SettingViewModel) : (ProfileSettingResponse) -> ProfileSettingResponse {
    override fun invoke(it: ProfileSettingResponse): ProfileSettingResponse {
        // A null data list stays null; entries matching none of the three labels pass through
        // unchanged.
        it.data = it.data?.map {
            if(it.setting.name == PaymentLabel.default_.label) it.value =  model.nonceRepo.getLastPaymentType(it.value)
            if(it.setting.name == PaymentLabel.digits.label) it.value =  model.nonceRepo.getLastFourDigit(it.value)
            if(it.setting.name == PaymentLabel.img.label) it.value =  model.nonceRepo.getLastPaymentLogo(it.value)
            it
        }
        return it
    }

}
