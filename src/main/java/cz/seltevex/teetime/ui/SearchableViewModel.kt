/*
 * Adds a search-mode flag, starting false, and a search text, starting empty.
 */
package cz.seltevex.teetime.ui

import android.app.Application

open class SearchableViewModel(application: Application, supportsPullToRefresh: Boolean = false) :
    BasicViewModel(application = application, supportsPullToRefresh) {
    val searchMode = MutableLiveDataNonnull(false);
    val searchText = MutableLiveDataNonnull("")
}
