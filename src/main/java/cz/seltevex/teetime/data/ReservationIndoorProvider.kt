package cz.seltevex.teetime.data

import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.model.CourseTargetType
import cz.seltevex.teetime.services.internet.ApiCalls
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ReservationIndoorProvider:CourseProvider(CourseTargetType.indoor) {

    override fun ensureDownloaded(countryId:Int, force:Boolean, callback: ((List<Course>)->Unit)?) {
        CoroutineScope(Dispatchers.IO).launch {
            val localData = getCourses(countryId)
            // Downloads only when forced or nothing is stored for this country; otherwise the
            // callback gets the stored courses.
            if (force || localData.isEmpty()) {
                CoroutineScope(Dispatchers.Main).launch {
                    isDownloading.value = true

                    ApiCalls.getSimulators(countryId, {
                        val data = it.data
                        // When the response has no data the cache is kept and no callback runs;
                        // only the downloading flag is reset.
                        if (data!=null) {
                            cache.clear()
                            cache.addAll(data)
                            isDownloading.value = false
                            callback?.invoke(data)
                        } else {
                            isDownloading.value = false
                        }
                    },{
                        // On failure only the flag is reset; cache and callback are untouched.
                        isDownloading.value = false
                    })
                }
            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    callback?.invoke(localData)
                }
            }
        }
    }


}
