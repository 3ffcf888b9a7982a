package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.model.BenefitCard
import cz.seltevex.teetime.model.BenefitVoucher
import cz.seltevex.teetime.model.WalletCard

/**
 * The golfer's wallet: benefit cards, wallet cards and three voucher lists. Every list defaults to
 * null, so a missing key leaves that part absent.
 */
data class WalletResponse(
    @SerializedName("BenefitCards")
    @Expose
    val benefitCards: List<BenefitCard>? = null,
    @SerializedName("WalletCards")
    @Expose
    val walletCards: List<WalletCard>? = null,
    @SerializedName("AppliedVouchers")
    @Expose
    val appliedVouchers: List<BenefitVoucher>? = null,
    @SerializedName("NotAppliedVouchers")
    @Expose
    val notAppliedVouchers: List<BenefitVoucher>? = null,
    @SerializedName("ValidVouchers")
    @Expose
    val validVouchers: List<BenefitVoucher>? = null,
)
