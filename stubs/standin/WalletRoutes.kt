// Stand-in web service routes of benefits and wallet cards, the manager overview and the driving range.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import standin.StandInServer.Companion.array
import standin.StandInServer.Companion.obj
import standin.StandInServer.Companion.str

object WalletRoutes {
    private fun JsonObject.int(name: String) = get(name)?.takeIf { !it.isJsonNull }?.asInt

    /** A voucher that can still be used: not applied and not expired. */
    fun isValid(voucher: JsonObject) = voucher.get("Applied")?.asBoolean != true && voucher.get("Expires").asLong > System.currentTimeMillis() / 1000

    fun register(server: StandInServer) = with(server) {

        // Benefits: the golfer's wallet cards, club card credit and vouchers (valid, used, expired).
        route("GetWallet") { call ->
            val golfer = golfer(call.rest.firstOrNull()?.toIntOrNull() ?: throw Refusal("idGolfer is missing")).int("IdGolfer")
            val vouchers = objects("vouchers").filter { it.int("IdGolfer") == golfer }
            obj("Data" to obj().apply {
                add("WalletCards", array(objects("walletCards").filter { it.int("IdGolfer") == golfer }))
                add("BenefitCards", array(objects("benefitCards").filter { it.int("IdGolfer") == golfer }))
                add("ValidVouchers", array(vouchers.filter { isValid(it) }))
                add("AppliedVouchers", array(vouchers.filter { it.get("Applied")?.asBoolean == true }))
                add("NotAppliedVouchers", array(vouchers.filter { it.get("Applied")?.asBoolean != true && !isValid(it) }))
            })
        }
        // GoPass (CareCloud) log in: the account is then paired with the golfer.
        route("LoginCareCloud") { call ->
            val golfer = golfer(call.int("idGolfer")).int("IdGolfer")
            val account = objects("careCloudAccounts").firstOrNull { it.str("UserName") == call.string("username") && it.str("Password") == call.string("password") }
                ?: throw Refusal("Wrong GoPass user name or password.")
            account.addProperty("IdGolfer", golfer)
            obj()
        }
        route("GetCareCloudCards") { call ->
            val golfer = call.int("idGolfer")
            val account = objects("careCloudAccounts").firstOrNull { it.int("IdGolfer") == golfer } ?: throw Refusal("No GoPass account is paired.")
            obj("Data" to (account.get("Cards") ?: JsonArray()))
        }
        route("RegisterWalletCard") { call ->
            val golfer = golfer(call.int("idGolfer")).int("IdGolfer")
            val barcode = call.string("barCode").ifBlank { throw Refusal("barCode is missing") }
            val type = call.string("cardType")
            if (type != "GOPASS" && type != "MULTISPORT") throw Refusal("unknown card type $type")
            if (objects("walletCards").any { it.str("BarCode") == barcode && it.str("WalletType") == type }) throw Refusal("The card $barcode is already registered.")
            list("walletCards").add(obj("IdWalletCard" to nextId("walletCards", "IdWalletCard"), "IdGolfer" to golfer, "Name" to type,
                "WalletType" to type, "BarCode" to barcode, "HolderName" to call.params.get("holderName")?.asString, "IsValid" to true))
            obj()
        }

        // Manager overview: the course's figures summed over the days in [dateFrom, dateTo), for a user
        // who manages the course. The figures of now from the course's current record.
        route("GetCourseManagerStat") { call ->
            val idCourse = call.int("idCourse")
            val manager = objects("golfers").firstOrNull { it.int("IdUser") == call.int("idUser") } ?: throw Refusal("unknown user")
            if (manager.getAsJsonArray("ManagerCourses")?.none { it.asJsonObject.int("IdCourse") == idCourse } != false) throw Refusal("You do not manage this course.")
            val from = call.string("dateFrom").toLong()
            val to = call.string("dateTo").toLong()
            val days = objects("managerDays").filter { it.int("IdCourse") == idCourse && it.get("Date").asLong >= from && it.get("Date").asLong < to }
            val stats = obj()
            days.flatMap { it.keySet() }.filter { it != "IdCourse" && it != "Date" }.toSet().forEach { key ->
                stats.addProperty(key, days.sumOf { it.int(key) ?: 0 })
            }
            if (call.string("includeActual") == "true") {
                objects("managerNow").firstOrNull { it.int("IdCourse") == idCourse }?.entrySet()?.forEach { (key, value) -> if (key != "IdCourse") stats.add(key, value) }
            }
            obj("Data" to stats)
        }

        // Driving range: the courses that sell baskets, their products, purchases and the golfer's credit.
        fun range(idCourse: Int) = objects("drivingRanges").firstOrNull { it.int("IdCourse") == idCourse } ?: throw Refusal("no driving range at course $idCourse")
        fun product(id: Int) = objects("saleProducts").firstOrNull { it.int("IdProduct") == id } ?: throw Refusal("unknown product $id")
        // Baskets bought and paid, less the baskets drawn from the machines.
        fun balance(golfer: Int, idCourse: Int) =
            (objects("drivingBalances").firstOrNull { it.int("IdGolfer") == golfer && it.int("IdCourse") == idCourse }?.int("Baskets") ?: 0) +
                objects("purchases").filter { it.int("IdGolfer") == golfer && it.int("IdCourse") == idCourse && it.get("Paid").asBoolean }
                    .sumOf { it.int("Amount")!! * (product(it.int("IdProduct")!!).int("Baskets") ?: 1) } -
                objects("drawings").count { it.int("IdGolfer") == golfer && it.int("IdCourse") == idCourse }

        route("GetSaleProductsCourses") {
            obj("Data" to array(objects("drivingRanges").map { range -> course(range.int("IdCourse")!!).deepCopy().apply { addProperty("MachineType", range.str("MachineType")) } }))
        }
        route("GetSaleProducts") { call ->
            val idCourse = call.int("idCourse").also { range(it) }
            obj("Data" to array(objects("saleProducts").filter { it.int("IdCourse") == idCourse }))
        }
        // One order line (idProduct1, amount1, price1); a free order is paid at once, a paid one by
        // the payment that follows.
        route("MakePurchase") { call ->
            val golfer = golfer(call.int("idGolfer")).int("IdGolfer")!!
            val product = product(call.int("idProduct1"))
            val amount = call.int("amount1")
            if (amount < 1) throw Refusal("amount1 must be at least 1")
            if (call.string("price1").toDouble() != product.get("Price").asDouble || call.string("currencyCode") != product.str("CurrencyCode")) {
                throw Refusal("The price of ${product.str("Name")} has changed.")
            }
            val id = nextId("purchases", "IdShopCart")
            list("purchases").add(obj("IdShopCart" to id, "IdGolfer" to golfer, "IdCourse" to product.int("IdCourse"), "IdProduct" to product.int("IdProduct"),
                "Amount" to amount, "TotalPrice" to amount * product.get("Price").asDouble, "Paid" to (product.get("Price").asDouble == 0.0)))
            obj("Data" to obj("IdShopCart" to id))
        }
        route("GetArialRest") { call ->
            val idCourse = call.int("idCourse").also { range(it) }
            obj("Data" to obj("Amount" to balance(call.int("idGolfer"), idCourse)))
        }
        route("GetMachineDevices") { call -> obj("Data" to (range(call.int("idCourse")).get("Machines") ?: JsonArray())) }
        // Draws one basket from a machine of the course.
        route("SetArialIotDrawing") { call ->
            val idCourse = call.int("idCourse")
            val golfer = call.int("idGolfer")
            val machine = call.string("machineId")
            if (range(idCourse).getAsJsonArray("Machines")?.none { it.asJsonObject.str("ID") == machine } != false) throw Refusal("unknown machine $machine")
            if (balance(golfer, idCourse) < 1) throw Refusal("No baskets left.")
            list("drawings").add(obj("IdGolfer" to golfer, "IdCourse" to idCourse, "MachineId" to machine))
            obj()
        }
    }
}
