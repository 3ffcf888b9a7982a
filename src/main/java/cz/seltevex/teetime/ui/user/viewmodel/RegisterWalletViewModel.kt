/*
 * Collects a wallet card's barcode and holder name through a form and registers the card for the
 * current user. setupForm fills formItems with a header, two text inputs bound to the barcode and
 * holderName live data, a spacer and the submit button. Selecting that button calls register. On
 * success `registered` becomes true, while a validation failure or an API failure is reported
 * through error or stopLoading.
 */
package cz.seltevex.teetime.ui.user.viewmodel

import android.app.Application
import android.text.InputType
import androidx.lifecycle.MutableLiveData
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.WalletCardType
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.services.internet.ApiError
import cz.seltevex.teetime.services.internet.ApiErrorType
import cz.seltevex.teetime.ui.FormViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.formitems.ButtonItem
import cz.seltevex.teetime.utils.formitems.EmptyItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.TextInputItem

class RegisterWalletViewModel(application: Application) : FormViewModel(application) {

    val registered = MutableLiveDataNonnull(false)
    val registerButton = ButtonItem(localized(R.string.SUBMIT))
    val barcode = MutableLiveData<String?>(null)
    val holderName = MutableLiveData<String?>(null)
    /**
     * Sent to the API as-is; it starts as other and no item in this form changes it.
     */
    val type = MutableLiveDataNonnull(WalletCardType.other)

    init {
        setupForm()
    }

    override fun setupForm() {
        formItems.value = arrayListOf<FormItem>().apply {
            add(HeaderItem(localized(R.string.CARD_INFO)))
            add(TextInputItem(barcode, localized(R.string.ENTER_BARCODE), false, InputType.TYPE_CLASS_TEXT))
            add(TextInputItem(holderName, localized(R.string.ENTER_CARD_HOLDER), false, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME))
            add(EmptyItem())
            add(registerButton)
        }
    }

    fun register() {
        val barcode = barcode.value
        val holderName = holderName.value
        // Both fields must be non-null and non-empty; text made only of spaces still passes this
        // check.
        if (barcode != null && barcode.isNotEmpty() && holderName != null && holderName.isNotEmpty()) {
            startLoading()

            // Requires a signed-in user, since getCurrent() is force-unwrapped to read the id.
            ApiCalls.registerWalletCard(UserManager.getCurrent()!!.id, barcode, type.value, holderName, { res ->
                registered.value = true
                stopLoading()
            }, { e ->
                stopLoading(e)
            })
        } else {
            error.value = ApiError(type = ApiErrorType.CLIENT, desc = localized(R.string.FILL_REQUIRED_FIELDS))
        }
    }

    /**
     * Only the submit button reacts; selecting any other item does nothing.
     */
    override fun select(type: FormItem) {
        when (type) {
            is ButtonItem -> if (type == registerButton) register()
            else -> {
            }
        }
    }
}
