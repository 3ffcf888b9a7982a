/*
 * Fills a played-game row from a PlayedGame. The course, formatted date, type description,
 * formatted handicap, formatted score and name go into six text views. The model is a plain field
 * with no observable slots. The row refreshes only after setModel or invalidateAll sets a dirty
 * bit and executeBindings runs. A change inside the same PlayedGame object is not shown until one
 * of those is called again.
 */
package cz.seltevex.teetime.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RvPlayedgameItemBindingImpl extends RvPlayedgameItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Four views that receive no data are looked up by id into slots 7 to 10. mapBindings
        // fills slots 0 to 6 from the root's other views.
        sViewsWithIds.put(cz.seltevex.teetime.R.id.RelativeLayout1, 7);
        sViewsWithIds.put(cz.seltevex.teetime.R.id.verticalDivider, 8);
        sViewsWithIds.put(cz.seltevex.teetime.R.id.hcpLabel, 9);
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.actionView, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    private long mDirtyFlags = -1;

    public RvPlayedgameItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 11 slots, indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RvPlayedgameItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false. The layout, label, divider and action image are only passed on as
        // references and never receive data.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[8]
            );
        // Tags are cleared on the seven views this class keeps once each one is held.
        this.courseNameTextView.setTag(null);
        this.dateTimeTextView.setTag(null);
        this.gameTypeTextView.setTag(null);
        this.hcpTextView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scoreTextView.setTag(null);
        this.tournamentNameTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh. executeBindings tests 0x3, so either bit triggers the
                // same complete update.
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
        // Only id 24 is accepted, the same id that setModel announces. Any other id returns false
        // and changes nothing.
        if (24 == variableId) {
            setModel((cz.seltevex.teetime.model.PlayedGame) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable cz.seltevex.teetime.model.PlayedGame Model) {
        // The model is stored before flag 0x1 is set, so the scheduled pass reads the new value.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable slots, there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model.getDateFormatted()
        java.lang.String modelDateFormatted = null;
        // model.getScoreFormatted()
        java.lang.String modelScoreFormatted = null;
        // model.getHcpFormatted()
        java.lang.String modelHcpFormatted = null;
        // model
        cz.seltevex.teetime.model.PlayedGame model = mModel;
        // model.getName()
        java.lang.String modelName = null;
        // model.getType().getDescription()
        java.lang.String modelTypeDescription = null;
        // model.getType()
        cz.seltevex.teetime.model.PlayedGameType modelType = null;
        // model.getCourse()
        java.lang.String modelCourse = null;

        // Both flags lead to the same work: every value is read again and all six views are
        // rewritten.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves all six strings null, so the views get null text and the
                // previous model's values are cleared.
                if (model != null) {
                    // read model.getDateFormatted()
                    modelDateFormatted = model.getDateFormatted();
                    // read model.getScoreFormatted()
                    modelScoreFormatted = model.getScoreFormatted();
                    // read model.getHcpFormatted()
                    modelHcpFormatted = model.getHcpFormatted();
                    // read model.getName()
                    modelName = model.getName();
                    // read model.getType()
                    modelType = model.getType();
                    // read model.getCourse()
                    modelCourse = model.getCourse();
                }
                // The type is checked separately. A model with a null type still shows its other
                // fields, and only the game type text becomes null.
                if(modelType != null) {
                    // read model.getType().getDescription()
                    modelTypeDescription = modelType.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.courseNameTextView, modelCourse);
            TextViewBindingAdapter.setText(this.dateTimeTextView, modelDateFormatted);
            TextViewBindingAdapter.setText(this.gameTypeTextView, modelTypeDescription);
            TextViewBindingAdapter.setText(this.hcpTextView, modelHcpFormatted);
            TextViewBindingAdapter.setText(this.scoreTextView, modelScoreFormatted);
            TextViewBindingAdapter.setText(this.tournamentNameTextView, modelName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
