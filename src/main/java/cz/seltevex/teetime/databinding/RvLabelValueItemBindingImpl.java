/*
 * Binds three nullable strings (label, second line and value) onto the three TextViews of a
 * label/value row that the parent binding holds. Each setter stores its string, ORs its own bit
 * into mDirtyFlags under the object lock and requests a rebind. executeBindings later takes and
 * clears those bits and writes only the strings whose bits are set. Bit 0x8 is the full-refresh
 * bit set by invalidateAll, and every mask tested in executeBindings includes it, so the first
 * pass writes all three views.
 */
package cz.seltevex.teetime.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RvLabelValueItemBindingImpl extends RvLabelValueItemBinding {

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

    public RvLabelValueItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns one slot per bound view, four here, and the private constructor
        // casts each slot by index. Slot 0 is the row's FrameLayout and slots 1 to 3 are the
        // TextViews handed to the parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RvLabelValueItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each view's tag is cleared once the view has been captured into a field.
        this.mboundView0.setTag(null);
        this.secondLineView.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings writes every view even if no
        // setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x8 alone already selects every branch in
                // executeBindings.
                mDirtyFlags = 0x8L;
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
        // Ids 22, 39 and 51 are the same ids the setters pass to notifyPropertyChanged. Any other
        // id leaves the binding unchanged and returns false.
        if (22 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (39 == variableId) {
            setSecondLine((java.lang.String) variable);
        }
        else if (51 == variableId) {
            setValue((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            // Only the label bit is set, so the next pass rewrites titleView alone unless 0x8 is
            // also pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setSecondLine(@Nullable java.lang.String SecondLine) {
        this.mSecondLine = SecondLine;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setValue(@Nullable java.lang.String Value) {
        this.mValue = Value;
        synchronized(this) {
            // Bit 0x4 selects the value branch. The change is announced to observers before the
            // rebind is scheduled.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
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
            // Copies and zeroes the flags under the lock. A setter that runs after this point sets
            // its bit again and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = mLabel;
        java.lang.String secondLine = mSecondLine;
        java.lang.String value = mValue;

        boolean secondLineIsNotNull = (secondLine) != (null);

        // 0xa is secondLine (0x2) plus full refresh (0x8). For example, flags 0x2 with secondLine
        // null pass false to isVisible and null text to secondLineView, and the other views are
        // not touched.
        if ((dirtyFlags & 0xaL) != 0) {
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.secondLineView, secondLineIsNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondLineView, secondLine);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, label);
        }
        // 0xc is value (0x4) plus full refresh (0x8). hideForNull receives the raw string rather
        // than a precomputed boolean.
        if ((dirtyFlags & 0xcL) != 0) {
            cz.seltevex.teetime.ui.BindingAdapterKt.hideForNull(this.valueView, value);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, value);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): secondLine
        flag 2 (0x4L): value
        flag 3 (0x8L): null
    flag mapping end*/
}
