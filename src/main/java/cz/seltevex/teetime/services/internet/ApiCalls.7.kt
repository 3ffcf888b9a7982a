package cz.seltevex.teetime.services.internet

import android.util.Base64
import android.util.Log
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.BalanceResponse
import cz.seltevex.teetime.model.CourseLocation
import cz.seltevex.teetime.model.DrivingIOTMachine
import cz.seltevex.teetime.model.Profile
import cz.seltevex.teetime.model.SaleProduct
import cz.seltevex.teetime.model.SaleProductCourse
import cz.seltevex.teetime.services.internet.dto.GeneralArrayResponse
import cz.seltevex.teetime.services.internet.dto.GeneralObjectResponse
import cz.seltevex.teetime.services.internet.dto.GeneralResponse
import cz.seltevex.teetime.services.location.GpsCoords

object ApiCalls {

    /**
     * Key under which every golfer-scoped call sends the golfer id. It is shared so that all
     * requests use the same parameter name.
     */
    private val ID_GOLFER: String

    /**
     * No parameters are sent, so the list does not depend on the logged-in user.
     */
    fun getCoursesForProductSale(
        success: (GeneralArrayResponse<SaleProductCourse>) -> Unit,
        error: ((ApiError) -> Unit)? = null,
    ) {
        HttpClient.executeJsonRequest(Router.SaleProductCourses(), success, error)
    }

    fun getSaleProducts(
        idCourse: Int,
        success: (GeneralArrayResponse<SaleProduct>) -> Unit,
        error: ((ApiError) -> Unit)? = null,
    ) {
        var params = mutableMapOf<String, Any>("idCourse" to idCourse)
        // The golfer id is added only when a user is logged in. Without one, the request goes out
        // with idCourse alone rather than failing.
        UserManager.current?.id?.let { params[ID_GOLFER] = it }
        HttpClient.executeJsonRequest(Router.SaleProducts(params), success, error)
    }

    fun getDrivingBalance(
        idCourse: Int,
        success: (GeneralObjectResponse<BalanceResponse>) -> Unit,
        error: ((ApiError) -> Unit)? = null,
    ) {
        var params = mutableMapOf<String, Any>("idCourse" to idCourse)
        UserManager.current?.id?.let { params[ID_GOLFER] = it }
        HttpClient.executeJsonRequest(Router.DrivingBalance(params), success, error)
    }

    fun getDrivingIOTMachnies(
        idCourse: Int,
        success: (GeneralArrayResponse<DrivingIOTMachine>) -> Unit,
        error: ((ApiError) -> Unit)? = null,
    ) {
        var params = mutableMapOf<String, Any>("idCourse" to idCourse)
        UserManager.current?.id?.let { params[ID_GOLFER] = it }
        HttpClient.executeJsonRequest(Router.DrivingIOTMachines(params), success, error)
    }

    fun drivingWithdrawIOT(
        idCourse: Int,
        machineId: String,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null,
    ) {
        // Both the course and the machine are sent. As with the other driving calls, the golfer id
        // is attached only when a user is present.
        var params = mutableMapOf<String, Any>("idCourse" to idCourse, "machineId" to machineId)
        UserManager.current?.id?.let { params[ID_GOLFER] = it }
        HttpClient.executeJsonRequest(Router.DrivingWithdraw(params), success, error)
    }

    fun getNearestCourses(
        from: GpsCoords,
        success: (GeneralArrayResponse<CourseLocation>) -> Unit,
        error: ((ApiError) -> Unit)? = null,
    ) {
        var params = mutableMapOf<String, Any>("latitude" to from.latitude, "longitude" to from.longitude)
        // Only the coordinates are sent. The result does not depend on who is logged in.
        HttpClient.executeJsonRequest(Router.NearestCourses(params), success, error)
    }

    fun getCoursesInRange(
        leftTop: GpsCoords,
        rightBottom: GpsCoords,
        success: (GeneralArrayResponse<CourseLocation>) -> Unit,
        error: ((ApiError) -> Unit)? = null,
    ) {
        // The top-left corner supplies the start values and the bottom-right corner the end
        // values. Swapping the arguments reverses both ranges, so latStart stays the top latitude
        // only if callers keep this order.
        var params = mutableMapOf<String, Any>("latStart" to leftTop.latitude, "latEnd" to rightBottom.latitude, "lonStart" to leftTop.longitude, "lonEnd" to rightBottom.longitude)
        HttpClient.executeJsonRequest(Router.CoursesInRange(params), success, error)
    }

    fun updateGolferPhoto(
        image: ByteArray?,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null,
    ) {
        if (image != null) {
            // Requires a logged-in user, because current!! throws when no one is logged in.
            // Base64.DEFAULT wraps the encoded output with line breaks every 76 characters, so the
            // server has to accept wrapped Base64.
            var params = mutableMapOf<String, Any>(ID_GOLFER to UserManager.current!!.id,
                "imgData" to Base64.encodeToString(image, Base64.DEFAULT))
            HttpClient.executeJsonRequest(Router.UpdateProfilePhoto(params), success, error)
        } else {
            // No image given: the current profile photo is removed
            HttpClient.executeJsonRequest(Router.RemoveProfilePhoto(UserManager.current!!.id), success, error)
        }
    }

    fun updateEmail(
        value: String,
        idGolfer: Int,
        success: (GeneralObjectResponse<Profile>) -> Unit,
        error: ((ApiError) -> Unit)? = null,
    ) {
        // The caller passes the golfer id explicitly, and it is not read from UserManager. Each
        // profile update sends just the id and one field through the same UpdateProfile route.
        var params = mutableMapOf<String, Any>(ID_GOLFER to idGolfer, "email" to value)
        HttpClient.executeJsonRequest(Router.UpdateProfile(params), success, error)
    }

    fun updatePhone(
        value: String,
        idGolfer: Int,
        success: (GeneralObjectResponse<Profile>) -> Unit,
        error: ((ApiError) -> Unit)? = null,
    ) {
        var params = mutableMapOf<String, Any>(ID_GOLFER to idGolfer, "cellPhone" to value)
        HttpClient.executeJsonRequest(Router.UpdateProfile(params), success, error)
    }

    fun updatePassword(
        value: String,
        idGolfer: Int,
        success: (GeneralObjectResponse<Profile>) -> Unit,
        error: ((ApiError) -> Unit)? = null,
    ) {
        var params = mutableMapOf<String, Any>(ID_GOLFER to idGolfer, "password" to value)
        HttpClient.executeJsonRequest(Router.UpdateProfile(params), success, error)
    }

    fun getTCoinBalance(
        idGolfer: Int,
        success: (GeneralObjectResponse<BalanceResponse>) -> Unit,
        error: ((ApiError) -> Unit)? = null,
    ) {
        // The caller supplies the golfer id, so this works without consulting the current user.
        var params = mutableMapOf<String, Any>(ID_GOLFER to idGolfer)
        HttpClient.executeJsonRequest(Router.TCoinBalance(params), success, error)
    }

}
