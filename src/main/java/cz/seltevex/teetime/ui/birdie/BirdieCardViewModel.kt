/*
 * Loads the birdie card once on construction and exposes it as course, which stays null until the
 * first successful response. startLoading and stopLoading bracket each request. A failure passes
 * its ApiError to stopLoading and leaves course unchanged.
 */
package cz.seltevex.teetime.ui.birdie

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.services.internet.ApiError
import cz.seltevex.teetime.services.internet.dto.BirdieCardCourse
import cz.seltevex.teetime.services.internet.dto.BirdieCardResponse
import cz.seltevex.teetime.ui.BasicViewModel

class BirdieCardViewModel(application: Application) : BasicViewModel(application) {
    val course = MutableLiveData<BirdieCardCourse>(null)

    init {
        download()
    }

    fun download() {
        startLoading()
        ApiCalls.getBirdieCard(
            { result: BirdieCardResponse ->
                course.value = result.course
                stopLoading()
            },
            { it: ApiError ->
                stopLoading(it)
            }
        )
    }
}
