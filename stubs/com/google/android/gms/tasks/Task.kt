// Stand-in for Google Play services' Task (Play services can't run here): a task completed once,
// with a result or an exception; listeners run on the main looper, as the real ones do.
package com.google.android.gms.tasks

import android.os.Handler
import android.os.Looper

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}

open class Task<T>(private val value: T?, val exception: Exception? = null) {
    val isSuccessful: Boolean get() = exception == null
    val result: T get() = getResult(RuntimeException::class.java)

    @Suppress("UNCHECKED_CAST")
    fun <X : Throwable> getResult(exceptionType: Class<X>): T {
        exception?.let { if (exceptionType.isInstance(it)) throw exceptionType.cast(it)!! else throw RuntimeException(it) }
        return value as T
    }

    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        Handler(Looper.getMainLooper()).post { listener.onComplete(this) }
        return this
    }

    /** Runs only when the task succeeded, with its result. */
    @Suppress("UNCHECKED_CAST")
    fun addOnSuccessListener(listener: OnSuccessListener<T>): Task<T> {
        if (isSuccessful) Handler(Looper.getMainLooper()).post { listener.onSuccess(value as T) }
        return this
    }
}
