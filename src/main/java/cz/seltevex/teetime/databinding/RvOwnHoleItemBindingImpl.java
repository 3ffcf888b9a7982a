/*
 * Binds one hole row. Five text views show the index, par, my-par, distance and handicap index of
 * the model's hole, and an editable score field stays in two-way sync with the model's score
 * LiveData. Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits and refreshes only the views they cover.
 * Edits in the score field flow back through scoreTextViewandroidTextAttrChanged into model.score.
 * That same score holder is observed in local field slot 0, so a change to it marks the score for
 * refresh again.
 */
package cz.seltevex.teetime.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cz.seltevex.teetime.R;

public class RvOwnHoleItemBindingImpl extends RvOwnHoleItemBinding  {

    /**
     * The row includes no other layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Puts the two button ids at slots 7 and 8 of the bindings array so mapBindings can place
        // them by id. mapBindings fills slots 0 to 6 from the root's other views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.minusButton, 7);
        sViewsWithIds.put(R.id.plusButton, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // Inverse Binding Event Handlers
    private InverseBindingListener scoreTextViewandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the score field's text changes and copies the new text into model.score. If
        // either the model or its score holder is null, the typed text is dropped without any
        // error.
        @Override
        public void onChange() {
            // Inverse of model.score.getValue()
            //         is model.score.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(scoreTextView);
            // localize variables for thread safety
            // model
            cz.seltevex.teetime.ui.owngame.OwnGameHoleViewModel model = mModel;
            // model.score != null
            boolean modelScoreJavaLangObjectNull = false;
            // model.score
            cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> modelScore = null;
            // model != null
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelScore = model.getScore();

                modelScoreJavaLangObjectNull = (modelScore) != (null);
                if (modelScoreJavaLangObjectNull) {

                    // Once executeBindings has registered this holder in slot 0, a change to its
                    // value reaches onChangeModelScore, which sets flag 0x1.
                    modelScore.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the constructor's
     * invalidateAll narrows the value to 0x4.
     */
    private long mDirtyFlags = -1;

    public RvOwnHoleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 9 view slots, indices 0 to 8, and the private constructor
        // then picks views out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RvOwnHoleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot 0, which executeBindings
        // uses for model.score. Slots 7 and 8 are the button views from the id table, and slot 6
        // is the editable score field.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[6]
            );
        // Each view's tag is cleared once a field holds the view, and the same is done for the
        // score field below.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.scoreTextView.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, after every view field is assigned, so the first
        // executeBindings finds all views present and also installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 instead of OR-ing it in. Flag 0x4 alone passes all three checks in
                // executeBindings (0x4&0x7, 0x4&0x6 and 0x4&0x4 are all nonzero), so every view is
                // refreshed and the watcher is reattached.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial -1, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 24 is accepted, the same id that setModel announces through
        // notifyPropertyChanged. Any other id changes nothing and returns false.
        if (24 == variableId) {
            setModel((cz.seltevex.teetime.ui.owngame.OwnGameHoleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable cz.seltevex.teetime.ui.owngame.OwnGameHoleViewModel Model) {
        // The model is stored before flag 0x2 is set because executeBindings reads mModel. Flag
        // 0x2 reruns both the score and hole bindings, but it does not rerun the watcher setup.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable slot: the score LiveData registered in executeBindings.
        // Any other slot is ignored.
        switch (localFieldId) {
        case 0 :
            return onChangeModelScore((cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelScore(cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> ModelScore, int fieldId) {
        // Only fieldId 0 counts as a change, and it sets flag 0x1. For example, dirty 0x1 gives
        // 0x1&0x6 = 0, so the five hole texts are left alone and only the score text is rewritten.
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
        // The flags are read and cleared under the lock, so a change that arrives during this pass
        // sets new bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model.getScore().getValue()
        java.lang.String modelScoreGetValue = null;
        // model.getHole().getPar()
        int modelHolePar = 0;
        // model.getHole().getHcpIndex()
        int modelHoleHcpIndex = 0;
        // model.getHole().getMyPar()
        int modelHoleMyPar = 0;
        // model.getHole()
        cz.seltevex.teetime.model.OwnGameHole modelHole = null;
        // model.getScore()
        cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> modelScore = null;
        // model.getHole().getDistance()
        int modelHoleDistance = 0;
        // model
        cz.seltevex.teetime.ui.owngame.OwnGameHoleViewModel model = mModel;
        // model.getHole().getHoleIndex()
        int modelHoleHoleIndex = 0;
        // hole values as text
        java.lang.String modelHoleParString = null;
        java.lang.String modelHoleMyParString = null;
        java.lang.String modelHoleDistanceString = null;
        java.lang.String modelHoleHoleIndexString = null;
        java.lang.String modelHoleHcpIndexString = null;

        // 0x7 covers every flag. The score holder is read and registered in slot 0 again on any
        // change, so a new model moves the observation to that model's score.
        if ((dirtyFlags & 0x7L) != 0) {

                if (model != null) {
                    // read model.getScore()
                    modelScore = model.getScore();
                }
                updateLiveDataRegistration(0, modelScore);

                if (modelScore != null) {
                    // read model.getScore().getValue()
                    modelScoreGetValue = modelScore.getValue();
                }

                // Hole values are read again only when the model changed or everything was
                // invalidated. A change to the score alone skips this block.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (model != null) {
                            // read model.getHole()
                            modelHole = model.getHole();
                        }

                        // With no model or no hole, the ints keep their defaults of 0, so each of
                        // the five views shows "0" instead of blank text.
                        if (modelHole != null) {
                            modelHolePar = modelHole.getPar();
                            modelHoleMyPar = modelHole.getMyPar();
                            modelHoleDistance = modelHole.getDistance();
                            modelHoleHoleIndex = modelHole.getHoleIndex();
                            modelHoleHcpIndex = modelHole.getHcpIndex();
                        }
                        modelHoleParString = Integer.toString(modelHolePar);
                        modelHoleMyParString = Integer.toString(modelHoleMyPar);
                        modelHoleDistanceString = Integer.toString(modelHoleDistance);
                        modelHoleHoleIndexString = Integer.toString(modelHoleHoleIndex);
                        modelHoleHcpIndexString = Integer.toString(modelHoleHcpIndex);
                }
        }
        // Uses the same 0x6 test as the block that built these strings, so the views are never set
        // from strings that were skipped and left null.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, modelHoleHoleIndexString);
            TextViewBindingAdapter.setText(this.mboundView2, modelHoleParString);
            TextViewBindingAdapter.setText(this.mboundView3, modelHoleMyParString);
            TextViewBindingAdapter.setText(this.mboundView4, modelHoleDistanceString);
            TextViewBindingAdapter.setText(this.mboundView5, modelHoleHcpIndexString);
        }
        // Runs on any flag, so the score field is also rewritten when the model changes. With a
        // null model or null score holder, the field gets null text.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.scoreTextView, modelScoreGetValue);
        }
        // Only a full invalidation (flag 0x4) attaches the inverse listener, so the watcher is set
        // once per invalidateAll and not on every model change.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.scoreTextView,
            (TextViewBindingAdapter.BeforeTextChanged)null,
            (TextViewBindingAdapter.OnTextChanged)null,
            (TextViewBindingAdapter.AfterTextChanged)null,
            (androidx.databinding.InverseBindingListener)scoreTextViewandroidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.score
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
