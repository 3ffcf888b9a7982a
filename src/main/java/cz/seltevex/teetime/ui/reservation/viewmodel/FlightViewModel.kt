/*
 * Builds the flight reservation screen as a flat list of typed rows, using golfers, discounts and
 * products held by the shared ReservationProvider. download requests a flight price for the
 * provider's resource, game type and flight time. It copies each returned golfer into the
 * provider's player at the same index, stores products and promo codes, and then rebuilds rows.
 * The methods that edit players or discounts change provider state first and then call setupRows,
 * and some also download again so prices follow the change. Observers read the result only through
 * rows.
 */
package cz.seltevex.teetime.ui.reservation.viewmodel

import android.app.Application

import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.model.GameDiscount
import cz.seltevex.teetime.model.GameProduct
import cz.seltevex.teetime.model.GameProductViewModel
import cz.seltevex.teetime.model.Golfer
import cz.seltevex.teetime.model.INamedItem
import cz.seltevex.teetime.model.SpecialNote
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.services.internet.ApiError
import cz.seltevex.teetime.services.internet.ApiErrorType
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.formatted
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.formitems.ListableFormItem

class FlightViewModel(application: Application) : BasicViewModel(application) {

    /**
     * Row kinds for the list, each tagged with an integer view type. gameProduct and
     * gameProductInfo share TYPE_GAME_PRODUCT, so a row's class, not its type code, tells them
     * apart.
     */
    sealed class FlightItemType private constructor(val type: Int) {
        class empty : FlightItemType(TYPE_EMPTY)
        class summary(val summary: String) : FlightItemType(TYPE_SUMMARY)
        class header(val title: String) : FlightItemType(TYPE_HEADER)
        class golferHeader(val title: String, val price: String?, val currency: String?) : FlightItemType(
            TYPE_GOLFER_HEADER)
        class specialNote(val note: SpecialNote) : FlightItemType(TYPE_SPECIAL_NOTE)
        class golfer(val playmate: ReservationProvider.PlaymateViewModel, val order: Int, val hasDiscount: Boolean) : FlightItemType(
            TYPE_GOLFER)

        class golferDiscount(val selector: ListableFormItem<GameDiscount>) : FlightItemType(TYPE_DISCOUNT)
        class gameProduct(val selector: GameProductViewModel) : FlightItemType(TYPE_GAME_PRODUCT)
        class gameProductInfo(val selector: GameProductViewModel) : FlightItemType(TYPE_GAME_PRODUCT)
        class golferDiscountSelector(val selector: ListableFormItem<GameDiscount>) : FlightItemType(
            TYPE_DISCOUNT_SELECTOR)

        class golferProductSelector(val selector: ListableFormItem<GameProduct>) : FlightItemType(
            TYPE_PRODUCT_SELECTOR)

        class golferProduct(val selector: GameProductViewModel) : FlightItemType(TYPE_PRODUCT)
        class insertVoucher : FlightItemType(TYPE_VOUCHER)

        /**
         * View type codes: TYPE_EMPTY is -1 and the others run from 0 to 10.
         */
        companion object {
            const val TYPE_EMPTY = -1
            const val TYPE_SUMMARY = 0
            const val TYPE_GOLFER_HEADER = 1
            const val TYPE_GOLFER = 2
            const val TYPE_DISCOUNT = 3
            const val TYPE_PRODUCT = 4
            const val TYPE_VOUCHER = 5
            const val TYPE_DISCOUNT_SELECTOR = 6
            const val TYPE_PRODUCT_SELECTOR = 7
            const val TYPE_SPECIAL_NOTE = 8
            const val TYPE_GAME_PRODUCT = 9
            const val TYPE_HEADER = 10
        }
    }

    /**
     * Players, products, promo codes and flight data are read from and written to this provider.
     * Apart from specialNote, none of that state is kept in this view model.
     */
    val provider: ReservationProvider = ReservationProvider.shared
    /**
     * Starts empty, and setupRows replaces the whole list on each rebuild.
     */
    val rows = MutableLiveDataNonnull<List<FlightItemType>>(listOf())
    /**
     * Overwritten by every successful download, and becomes null when the response carries no
     * data.
     */
    var specialNote: SpecialNote? = null

    fun download(callback: (() -> Unit)? = null) {
        val resource = provider.resource
        val gameType = provider.gameType
        val flight = provider.flight
        val time = flight?.time
        // If the resource, game type or flight time is missing, the method returns without
        // loading, without a request and without invoking callback.
        if (resource == null || gameType == null || time == null) {
            return
        }
        startLoading()
        ApiCalls.getFlightPrice(time,
            resource.id,
            gameType,
            provider,
            success = { response ->
                specialNote = response.data?.specialNote
                response.data?.let { flightPrice ->
                    flightPrice.golfers?.let { golfers ->
                        golfers.forEachIndexed { index, golfer ->
                            golfer.setupPosition(index)
                            // Golfer i updates player i, so provider.players must hold at least as
                            // many entries as the response returns golfers.
                            provider.players[index].setFromPlaymate(golfer)
                        }
                        provider.updateGameProducts(flightPrice.generalProducts)
                        provider.promoCodes = flightPrice.promoCodes
                        // The callback and the rebuild of rows run only when the response has both
                        // data and golfers. Otherwise only stopLoading runs.
                        callback?.invoke()
                        setupRows()
                    }
                }
                stopLoading()
            },
            error = {
                stopLoading(it)
            })
    }

    fun setupRows() {
        val items = arrayListOf<FlightItemType>()
        // Row order: summary, an optional special note, one block per player, an optional extra
        // products section, then a trailing spacer.
        items.add(FlightItemType.summary(summary = gameSummary))
        specialNote?.let {
            if (it.text?.isNotEmpty() == true) {
                items.add(FlightItemType.specialNote(note = it))
            }
        }
        provider.players.forEachIndexed { order, playmate ->
            items.add(
                FlightItemType.golferHeader(
                    title = "${localized(R.string.PLAYER)}  ${order + 1}",
                    price = playmate.totalPrice?.formatted(),
                    currency = provider.flight?.currency
                )
            )
            // hasDiscount is true only while the player has a selected discount.
            items.add(FlightItemType.golfer(playmate, order, playmate.selectedDiscount != null))
            if (playmate.discounts.isNotEmpty()) {
                // A single discount gets a plain discount row and two or more get a selector. A
                // player with no discounts gets neither.
                if (playmate.discounts.size == 1) {
                    items.add(FlightItemType.golferDiscount(ListableFormItem(playmate.selectedDiscount, playmate.discounts)))
                }
                else {
                    items.add(FlightItemType.golferDiscountSelector(ListableFormItem(playmate.selectedDiscount, playmate.discounts)))
                }
            }

            // Upselling products are left out of the per-player rows. Products with a non-empty
            // note use the gameProduct row and the rest use golferProduct.
            playmate.productsVM
                .filter { !it.product.upsellingProduct }
                .forEach {
                    if (it.product.note.isNullOrEmpty()) {
                        items.add(FlightItemType.golferProduct(it))
                    } else {
                        items.add(FlightItemType.gameProduct(it))
                    }
                }
        }
        // The extra products section, with its spacer and header, appears only when
        // provider.gameProducts is non-empty.
        provider.gameProducts.takeIf { it.isNotEmpty() }?.let {
            items.add(FlightItemType.empty())
            items.add(FlightItemType.header(localized(R.string.CHOOSE_MORE_PRODUCTS)))
            it.forEach {
                items.add(FlightItemType.gameProduct(it))
            }
        }
        items.add(FlightItemType.empty()) // to increase scroll to the last item
        rows.value = items
    }

    /**
     * Rows are rebuilt right away so the change shows before the refreshed prices arrive. download
     * then rebuilds them again.
     */
    fun removePlayer(at:Int) {
        provider.removePlayer(at)
        setupRows()
        download()
    }

    fun setGolfer(golfer: Golfer, at: Int) {
        provider.setPlayer(at, golfer)
        setupRows()
        download()
    }

    fun selectItem(item: INamedItem?) {
        if (item != null) {
            when(item) {
                is GameDiscount -> {
                    // The player is found by the discount's playerPosition. Only discounts flagged
                    // isDangerous trigger a new price download. Items that are not a GameDiscount,
                    // or a null item, only rebuild rows.
                    provider.players[item.playerPosition].selectedDiscount = item
                    if (item.isDangerous) {
                        download()
                    }
                }
            }
        }
        setupRows()
    }

    fun deselectItem(item: INamedItem?) {
        if (item != null) {
            when(item) {
                is GameDiscount -> {
                    // Mirrors selectItem: clears the player's discount and downloads again only
                    // for isDangerous discounts.
                    provider.players[item.playerPosition].selectedDiscount = null
                    if (item.isDangerous) {
                        download()
                    }
                }
            }
        }
        setupRows()
    }

    fun verifyVoucher(voucher: String, position: Int) {
        // If no player exists at position, no voucher is stored, but the download still runs.
        provider.getPlayerFor(position)?.requestedVoucher = voucher
        // dangerous request - must load new discounts in order to verify voucher
        download {
            // check new discounts for voucher and request the same
            val playerFor = provider.getPlayerFor(position)
            if (playerFor != null) {
                // Takes the first discount whose idDiscount contains the voucher.
                val discount = playerFor.discounts.find { it.idDiscount.contains(voucher) }
                if (discount == null) {
                    playerFor.requestedVoucher = null
                    // If no discount matches, the request is cleared so it is not sent again, and
                    // a client error is posted for the UI.
                    error.value = ApiError(ApiErrorType.CLIENT, localized(R.string.NO_VOUCHER_FOUND))
                } else {
                    // selectItem stores the discount and rebuilds rows. If the discount is
                    // isDangerous, it also starts another download.
                    this.selectItem(discount)
                }
            }
        }
    }

    /**
     * Recomputed from the provider on each access, so it reflects the current players.
     */
    private val gameSummary: String
        get() {
            return provider.getSummary()
        }

    /**
     * Always returns true.
     */
    fun submit(): Boolean {
        return true
    }
}
