/*
 * Base view model that keeps the form rows as non-null LiveData; getFor returns the row at an
 * index and throws when out of range.
 */
package cz.seltevex.teetime.ui

import android.app.Application
import cz.seltevex.teetime.utils.formitems.FormItem

abstract class FormViewModel(application: Application): SearchableViewModel(application) {
    val formItems = MutableLiveDataNonnull(listOf<FormItem>())

    open fun setupForm(){}

    open fun select(type: FormItem) {}

    fun getFor(row: Int) = formItems.value[row]

}
