/*
 * Wraps an observer so it ignores values delivered while the LiveData's version() is not above the
 * number captured when the wrapper was created. The observe helpers capture that number at
 * registration, which filters out the value replayed to a new observer. Two wrappers are equal
 * exactly when their delegates are equal. That is why removeObserverFreshly can build a new
 * wrapper to remove an earlier one.
 */
package cz.seltevex.teetime.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.version

class FreshObserver<T>(private val delegate: Observer<in T>,
                       private val liveData: LiveData<*>,
                       private val sinceVersion: Int) : Observer<T> {

    override fun onChanged(t: T) {
        if (liveData.version() > sinceVersion) {
            delegate.onChanged(t)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FreshObserver<*>

        if (delegate != other.delegate) return false

        return true
    }

    override fun hashCode(): Int {
        return delegate.hashCode()
    }

}

/**
 * Observes only the values set after this call: the value already held is skipped.
 */
fun <T> LiveData<T>.observeFreshly(owner: LifecycleOwner, observer: Observer<in T>) {
    observe(owner, FreshObserver(observer, this, version()))
}

fun <T> LiveData<T>.observeForeverFreshly(observer: Observer<in T>) {
    observeForever(FreshObserver(observer, this, version()))
}

/**
 * Removes an observer added by observeForeverFreshly; wrappers match by their delegate.
 */
fun <T> LiveData<T>.removeObserverFreshly(observer: Observer<in T>) {
    removeObserver(FreshObserver(observer, this, version()))
}

/**
 * The JVM name keeps this top-level function from clashing with the extension above, since both
 * would compile to a static method taking a LiveData and an Observer.
 */
@JvmName("observeForeverFreshlyOf")
fun <T> observeForeverFreshly(liveData: LiveData<T>, observer: Observer<in T>) = liveData.observeForeverFreshly(observer)
