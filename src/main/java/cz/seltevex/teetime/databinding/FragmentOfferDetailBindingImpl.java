/*
 * Implements the offer detail binding. It maps four views, observes the view model's offer
 * LiveData and shows that offer's image data in the image view and its text, through noHtmlText,
 * in the text view. A new view model or a new offer value sets a dirty bit and requests a rebind.
 * executeBindings takes the bits, re-reads the offer, re-registers its observer and applies both
 * values together. The action button is only handed to the superclass.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentOfferDetailBindingImpl extends FragmentOfferDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Only the action button has an id without a binding
        // expression, so it gets fixed slot 3.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.actionButton, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Slot 2; only this class writes it, through the noHtmlText adapter.
     */
    @NonNull
    private final android.widget.TextView textView;
    /**
     * The bits are 0x1 the offer LiveData, 0x2 the view model reference and 0x4 full invalidation.
     * All bits start set, and invalidateAll in the constructor narrows them to 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentOfferDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: root 0, image 1, text 2, action button 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentOfferDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed LiveData slot, used for offer. The superclass gets the button and the image
        // view by their slots.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        // Clearing the tags removes the markers that mapBindings read; the action button is not
        // cleared here.
        this.imageView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (android.widget.TextView) bindings[2];
        this.textView.setTag(null);
        setRootTag(root);
        // Schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so the next pass rebinds every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 52 is routed to setViewModel; any other id returns false.
        if (52 == variableId) {
            setViewModel((cz.seltevex.teetime.ui.messages.OfferDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cz.seltevex.teetime.ui.messages.OfferDetailViewModel ViewModel) {
        // A null model makes the next pass send null image data and null text to the adapters and
        // drop the offer observer.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOffer((androidx.lifecycle.MutableLiveData<cz.seltevex.teetime.model.PartnerOffer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOffer(androidx.lifecycle.MutableLiveData<cz.seltevex.teetime.model.PartnerOffer> ViewModelOffer, int fieldId) {
        // Only fieldId 0, the change of the whole value, marks the offer dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change during binding starts another
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        cz.seltevex.teetime.ui.messages.OfferDetailViewModel viewModel = mViewModel;
        // model.offer
        androidx.lifecycle.MutableLiveData<cz.seltevex.teetime.model.PartnerOffer> viewModelOffer = null;
        // model.offer.getValue()
        cz.seltevex.teetime.model.PartnerOffer viewModelOfferGetValue = null;
        // model.offer.getValue().imageData
        cz.seltevex.teetime.ui.ImageData viewModelOfferGetValueImageData = null;
        // model.offer.getValue().text
        java.lang.String viewModelOfferGetValueText = null;

        // 0x7 is every bit, so any change re-reads the model, the offer, its value, then imageData
        // and text.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read model.offer
                    viewModelOffer = viewModel.getOffer();
                }
                // Registering null drops the previous observer. A new LiveData is watched, so its
                // updates reach onFieldChange.
                updateLiveDataRegistration(0, viewModelOffer);


                if (viewModelOffer != null) {
                    // read model.offer.getValue()
                    viewModelOfferGetValue = viewModelOffer.getValue();
                }


                // While no offer value is set, both fields stay null and the adapters receive
                // null.
                if (viewModelOfferGetValue != null) {
                    // read model.offer.getValue().imageData
                    viewModelOfferGetValueImageData = viewModelOfferGetValue.getImageData();
                    // read model.offer.getValue().text
                    viewModelOfferGetValueText = viewModelOfferGetValue.getText();
                }
        }
        // Both adapters always run together, so the image and the text always come from the same
        // offer value.
        if ((dirtyFlags & 0x7L) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.imageData(this.imageView, viewModelOfferGetValueImageData);
            cz.seltevex.teetime.ui.BindingAdapterKt.noHtmlText(this.textView, viewModelOfferGetValueText);
        }
    }
}
