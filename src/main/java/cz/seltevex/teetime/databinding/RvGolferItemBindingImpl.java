/*
 * Shows a golfer in a row: a round avatar, a favorite icon, the full name, the member number, the
 * club name and the handicap, plus an action image, in a FrameLayout root. The constructor maps
 * eight slots, keeps seven views in private fields and gives the action image to the superclass.
 * setModel raises bit 0x1 and requests a rebind. executeBindings then reads the golfer and writes
 * every bound view, showing either the club name or the member number. setSelectedDiscount only
 * stores its value: bit 0x2 is never raised and executeBindings never reads the value.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.blackbridge.R;

public class RvGolferItemBindingImpl extends RvGolferItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // actionView has no binding expression, so it is located by id into slot 7, the last of
        // the eight.
        sViewsWithIds.put(R.id.actionView, 7);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.ImageView avatarView;
    @NonNull
    private final android.widget.ImageView favoriteView;
    @NonNull
    private final android.widget.TextView nameView;
    @NonNull
    private final android.widget.TextView memberNumberView;
    @NonNull
    private final android.widget.TextView clubNameView;
    @NonNull
    private final android.widget.TextView hcpView;

    public RvGolferItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 for the root, 1–6 for the bound views in the order assigned below, 7 for
        // actionView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RvGolferItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (android.widget.ImageView) bindings[1];
        this.avatarView.setTag(null);
        this.favoriteView = (android.widget.ImageView) bindings[2];
        this.favoriteView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[3];
        this.nameView.setTag(null);
        this.memberNumberView = (android.widget.TextView) bindings[4];
        this.memberNumberView.setTag(null);
        this.clubNameView = (android.widget.TextView) bindings[5];
        this.clubNameView.setTag(null);
        this.hcpView = (android.widget.TextView) bindings[6];
        this.hcpView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The null flag is 0x4 here because bits 0x1 and 0x2 belong to model and
                // selectedDiscount; it lies inside the 0x5 mask that executeBindings tests.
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
        // 24 selects model and 41 selects selectedDiscount; any other id is refused with false,
        // and a value of the wrong type fails its cast.
        if (24 == variableId) {
            setModel((cz.seltevex.teetime.model.IGolfer) variable);
        }
        else if (41 == variableId) {
            setSelectedDiscount((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable cz.seltevex.teetime.model.IGolfer Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    /**
     * This raises no dirty bit, sends no notification and requests no rebind, so setting only this
     * value leaves the views as they are.
     */
    public void setSelectedDiscount(@Nullable java.lang.Boolean SelectedDiscount) {
        this.mSelectedDiscount = SelectedDiscount;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so changes made during the pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showMemberNumber = false;
        cz.seltevex.teetime.model.FavoriteStatus modelFavoriteStatus = null;
        java.lang.String modelMemberNumber = null;
        java.lang.String modelClubName = null;
        java.lang.String modelFullName = null;
        java.lang.String modelHcpJavaLangStringHCP = null;
        cz.seltevex.teetime.ui.ImageData modelImage = null;
        cz.seltevex.teetime.model.IGolfer model = mModel;
        java.lang.String modelHcp = null;
        boolean showClubName = false;

        // 0x5 is the model bit plus the null bit; bit 0x2 is left out, so selectedDiscount alone
        // never triggers this block.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null model leaves every string null, which makes showClubName false and
                // showMemberNumber true.
                if (model != null) {
                    // read model.favoriteStatus
                    modelFavoriteStatus = model.getFavoriteStatus();
                    // read model.image
                    modelImage = model.getImage();
                    // read model.clubName
                    modelClubName = model.getClubName();
                    // read model.fullName
                    modelFullName = model.getFullName();
                    // read model.hcp
                    modelHcp = model.getHcp();
                    // read model.memberNumber
                    modelMemberNumber = model.getMemberNumber();
                }


                // the member number is shown only when there is no club name
                showClubName = modelClubName != null;
                // Exactly one of the two flags is true. A club name such as "Oak Hill" gives
                // showClubName true and showMemberNumber false, and a null club name reverses
                // them.
                showMemberNumber = modelClubName == null;
                // read ("HCP " + model.hcp)
                modelHcpJavaLangStringHCP = ("HCP " + modelHcp);
        }
        // Java string concatenation writes null as "null", so a missing handicap gives the text
        // "HCP null", and a handicap of "12.4" gives "HCP 12.4".
        if ((dirtyFlags & 0x5L) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.roundImageData(this.avatarView, modelImage);
            cz.seltevex.teetime.ui.BindingAdapterKt.favoriteIcon(this.favoriteView, modelFavoriteStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, modelFullName);
            // Each text view's visibility is set before its text, and the hidden view still
            // receives its value, which may be null.
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.memberNumberView, showMemberNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memberNumberView, modelMemberNumber);
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.clubNameView, showClubName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clubNameView, modelClubName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hcpView, modelHcpJavaLangStringHCP);
        }
    }
    /**
     * All bits set at first; the constructor's invalidateAll replaces this with 0x4 before any
     * pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): selectedDiscount
        flag 2 (0x4L): null
    flag mapping end*/
}
