/*
 * Runs a registration form with two paths: federation member and non-member. setupForm rebuilds
 * the whole formItems list from the current state (isMember, validated and the LiveData fields),
 * and every handler calls it after changing that state. A member first sends member number,
 * birthday and federation to validateFederations; a successful reply fills name, email, sex and
 * the two ids and sets validated, and the next rebuild shows the register form. A non-member
 * enters every field directly. Both paths end in register, which calls the API and may set
 * registered.
 */
package cz.seltevex.teetime.ui.user.viewmodel

import android.app.Application
import android.text.InputType
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cz.seltevex.teetime.R
import cz.seltevex.teetime.addDays
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.GolfOrganization
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.Sex
import cz.seltevex.teetime.model.SexClass
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.LoggedIn
import cz.seltevex.teetime.services.bus.ToastRequestSuccess
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.services.internet.ApiError
import cz.seltevex.teetime.services.internet.ApiErrorType
import cz.seltevex.teetime.ui.FormViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.ui.observeForeverFreshly
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.formitems.ButtonItem
import cz.seltevex.teetime.utils.formitems.CheckBoxItem
import cz.seltevex.teetime.utils.formitems.DateItem
import cz.seltevex.teetime.utils.formitems.EmptyItem
import cz.seltevex.teetime.utils.formitems.FederationItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.ListableFormItem
import cz.seltevex.teetime.utils.formitems.SexItem
import cz.seltevex.teetime.utils.formitems.TextInputItem
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

class RegistrationViewModel(application: Application) : FormViewModel(application) {

    /**
     * Set true only by a validateFederations reply that has data, and never reset here, so
     * unticking and ticking the member box again brings back the validated form.
     */
    var validated = false
    /**
     * Set true after a successful registration, either at once when the reply has no profile or
     * after the profile is stored when it is not the first use.
     */
    val registered = MutableLiveDataNonnull(false)
    
    val validateButton = ButtonItem(R.string.VALIDATE.localized())
    val registerButton = ButtonItem(R.string.FINISH_REGISTRATION.localized())

    var federations: List<GolfOrganization> = listOf()
    val selectedFederation: MutableLiveData<GolfOrganization?> = MutableLiveData(null)
    /**
     * Rebuilt on every setupForm, and select compares a tapped checkbox against this field, so it
     * must always be the instance last put into formItems.
     */
    var memberCheckbox: FormItem? = null
    /**
     * Starts true, so the first form shown is the member validation form.
     */
    val isMember = MutableLiveDataNonnull(true)

    val memberNumber: MutableLiveData<String?> = MutableLiveData(null)
    val firstName: MutableLiveData<String?> = MutableLiveData(null)
    val lastName: MutableLiveData<String?> = MutableLiveData(null)
    val birthday: MutableLiveData<LocalDate?> = MutableLiveData(null)
    val email: MutableLiveData<String?> = MutableLiveData(null)
    val selectedSex: MutableLiveData<Sex?> = MutableLiveData(null)
    val password: MutableLiveData<String?> = MutableLiveData(null)
    val passwordAgain: MutableLiveData<String?> = MutableLiveData(null)

    /**
     * Filled from the validation reply and sent unchanged to registerNewUser; they stay null
     * unless validation has succeeded.
     */
    var idGolfer: Int? = null
    var idOps: Int? = null

    init {
        viewModelScope.launch {
            // Rebuilds the form whenever birthday changes, so items built from birthday show the
            // new value.
            birthday.observeForeverFreshly {
                setupForm()
            }
        }
        // The first build runs before federations arrive, so the federation list is empty until
        // downloadFederations succeeds and rebuilds the form.
        setupForm()
        downloadFederations()
    }

    override fun setupForm() {
        val items = mutableListOf<FormItem>()
        memberCheckbox = CheckBoxItem(R.string.FEDERATION_MEMBER.localized(), isMember.value)
        // Example: with isMember true and validated false, neither of the first two branches
        // matches and the form shows the validation fields. With isMember false, the full
        // non-member form is shown whatever validated holds.
        if (isMember.value && validated) {
            items += HeaderItem(R.string.PERSONAL_INFO.localized())
            items += TextInputItem(firstName, R.string.ENTER_FIRST_NAME.localized(), false, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
            items += TextInputItem(lastName, R.string.ENTER_LAST_NAME.localized(), false, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
            items += EmptyItem()
            items += HeaderItem(R.string.CREDENTIALS.localized())
            items += TextInputItem(email, R.string.ENTER_EMAIL.localized(), false, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            items += TextInputItem(password,
                R.string.ENTER_PASSWORD.localized(),
                secured = true,
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            )
            items += TextInputItem(passwordAgain,
                R.string.ENTER_PASSWORD_AGAIN.localized(),
                secured = true,
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            )
            items += EmptyItem()
            items += registerButton
        } else if (!isMember.value) {
            items += EmptyItem()
            // memberCheckbox was assigned at the start of this method, so it is non-null here.
            items += memberCheckbox!!
            items += HeaderItem(R.string.PERSONAL_INFO.localized())
            items += TextInputItem(firstName, R.string.ENTER_FIRST_NAME.localized(), false, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
            items += TextInputItem(lastName, R.string.ENTER_LAST_NAME.localized(), false, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
            items += SexItem(
                ListableFormItem(
                    selected = selectedSex.value?.let { SexClass(it) },
                    items = listOf(SexClass(Sex.male), SexClass(Sex.female))
                )
            )
            // The birthday range runs from 80 * 365 = 29200 days before today up to today. That
            // span ignores leap days, so it is a little under 80 calendar years.
            items += DateItem(birthday, LocalDate.now().addDays(-80 * 365), LocalDate.now(), R.string.BIRTHDAY.localized())
            items += EmptyItem()
            items += HeaderItem(R.string.CREDENTIALS.localized())
            items += TextInputItem(email, R.string.ENTER_EMAIL.localized(), false, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            items += TextInputItem(password,
                R.string.ENTER_PASSWORD.localized(),
                secured = true,
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            )
            items += TextInputItem(passwordAgain,
                R.string.ENTER_PASSWORD_AGAIN.localized(),
                secured = true,
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            )
            items += EmptyItem()
            items += registerButton
        } else {
            items += EmptyItem()
            items += memberCheckbox!!
            items += FederationItem(
                ListableFormItem(
                    selected = selectedFederation.value,
                    items = federations
                )
            )
            items += TextInputItem(memberNumber, R.string.ENTER_MEMBER_NUMBER.localized(), false, InputType.TYPE_CLASS_NUMBER)
            // Unlike the non-member range, this upper bound is 365 days after today.
            items += DateItem(birthday, LocalDate.now().addDays(-80 * 365), LocalDate.now().addDays(365), R.string.BIRTHDAY.localized())
            items += EmptyItem()
            items += validateButton
        }

        // Replaces the whole list at once, so the UI gets one new form rather than edits to items.
        formItems.value = items
    }

    /**
     * When the reply has no data, the previous federations are kept, and the form is rebuilt
     * either way. An error is handed to stopLoading, which also ends the loading state.
     */
    fun downloadFederations() {
        startLoading()
        ApiCalls.getGolfOrganizations(success = { response ->
            response.data?.let {
                federations = it
            }
            setupForm()
            stopLoading()
        }, error = {
            stopLoading(it)
        })
    }

    /**
     * Requires member number, birthday and a selected federation to be non-null. An empty member
     * number still passes this check and is sent.
     */
    fun validateFederations() {
        val memberNumber = memberNumber.value
        val birthday = birthday.value
        val federationId = selectedFederation.value?.id
        if (memberNumber != null && birthday != null && federationId != null) {
            startLoading()
            ApiCalls.validateFederationMember(
                memberNumber, birthday, federationId, success = {
                    it.data?.let {
                        // validated and the copied fields change only when the reply has data.
                        // Otherwise setupForm rebuilds the same validation form.
                        validated = true
                        firstName.value = it.firstName
                        lastName.value = it.lastName
                        email.value = it.email
                        selectedSex.value = it.sex
                        idGolfer = it.idGolfer
                        idOps = it.idOPS
                    }
                    setupForm()
                    stopLoading()
                }, error = {
                    stopLoading(it)
                })
        } else {
            // Missing input is reported through the shared error LiveData as a client error, and
            // no request is made.
            error.value =
                ApiError(ApiErrorType.CLIENT, R.string.FILL_REQUIRED_FIELDS.localized())
        }
    }

    fun register() {
        val firstName = firstName.value
        val lastName = lastName.value
        val birthday = birthday.value
        val password = password.value
        val passwordAgain = passwordAgain.value
        val email = email.value
        val sex = selectedSex.value

        // Every text field must be non-empty, and birthday and sex must be set. On the member
        // path, sex comes from the validation reply and birthday from the validation form, because
        // the validated form has no inputs for them.
        if ((firstName?.isNotEmpty() == true && lastName?.isNotEmpty() == true && birthday != null &&
                    email?.isNotEmpty() == true && password?.isNotEmpty() == true && passwordAgain?.isNotEmpty() == true) && sex != null
        ) {
            // The match check runs before startLoading, so a mismatch leaves the loading state
            // untouched.
            if (password != passwordAgain) {
                error.value =
                    ApiError(ApiErrorType.CLIENT, R.string.PASSWORDS_DONT_MATCH.localized())
                return
            }

            startLoading()
            // Member number and federation are sent for a member only.
            val membershipNumber = memberNumber.value.takeIf { isMember.value }
            val federation = selectedFederation.value.takeIf { isMember.value }
            // Newsletters are always requested, and the member ids are sent as they stand, even
            // when they are null.
            ApiCalls.registerNewUser(
                firstName,
                lastName,
                email,
                password,
                sex,
                sendNewsletters = true,
                birthday,
                membershipNumber,
                federation?.id,
                idGolfer,
                idOps,
                success = {
                    BusProvider.postEvent(ToastRequestSuccess(R.string.REGISTRATION_PLACED.localized()))
                    val profile = it.data
                    if (profile == null) {
                        // With no profile in the reply, the user is not logged in and the flow
                        // simply ends as registered.
                        registered.value = true
                    } else {
                        // After the profile is stored, registered is set only when it is not the
                        // first use, but LoggedIn is posted in both cases.
                        UserManager.setProfile(profile) {
                            if (!Storage.firstUse) {
                                registered.value = true
                            }
                            BusProvider.postEvent(LoggedIn(profile))
                        }

                    }
                    setupForm()
                    stopLoading()
                }, error = {
                    stopLoading(it)
                })
        } else {
            error.value =
                ApiError(ApiErrorType.CLIENT, R.string.FILL_REQUIRED_FIELDS.localized())
        }
    }

    /**
     * A federation or sex picked from a list is stored, and any other item type is ignored. The
     * form is rebuilt in every case so the new choice shows.
     */
    fun select(item: IBasicItem) {
        when (item) {
            is GolfOrganization -> {
                selectedFederation.value = item
            }
            is SexClass -> {
                selectedSex.value = item.sex
            }
        }
        setupForm()
    }

    /**
     * A checkbox tap toggles membership only when it is the current memberCheckbox. A button tap
     * runs validation or registration, and other items do nothing.
     */
    override fun select(type: FormItem) {
        if (type is CheckBoxItem) {
            when (type) {
                memberCheckbox -> {
                    // Toggling keeps all entered values and validated, so switching back restores
                    // what was there.
                    isMember.value = !isMember.value
                    setupForm()
                }
            }
        } else if (type is ButtonItem) {
            when (type) {
                validateButton -> validateFederations()
                registerButton -> register()
            }
        }
    }

}
