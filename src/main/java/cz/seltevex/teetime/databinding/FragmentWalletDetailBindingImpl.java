/*
 * Shows one wallet card from a WalletDetailViewModel. It observes the model's card LiveData and
 * reads the card's logo, artwork, holder and barcode into five child views of a root frame.
 * setViewModel and LiveData changes only set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock. Every mask it tests is 0x7, so any
 * pending bit refreshes all five views together.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentWalletDetailBindingImpl extends FragmentWalletDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all six views are found through their binding tags as slots 0 to 5, which is
     * why mapBindings is given size 6.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public FragmentWalletDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentWalletDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the card LiveData, registered as id 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so the first pass re-reads the card and updates every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 52 is accepted, cast to WalletDetailViewModel. Any other id returns
        // false.
        boolean variableSet = true;
        if (52 == variableId) {
            setViewModel((cz.seltevex.teetime.ui.user.viewmodel.WalletDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2 so the next pass reads the card from the new model. With a null model, every
     * derived value stays null and nulls go to the views.
     */
    @Override
    public void setViewModel(@Nullable cz.seltevex.teetime.ui.user.viewmodel.WalletDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    /**
     * Local field 0 is the card LiveData; any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCard((androidx.lifecycle.MutableLiveData<cz.seltevex.teetime.model.WalletCard>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x1 and asks for a rebind.
     */
    private boolean onChangeViewModelCard(androidx.lifecycle.MutableLiveData<cz.seltevex.teetime.model.WalletCard> ViewModelCard, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock lets changes made during this pass be
        // picked up by the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.seltevex.teetime.ui.ImageData viewModelCardArtImage = null;
        java.lang.String viewModelCardBarcode = null;
        cz.seltevex.teetime.model.WalletCard viewModelCard = null;
        java.lang.String viewModelCardHolder = null;
        java.lang.String viewModelCardArtworkUrl = null;
        cz.seltevex.teetime.ui.ImageData viewModelCardLogoImage = null;
        androidx.lifecycle.MutableLiveData<cz.seltevex.teetime.model.WalletCard> viewModelCard$ = null;
        cz.seltevex.teetime.ui.user.viewmodel.WalletDetailViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCard()
                        viewModelCard$ = viewModel.getCard();
                    }
                    // Re-registers slot 0 with the current card LiveData, which may be null.
                    // Swapping the model stops observation of the old model's card.
                    updateLiveDataRegistration(0, viewModelCard$);


                    if (viewModelCard$ != null) {
                        // read viewModel.getCard().getValue()
                        viewModelCard = viewModelCard$.getValue();
                    }


                    // When the card value is null, the artwork URL, both images, the holder and
                    // the barcode all stay null, and those nulls are passed on to the views.
                    if (viewModelCard != null) {
                        // read viewModel.Card.artworkUrl
                        viewModelCardArtworkUrl = viewModelCard.getArtworkUrl();
                        // read viewModel.Card.artImage
                        viewModelCardArtImage = viewModelCard.getArtImage();
                        // read viewModel.Card.logoImage
                        viewModelCardLogoImage = viewModelCard.getLogoImage();
                        // read viewModel.Card.holder
                        viewModelCardHolder = viewModelCard.getHolder();
                        // read viewModel.Card.barcode
                        viewModelCardBarcode = viewModelCard.getBarcode();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The second image view receives both the artwork URL through hideForNull and the art
            // image through imageData. The barcode feeds both the eanValue image and the text view
            // below it.
            cz.seltevex.teetime.ui.BindingAdapterKt.imageData(this.mboundView1, viewModelCardLogoImage);
            cz.seltevex.teetime.ui.BindingAdapterKt.hideForNull(this.mboundView2, viewModelCardArtworkUrl);
            cz.seltevex.teetime.ui.BindingAdapterKt.imageData(this.mboundView2, viewModelCardArtImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCardHolder);
            cz.seltevex.teetime.ui.BindingAdapterKt.eanValue(this.mboundView4, viewModelCardBarcode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelCardBarcode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.card
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
