/*
 * Holds both database instances, created from the application context when first accessed.
 */
package cz.seltevex.teetime.data

import cz.seltevex.teetime.TeeTimeApplication

object DatabaseProvider {

    val database = TeeTimeDatabase.getInstance(TeeTimeApplication.applicationContext())
    val managerDatabase = ManagerDatabase.getInstance(TeeTimeApplication.applicationContext())

}
