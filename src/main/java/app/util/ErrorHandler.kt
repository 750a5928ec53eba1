/*
 * Turns failures from network calls into UI reactions for fragments and dialog fragments. Most
 * public handlers supply callbacks and pass the throwable to dispatchFragmentError or
 * dispatchDialogError, which take one of four paths. A SocketTimeoutException runs the timeout
 * callback. An HTTP 401 clears the stored auth through an injected AuthRepository and then opens
 * TutorialActivity. Any other HTTP error has its body parsed with Gson into ErrorResponse for
 * expect, and everything else goes to unexpect with the throwable's message. handleFragmentError
 * has the same shape but hands the raw body to expect and has no timeout branch, and the
 * ErrorHandler object offers several handlers as plain calls.
 */
package app.util

import android.content.Intent
import android.util.Log
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.zendero.consumer.app.data.model.Attempt
import com.zendero.consumer.app.data.model.ErrorResponse
import com.zendero.consumer.app.data.model.Status
import com.zendero.consumer.app.data.repositories.AuthRepository
import com.zendero.consumer.app.ui.activities.TutorialActivity
import com.zendero.consumer.app.ui.fragments.BaseFragment
import com.zendero.consumer.app.ui.fragments.dialog.BaseApiDialogFragment
import com.google.gson.Gson
import io.reactivex.Single
import org.koin.android.ext.android.inject
import retrofit2.HttpException
import java.net.SocketTimeoutException

/**
 * Reports whether a throwable is an HTTP 406 whose parsed ErrorResponse carries one of three
 * specific error codes. Only then is the first element true, with that code as the second. Every
 * other case, non-HTTP throwables included, yields false and 0 rather than null. Example: a 406
 * whose status.errorCode equals ErrorCode10092.code gives (true, that code), while a 500 gives
 * (false, 0).
 */
fun extractErrorCode(throwable: Throwable): Pair<Boolean, Int?> {
    return if (throwable is HttpException) {
        if (throwable.code() == 406) {
            // string() consumes the response body, so it can be read only once per response.
            val gson = Gson().fromJson<ErrorResponse>(
                throwable.response()?.errorBody()!!.string(),
                ErrorResponse::class.java
            )
            if ((gson?.status?.errorCode == ErrorCode.ErrorCode10091.code) ||
                (gson?.status?.errorCode == ErrorCode.ErrorCode10092.code) ||
                (gson?.status?.errorCode == ErrorCode.ErrorCode10093.code)
            ) {
                return Pair(true, gson.status.errorCode)
            } else {
                Pair(false, 0)
            }
        } else {
            Pair(false, 0)
        }
    } else {
        Pair(false, 0)
    }
}

// Sends the user back to the tutorial screen and closes the current activity.
private fun startTutorialActivity(fragment: Fragment) {
    fragment.startActivityForResult(
        Intent(
            fragment.requireContext(),
            TutorialActivity::class.java
        ).apply {
            putExtras(bundleOf("KICK_OUT" to true))
        },
        999,
        null
    )
    // The host activity is finished right after the launch, so back navigation does not return to
    // it.
    fragment.requireActivity().finish()
}

/**
 * Unlike the view-based handlers, this passes the unparsed error body string to expect and has no
 * timeout branch, so a SocketTimeoutException reaches unexpect with its message. Any exception
 * thrown while reading the body is caught and also routed to unexpect.
 */
fun Fragment.handleFragmentError(
    throwable: Throwable,
    expect: (String) -> Unit,
    unexpect: (String?) -> Unit
) {
    if (throwable is HttpException) {
        try {
            // Unauthorized: drop the stored session before leaving the screen
            if (throwable.code() == ErrorCode.ErrorCode401.code) {
                // inject returns a Lazy that the helper unwraps here, so the repository is
                // resolved only when a 401 arrives. Both subscribe callbacks start the tutorial,
                // so the user leaves the screen whether clearing auth succeeds or fails.
                getAuthRepositoryForFragment(inject<AuthRepository>()).clearAuth()
                    .andThen(Single.just(true))
                    .ioToMainThread()
                    .subscribe({
                        startTutorialActivity(this)
                    }, {
                        startTutorialActivity(this)
                    })
            } else {
                expect(throwable.response()?.errorBody()!!.string())
            }
        } catch (e: Exception) {
            Log.i("check", "Exception $e")
            unexpect(throwable.message)
        }
    } else {
        Log.i("check", "throwable $throwable")
        unexpect(throwable.message)
    }
}

/**
 * Reading the Lazy's value performs the injection lookup on first access.
 */
private fun getAuthRepositoryForFragment(authRepository: Lazy<AuthRepository>) =
    authRepository.value

/**
 * Timeouts show a snackbar on the fragment's view and are skipped when the view is already null.
 */
fun Fragment.handleFragmentErrorWithView(
    throwable: Throwable,
    expect: (status: Status, attempt: Attempt?) -> Unit,
    unexpect: (String?) -> Unit
) {
    dispatchFragmentError(this, throwable, expect, unexpect) {
        view?.showTimeoutSnackbar()
    }
}

/**
 * The fragment b is passed explicitly because this is a plain function rather than an extension.
 * The timeout test must come before the HTTP test, since the two checks are exclusive and only the
 * first match runs.
 */
private fun dispatchFragmentError(
    b: Fragment,
    throwable: Throwable,
    expect: (status: Status, attempt: Attempt?) -> Unit,
    unexpect: (String?) -> Unit,
    timeoutAction: () -> Unit
) {
    if (throwable is SocketTimeoutException) {
        timeoutAction()
    } else if (throwable is HttpException) {
        try {
            // Unauthorized: drop the stored session before leaving the screen
            if (throwable.code() == ErrorCode.ErrorCode401.code) {
                getAuthRepositoryForError(b.inject<AuthRepository>()).clearAuth()
                    .andThen(Single.just(true))
                    .ioToMainThread()
                    .subscribe({
                        startTutorialActivity(b)
                    }, {
                        startTutorialActivity(b)
                    })
            } else {
                // Malformed JSON makes fromJson throw, which lands in the catch below and reaches
                // unexpect just like a failed read.
                throwable.response()?.errorBody()!!.string().let {
                    val gson = Gson().fromJson<ErrorResponse>(
                        it,
                        ErrorResponse::class.java
                    )
                    // When parsing yields null, the body is logged and unexpect runs with the
                    // HTTP message.
                    gson?.let { error ->
                        expect(error.status, error.data?.attempt)
                    } ?: run {
                        Log.i("check", "gson $it")
                        unexpect(throwable.message)
                    }
                }
            }
        } catch (e: Exception) {
            Log.i("check", "Exception $e")
            unexpect(throwable.message)
        }
    } else {
        Log.i("check", "throwable $throwable")
        unexpect(throwable.message)
    }
}

/**
 * Every non-timeout failure, parsed or not, shows the generic dialog, except a 401, which clears
 * auth and leaves the screen instead.
 */
fun BaseFragment.handleBaseFragmentError(throwable: Throwable) {
    dispatchFragmentError(this, throwable, { _, _ ->
        showSomethingWrongDialog()
    }, {
        showSomethingWrongDialog()
    }, {
        view?.showTimeoutSnackbar()
    })
}

/**
 * Same as handleBaseFragmentError except that the caller's timeout callback replaces the snackbar.
 */
fun BaseFragment.handleBaseFragmentErrorWithTimeout(
    throwable: Throwable,
    timeout: () -> Unit
) {
    dispatchFragmentError(this, throwable, { _, _ ->
        showSomethingWrongDialog()
    }, {
        showSomethingWrongDialog()
    }, timeout)
}

/**
 * A timeout runs retry; any other failure shows the dialog and runs cancel.
 */
fun BaseFragment.handleErrorWithRetry(throwable: Throwable, retry: () -> Unit, cancel: () -> Unit) {
    dispatchFragmentError(this, throwable, { _, _ ->
        showSomethingWrongDialog()
        cancel()
    }, {
        showSomethingWrongDialog()
        cancel()
    }, retry)
}

/**
 * unexpect receives throwable.message, so only failures that are not parsed HTTP errors can reach
 * expectGps, and only when the message equals one of these two strings exactly. Example: an
 * exception whose message is "Location service is turned off" calls expectGps with that text,
 * while any other message shows the dialog.
 */
fun BaseFragment.handleBaseFragmentErrorWithGps(
    throwable: Throwable,
    expectGps: (String) -> Unit
) {
    dispatchFragmentError(this, throwable, { _, _ ->
        showSomethingWrongDialog()
    }, { error ->
        if (error == "Location service permission denied" ||
            error == "Location service is turned off"
        ) {
            expectGps(error)
        } else {
            showSomethingWrongDialog()
        }
    }, {
        view?.showTimeoutSnackbar()
    })
}

/**
 * The caller handles parsed HTTP errors itself. Unparsed and non-HTTP failures show the dialog,
 * and timeouts show the snackbar.
 */
fun BaseFragment.handleBaseFragmentErrorWithExpect(
    throwable: Throwable,
    expect: (status: Status, attempt: Attempt?) -> Unit
) {
    dispatchFragmentError(this, throwable, expect, {
        showSomethingWrongDialog()
    }, {
        view?.showTimeoutSnackbar()
    })
}

/**
 * Dialog counterpart of handleBaseFragmentError, using the dialog's showSomethingWentWrongDialog
 * for every non-timeout failure.
 */
fun BaseApiDialogFragment.handleDialogError(throwable: Throwable) {
    dispatchDialogError(throwable, { _, _ ->
        showSomethingWentWrongDialog()
    }, {
        showSomethingWentWrongDialog()
    }, {
        view?.showTimeoutSnackbar()
    })
}

fun BaseApiDialogFragment.handleDialogErrorWithAttempt(
    throwable: Throwable,
    expect: (Attempt) -> Unit
) {
    // A parsed error without an attempt falls back to the generic dialog, so expect only ever
    // receives a non-null Attempt.
    dispatchDialogError(throwable, { _, attempt ->
        attempt?.let {
            expect.invoke(it)
        } ?: run {
            showSomethingWentWrongDialog()
        }
    }, {
        showSomethingWentWrongDialog()
    }, {
        view?.showTimeoutSnackbar()
    })
}

fun BaseApiDialogFragment.handleDialogErrorWithExpect(
    throwable: Throwable,
    expect: (status: Status, attempt: Attempt?) -> Unit
) {
    dispatchDialogError(throwable, expect, {
        showSomethingWentWrongDialog()
    }, {
        view?.showTimeoutSnackbar()
    })
}

/**
 * Mirrors dispatchFragmentError step by step, but as an extension on BaseApiDialogFragment, so
 * inject and startTutorialActivity use the dialog fragment itself. Being public, it lets callers
 * supply all three callbacks directly.
 */
fun BaseApiDialogFragment.dispatchDialogError(
    throwable: Throwable,
    expect: (status: Status, attempt: Attempt?) -> Unit,
    unexpect: (String?) -> Unit,
    timeout: () -> Unit
) {
    if (throwable is SocketTimeoutException) {
        timeout()
    } else if (throwable is HttpException) {
        try {
            // Unauthorized: drop the stored session before leaving the screen
            if (throwable.code() == ErrorCode.ErrorCode401.code) {
                getAuthRepositoryForDialog(inject<AuthRepository>()).clearAuth()
                    .andThen(Single.just(true))
                    .ioToMainThread()
                    .subscribe({
                        startTutorialActivity(this)
                    }, {
                        startTutorialActivity(this)
                    })
            } else {
                throwable.response()?.errorBody()!!.string().let {
                    val gson = Gson().fromJson<ErrorResponse>(
                        it,
                        ErrorResponse::class.java
                    )
                    gson?.let { error ->
                        expect(error.status, error.data?.attempt)
                    } ?: run {
                        Log.i("check", "gson $it")
                        unexpect(throwable.message)
                    }
                }
            }
        } catch (e: Exception) {
            Log.i("check", "Exception $e")
            unexpect(throwable.message)
        }
    } else {
        Log.i("check", "throwable $throwable")
        unexpect(throwable.message)
    }
}

/**
 * Same Lazy unwrapping as getAuthRepositoryForFragment, used by the dialog dispatcher.
 */
private fun getAuthRepositoryForDialog(authRepository: Lazy<AuthRepository>) =
    authRepository.value

/**
 * Same Lazy unwrapping, used by dispatchFragmentError.
 */
private fun getAuthRepositoryForError(authRepository: Lazy<AuthRepository>) =
    authRepository.value

/**
 * The handlers above in the form ErrorHandler.handleX(fragment, throwable, ...).
 */
object ErrorHandler {
    fun handleBaseFragmentError(fragment: BaseFragment, e: Throwable) = fragment.handleBaseFragmentError(e)

    fun handleBaseFragmentErrorWithExpect(
        fragment: BaseFragment,
        e: Throwable,
        expect: (status: Status, attempt: Attempt?) -> Unit
    ) = fragment.handleBaseFragmentErrorWithExpect(e, expect)

    /**
     * onError and onConnectionError map to expect and unexpect. onError receives the raw error
     * body string, and timeouts arrive at onConnectionError with their message.
     */
    fun handleFragmentError(fragment: Fragment, e: Throwable, onError: (String) -> Unit, onConnectionError: (String?) -> Unit) =
        fragment.handleFragmentError(e, onError, onConnectionError)

    /**
     * Both callbacks drop their arguments, and a timeout calls neither of them but shows the
     * snackbar.
     */
    fun handleFragmentErrorWithView(fragment: Fragment, e: Throwable, onError: () -> Unit, onConnectionError: () -> Unit) =
        fragment.handleFragmentErrorWithView(e, { _, _ -> onError() }, { onConnectionError() })

    fun handleDialogError(dialog: BaseApiDialogFragment, e: Throwable) = dialog.handleDialogError(e)

    /**
     * Returns the same pair as extractErrorCode, including (false, 0) for anything that is not a
     * matching 406.
     */
    fun parseErrorDialog(e: Throwable): Pair<Boolean, Int?> = extractErrorCode(e)
}
