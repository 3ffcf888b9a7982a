// Stand-in for Google Maps' BitmapDescriptor and BitmapDescriptorFactory (Play services can't run
// here): a marker icon is kept as the drawable resource it comes from.
package com.google.android.gms.maps.model

import androidx.annotation.DrawableRes

class BitmapDescriptor internal constructor(@DrawableRes val resourceId: Int)

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromResource(@DrawableRes resourceId: Int): BitmapDescriptor = BitmapDescriptor(resourceId)
}
