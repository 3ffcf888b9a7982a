/*
 * Asks the API to send a password-reset email for the entered user name. An empty name makes reset
 * do nothing. On success it posts a localized toast event, ends loading and then runs the
 * completion. On failure it passes the error to stopLoading, and the completion is not called.
 */
package cz.seltevex.teetime.ui.user.viewmodel

import android.app.Application
import cz.seltevex.teetime.R
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.ToastRequestSuccess
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.services.internet.ApiError
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.localized

class PasswordResetViewModel(application: Application) :
        BasicViewModel(application) {

    val userName: MutableLiveDataNonnull<String> = MutableLiveDataNonnull("")

    fun reset(completion: () -> Unit) {
        if (userName.value.isNotEmpty()) {
            ApiCalls.resetPassword(userName.value, { result ->
                BusProvider.postEvent(ToastRequestSuccess(localized(R.string.RESET_EMAIL_SENT)))
                stopLoading()
                completion.invoke()
            }, { error: ApiError ->
                stopLoading(error)
            })
        }
    }
}
