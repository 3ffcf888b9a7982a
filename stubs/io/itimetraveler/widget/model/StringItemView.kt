// Stand-in for the itimetraveler wheel picker's text row (io.itimetraveler.widget.model), which is
// not served here: one centred line of text as a row of a WheelPicker column.
package io.itimetraveler.widget.model

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

class StringItemView(private val text: String) {

    fun onCreateView(parent: ViewGroup): View {
        val density = parent.resources.displayMetrics.density
        return TextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (40 * density).toInt())
            gravity = Gravity.CENTER
            textSize = 20f
            text = this@StringItemView.text
        }
    }

    fun onBindView(parent: ViewGroup, convertView: View, row: Int) {
        (convertView as? TextView)?.text = text
    }
}
