package com.zendero.consumer.app.ui.fragments.me

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.state.ProfileState

class ImageStateHandler(private val fragment: UpdateProfileFragment) : Function1<ProfileState, Unit> {
    override fun invoke(state: ProfileState) {
        // The !! cannot throw, because && runs it only after the Success check passes.
        val hasProfileImage = state.profileInfo is Success && state.profileInfo()!!.profileImg != null
        // The menu is offered when a new image was picked, or when an unchanged profile image exists
        fragment.showProfileImageMenu(!(fragment.selectedImage == null && (!hasProfileImage || fragment.isImageChanged())))
    }
}
