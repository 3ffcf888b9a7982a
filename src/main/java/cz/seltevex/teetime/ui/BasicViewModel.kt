/*
 * Base view model that exposes loading, error and empty-data state as LiveData for screens to
 * observe. It also provides main-thread and IO coroutine scopes that share one Job, which is
 * cancelled when the model is cleared.
 */
package cz.seltevex.teetime.ui

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import cz.seltevex.teetime.R
import cz.seltevex.teetime.services.internet.ApiError
import cz.seltevex.teetime.utils.localized

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

private typealias NullableError = ApiError?

open class BasicViewModel(application: Application, val supportsPullToRefresh: Boolean = false) : AndroidViewModel(application) {
    val isLoading = MutableLiveData(false)
    val error = MutableLiveData<NullableError>(null)
    val noData = MutableLiveData(false)
    var noDataMessage = MutableLiveDataNonnull(localized(R.string.NO_DATA))

    // Both scopes share this parent, so cancelling it stops their coroutines together.
    private val job = Job()
    val scopeMainThread = CoroutineScope(job + Dispatchers.Main)
    protected val scopeIO = CoroutineScope(job + Dispatchers.IO)

    // Setting value on LiveData must happen on the main thread.
    fun startLoading() {
        this.isLoading.value = true
    }

    // Without an argument this clears the error, so a successful load removes any earlier error.
    fun stopLoading(apiError: ApiError? = null) {
        this.isLoading.value = false
        this.error.value = apiError
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}
