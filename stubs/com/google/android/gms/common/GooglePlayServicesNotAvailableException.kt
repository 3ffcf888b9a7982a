// Stand-in for Google Play services' GooglePlayServicesNotAvailableException (Play services can't
// run here): the error a Play services entry point reports when the services are missing.
package com.google.android.gms.common

class GooglePlayServicesNotAvailableException(val errorCode: Int) :
    Exception("Google Play services not available ($errorCode)")
