/*
 * Holds integer counters and sums that Gson fills from a JSON response. Each property is bound to
 * its JSON key through @SerializedName, so a Kotlin property can be renamed freely, but the
 * annotation string must match the server's key exactly or that value stays at its default.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to 0, so Kotlin emits a no-argument constructor that Gson can use, and a
 * key that is absent or null leaves its counter at 0 instead of failing. The values are Int, so a
 * number outside the Int range cannot be held in these fields.
 */
data class ManagerOverview(
    @SerializedName("ActualCntGolferOnCourse") @Expose
    var actualCountGolferCourse: Int = 0 ,

    @SerializedName("ActualCntBuggyOnCourse") @Expose
    var actualCountBuggy: Int = 0,

    @SerializedName("ActualCntGolferWithCoach") @Expose
    var actualCountGolferCoach: Int = 0,

    @SerializedName("ActualCntGolferOnAcademy") @Expose
    var actualCountGolferAcademy: Int = 0,

    @SerializedName("DisSumSales") @Expose
    var sumReception: Int = 0,

    @SerializedName("DisCntGpHomeGolfer") @Expose
    var countHomeGolfers: Int = 0,

    @SerializedName("DisCntGpPaidGolfer") @Expose
    var countPayingGolfers: Int = 0,

    @SerializedName("DisSumCoachSales") @Expose
    var salesCoach: Int = 0,

    @SerializedName("DisSumBuggySales") @Expose
    var salesBuggy: Int = 0,

    @SerializedName("DisCntBuggy") @Expose
    var countBuggy: Int = 0,

    @SerializedName("DisCntCoachLesson") @Expose
    var countCoach: Int = 0,

    @SerializedName("DisSumGpSales") @Expose
    var salesFee: Int = 0,

    @SerializedName("ResItemDelete") @Expose
    var cancelledReservations: Int = 0,

    @SerializedName("NsResItemDelete") @Expose
    var nsCancelledReservations: Int = 0,

    @SerializedName("NsDisItemDelete") @Expose
    var deletedItemsOPS: Int = 0,

    @SerializedName("NsDisItemCancel") @Expose
    var cancellationPaidGames: Int = 0,

    @SerializedName("NsDisItemChangePrice") @Expose
    var manualPriceChange: Int = 0,

    @SerializedName("NotArrivedCount") @Expose
    var countUnfinishedReservations: Int = 0
)
