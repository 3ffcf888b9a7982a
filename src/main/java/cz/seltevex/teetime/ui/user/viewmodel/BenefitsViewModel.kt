/*
 * Builds the form items for the benefits screen from wallet data downloaded for the current user.
 * Creating the view model starts the download at once. On success the response's lists replace the
 * stored ones, noData is recomputed and setupForm rebuilds formItems. Assigning viewMode also
 * rebuilds the form, which shows wallet cards, benefit credit or vouchers depending on the mode.
 */
package cz.seltevex.teetime.ui.user.viewmodel

import android.app.Application
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.BenefitCard
import cz.seltevex.teetime.model.BenefitVoucher
import cz.seltevex.teetime.model.FakeWallerCard
import cz.seltevex.teetime.model.WalletCard
import cz.seltevex.teetime.model.WalletCardType
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.FormViewModel
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.formitems.EmptyItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.LabelValueItem
import cz.seltevex.teetime.utils.formitems.LinkItem
import cz.seltevex.teetime.utils.formitems.WildcardItem

class BenefitsViewModel(application: Application) : FormViewModel(application) {
    /**
     * If no user is logged in, nothing is loaded and formItems stays unset until viewMode is
     * assigned.
     */
    init {
        download()
    }

    enum class ViewMode {
        cards,
        credit,
        vouchers
    }

    var cards: List<BenefitCard> = emptyList()
    var wallets: List<WalletCard> = emptyList()
    var appliedVouchers: List<BenefitVoucher> = emptyList()
    var notAppliedVouchers: List<BenefitVoucher> = emptyList()
    var validVouchers: List<BenefitVoucher> = emptyList()

    /**
     * Every assignment, even of the current value, rebuilds formItems.
     */
    var viewMode: ViewMode = ViewMode.cards
        set(newVal) {
            field = newVal
            setupForm()
        }

    /**
     * Throws ClassCastException if the item's args hold anything other than a WalletCard.
     */
    fun getCardForItem(value: LinkItem): WalletCard {
        return value.args as WalletCard
    }

    override fun setupForm() {
        val list = mutableListOf<FormItem>()
        if (viewMode == ViewMode.cards) {
            // EmptyItem entries open and close the card list as spacing around the cards.
            list.add(EmptyItem())
            wallets.forEach { card ->
                list.add(WildcardItem(card))
            }
            // For each of gopass and multisport the user has no card for, a placeholder with id -1
            // is added. For example, wallets holding only a gopass card give that card plus a
            // MULTISPORT placeholder.
            if (wallets.none { it.type == WalletCardType.gopass }) {
                //add fake card
                val crd = FakeWallerCard(type = WalletCardType.gopass, id = -1, name = "GOPASS")
                list.add(WildcardItem(crd))
            }
            if (wallets.none { it.type == WalletCardType.multisport }) {
                //add fake card
                val crd = FakeWallerCard(type = WalletCardType.multisport, id = -1, name = "MULTISPORT")
                list.add(WildcardItem(crd))
            }

            list.add(EmptyItem())
        } else if (viewMode == ViewMode.credit){
            if (cards.isNotEmpty()){
                cards.forEach { card ->
                    card.clucardItems?.let { items ->
                        list.add(HeaderItem(card.name!!))
                        items.forEach { item ->
                            val balance = item.balance ?: item.amount
                            if (item.unit.isNullOrEmpty()) {
                                list.add(LabelValueItem(item.name!!, balance))
                            } else {
                                list.add(LabelValueItem(item.name!!, "$balance ${item.unit}"))
                            }
                        }
                    }
                }
            }
        } else if (viewMode == ViewMode.vouchers){
            // Each voucher group gets its own localized header, and an empty group adds neither
            // header nor rows.
            if (validVouchers.isNotEmpty()){
                list.add(HeaderItem(localized(R.string.VALID_VOUCHERS)))
                validVouchers.forEach { card ->
                    list.add(LabelValueItem(card.name, card.value, card.secondLine))
                }
            }
            if (appliedVouchers.isNotEmpty()){
                list.add(HeaderItem(localized(R.string.USED_VOUCHERS)))
                appliedVouchers.forEach { card ->
                    list.add(LabelValueItem(card.name, card.value, card.secondLine))
                }
            }
            if (notAppliedVouchers.isNotEmpty()){
                list.add(HeaderItem(localized(R.string.EXPIRED_VOUCHERS)))
                notAppliedVouchers.forEach { card ->
                    list.add(LabelValueItem(card.name, card.value, card.secondLine))
                }
            }
        }
        formItems.value = list
    }

    fun download() {
        // Without a current user id, loading is never started and the stored lists are left as
        // they are.
        UserManager.current?.id?.let { personId ->
            startLoading()
            // A failed call passes its error to stopLoading and leaves the stored lists and form
            // unchanged.
            ApiCalls.getWallet(personId, { response ->
                response.data?.let {
                    cards = it.benefitCards ?: listOf()
                    wallets = it.walletCards ?: listOf()
                    appliedVouchers = it.appliedVouchers ?: listOf()
                    notAppliedVouchers = it.notAppliedVouchers ?: listOf()
                    validVouchers = it.validVouchers ?: listOf()
                }
                // Vouchers are not counted, so a user who has only vouchers is still flagged as
                // having no data.
                noData.value = (cards.isEmpty() && wallets.isEmpty())
                setupForm()
                stopLoading()
            }, { stopLoading(it) })
        }
    }
}
