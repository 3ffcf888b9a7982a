package androidx.lifecycle

/**
 * LiveData's version counter (package-private in LiveData): it grows by one with each value set.
 */
fun LiveData<*>.version(): Int = getVersion()
