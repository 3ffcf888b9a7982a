/*
 * Copies four strings from a TournamentCategoryInfo into the row's text views. setModel sets bit
 * 0x1 and requests a rebind, and invalidateAll sets 0x2. executeBindings reads and clears the
 * flags and reads the model when either bit is set. The model is not observed, so changes inside
 * the same model object appear only after setModel or invalidateAll is called again.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cz.seltevex.teetime.model.TournamentCategoryInfo;

public class RvTournCategoryItemBindingImpl extends RvTournCategoryItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private  long mDirtyFlags = -1L;

    public RvTournCategoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped from the layout. The super call decides which index feeds which
        // field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RvTournCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The index order differs from the parameter order: index 4 becomes the name view and
        // index 3 the system view. Reordering these arguments would swap those two texts.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The tags are reset to null once mapBindings has used them to locate the views.
        this.RelativeLayout1.setTag(null);
        this.catCorrectionTextView.setTag(null);
        this.catHcpTextView.setTag(null);
        this.catNameTextView.setTag(null);
        this.catSystemTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This full-refresh bit falls inside the 0x3 mask used in executeBindings, so it
                // rebinds every text view.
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
        // Only the model id is handled. Any other id returns false.
        if (24 == variableId) {
            setModel((TournamentCategoryInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable TournamentCategoryInfo Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no observed field can report a change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setModel that arrives mid-bind
            // sets a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.seltevex.teetime.model.TournamentCategoryInfo model = mModel;
        java.lang.String name = null;
        java.lang.String gameHcpStr = null;
        java.lang.String gameCorrection = null;
        java.lang.String playingSystem = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves all four strings null, so every view is cleared rather than
            // keeping the previous values.
            if (model != null) {
                // read model.name
                name = model.getName();
                // read model.gameWithHcpStr
                gameHcpStr = model.getGameWithHcpStr();
                // read model.gameWithCorrectionStr
                gameCorrection = model.getGameWithCorrectionStr();
                // read model.playingSystem
                playingSystem = model.getPlayingSystem();
            }
        }
        // For example, after setModel, dirtyFlags is 0x1. Since 0x1 & 0x3 is nonzero, all four
        // views are set together.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.catCorrectionTextView, gameCorrection);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.catHcpTextView, gameHcpStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.catNameTextView, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.catSystemTextView, playingSystem);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
