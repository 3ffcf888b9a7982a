/*
 * Binds filter form rows through FormAdapter and changes only one case: a CourseItem whose
 * selector has no items. That row is drawn as an enabled radio row with a visible trash icon, and
 * every other item keeps the superclass binding.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.R
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.utils.formitems.CourseItem
import cz.seltevex.teetime.utils.formitems.FormItem

class FilterAdapter(clickListener: ClickListener<FormItem>, fragment: Fragment) : FormAdapter(clickListener, fragment) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (item is CourseItem && item.selector.items.isEmpty()) {
            // The cast requires FormAdapter to create a RadioViewHolder for this item's view type;
            // any other holder throws ClassCastException.
            val radioHolder = holder as RadioViewHolder
            radioHolder.bind(item)
            radioHolder.itemView.findViewById<ImageView>(R.id.actionView).setImageResource(R.drawable.ic_trash)
            radioHolder.itemView.findViewById<ImageView>(R.id.actionView).visibility = View.VISIBLE
            radioHolder.itemView.setEnabled(true);

        } else {
            super.onBindViewHolder(holder, position)
        }
    }

}
