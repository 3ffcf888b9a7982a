/*
 * Builds the rows of a user settings screen and applies the changes made there. setupForm runs on
 * the IO scope. It reads the stored preferences, the login state, the paired external identities,
 * the home country and the current profile, and puts them into an ordered list of ViewType rows.
 * It then publishes that list to rows on the main thread. Toggles, the country choice and profile
 * edits write to Storage or call ApiCalls, and then rebuild the list through setupForm. getProfile
 * fills identities, and the next rebuild uses it to add the identity section.
 */
package cz.seltevex.teetime.ui.user.viewmodel

import android.app.Application
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.CountryProvider
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.Country
import cz.seltevex.teetime.model.ExternalIdentity
import cz.seltevex.teetime.model.ExternalIdentityType
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.PushNotificationChannel
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.ToastRequestSuccess
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.services.internet.ApiError
import cz.seltevex.teetime.services.internet.ApiErrorType
import cz.seltevex.teetime.services.internet.dto.ExternalAuthData
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.formitems.ListableFormItem
import cz.seltevex.teetime.utils.localized
import kotlinx.coroutines.launch

class SettingsViewModel(application: Application): BasicViewModel(application){

    /**
     * Each rebuild replaces the whole list; the list is never changed in place.
     */
    val rows = MutableLiveDataNonnull<List<ViewType>>(listOf())
    /**
     * Stays null until a profile response carries identities. While it is null the external
     * identity section is left out entirely, but an empty list still shows both provider rows as
     * unpaired.
     */
    var identities: List<ExternalIdentity>? = null

    /**
     * Rows appear at once without identities. getProfile then triggers a second build when the
     * profile arrives, and does nothing if there is no current user id.
     */
    init {
        setupForm()
        getProfile()
    }

    fun setupForm() {
        scopeIO.launch {
            // A local copy allows the smart cast below and keeps one value for the whole build.
            val identities = identities

            val output = mutableListOf<ViewType>()
            output += ViewType.header(R.string.PREFERENCES.localized())

            // Read once and passed to the three channel rows, so they see the same push state as
            // the allowPush row.
            val pushEnabled = Storage.allowPush

            output += ViewType.allowPush(pushEnabled)
            // Logged-out users get only the preferences header and the allowPush row.
            if(UserManager.isLogged()){
                output += ViewType.empty()
                output += ViewType.infoEmails(Storage.infoEmails, pushEnabled)
                output += ViewType.friendActivty(Storage.friendActivty, pushEnabled)
                output += ViewType.favoriteCoursesInfo(Storage.favoriteCoursesInfo, pushEnabled)
                output += ViewType.empty()
                output += ViewType.newsletter(Storage.newsletter)
                output += ViewType.empty()

                // For each provider the first matching identity is used. If there is none, a blank
                // ExternalIdentity holding only the type is used, so both rows appear whenever
                // identities is non-null.
                if(identities != null){
                    output += ViewType.header(R.string.EXTERNAL_IDENTITIES.localized())
                    identities.find { it.type == ExternalIdentityType.facebook }
                            ?.let { output += ViewType.facebookPair(it) }
                            ?: run {
                                output += ViewType.facebookPair(ExternalIdentity(ExternalIdentityType.facebook))
                            }
                    identities.find { it.type == ExternalIdentityType.googleId }
                            ?.let { output += ViewType.googlePair(it) }
                            ?: run {
                                output += ViewType.googlePair(ExternalIdentity(ExternalIdentityType.googleId))
                            }
                }

                // The countries are loaded even when no home country is stored.
                val countries = CountryProvider.getCountries()
                // Only a stored home country adds this section. selected is null when the stored
                // id matches no country in the list.
                Storage.homeCountryId?.let { id ->
                    output += ViewType.empty()
                    output += ViewType.header(R.string.CHANGE_HOME_COUNTRY.localized())
                    output += ViewType.countrySelector(
                            ListableFormItem(selected = countries.firstOrNull { it.id == id },
                                    items = countries))
                    output += ViewType.empty()
                }
                // If current is null here, the email, phone and password rows are skipped even
                // though the user is logged in. A missing phone is shown as "???".
                UserManager.current?.let {
                    output += ViewType.header("${R.string.CHANGE.localized()} E-MAIL")
                    output += ViewType.changeEmail(it.email)
                    output += ViewType.header("${R.string.CHANGE.localized()} ${R.string.PHONE_NUMBER.localized()}")
                    output += ViewType.changePhone(it.phone ?: "???")
                    output += ViewType.empty()
                    output += ViewType.changePassword(R.string.CHANGE_PASSWORD.localized())
                    output += ViewType.empty()
                    output += ViewType.empty()
                }
            }
            // LiveData values must be set on the main thread, so only this assignment leaves the
            // IO scope.
            scopeMainThread.launch {
                rows.value = output
            }
        }
    }

    fun getProfile() {
        UserManager.current?.idUser?.let { id ->
            startLoading()
            // identities is replaced only when the response carries them, otherwise the earlier
            // value is kept. The form is rebuilt either way.
            ApiCalls.profile(id, {
                it.data?.externalIdentities?.let { identities = it }
                setupForm()
                stopLoading()
            }, { stopLoading(it) })
        }
    }

    /**
     * Does nothing when email is null. On success the profile is fetched again, so the new pairing
     * shows up through getProfile.
     */
    fun authWith(provider: ExternalIdentityType, token: String?, profileId: String?, firstName: String?, lastname: String?, email: String?){
        if(email == null) return

        UserManager.current?.idUser?.let {
            ApiCalls.pairExteral(ExternalAuthData(firstName = firstName, surname = lastname, email = email, idProfile = profileId, type = provider, token = token), it, { getProfile() }, { stopLoading(it) })
        }
    }

    fun submitCountry(idCountry: Int){
        // Stored locally before the request, so the new id stays stored even if the request fails.
        // The rows are rebuilt only on success.
        Storage.homeCountryId = idCountry
        UserManager.current?.idUser?.let { userId ->
            startLoading()
            ApiCalls.setHomeCountry(idCountry, userId, {
                setupForm()
                stopLoading()
            }, { stopLoading(it) })
        }
    }

    fun onSelected(value: ViewType) {
        // Read once. When it is null, each toggle changes only the local flag and no server call
        // is made.
        val pushId = Storage.Push.registrationId
        when(value){
            is ViewType.allowPush -> {
                // Each branch flips the stored flag first and then sends the new value; the server
                // results are ignored.
                Storage.allowPush = !Storage.allowPush
                pushId?.let { id ->
                    ApiCalls.setPushNotificationsActive(regId = id, active = Storage.allowPush, success = {}, error = {})
                }
            }
            is ViewType.favoriteCoursesInfo -> {
                Storage.favoriteCoursesInfo = !Storage.favoriteCoursesInfo
                pushId?.let { id ->
                    ApiCalls.setPushChannelActive(regId = id, active = Storage.favoriteCoursesInfo, channel = PushNotificationChannel.favoriteCourses, success = {}, error = {})
                }
            }
            is ViewType.friendActivty -> {
                Storage.friendActivty = !Storage.friendActivty
                pushId?.let { id ->
                    ApiCalls.setPushChannelActive(regId = id, active = Storage.friendActivty, channel = PushNotificationChannel.favoritePlayers, success = {}, error = {})
                }
            }
            is ViewType.newsletter -> {
                Storage.newsletter = !Storage.newsletter
                pushId?.let {
                    // The stored newsletter flag is passed as active, and this call is also
                    // sent only when a push id exists, although it does not use it.
                    ApiCalls.setNewslettersSending(active = Storage.newsletter, success = {}, error = {})
                }
            }
            is ViewType.infoEmails -> {
                Storage.infoEmails = !Storage.infoEmails
                pushId?.let { id ->
                    ApiCalls.setPushChannelActive(regId = id, active = Storage.infoEmails, channel = PushNotificationChannel.teeTime, success = {}, error = {})
                }
            }
            else -> {}
        }
        // Runs for every selection, so the toggled row and the channel rows that depend on
        // allowPush show the new state.
        setupForm()
    }

    /**
     * Only a Country selection has an effect; any other item is ignored.
     */
    fun onSelected(value: IBasicItem){
        when(value){
            is Country -> submitCountry(value.id)
        }
    }

    fun updateEmail(value: String) {
        startLoading()
        // Requires a current user. On success the returned profile is stored, and its callback
        // rebuilds the rows so the new email shows. A response without data only stops loading.
        ApiCalls.updateEmail(value, UserManager.current!!.id, {
            it.data?.let { profile ->
                UserManager.setProfile(profile) {
                    setupForm()
                    stopLoading()
                }
            } ?: kotlin.run {
                stopLoading()
            }
        } , { stopLoading(it) })
    }

    fun updatePhone(value: String) {
        startLoading()
        // Follows the same path as updateEmail, for the phone number.
        ApiCalls.updatePhone(value, UserManager.current!!.id, {
            it.data?.let { profile ->
                UserManager.setProfile(profile) {
                    setupForm()
                    stopLoading()
                }
            } ?: kotlin.run {
                stopLoading()
            }
        } , { stopLoading(it) })
    }

    fun updatePassword(password: String, confirm: String) {
        // A mismatch is reported through error and no request is sent.
        if(password != confirm) {
            error.value = ApiError(ApiErrorType.RUNTIME, R.string.PASSWORDS_DONT_MATCH.localized())
            return
        }
        startLoading()
        ApiCalls.updatePassword(password, UserManager.current!!.id, {
            // No rebuild is needed, because the password is not shown in any row.
            BusProvider.postEvent(ToastRequestSuccess(R.string.PASSWORD_CHANGED.localized()))
            stopLoading()
        } , { stopLoading(it) })
    }

    /**
     * type groups the rows by kind, and several classes share one code. For example, the five
     * checkbox rows all use TYPE_CHECKBOX (1), so telling them apart needs an instance check.
     */
    sealed class ViewType(val type: Int){
        companion object {
            val TYPE_HEADER = 0
            val TYPE_EMPTY = -1
            val TYPE_CHECKBOX = 1
            val TYPE_EXTERNAL_IDENTITY = 2
            val TYPE_SELECTOR = 3
            val TYPE_LINK = 4
            val TYPE_BUTTON = 5
        }

        /**
         * null for rows that have no title or that carry their text in their own fields.
         */
        val title: String? get() = when(this){
            is empty -> null
            is header -> text
            is allowPush -> R.string.ALLOW_PUSH.localized()
            is infoEmails -> R.string.INFO_EMAILS.localized()
            is friendActivty -> R.string.FRIENDS_ACTIVITY.localized()
            is favoriteCoursesInfo -> R.string.FAVORITE_COURSES_INFO.localized()
            is newsletter -> R.string.NEWSLETTERS.localized()
            is countrySelector -> null
            is facebookPair -> null
            is googlePair -> null
            is changeEmail -> null
            is changePassword -> null
            is changePhone -> null
        }

        class header(val text: String): ViewType(TYPE_HEADER)
        class allowPush(val selected: Boolean): ViewType(TYPE_CHECKBOX)
        /**
         * allowPush holds the global push flag from when the row was built, separate from this
         * row's own selected state.
         */
        class infoEmails(val selected: Boolean, val allowPush: Boolean): ViewType(TYPE_CHECKBOX)
        class friendActivty(val selected: Boolean, val allowPush: Boolean): ViewType(TYPE_CHECKBOX)
        class favoriteCoursesInfo(val selected: Boolean, val allowPush: Boolean): ViewType(TYPE_CHECKBOX)
        class newsletter(val selected: Boolean): ViewType(TYPE_CHECKBOX)
        class facebookPair(val item: ExternalIdentity): ViewType(TYPE_EXTERNAL_IDENTITY)
        class googlePair(val item: ExternalIdentity): ViewType(TYPE_EXTERNAL_IDENTITY)
        class countrySelector(val selector: ListableFormItem<Country>): ViewType(TYPE_SELECTOR)
        class changePhone(val value: String): ViewType(TYPE_LINK)
        class changeEmail(val value: String): ViewType(TYPE_LINK)
        class changePassword(val label: String): ViewType(TYPE_BUTTON)
        /**
         * A spacer row with no content.
         */
        class empty(): ViewType(TYPE_EMPTY)
    }

}
