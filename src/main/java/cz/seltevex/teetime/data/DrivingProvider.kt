/*
 * Tracks one pending purchase through the shared instance: course, product and count, from which
 * price and currency derive.
 */
package cz.seltevex.teetime.data

import cz.seltevex.teetime.model.ProductCount
import cz.seltevex.teetime.model.SaleProduct
import cz.seltevex.teetime.model.SaleProductCourse

class DrivingProvider : Payable() {


    companion object{
        var shared = DrivingProvider()
    }

    override fun clear() {
        shared = DrivingProvider()
    }

    var iotFlow : Boolean = false

    var course: SaleProductCourse? = null
        set(value) {
            // Changing an already set course resets the purchase into a fresh shared instance
            // holding the new course.
            if (field != null) {
                clear(value)
            }
            field = value
        }

    var product : SaleProduct? = null
    var count : ProductCount? = null

    /**
     * For example, price 250.0 and count 3 give 750.0, and the result is null if either is
     * missing.
     */
    override val totalPrice: Double?
        get() {
            val price = product?.price
            val count = count?.count
            if(price!=null && count!=null) {
                return price * count
            }
            return null
        }
    override val currency: String?
        get() = product?.currency


    fun clear(course: SaleProductCourse? = null) {
        clear()
        // The fresh instance has no course yet, so this assignment does not recurse into clear.
        shared.course = course
        course?.name?.let { print(it) }
    }
}
