package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.model.ProfileResponse

/**
 * This function will read from the profile whether menu option images are previewed.
 */
internal object PreviewMenuOptionImageMapper : Function1<ProfileResponse, Boolean?> {
    override fun invoke(it: ProfileResponse): Boolean? {
        // Throws NullPointerException when the profile has no data, and a null flag is returned as
        // null.
        return it.data!!.previewMenuOptionImage
    }
}
