/*
 * Signs a user in either with a user name and password or with data from an external identity
 * provider. Both paths store the returned profile through UserManager and post LoggedIn on the bus
 * from its callback. A response without data only ends loading.
 */
package cz.seltevex.teetime.ui.user.viewmodel

import android.app.Application
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.ExternalIdentityType
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.LoggedIn
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.services.internet.dto.ExternalAuthData
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull

open class LoginViewModel(application: Application) : BasicViewModel(application) {

    val userName = MutableLiveDataNonnull("")
    val password = MutableLiveDataNonnull("")

    fun login() {
        if (userName.value.isNotEmpty() && password.value.isNotEmpty()) {
            startLoading()
            ApiCalls.login(userName.value, password.value,
                success = {
                    it.data?.let { data ->
                        UserManager.setProfile(data.profile) {
                            BusProvider.postEvent(LoggedIn(data.profile!!))
                            userName.value = ""
                            password.value = ""
                        }
                    }
                    stopLoading()
                },
                error = { stopLoading(it) })
        }
    }

    fun authWith(provider: ExternalIdentityType, token: String?, profileId: String?, firstName: String?, lastname: String?, email: String?) {
        // A missing email skips the request entirely. Unlike login, this path calls no
        // startLoading and leaves the entered fields as they are.
        email?.let { address ->
            ApiCalls.login(ExternalAuthData(firstName, lastname, address, profileId, provider, token),
                success = {
                    it.data?.let { data ->
                        UserManager.setProfile(data.profile) { BusProvider.postEvent(LoggedIn(data.profile!!)) }
                    }
                    stopLoading()
                },
                error = { stopLoading(it) })
        }
    }

}
