package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a reservation header: the course name, the start as date and time, and the
 * resource name, hidden when there is none.
 */
public class RvMyresHeaderItemBindingImpl extends RvMyresHeaderItemBinding  {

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


    public RvMyresHeaderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0, tagged views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RvMyresHeaderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.resourceView.setTag(null);
        this.timeView.setTag(null);
        this.titleView.setTag(null);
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
            setModel((cz.seltevex.teetime.ui.reservation.viewmodel.ReservationHeader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable cz.seltevex.teetime.ui.reservation.viewmodel.ReservationHeader Model) {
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
        cz.seltevex.teetime.ui.reservation.viewmodel.ReservationHeader model = mModel;
        java.lang.String modelCourseName = null;
        org.threeten.bp.LocalDateTime modelStart = null;
        java.lang.String modelStartFullString = null;
        java.lang.String modelResourceName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // read model.courseName
                modelCourseName = model != null ? model.getCourseName() : null;
                // read model.start
                modelStart = model != null ? model.getStart() : null;
                // read model.start.fullString()
                modelStartFullString = modelStart != null ? cz.seltevex.teetime.utils.ExtensionsKt.fullString(modelStart) : null;
                // read model.resourceName
                modelResourceName = model != null ? model.getResourceName() : null;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.hideForNull(this.resourceView, modelResourceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resourceView, modelResourceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, modelStartFullString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelCourseName);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
