// Stand-in for Google Play services' ApiException (Play services can't run here).
package com.google.android.gms.common.api

class ApiException(val statusCode: Int) : Exception("API exception $statusCode")
