/*
 * Loads the course news list for the news screen, starting a fetch as soon as the view model is
 * created. A successful response replaces rows only when it carries a news list, and both outcomes
 * end the loading state.
 */
package cz.seltevex.teetime.ui.news

import android.app.Application
import cz.seltevex.teetime.model.CourseNews
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull

class NewsViewModel(application: Application) : BasicViewModel(application, false) {

    /**
     * Starts as an empty list, so observers never get null before the first response.
     */
    val rows: MutableLiveDataNonnull<List<CourseNews>> = MutableLiveDataNonnull(emptyList())

    init{
        download()
    }

    fun download() {
        startLoading()

        ApiCalls.getCourseNews(
            url = "https://api.sluzby.cz/v2/firms/1398966/langs/cs/own/golf/news?pageNum=1&pageSize=40",
            success = {
                it.news?.let{ rows.value = it}
                stopLoading()
            },
            error = { stopLoading(it) }
        )
    }
}
