/*
 * Fetches a course's resources from the API only while its resource list is empty. It raises the
 * isDownloading flag for the duration of the request and lowers it on success or error.
 */
package cz.seltevex.teetime.data

import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.MutableLiveDataNonnull

object ResourceProvider {

    val isDownloading = MutableLiveDataNonnull(false)

    fun ensureDownloaded(course: Course) {

        if (course.resources.isEmpty()) {
            isDownloading.value = true

            ApiCalls.getCourseResources(course.id,
                    success = { response ->
                        response.data?.let {
                            // A response with null data leaves the list empty, so the next call
                            // will request it again.
                            course.resources = it
                        }
                        isDownloading.value = false

                    },
                    error = {
                        isDownloading.value = false
                    }
            )
        }

    }

}
