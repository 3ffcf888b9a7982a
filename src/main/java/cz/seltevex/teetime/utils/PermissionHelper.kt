/*
 * Checks whether the application context currently holds a given runtime permission, true only for
 * PERMISSION_GRANTED.
 */
package cz.seltevex.teetime.utils

import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import cz.seltevex.teetime.TeeTimeApplication

object PermissionHelper {

    fun hasPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
                TeeTimeApplication.applicationContext(),
                permission) == PackageManager.PERMISSION_GRANTED
    }
}
