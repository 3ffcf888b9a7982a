// Stand-in for the itimetraveler wheel picker's adapter (io.itimetraveler.widget.adapter), which is
// not served here: the app says how many columns (components) and rows there are and makes each
// row's view; WheelPicker asks it. Only the members the app calls.
package io.itimetraveler.widget.adapter

import android.view.View
import android.view.ViewGroup
import io.itimetraveler.widget.picker.WheelPicker

abstract class PickerAdapter {
    abstract fun numberOfComponentsInWheelPicker(wheelPicker: WheelPicker): Int

    abstract fun numberOfRowsInComponent(component: Int): Int

    abstract fun onCreateView(parent: ViewGroup, row: Int, component: Int): View

    abstract fun onBindView(parent: ViewGroup, convertView: View, row: Int, component: Int)
}
