/*
 * Supplies AuthenticationViewModel's error strings from app resources, resolving each one through
 * the application context on every property read.
 */
package com.zendero.consumer.app.data.view_model

import android.content.Context
import com.airbnb.mvrx.ViewModelContext
import com.zendero.consumer.app.R

internal class AuthenticationErrorMessages(viewModelContext: ViewModelContext) :
  AuthenticationViewModel.ErrorMessages {
  /**
   * The application context is taken from the activity once, so the held reference is not the
   * activity itself.
   */
  private val context: Context = viewModelContext.activity.applicationContext

  override val fcmTokenEmty: String
    get() = context.getString(R.string.empty_fcm_token)

  override val invalidEmail: String
    get() = context.getString(R.string.invalid_email)

  override val invalidName: String
    get() = context.getString(R.string.invalid_name)

  override val invalidUsername: String
    get() = context.getString(R.string.invalid_username)

  override val somethingWentWrong: String
    get() = context.getString(R.string.something_wrong)

}
