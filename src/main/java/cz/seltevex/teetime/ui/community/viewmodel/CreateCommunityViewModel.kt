/*
 * Drives a form that either creates a new community or edits an existing one, depending on whether
 * community is set. The name and description inputs are bound to LiveData fields that the
 * community setter fills in. Selecting the create button routes through select to submitCommunity.
 * Both paths skip work on an empty name, wrap the API call in startLoading and stopLoading, and
 * set created to true on success.
 */
package cz.seltevex.teetime.ui.community.viewmodel

import android.app.Application
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.MutableLiveData

import cz.seltevex.teetime.R
import cz.seltevex.teetime.model.Community
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.FormViewModel
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.formitems.ButtonItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.TextInputItem
import cz.seltevex.teetime.utils.localized

class CreateCommunityViewModel(application: Application) : FormViewModel(application) {

    /**
     * Posting setupForm delays it until construction finishes; called directly here, it would run
     * before the properties declared below, such as nameField and createButton, are initialized.
     */
    init {
        Handler(Looper.getMainLooper()).postDelayed({
            setupForm()
        }, 100)
    }

    /**
     * A non-null community copies its name and description into the inputs; null leaves the
     * current text unchanged.
     */
    var community: Community? = null
        set(value) {
            field = value
            value?.let {
                nameField.value = it.name
                descriptionField.value = it.description
            }
        }

    var pendingImage: ImageData? = null

    val intval = 5

    val nameField = MutableLiveData("")
    val descriptionField = MutableLiveData("")
    /**
     * Set to true after a successful create or update; nothing here resets it.
     */
    val created = MutableLiveDataNonnull(false)

    /**
     * Kept as a field so that select can recognise the tapped item by comparison.
     */
    val createButton = ButtonItem(localized(R.string.CREATE))

    override fun setupForm() {
        val items: MutableList<FormItem> = mutableListOf()

        items.add(HeaderItem(localized(R.string.COMMUNITY_NAME)))
        items.add(TextInputItem(
                nameField,
                localized(R.string.ENTER_COMMUNITY_NAME),
                false,
                1,
        ))

        items.add(HeaderItem(localized(R.string.COMMUNITY_DESCRIPTION)))
        items.add(TextInputItem(
                descriptionField,
                localized(R.string.ENTER_COMMUNITY_DESCRIPTION),
                false,
                1,
        ))

        items.add(HeaderItem(localized(R.string.COMMUNITY_IMAGE)))
        items.add(createButton)
        formItems.value = items
    }

    /**
     * A set community means editing, so it is updated; otherwise a new one is created.
     */
    fun submitCommunity() {
        community?.let {
            updateCommunity()
        } ?: run {
            createCommunity()
        }
    }

    fun createCommunity() {
        // A null or empty name aborts before loading starts, so no request is sent.
        val name = nameField.value ?: return
        if (name.isEmpty()) return

        startLoading()

        ApiCalls.createCommunity(
                name = name,
                description = descriptionField.value ?: "",
                success = {
                    created.value = true
                    stopLoading()
                },
                error = { error ->
                    stopLoading(error)
                },
        )
    }

    fun updateCommunity() {
        val id = community?.id
        val name = nameField.value
        // Needs both an existing id and a non-empty name; otherwise it returns without a request.
        if (id == null || name == null || name.isEmpty()) return

        startLoading()

        ApiCalls.updateCommunity(
                id = id,
                name = name,
                description = descriptionField.value ?: "",
                success = {
                    if (pendingImage != null) {
                        created.value = true
                    } else {
                        created.value = true
                    }
                    stopLoading()
                },
                error = { error ->
                    stopLoading(error)
                },
        )
    }

    override fun select(type: FormItem) {
        when (type) {
            createButton -> submitCommunity()
        }
    }

}
