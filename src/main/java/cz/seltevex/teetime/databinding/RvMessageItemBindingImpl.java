/*
 * Turns a PushNotification and an edit-mode flag into a message row: title, formatted date, unread
 * marker, selection checkbox and action icon. setModel and setEditMode each set one dirty bit, 0x1
 * and 0x2, and request a rebind. invalidateAll sets 0x4, which both masks in executeBindings, 0x5
 * and 0x6, include. executeBindings takes and clears the bits under the lock and updates only the
 * views tied to the inputs that changed, so an edit-mode change leaves the texts alone.
 */
package cz.seltevex.teetime.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cz.seltevex.teetime.model.PushNotification;
import cz.seltevex.teetime.model.PushNotificationReadState;
import cz.seltevex.teetime.ui.BindingAdapterKt;

import org.threeten.bp.LocalDateTime;

public class RvMessageItemBindingImpl extends RvMessageItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * A plain view shown only while the model's state is unread.
     */
    @NonNull
    private final View mboundView2;
    /**
     * Date text; hidden whenever getDate returns null.
     */
    @NonNull
    private final TextView mboundView4;

    public RvMessageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views, indexed 0 root, 1 checkbox, 2 unread marker, 3 title, 4 date, 5 action icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RvMessageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three public views go to the parent constructor; the other three are kept here as
        // private fields.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (CheckBox) bindings[1]
            , (TextView) bindings[3]
            );
        this.actionView.setTag(null);
        this.checkbox.setTag(null);
        this.mDirtyFlags = -1;

        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.titleView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, because both 0x5 and 0x6 contain it, so every view is
                // rewritten on the next pass.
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
        // The ids match those passed to notifyPropertyChanged by the two setters; any other id
        // returns false.
        if (24 == variableId) {
            setModel((PushNotification) variable);
        }
        else if (3 == variableId) {
            setEditMode((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable PushNotification Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setEditMode(@Nullable Boolean EditMode) {
        this.mEditMode = EditMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits inside the lock means a setter that runs during the view updates
            // marks its bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        PushNotification model = mModel;
        Boolean editMode = mEditMode;

        boolean editModeBooleanFalse0 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxEditModeEditModeBooleanFalse1EditModeBooleanFalse21 = false;
        boolean modelStateUnreadBoolean2 = false;
        String modelShortText6 = null;
        PushNotificationReadState modelState7 = null;
        LocalDateTime modelDate8 = null;
        String modelDateFormatted9 = null;
        boolean modelSelected10 = false;
        boolean modelDateboolean5 = false;

        // With model null every value keeps its default: unread marker hidden, date hidden, texts
        // null, checkbox unchecked. Unread is tested with == against
        // PushNotificationReadState.unread, so a null state counts as read.
        if ((dirtyFlags & 0x5L) != 0) {
                if (model != null) {
                    // read model.getDateFormatted()
                    modelDateFormatted9 = model.getDateFormatted();
                    // read model.getDate()
                    modelDate8 = model.getDate();
                    // read model.getShortText()
                    modelShortText6 = model.getShortText();
                    // read model.getState()
                    modelState7 = model.getState();
                    // read model.getSelected()
                    modelSelected10 = model.getSelected();
                }

                // read model.getDate() != null
                modelDateboolean5 = (modelDate8) != (null);
                // read model.getState() == PushNotificationReadState.unread
                modelStateUnreadBoolean2 = (modelState7) == (PushNotificationReadState.unread);
        }
        // A null editMode counts as false, which gives the normal row: action icon shown, checkbox
        // hidden. Example: editMode true hides the action icon and shows the checkbox.
        if ((dirtyFlags & 0x6L) != 0) {
                if(editMode != null) {
                    // read editMode.getBoolean()
                    editModeBooleanFalse0 = editMode.booleanValue();
                }
                // read !editMode.getBoolean()
                androidxDatabindingViewDataBindingSafeUnboxEditModeEditModeBooleanFalse1EditModeBooleanFalse21 = !editModeBooleanFalse0;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // The action icon and checkbox visibilities are always opposite, because one gets the
            // flag and the other its negation.
            BindingAdapterKt.isVisible(this.actionView, androidxDatabindingViewDataBindingSafeUnboxEditModeEditModeBooleanFalse1EditModeBooleanFalse21);
            BindingAdapterKt.isVisible(this.checkbox, editModeBooleanFalse0);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The checked state follows model.getSelected() and is rewritten only on a model
            // change or invalidation, not when edit mode changes.
            CompoundButtonBindingAdapter.setChecked(this.checkbox, modelSelected10);
            BindingAdapterKt.isVisible(this.mboundView2, modelStateUnreadBoolean2);
            BindingAdapterKt.isVisible(this.mboundView4, modelDateboolean5);
            TextViewBindingAdapter.setText(this.mboundView4, modelDateFormatted9);
            TextViewBindingAdapter.setText(this.titleView, modelShortText6);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
