package cz.seltevex.teetime.utils

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * Glide's generated API (GlideApp) needs Glide's annotation processor; this object forwards the
 * calls the binding adapters make to Glide itself.
 */
object GlideApp {
    fun with(context: Context): RequestManager = Glide.with(context)
}
