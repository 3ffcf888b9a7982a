/*
 * Shows one TournamentResult as four text views inside a FrameLayout root. setModel stores the
 * model, raises bit 0x1 and requests a rebind. executeBindings clears the flags in one locked step
 * and, when either the model bit or the full-refresh bit is set, copies the golfer name, order
 * string, formatted scores and score into the views. No view is found by id alone, so both lookup
 * tables stay null.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RvTournamentResultItemBindingImpl extends RvTournamentResultItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Holds the order text; the base class has no public field for this view, so it is kept here.
     */
    @NonNull
    private final android.widget.TextView mboundView1;

    public RvTournamentResultItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root at 0, order text at 1, and the three public text views at 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RvTournamentResultItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags mapBindings used to locate the views once they are stored.
        this.golferNameTextView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.scoreTextView.setTag(null);
        this.scoreTotalTextView.setTag(null);
        setRootTag(root);
        // Schedules the first pass; until then the initializer leaves every bit set, so
        // hasPendingBindings already reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, which meets the 0x3 mask even if a pending 0x1 is overwritten, so
                // every view is refreshed.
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
        // Only this id reaches setModel; any other id returns false with the model unchanged.
        if (24 == variableId) {
            setModel((cz.seltevex.teetime.model.TournamentResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable cz.seltevex.teetime.model.TournamentResult Model) {
        // The model is written before its bit is raised, so a pass seeing 0x1 reads the new value.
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
            // Clearing inside the lock keeps a concurrent setModel's bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String modelFormattedScores = null;
        java.lang.String modelGolferName = null;
        java.lang.String modelScore = null;
        cz.seltevex.teetime.model.TournamentResult model = mModel;
        java.lang.String modelOrderStr = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model all four strings stay null and are written anyway, replacing
                // the previous row's text.
                if (model != null) {
                    // read model.formattedScores
                    modelFormattedScores = model.getFormattedScores();
                    // read model.score
                    modelScore = model.getScore();
                    // read model.orderStr
                    modelOrderStr = model.getOrderStr();
                    // read model.golferName
                    modelGolferName = model.getGolferName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.golferNameTextView, modelGolferName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelOrderStr);
            // The formatted scores go to scoreTextView and the plain score string goes to the
            // total view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreTextView, modelFormattedScores);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreTotalTextView, modelScore);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
