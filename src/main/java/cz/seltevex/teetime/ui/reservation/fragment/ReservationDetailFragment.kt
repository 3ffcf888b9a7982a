/*
 * Shows a reservation's details as a list of form rows. The reservation passed in the fragment
 * arguments is put into the view model's data, and the view model's form items are fed to the
 * adapter through an observer. Wildcard rows are drawn by the nested adapter as a QR code built
 * from the row's string data, and all other rows fall back to the shared form adapter.
 */
package cz.seltevex.teetime.ui.reservation.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.databinding.RvImageItemBinding
import cz.seltevex.teetime.model.IReservationItem
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.reservation.viewmodel.ReservationDetailViewModel
import cz.seltevex.teetime.utils.BarcodeHelper
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.WildcardItem

class ReservationDetailFragment : BasicFragment(), ClickListener<FormItem> {

    private val viewModel by viewModels<ReservationDetailViewModel>()

    private lateinit var adapter: FormAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentRecyclerviewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_recyclerview, container, false)
        val view = binding.root
        // The fragment acts as both click listener and owning fragment for the adapter. The
        // adapter must exist before the observer below can call setData on it.
        adapter = ReservationDetailAdapter(this, this)

        view.findViewById<RecyclerView>(R.id.recycler_view).let {
            it.adapter = adapter
        }

        setupLoading(viewModel)
        // Observed with the view's lifecycle owner, so updates stop when the view is destroyed and
        // each newly created view registers its own observer.
        viewModel.formItems.observe(viewLifecycleOwner, Observer {
            adapter.setData(it)
        })

        // Both extras are checked in turn. If both hold an IReservationItem, the self check-in one
        // is read second and is the value left in data. A missing bundle, a missing key or a value
        // of another type leaves data unchanged.
        arguments?.let { bundle ->
            bundle.getSerializable(RESERVATION_EXTRA)?.takeIf { it is IReservationItem }?.let { viewModel.data.value = it as IReservationItem }
        }

        arguments?.let { bundle ->
            bundle.getSerializable(SELF_CHECKIN_EXTRA)?.takeIf { it is IReservationItem }?.let { viewModel.data.value = it as IReservationItem }
        }

        // Lets LiveData used in the layout's binding expressions refresh the bound views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return view
    }

    override fun onClick(value: FormItem) {
    }

    /**
     * Extends the shared form adapter with one extra view type for image rows.
     */
    class ReservationDetailAdapter(clickListener: ClickListener<FormItem>, fragment: Fragment) : FormAdapter(clickListener, fragment) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            when (viewType) {
                // View type TYPE_WILDCARD gets an image row; every other type falls through to the base form
                // adapter.
                FormItem.TYPE_WILDCARD -> {
                    val inflater = LayoutInflater.from(parent.context)
                    val binding = RvImageItemBinding.inflate(inflater, parent, false)
                    return ImageViewHolder(binding)
                }
            }
            return super.onCreateViewHolder(parent, viewType)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // An ImageViewHolder whose item is not a WildcardItem with String data receives no new
            // image in this call.
            val item = items[position]
            if (holder is ImageViewHolder) {
                when (item) {
                    is WildcardItem -> {
                        (item.data as? String)?.let {
                            // The string is encoded into a QR bitmap at size 600 anew on every
                            // bind, with no caching between binds.
                            holder.bind(BarcodeHelper.generateQRCode(it, 600))
                        }
                    }
                }
            } else {
                super.onBindViewHolder(holder, position)
            }
        }

        inner class ImageViewHolder(val binding: RvImageItemBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(image: Bitmap) {
                binding.imageView.setImageBitmap(image)
                binding.executePendingBindings()
            }
        }
    }

    companion object {
        /**
         * Bundle keys under which callers pass the reservation; both are read in onCreateView.
         */
        val SELF_CHECKIN_EXTRA = "SELF_CHECK_EXTRA"
        val RESERVATION_EXTRA = "RESERVATION_EXTRA"
    }

}
