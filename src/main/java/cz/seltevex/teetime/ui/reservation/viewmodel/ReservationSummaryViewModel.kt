/*
 * Builds the reservation summary screen as a flat list of typed rows and drives checkout from it.
 * The shared ReservationProvider holds the booking: game type, players, products, price and promo
 * codes. download fetches sale restrictions for the resource, game type and flight time. Once they
 * arrive, the paymentMethods getter derives which payment options are offered, and reload turns
 * everything into rows posted to the rows LiveData. Changes to agrees, informFriends,
 * paymentMethod, the promo code, the T-coin bonus and the settings call reload, so rows are
 * rebuilt rather than patched. makeReservation validates the form and creates the shop cart, whose
 * id pushNativePaymentToken then needs.
 */
package cz.seltevex.teetime.ui.reservation.viewmodel

import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.data.ReservationProvider.PlaymateViewModel
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.AppSettings
import cz.seltevex.teetime.model.BalanceResponse
import cz.seltevex.teetime.model.GameDiscount
import cz.seltevex.teetime.model.GameProduct
import cz.seltevex.teetime.model.GameProductViewModel
import cz.seltevex.teetime.model.GameType
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.PaymentMethod
import cz.seltevex.teetime.model.PaymentMethodType
import cz.seltevex.teetime.model.SaleRestrictions
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.services.internet.ApiError
import cz.seltevex.teetime.services.internet.ApiErrorType
import cz.seltevex.teetime.services.internet.dto.GeneralObjectResponse
import cz.seltevex.teetime.services.internet.dto.GooglePayTokenResponse
import cz.seltevex.teetime.services.internet.dto.ReservationResponse
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.ui.observeForeverFreshly
import cz.seltevex.teetime.utils.GooglePayHelper
import cz.seltevex.teetime.utils.formatted
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.formitems.ListableFormItem

import java.util.Optional

import kotlinx.coroutines.launch

/**
 * Keeps form state in LiveData fields and reads and writes the booking through provider; every
 * visible change goes through reload.
 */
class ReservationSummaryViewModel(application: Application) : BasicViewModel(application) {
    /**
     * Replaced from the settings response in getSettings and starts empty.
     */
    var disabledGPayCourses: List<Int> = listOf()
    var salesRestrictions: SaleRestrictions? = null
        set(salesRestrictions) {
            // A non-null value makes the first payment method whose type is identical to
            // Storage.lastPaymentMethod the current selection, which the paymentMethod observer
            // from init turns into a reload. A null value only clears the field and leaves the
            // selection as it is.
            if (salesRestrictions != null) {
                val lastPaymentMethod = Storage.lastPaymentMethod
                if (lastPaymentMethod != null) {
                    val paymentMethods = paymentMethods
                    for (paymentMethod in paymentMethods) {
                        if (paymentMethod.type === lastPaymentMethod) {
                            this.paymentMethod.value = paymentMethod
                            break
                        }
                    }
                }
            }
            field = salesRestrictions
        }

    /**
     * Recomputed on every read, so each access reflects the current price, login state and product
     * choices. It is empty while salesRestrictions is null, and a zero price offers only finish.
     * Otherwise card, possibly followed by Google Pay, comes before reception. Simulator games
     * take the prepayment and reception flags from the restrictions; other games ask the provider
     * whether every item allows them. Example: a priced booking whose items all allow both, for a
     * logged-in user, gives card then reception.
     */
    val paymentMethods: List<PaymentMethod>
        get() {
            val paymentMethods = mutableListOf<PaymentMethod>()
            salesRestrictions?.let { restrictions ->
                val price = provider.totalPrice
                if (provider.gameType == GameType.simulator) {
                    if (price == 0.0) {
                        paymentMethods.add(PaymentMethod(PaymentMethodType.finish))
                    } else {
                        if (restrictions.isForPrepayment) {
                            paymentMethods.add(PaymentMethod(PaymentMethodType.card))
                            if (GooglePayHelper.isGooglePayEnabled && restrictions.isForDirect &&
                                    TextUtils.isEmpty("https://api.payments.example/v2/firms/1000000/langs/cs-CZ/modules/tee-time/payment?shopCartId=%s&price=%s&currency=%s&brand=%s&checksum=%s")
                            ) {
                                paymentMethods.add(PaymentMethod(PaymentMethodType.googlePay))
                            }
                        } else {
                            print("Not for prepayment")
                        }
                        // In both branches, reception is offered only to a logged-in user.
                        if (restrictions.isForReception && UserManager.isLogged()) {
                            paymentMethods.add(PaymentMethod(PaymentMethodType.reception))
                        } else {
                            print("Not for reception")
                        }
                    }
                } else {
                    if (price == 0.0) {
                        paymentMethods.add(PaymentMethod(PaymentMethodType.finish))
                    } else {
                        if (provider.isAllForPrepayment()) {
                            paymentMethods.add(PaymentMethod(PaymentMethodType.card))
                            if (GooglePayHelper.isGooglePayEnabled && restrictions.isForDirect &&
                                    TextUtils.isEmpty("https://api.payments.example/v2/firms/1000000/langs/cs-CZ/modules/tee-time/payment?shopCartId=%s&price=%s&currency=%s&brand=%s&checksum=%s")
                            ) {
                                paymentMethods.add(PaymentMethod(PaymentMethodType.googlePay))
                            }
                        } else {
                            print("Not for prepayment")
                        }
                        if (provider.isAllForReception() && UserManager.isLogged()) {
                            paymentMethods.add(PaymentMethod(PaymentMethodType.reception))
                        } else {
                            print("Not for reception")
                        }
                    }
                }
            }
            return paymentMethods
        }
    /**
     * Shared instance, so this view model reads and writes the same booking data other code uses,
     * such as idShopCart and paymentMethod.
     */
    val provider = ReservationProvider.shared
    /**
     * Bonus from getTCoinBonus. reload shows the loyalty rows only when this is above zero and the
     * chosen method is a prepay mode.
     */
    val tcoinBonus = MutableLiveDataNonnull(0)
    val paymentMethod = MutableLiveData<PaymentMethod?>(null)
    /**
     * Rows rendered by the screen, replaced as a whole by each reload.
     */
    val rows = MutableLiveDataNonnull<List<ReservationViewItemType>>(listOf())
    /**
     * Prefilled from the current user. When it is non-empty and the user is logged in, reload
     * omits the email input.
     */
    val email = MutableLiveData<String?>(UserManager.getCurrent()?.email)
    val note = MutableLiveData<String?>(null)
    /**
     * Must be true for makeReservation to proceed when the restrictions carry terms.
     */
    val agrees = MutableLiveDataNonnull(false)
    val informFriends = MutableLiveDataNonnull(false)

    /**
     * Only PaymentMethod items are accepted; other IBasicItem kinds are ignored. Setting the value
     * fires the observer registered in init, which rebuilds rows.
     */
    fun select(item: IBasicItem) {
        if (item is PaymentMethod) {
            paymentMethod.value = item
        }
    }

    private val gameSummary: String
        private get() {
            return provider.getSummary()
        }

    /**
     * Rebuilds every row from scratch and publishes them in one assignment; with no game type, an
     * empty list is published. A simulator shows only its duration. Other games show a numbered
     * block per player, then extra products and, for logged-in users, the inform-friends checkbox.
     * Everything from promo codes to the buttons depends on salesRestrictions, so until download
     * completes only the game part is visible.
     */
    fun reload() {
        val rows: MutableList<ReservationViewItemType> = ArrayList()
        val gameType = provider.gameType
        if (gameType != null) {
            rows.add(ReservationViewItemType.summary(gameSummary))
            if (gameType === GameType.simulator) {
                rows.add(ReservationViewItemType.empty())
                if (provider.simulatorDuration != null) {
                    rows.add(
                        ReservationViewItemType.value(
                            localized(R.string.RESERVATION_DURATION),
                            provider.simulatorDuration!!
                                .minutes.toString() + " " + localized(R.string.MINUTES)
                        )
                    )
                }
            } else {
                // Players are numbered from 1 in their header; for example, the third player gets
                // PLAYER followed by 3.
                var i = 1
                for (player in provider.players) {
                    rows.add(
                        ReservationViewItemType.golferHeader(
                            localized(R.string.PLAYER) + " " + i,
                            null,
                            null
                        )
                    )
                    rows.add(
                        ReservationViewItemType.golfer(
                            player,
                            player.selectedDiscount
                        )
                    )

                    // selected and upselling products of the player
                    val availableProducts =
                        player.productsVM.filter { viewModel: GameProductViewModel -> viewModel.selected || viewModel.product.upsellingProduct }
                    // Products without a note use the golfer row kinds, and those with a note use
                    // the game product kinds. Upselling products get the selectable variant in
                    // either case, which carries the GameProductViewModel instead of the bare
                    // product.
                    for (productVM in availableProducts) {
                        if (productVM.product.note == null || productVM.product.note!!.isEmpty()) {
                            if (productVM.product.upsellingProduct) {
                                rows.add(ReservationViewItemType.golferProductSelectable(productVM))
                            } else {
                                rows.add(ReservationViewItemType.golferProduct(productVM.product))
                            }
                        } else {
                            if (productVM.product.upsellingProduct) {
                                rows.add(ReservationViewItemType.gameProductSelectable(productVM))
                            } else {
                                rows.add(ReservationViewItemType.gameProduct(productVM.product))
                            }
                        }
                    }
                    i++
                }

                // Game-wide products appear only when selected, under their own header. Unlike
                // player products, unselected upselling ones are not listed.
                val addedProducts = provider.gameProducts.filter { obj: GameProductViewModel -> obj.selected }
                if (addedProducts.isNotEmpty()) {
                    rows.add(ReservationViewItemType.header(localized(R.string.OTHER_PRODUCTS)))
                    for (productVM in addedProducts) {
                        if (productVM.product.upsellingProduct) {
                            rows.add(ReservationViewItemType.gameProductSelectable(productVM))
                        } else {
                            rows.add(ReservationViewItemType.gameProduct(productVM.product))
                        }
                    }
                }
                rows.add(ReservationViewItemType.empty())
                if (UserManager.isLogged()) {
                    // The row carries a snapshot of informFriends. When that LiveData changes, the
                    // observer rebuilds rows with the new value.
                    rows.add(
                        ReservationViewItemType.informFriends(
                            localized(R.string.INFORM_FRIENDS_ABOUT_RESERVATION),
                            informFriends.value
                        )
                    )
                    rows.add(ReservationViewItemType.empty())
                }
            }
            if (salesRestrictions != null) {
                val promoCodes = provider.promoCodes
                // The promo section appears only when the provider has at least one code. An
                // applied code is shown; otherwise a button to enter one is shown.
                if (promoCodes?.isNotEmpty() == true) {
                    rows.add(ReservationViewItemType.header(localized(R.string.PROMO_CODE)))
                    val promoCode = provider.selectedPromoCode
                    Optional.ofNullable(promoCode)
                        .map { code: GameDiscount ->
                            rows.add(
                                ReservationViewItemType.promoCode(
                                    code
                                )
                            )
                        }.orElseGet {
                            rows.add(ReservationViewItemType.enterPromoCode(localized(R.string.ENTER_PROMO_CODE)))
                        }
                }
                // Loyalty rows need a prepay method and a positive bonus. For example, a bonus of
                // 0 or a reception method hides the section.
                if (paymentMethod.value != null && paymentMethod.value!!.type?.isPrepayMode == true &&
                    tcoinBonus.value > 0
                ) {
                    rows.add(ReservationViewItemType.header(localized(R.string.LOYALTY_PROGRAMME)))
                    rows.add(ReservationViewItemType.tcoins(localized(R.string.YOUR_TCOIN_EARN), tcoinBonus.value))
                }
                // The header asks for a selection until a method is chosen.
                rows.add(
                    ReservationViewItemType.header(
                        localized(
                            if (paymentMethod.value == null) R.string.PROCEED_PAY_SELECTION else R.string.PAYMENT
                        )
                    )
                )
                val paymentMethods = paymentMethods
                // For a free booking with nothing selected, the finish method is chosen
                // automatically instead of offering a choice. setValue fires the paymentMethod
                // observer, which runs reload again with the selection in place. The selector row
                // appears only when the list has no finish entry, so a free booking never shows
                // it.
                if (paymentMethods.isNotEmpty() && provider.totalPrice == 0.0 &&
                    paymentMethod.value == null
                ) {
                    val finishMethod = paymentMethods.stream().filter { it.type === PaymentMethodType.finish }
                        .findFirst().orElse(null)
                    paymentMethod.setValue(finishMethod)
                } else if (paymentMethods.isNotEmpty() && paymentMethods.stream().noneMatch { it.type === PaymentMethodType.finish }) {
                    val selection = ListableFormItem(
                        paymentMethod.value,
                        paymentMethods
                    )
                    rows.add(ReservationViewItemType.paymentSelection(selection))
                }
                // The total is formatted with the flight's currency; a null price leaves the value
                // empty.
                rows.add(
                    ReservationViewItemType.value(
                        localized(R.string.TOTAL_PRICE),
                        Optional.ofNullable(provider.totalPrice)
                            .map { amount: Double ->
                                formatted(
                                    amount, provider.flight?.currency
                                )
                            }
                            .orElse("")
                    )
                )
                rows.add(ReservationViewItemType.empty())
                // Logged-out users always get the email input, even when email is prefilled.
                if (email.value.isNullOrEmpty() || !UserManager.isLogged()) {
                    rows.add(ReservationViewItemType.header(localized(R.string.EMAIL_ADDRESS_FOR_CONFIRMATION)))
                    rows.add(ReservationViewItemType.email(email))
                    rows.add(ReservationViewItemType.empty())
                }
                // The terms link and agreement checkbox appear only when the restrictions carry
                // terms, the same condition under which makeReservation enforces agreement.
                if (salesRestrictions!!.terms != null) {
                    rows.add(ReservationViewItemType.header(localized(R.string.TERMS_AND_CONDITIONS)))
                    rows.add(
                        ReservationViewItemType.termsLink(
                            localized(R.string.SHOW_TERMS),
                            salesRestrictions!!.terms!!
                        )
                    )
                    rows.add(
                        ReservationViewItemType.termsAgreement(
                            localized(R.string.I_AGREE_WITH_TERMS),
                            agrees.value
                        )
                    )
                    rows.add(ReservationViewItemType.empty())
                }
                rows.add(ReservationViewItemType.empty())
                rows.add(ReservationViewItemType.note(note))
                rows.add(ReservationViewItemType.empty())
                // A finish method gets FINISH. A reception method, or any method on a zero price,
                // also gets a FINISH paymentButton. Everything else is a purchase, using the
                // Google Pay button kind for googlePay. Example: reception at 800 gives FINISH,
                // and card at 800 gives PURCHASE.
                paymentMethod.value?.let { paymentMethod ->
                    if (paymentMethod.type === PaymentMethodType.finish) {
                        rows.add(
                            ReservationViewItemType.paymentButton(
                                localized(R.string.FINISH),
                                paymentMethod
                            )
                        )
                    } else if (!(paymentMethod.type === PaymentMethodType.reception || provider.totalPrice == 0.0)) {
                        if (paymentMethod.type === PaymentMethodType.googlePay) {
                            rows.add(
                                ReservationViewItemType.googlePayButton(
                                    localized(R.string.PURCHASE),
                                    paymentMethod
                                )
                            )
                        } else {
                            rows.add(
                                ReservationViewItemType.paymentButton(
                                    localized(R.string.PURCHASE),
                                    paymentMethod
                                )
                            )
                        }
                    } else {
                        rows.add(
                            ReservationViewItemType.paymentButton(
                                localized(R.string.FINISH),
                                paymentMethod
                            )
                        )
                    }
                    rows.add(ReservationViewItemType.empty())
                }
            }
        }
        // Assigned once, so observers of rows receive the complete list in a single update.
        this.rows.value = rows
    }

    /**
     * Does nothing unless resource, game type and flight time are all known. On success with data,
     * it stores the restrictions, preselects the method when exactly one is offered (for example
     * finish on a free booking) and rebuilds rows. A response without data only ends the loading
     * state.
     */
    fun download() {
        val resource = provider.resource
        val gameType = provider.gameType
        val flight = provider.flight
        val dateTime = flight?.time
        if (resource != null && gameType != null && dateTime != null) {
            startLoading()
            ApiCalls.getSaleRestrictions(resource.id, gameType, dateTime,
                { salesRestrictionsResponse: GeneralObjectResponse<SaleRestrictions> ->
                    salesRestrictionsResponse.data?.let { salesRestrictions ->
                        this.salesRestrictions = salesRestrictions
                        if (paymentMethods.size == 1) {
                            paymentMethod.value = paymentMethods.stream().findFirst().orElse(null)
                        }
                        reload()
                    }
                    stopLoading()
                },
                { error: ApiError -> stopLoading(error) }
            )
        }
    }

    /**
     * Looks up the entered code by exact equality among the provider's codes. An unknown code or a
     * missing list clears any previously applied code rather than keeping it. The bonus is
     * requested again because the selected code is sent with that request, and rows are rebuilt to
     * show the new promo row.
     */
    fun verifyPromocode(code: String) {
        val promoCodes = provider.promoCodes
        if (promoCodes != null) {
            val promocode = promoCodes.stream()
                .filter { discount: GameDiscount -> discount.code == code }
                .findFirst()
                .orElse(null)
            if (promocode != null) {
                provider.selectedPromoCode = promocode
            } else {
                provider.selectedPromoCode = null
            }
        } else {
            provider.selectedPromoCode = null
        }
        getTcoinBonus()
        reload()
    }

    /**
     * Needs both price and currency; otherwise nothing is requested. withLoading decides whether
     * loading is started here and stopped on success; init calls this without it. A response
     * without data keeps the previous bonus but still reloads.
     */
    fun getTcoinBonus(withLoading: Boolean = false) {
        val totalPrice = provider.totalPrice
        val currency = provider.currency
        if (totalPrice != null && currency != null) {
            if (withLoading) {
                startLoading()
            }
            ApiCalls.getTCoinBonus(totalPrice, currency, provider.selectedPromoCode?.code,
                { bonusResponse: GeneralObjectResponse<BalanceResponse> ->
                    bonusResponse.data?.let { tcoinBonus.value = it.amount }
                    reload()
                    if (withLoading) {
                        stopLoading()
                    }
                },
                { error: ApiError -> stopLoading(error) })
        }
    }

    /**
     * Only a non-null disableGPayCourses replaces the list and triggers reload. No error handler
     * is passed here.
     */
    fun getSettings() {
        ApiCalls.getSettings(success = { it: GeneralObjectResponse<AppSettings> ->
            it.data?.run {
                disableGPayCourses?.let { disabledGPayCourses = it; reload() }
            }
        })
    }

    /**
     * Checks run in a fixed order and stop at the first failure reported through error: terms
     * agreement, then a non-blank email, then a chosen method. With no method chosen, nothing is
     * sent and no error is set. completion receives the shop cart id only when the response
     * carries one.
     */
    fun makeReservation(completion: (idShopCart: Int) -> Unit) {
        if (salesRestrictions != null) {
            if (salesRestrictions!!.terms != null && !agrees.value) {
            error.value = ApiError(ApiErrorType.CLIENT, localized(R.string.AGREE_REQUIRED))
            } else if (email.value.isNullOrBlank()) {
                error.value = ApiError(ApiErrorType.CLIENT, localized(R.string.EMAIL_REQUIRED))
            } else if (paymentMethod.value != null) {
                // Pay-later methods need every player identified when reception identification is
                // required. If prepayment also requires identification, paying online would not
                // avoid it, so the message only asks to identify all players.
                if (salesRestrictions!!.requiresReceptionIdentification && !paymentMethod
                    .value!!.type!!.isPrepayMode &&
                    !provider.getAllIdentified()
                ) {
                    val errorMessage: String
                    errorMessage = if (salesRestrictions!!.requiresPrepaymentIdentification) {
                        localized(R.string.INDENTIFY_ALL_PLAYERS)
                    } else {
                        localized(R.string.INDENTIFY_ALL_PLAYERS_OR_PAY_ONLINE)
                    }
                    error.value = ApiError(ApiErrorType.CLIENT, errorMessage)
                    return
                }
                // Online payment can also demand identification of every player.
                if (salesRestrictions!!.requiresPrepaymentIdentification && paymentMethod
                    .value!!.type!!.isPrepayMode &&
                    !provider.getAllIdentified()
                ) {
                    error.value = ApiError(
                        ApiErrorType.CLIENT,
                        localized(R.string.INDENTIFY_ALL_PLAYERS)
                    )
                    return
                }
                // Stored on the shared provider before the call because the provider itself is
                // sent to makeReservation.
                provider.paymentMethod = paymentMethod.value
                startLoading()
                val service = ApiCalls
                service.makeReservation(provider, email.value!!, informFriends.value, note.value,
                    { reservationResponse: GeneralObjectResponse<ReservationResponse> ->
                        stopLoading()
                        reservationResponse.data?.let {
                            // idShopCart and reservationId stay on the provider, where
                            // pushNativePaymentToken and delete read them.
                            it.idShopCart?.let { id ->
                                provider.idShopCart = it.idShopCart
                                provider.reservationId = it.idReservation
                                completion.invoke(id)
                            }
                        }
                    },
                    { error: ApiError -> stopLoading(error) })
            }
        }
    }

    /**
     * Requires a shop cart created by makeReservation; without one it reports failure at once with
     * completion(false, null). On success isOk is true even if the response has no redirect URI,
     * in which case url is null.
     */
    fun pushNativePaymentToken(token: String, completion: (isOk: Boolean, url: String?) -> Unit) {
        provider.idShopCart?.let {
            startLoading()
            ApiCalls.pushNativePaymentToken(it, token,
                { tokenResponse: GeneralObjectResponse<GooglePayTokenResponse> ->
                    stopLoading()
                    completion(
                        true,
                        tokenResponse.data?.data?.redirectUri
                    )
                },
                { error: ApiError ->
                    stopLoading(error)
                    completion(false, null)
                })
        } ?: run {
            stopLoading()
            completion(false, null)
        }
    }

    /**
     * Removes the reservation on the server by the id saved in makeReservation. The result is
     * ignored, and without a saved id nothing is sent.
     */
    fun delete() {
        provider.reservationId?.let {
            ApiCalls.deleteWholeReservation(it, { })
        }
    }

    /**
     * For non-simulator games, the offered methods depend on the provider's isAllForPrepayment and
     * isAllForReception checks. Changing a product can therefore drop the chosen method; in that
     * case the selection is cleared and rows are rebuilt. Example: adding a product not allowed
     * for prepayment removes card, so a chosen card is cleared.
     */
    fun checkCollisionOfUpsellWithPayment() {
        if (paymentMethod.value != null) {
            if (paymentMethods.none { it.type === paymentMethod.value!!.type }) {
                paymentMethod.value = null
                reload()
            }
        }
    }

    /**
     * Each row kind carries only the data its view needs, and type is the integer view type.
     * Several kinds share a type: email and note both use TYPE_TEXTINPUT, and paymentButton and
     * enterPromoCode both use TYPE_BUTTON. The type alone therefore does not tell them apart.
     */
    sealed class ReservationViewItemType private constructor(val type: Int) {
        class empty : ReservationViewItemType(TYPE_EMPTY)
        class summary(val summary: String) : ReservationViewItemType(TYPE_SUMMARY)
        class golfer(val player: PlaymateViewModel, val discount: GameDiscount?) : ReservationViewItemType(TYPE_GOLFER)
        class gameProduct(val product: GameProduct) : ReservationViewItemType(TYPE_GAME_PRODUCT)
        class gameProductInfo(val product: GameProduct) : ReservationViewItemType(TYPE_GAME_PRODUCT)
        class golferProduct(val product: GameProduct) : ReservationViewItemType(TYPE_PRODUCT)
        class golferProductSelectable(val selector: GameProductViewModel) : ReservationViewItemType(TYPE_GAME_PRODUCT_SELECTABLE)
        class gameProductSelectable(val selector: GameProductViewModel) : ReservationViewItemType(TYPE_GAME_PRODUCT_SELECTABLE)
        class golferHeader(val title: String, val price: String?, val currency: String?) : ReservationViewItemType(TYPE_GOLFER_HEADER)
        class paymentSelection(val selector: ListableFormItem<PaymentMethod>) : ReservationViewItemType(TYPE_PAYMENT_SELECTION)
        class informFriends(val title: String, val agrees: Boolean) : ReservationViewItemType(
            TYPE_CHECKBOX
        )
        class termsLink(val title: String, val terms: String) : ReservationViewItemType(TYPE_LINK)
        /**
         * Holds the view model's own LiveData, so the row can write into the same email value that
         * makeReservation reads.
         */
        class email(val email: MutableLiveData<String?>) : ReservationViewItemType(TYPE_TEXTINPUT)
        class note(val note: MutableLiveData<String?>) : ReservationViewItemType(TYPE_TEXTINPUT)
        class header(val title: String) : ReservationViewItemType(TYPE_HEADER)
        class value(val label: String, val value: String) : ReservationViewItemType(TYPE_LABELVALUE)
        class paymentButton(val title: String, val method: PaymentMethod) : ReservationViewItemType(
            TYPE_BUTTON
        )
        class googlePayButton(val title: String, val method: PaymentMethod) : ReservationViewItemType(
            TYPE_GOOGLEPAY
        )
        class tcoins(val title: String, val value: Int) : ReservationViewItemType(TYPE_TCOIN)
        class promoCode(val code: GameDiscount) : ReservationViewItemType(TYPE_PROMOCODE)
        class enterPromoCode(val title: String) : ReservationViewItemType(TYPE_BUTTON)
        class termsAgreement(val title: String, val agrees: Boolean) : ReservationViewItemType(TYPE_CHECKBOX)

        /**
         * Distinct integers from -1 to 16.
         */
        companion object {
            const val TYPE_EMPTY = -1
            const val TYPE_SUMMARY = 0
            const val TYPE_GOLFER = 1
            const val TYPE_PRODUCT = 2
            const val TYPE_PAYMENT_SELECTION = 3
            const val TYPE_BUTTON = 4
            const val TYPE_LINK = 5
            const val TYPE_LABELVALUE = 6
            const val TYPE_TEXTINPUT = 7
            const val TYPE_GOLFER_HEADER = 8
            const val TYPE_CHECKBOX = 9
            const val TYPE_GOOGLEPAY = 10
            const val TYPE_HEADER = 11
            const val TYPE_GAME_PRODUCT = 12
            const val TYPE_PROMOCODE = 13
            const val TYPE_TCOIN = 14
            const val TYPE_GAME_PRODUCT_SELECTABLE = 15
            const val TYPE_PRODUCT_SELECTABLE = 16
        }
    }

    /**
     * Placed after all property initializers, so provider and the LiveData fields already exist
     * when download and getTcoinBonus run, since Kotlin runs initializers and init blocks in
     * declaration order. The observers make any change to agrees, informFriends or paymentMethod
     * rebuild rows.
     */
    init {
        download()
        getTcoinBonus()
        viewModelScope.launch {
            agrees.observeForeverFreshly(Observer { reload() })
            informFriends.observeForeverFreshly(Observer { reload() })
            paymentMethod.observeForeverFreshly(Observer { reload() })
        }
        getSettings()
    }
}
