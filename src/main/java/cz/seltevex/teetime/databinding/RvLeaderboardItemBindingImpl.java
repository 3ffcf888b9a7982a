/*
 * Pushes one LeaderboardRow onto the leaderboard row views: golfer name, order string, round
 * image, played hole and final result value. setModel records the row and sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2 for a full refresh. When either bit is set, executeBindings reads
 * every needed field of the row and writes all five views in one pass. The order TextView and the
 * ImageView are held only as private fields in this class.
 */
package cz.seltevex.teetime.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RvLeaderboardItemBindingImpl extends RvLeaderboardItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final ImageView mboundView2;

    public RvLeaderboardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the FrameLayout root, 1 the order TextView, 2 the ImageView, and 3 to 5
        // the name, score and total TextViews passed to the parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RvLeaderboardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.golferNameTextView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.scoreTextView.setTag(null);
        this.scoreTotalTextView.setTag(null);
        setRootTag(root);
        // Starts with the full-refresh bit so the first pass writes every view. With a null model
        // that pass writes null to all of them.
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
        // 24 is the id setModel reports through notifyPropertyChanged. Any other id returns false
        // and changes nothing.
        if (24 == variableId) {
            setModel((cz.seltevex.teetime.model.LeaderboardRow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable cz.seltevex.teetime.model.LeaderboardRow Model) {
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
            // Takes the snapshot and resets the flags under the lock. A setModel that lands
            // mid-pass sets its bit afresh and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelName = null;
        cz.seltevex.teetime.model.LeaderboardRow model = mModel;
        java.lang.String scoreTotalGetValue = null;
        java.lang.String modelOrderStr = null;
        cz.seltevex.teetime.model.LeaderboardResult modelFinalResult = null;
        java.lang.String modelPlayedHole = null;
        cz.seltevex.teetime.ui.ImageData modelImage = null;

        // 0x3 covers both a new model and a full refresh. When the model is null, every local
        // stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                // read model.name
                modelName = model.getName();
                // read model.finalResult
                modelFinalResult = model.getFinalResult();
                // read model.playedHole
                modelPlayedHole = model.getPlayedHole();
                // read model.image
                modelImage = model.getImage();
                // read model.orderStr
                modelOrderStr = model.getOrderStr();
            }


            // A row with no final result leaves scoreTotalGetValue null. The total view then gets
            // null text instead of keeping what an earlier row wrote.
            if (modelFinalResult != null) {
                // read model.finalResult.value
                scoreTotalGetValue = modelFinalResult.getValue();
            }
        }
        // Uses the same mask as the read block, so any change rewrites all five views; the model
        // is the only variable.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.golferNameTextView, modelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelOrderStr);
            // roundImageData receives the ImageData itself, which is null when the row or its
            // image is missing.
            cz.seltevex.teetime.ui.BindingAdapterKt.roundImageData(this.mboundView2, modelImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreTextView, modelPlayedHole);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreTotalTextView, scoreTotalGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
