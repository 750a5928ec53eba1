/*
 * Activity extensions that send the user to the tutorial screen, either directly or after clearing
 * stored authentication.
 */
package app.util

import android.app.Activity
import android.content.Intent

import androidx.core.os.bundleOf

import com.zendero.consumer.app.data.repositories.AuthRepository
import com.zendero.consumer.app.ui.activities.TutorialActivity

import io.reactivex.Single

import app.di2.getDefaultScope

fun Activity.showTutorial() {
    launchTutorialActivity()
}

fun Activity.logout() {
    // Resolved from the default scope on first use, which happens inside clearAuthAndRestart.
    val authRepository: AuthRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getDefaultScope().get(AuthRepository::class, null, null)
    }
    clearAuthAndRestart(authRepository)
}

private fun Activity.clearAuthAndRestart(authRepository: AuthRepository) {
    authRepository.clearAuth()
        .andThen(Single.just(true))
        .ioToMainThread()
        .subscribe({ showTutorial() }, { showTutorial() })
}

private fun Activity.launchTutorialActivity() {
    val intent = Intent(this, TutorialActivity::class.java)
    // Passes KICK_OUT=true to the tutorial; finish() then removes this activity.
    intent.putExtras(bundleOf("KICK_OUT" to true))
    startActivityForResult(intent, 999, null)
    this.finish()
}
