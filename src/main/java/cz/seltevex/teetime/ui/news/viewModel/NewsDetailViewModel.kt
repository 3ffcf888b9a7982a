/*
 * Fetches one news item's detail from a given address and publishes it in detail, which starts as
 * null. Loading stops before detail is set. A response without a detail leaves the previous value
 * in place.
 */
package cz.seltevex.teetime.ui.news.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cz.seltevex.teetime.model.CourseNewsDetail
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel

class NewsDetailViewModel(application: Application) : BasicViewModel(application, false) {

    val detail: MutableLiveData<CourseNewsDetail?> = MutableLiveData(null)

    fun download(url: String) {
        startLoading()

        ApiCalls.getCourseNewsDetail(
            url = url,
            success = {
                stopLoading()
                it.detail?.let{ detail.value = it }
            },
            error = { stopLoading(it) }
        )
    }
}
