/*
 * Adds wallet card rows to the shared form list adapter and leaves every other row type to the
 * base FormAdapter. Rows of the wildcard type inflate a wallet card layout. Their WildcardItem's
 * data is cast to a WalletCard and bound with a flag that tells whether it is a FakeWallerCard.
 * Clicks on these rows go to the form click listener with the item at the clicked position.
 */
package cz.seltevex.teetime.ui.user.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import cz.seltevex.teetime.databinding.RvWalletCardBinding
import cz.seltevex.teetime.model.FakeWallerCard
import cz.seltevex.teetime.model.WalletCard
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.WildcardItem

class BenefitsAdapter(clickListener: ClickListener<FormItem>, fragment: Fragment)
    : FormAdapter(clickListener, fragment) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // wallet card rows
        if (viewType == FormItem.TYPE_WILDCARD)  {
            val binding = RvWalletCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return WalletCardViewHolder(binding)
                .listen { position, _ ->
                    try {
                        clickListener.onClick(items[position])
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
        }
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is WalletCardViewHolder) {
            // A wildcard row must hold a WalletCard as its data, or this cast throws.
            holder.bind((item as WildcardItem).data as WalletCard)
        } else {
            super.onBindViewHolder(holder, position)
        }

    }

    inner class WalletCardViewHolder(
        val binding: RvWalletCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: WalletCard) {
            binding.model = item
            // The layout receives this flag so it can tell a FakeWallerCard apart from a real
            // card.
            binding.fake = item is FakeWallerCard
            binding.executePendingBindings()
        }

    }

}
