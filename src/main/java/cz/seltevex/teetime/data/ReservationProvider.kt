/*
 * Holds the state of one tee-time reservation being built, as a process-wide instance in the
 * companion's shared field, and derives its price, payment flags and a summary text from it.
 * Setting flight rebuilds the players list from the flight's selected count, and each
 * PlaymateViewModel tracks one player's discount and product choices. Setters cascade: changing an
 * already set course swaps shared for a fresh instance, and secondFlight re-runs the flight
 * setter. Price and flag methods read players, gameProducts and the chosen discount together.
 */
package cz.seltevex.teetime.data

import cz.seltevex.teetime.R
import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.model.GameDiscount
import cz.seltevex.teetime.model.GameProduct
import cz.seltevex.teetime.model.GameProductViewModel
import cz.seltevex.teetime.model.GameType
import cz.seltevex.teetime.model.Golfer
import cz.seltevex.teetime.model.IGolfer
import cz.seltevex.teetime.model.Playmate
import cz.seltevex.teetime.model.ReservationFlight
import cz.seltevex.teetime.model.ReservationItem
import cz.seltevex.teetime.model.Resource
import cz.seltevex.teetime.model.SimulatorDuration
import cz.seltevex.teetime.utils.formatted
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.shortDate

import org.threeten.bp.LocalDate

class ReservationProvider : Payable() {

    /**
     * A first assignment only stores the value; replacing a non-null course resets shared to a new
     * instance that carries the new course, while this instance keeps its own field.
     */
    var course: Course? = null
        set(value) {
            if (field != null) {
                this@ReservationProvider.clear(value)
            }
            field = value
        }
    var day: LocalDate? = null

    var reservationId: Int? = null

    var resource: Resource? = null

    /**
     * Any previous players and their selections are discarded: selectedCount 3 gives the logged-in
     * golfer (or an anonymous player) plus two anonymous ones, all priced in the flight's
     * currency.
     */
    var flight: ReservationFlight? = null
        set(value) {
            field = value
            if (value == null) return
            val player = if (UserManager.isLogged()) {
                val profile = UserManager.current
                createPlayerFromGolfer(profile!!)
            } else {
                createAnonymousPlayer()
            }
            val items = listOf(
                player,
                if (value.selectedCount >= 2) createAnonymousPlayer() else null,
                if (value.selectedCount >= 3) createAnonymousPlayer() else null,
                if (value.selectedCount >= 4) createAnonymousPlayer() else null
            )
            players = items.filterNotNull().map { p -> PlaymateViewModel(p, value.currency) }.toMutableList()
        }

    override fun clear() {
        shared = ReservationProvider()
    }

    /**
     * The new instance has no course yet, so assigning newCourse to it does not trigger another
     * reset.
     */
    fun clear(newCourse: Course? = null) {
        this@ReservationProvider.clear()
        shared.course = newCourse
        newCourse?.name?.let { System.out.print(it) }
    }

    fun clearPlayers() { players = mutableListOf() }

    fun createPlayerFromGolfer(golfer: IGolfer): Playmate {
        val p = Playmate()
        p.golfer = golfer
        return p
    }

    fun createAnonymousPlayer(): Playmate = Playmate()

    /**
     * A flight that requires nine holes overrides whatever game type was stored.
     */
    var gameType: GameType? = null
        get() = if (flight?.requiredGameType == GameType.nine) GameType.nine else field

    var secondResources: List<Resource>? = null
        set(value) {
            field = value
            // With resource id 5 and candidates [5, 7], id 7 is picked; with no resource the first
            // candidate is used, and a list holding only id 5 falls back to that same first entry.
            secondResource = value?.find { v -> resource == null || v.id != resource?.id } ?: secondResources?.firstOrNull()
        }
    var secondFlight: ReservationFlight? = null
        set(value) {
            field = value
            // re-runs the flight setter so the players are rebuilt
            flight = flight
        }

    var secondResource: Resource? = null
    var promoCodes: List<GameDiscount>? = null
        set(value) {
            field = value
            selectedPromoCode = null
        }
    var selectedPromoCode: GameDiscount? = null
    var referenceReservation: ReservationItem? = null
    var simulatorDuration: SimulatorDuration? = null

    class PlaymateViewModel(playmate: Playmate, val currency: String?) : Playmate() {

        var requestedVoucher: String? = null
        var selectedDiscount: GameDiscount? = null
        var productsVM: MutableList<GameProductViewModel> = mutableListOf()

        init {
            this.golfer = playmate.golfer
            setFromPlaymate(playmate)
        }

        /**
         * Selections survive a refresh by matching ids: the discount by idDiscount and products by
         * idProduct, so entries missing from the new playmate become unselected.
         */
        fun setFromPlaymate(playmate: Playmate) {
            discounts = playmate.discounts
            discounts.forEach { it.currency = currency }
            selectedDiscount?.let { d -> selectedDiscount = playmate.discounts.find { d.idDiscount == it.idDiscount } }
            val selected = productsVM.filter { p -> p.selected }.map { p -> p.product.idProduct }
            productsVM = playmate.products.map { GameProductViewModel(it, selected.contains(it.idProduct)) }.toMutableList()
            productsVM.forEach { it.product.currency = currency }
            basicPrice = playmate.basicPrice
            isForPrepayment = playmate.isForPrepayment
            isForReception = playmate.isForReception
        }

        /**
         * Null when there is no basic price; otherwise the discount price replaces the basic
         * price, e.g. basic 1000, discount 800 and selected products 200 give 1000.
         */
        val totalPrice: Double?
            get() {
                val basic = this.basicPrice ?: return null
                val products = this.productsVM.filter { it.selected }.sumOf { it.product.price }
                return if (selectedDiscount == null) basic + products else selectedDiscount?.price!! + products
            }

        fun getFormattedTotalPrice() = totalPrice?.let { formatted(it, currency) }

        fun getFormattedBasicPrice() = this.basicPrice?.let { formatted(it, currency) }

        fun getDiscountedPrice() = this.basicPrice?.let { this.selectedDiscount?.price ?: it }

        fun getFormattedDiscountPrice() = getDiscountedPrice()?.let { formatted(it, currency) }

        /**
         * A selected discount decides the reception flag; without one the playmate's own flag
         * applies, and every selected product must also allow reception.
         */
        fun isAllForReception() = productsVM.all { p -> !p.selected || p.product.isForReception } && (this.selectedDiscount?.isForReception ?: super.isForReception)

        fun isAllForPrepayment() = productsVM.all { p -> !p.selected || p.product.isForPrepayment } && (this.selectedDiscount?.isForPrepayment ?: super.isForPrepayment)
    }

    override val currency: String? get() = flight?.currency
    enum class ReservationMode { create, join, move}
    var mode = ReservationMode.create
    var players: MutableList<PlaymateViewModel> = mutableListOf()
    var gameProducts: MutableList<GameProductViewModel> = mutableListOf()// TODO: prejmenovat třídu na GameProductVM

    /**
     * Product selections are carried over by idProduct, and every product is stamped with the
     * current flight's currency.
     */
    fun updateGameProducts(products: List<GameProduct>) {
        val selected = gameProducts.filter { p -> p.selected }.map { p -> p.product.idProduct }
        gameProducts = products.map { GameProductViewModel(it, selected.contains(it.idProduct)) }.toMutableList()
        gameProducts.forEach { it.product.currency = currency }
    }

    fun getPlayersCount(): Int = players.size

    /**
     * Positions past the end are ignored instead of throwing.
     */
    fun removePlayer(position: Int) { if (position < players.size) players.removeAt(position)}

    /**
     * The position must already exist in players; the new entry starts with no discount or product
     * selected.
     */
    fun setPlayer(position: Int, golfer: Golfer) { players[position] = PlaymateViewModel(playmate = createPlayerFromGolfer(golfer), currency = flight?.currency); players[position].golfer }

    fun getPlayerFor(position: Int): PlaymateViewModel? = if (position < players.size) players[position] else null

    /**
     * Simulator games are priced only by the chosen duration; otherwise players with no basic
     * price add nothing to the sum.
     */
    override val totalPrice: Double? get() {
        if (gameType == GameType.simulator) return simulatorDuration?.price
        val fromPlayers = players.mapNotNull { it.totalPrice }.sum()
        val fromProducts = gameProducts.filter { it.selected }.sumOf { it.product.price }
        return fromPlayers + fromProducts
    }

    fun getAllIdentified(): Boolean = players.all{ p -> p.isIdentified() }

    fun isAllForReception(): Boolean = players.all { it.isAllForReception() } && gameProducts.filter { it.selected }.all { it.product.isForReception }

    fun isAllForPrepayment(): Boolean = players.all { it.isAllForPrepayment() } && gameProducts.filter{ it.selected }.all{ p -> p.product.isForPrepayment }

    /**
     * Returns an empty string until course, resource, game type, flight and flight time are all
     * set.
     */
    fun getSummary(): String {
        val course = this.course ?: return ""
        val resource = this.resource ?: return ""
        val gameType = this.gameType ?: return ""
        val flight = this.flight ?: return ""
        val time = flight.time ?: return ""

        if (gameType == GameType.simulator) {
            return String.format(
                localized(R.string.GAME_SUMMARY_TIME_SIMULATOR),
                shortDate(time.toLocalDate()), time.toLocalTime().toString(), course.name, resource.name
            )
        }

        var second = ""
        val time2 = secondFlight?.time
        val secondResource = secondResource
        // The second-nine line is appended only when both the second flight's time and the second
        // resource exist.
        if (time2 != null && secondResource != null) {
            second += "\n" + String.format(
                localized(R.string.GAME_SUMMARY_TIME_COURSE_2ND_NINE),
                time2.toLocalTime().toString(), secondResource.name
            )
        }

        return String.format(
            localized(R.string.GAME_SUMMARY_TIME_COURSE),
            gameType,
            shortDate(time.toLocalDate()),
            time.toLocalTime().toString(),
            course.name,
            resource.name
        ) + second
    }

    companion object {
        /**
         * Replaced wholesale by clear(), so references to an older instance keep stale state.
         */
        var shared = ReservationProvider()
    }
}
