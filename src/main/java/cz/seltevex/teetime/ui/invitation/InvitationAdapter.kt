/*
 * Renders the invitation screen's rows in a RecyclerView, turning each ViewType entry into a view
 * holder chosen by its integer type. setData replaces the whole list, getItemViewType reports each
 * entry's type, onCreateViewHolder inflates a matching holder and onBindViewHolder fills it from
 * the entry at that position. Button taps go back to the supplied ClickListener with the tapped
 * ViewType entry.
 */
package cz.seltevex.teetime.ui.invitation

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvFormButtonItemBinding
import cz.seltevex.teetime.databinding.RvInvitationItemBinding
import cz.seltevex.teetime.model.FriendInvitation
import cz.seltevex.teetime.ui.BasicClickListener
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.ui.home.EmptyViewHolder
import cz.seltevex.teetime.ui.invitation.InvitationViewModel.ViewType
import cz.seltevex.teetime.utils.formitems.ButtonItem

/**
 * The context is used only to inflate empty rows; the other row kinds inflate from the parent's
 * context.
 */
class InvitationAdapter(val clickListener: ClickListener<ViewType>, val context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	/**
	 * Read by position both in the button click lambda and in binding, so it must match what
	 * RecyclerView was last told.
	 */
	var items: ArrayList<ViewType> = ArrayList()

	/**
	 * Clears and refills the list in place and then signals a full change, so every row is
	 * rebound; an empty input leaves zero rows.
	 */
	fun setData(items: List<ViewType>){
		this.items.clear()
		this.items.addAll(items)
		notifyDataSetChanged()
	}

    /**
     * Returns the Int carried by the sealed ViewType entry; TYPE_EMPTY (-1) has no case in
     * onCreateViewHolder and so falls to the else branch.
     */
    override fun getItemViewType(position: Int) = items[position].type

    inner class InvitationViewHolder(val binding: RvInvitationItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FriendInvitation) {
            binding.model = item
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewType.TYPE_BUTTON ->
                RvFormButtonItemBinding
                        .inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        ).let {
                            // The lambda looks up items[position] at tap time, so it forwards
                            // whatever entry sits at that position then, not the entry the holder
                            // was created for.
                            FormAdapter.ButtonViewHolder(it).listen { position, _ ->
                                clickListener.onClick(items[position])
                            }
                        }

            ViewType.TYPE_INVITATION ->
                InvitationViewHolder(
                    RvInvitationItemBinding
                        .inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                )
            else -> {
                val inflater = LayoutInflater.from(context)
                val view = inflater.inflate(R.layout.rv_empty_item, parent, false)
                EmptyViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        // Holder and entry are both type-checked; if they disagree nothing is bound, and empty
        // holders are never bound at all.
        when (holder) {
            is FormAdapter.ButtonViewHolder -> {
                if (item is ViewType.button)
                    // Wraps the button text in a ButtonItem and passes a listener that forwards
                    // this bound entry itself.
                    holder.bind(ButtonItem(item.text), object: BasicClickListener {
                        override fun onClick() {
                            clickListener.onClick(item)
                        }
                    })
            }
            is InvitationViewHolder -> if (item is ViewType.invitation)
                holder.bind(item.data)
        }
    }

    override fun getItemCount() = items.size
}
