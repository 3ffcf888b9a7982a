package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the bio row from an IGolfer: the profile picture, full name and handicap, and the
 * club and member number, each hidden when missing.
 */
public class RvUserBioItemBindingImpl extends RvUserBioItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view here is found through its binding tag, so no id map is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;


    public RvUserBioItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at 0, tagged views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RvUserBioItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.clubView.setTag(null);
        this.hcpView.setTag(null);
        this.memberNumberView.setTag(null);
        this.nameView.setTag(null);
        this.profilePicture.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (24 == variableId) {
            setModel((cz.seltevex.teetime.model.IGolfer) variable);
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.seltevex.teetime.model.IGolfer model = mModel;
        cz.seltevex.teetime.ui.ImageData modelImage = null;
        java.lang.String modelFullName = null;
        java.lang.String modelHcp = null;
        java.lang.String modelClubName = null;
        java.lang.String modelMemberNumber = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // read model.image
                modelImage = model != null ? model.getImage() : null;
                // read model.fullName
                modelFullName = model != null ? model.getFullName() : null;
                // read model.hcp
                modelHcp = model != null ? model.getHcp() : null;
                // read model.clubName
                modelClubName = model != null ? model.getClubName() : null;
                // read model.memberNumber
                modelMemberNumber = model != null ? model.getMemberNumber() : null;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.hideForNull(this.clubView, modelClubName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clubView, modelClubName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hcpView, modelHcp);
            cz.seltevex.teetime.ui.BindingAdapterKt.hideForNull(this.memberNumberView, modelMemberNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memberNumberView, modelMemberNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, modelFullName);
            // A golfer without a picture is passed on as null, so a recycled row drops the old photo.
            cz.seltevex.teetime.ui.BindingAdapterKt.profileImageData(this.profilePicture, modelImage);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
