/*
 * Keeps a tournament row in step with a Tournament model and a favorite flag. Each setter stores
 * its value, raises its own dirty bit under the object's lock and requests a rebind.
 * executeBindings takes and clears all bits at once and tests two masks, 0x5 for the model-driven
 * views and 0x6 for the favorite icon, so changing one variable touches only its own views.
 * invalidateAll raises the third bit, which both masks contain, forcing a full refresh.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RvTournamentItemBindingImpl extends RvTournamentItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // dateWrapper and verticalDivider carry no bound expressions, so mapBindings finds them by
        // id and puts them in slots 6 and 7 instead of finding them by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cz.seltevex.teetime.R.id.dateWrapper, 6);
        sViewsWithIds.put(cz.seltevex.teetime.R.id.verticalDivider, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RvTournamentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 to 5 for the tagged views and 6 and 7 for the two views located by id
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RvTournamentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: course name is slot 5, date and time 1, lock
        // icon 2, favorite icon 3 and tournament name 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[7]
            );
        this.courseNameTextView.setTag(null);
        this.dateTimeTextView.setTag(null);
        this.favImageView.setTag(null);
        this.lockImageView.setTag(null);
        // The LinearLayout root is held privately because the base class declares no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tournamentNameTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both the 0x5 and 0x6 masks, so this one assignment refreshes the
                // text, lock and favorite views together.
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
        // Model and favorite arrive under separate ids; any other id leaves both unchanged and
        // returns false.
        if (24 == variableId) {
            setModel((cz.seltevex.teetime.model.Tournament) variable);
        }
        else if (5 == variableId) {
            setFavorite((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable cz.seltevex.teetime.model.Tournament Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setFavorite(@Nullable java.lang.Boolean Favorite) {
        this.mFavorite = Favorite;
        synchronized(this) {
            // Example: only setFavorite runs, leaving flags at 0x2; 0x2 & 0x5 is 0, so text and
            // lock views are skipped, while 0x2 & 0x6 is nonzero, so only the favorite icon is
            // updated.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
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
            // Snapshot and clear happen under one lock, so a setter running during this pass
            // raises its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean javaLangObjectNullCheckModelIsOpenedRegistrationBoolean = false;
        java.lang.String modelDateFormatted = null;
        boolean modelIsOpenedRegistrationBoolean = false;
        java.lang.Boolean favorite = mFavorite;
        boolean favoriteBoolean = false;
        java.lang.String modelCourseName = null;
        cz.seltevex.teetime.model.Tournament model = mModel;
        java.lang.String modelName = null;

        // With a null model every string stays null and the registration flag stays false, so the
        // negated lock flag comes out true.
        if ((dirtyFlags & 0x5L) != 0) {

                if (model != null) {
                    // read model.dateFormatted
                    modelDateFormatted = model.getDateFormatted();
                    // read model.isOpenedRegistration()
                    modelIsOpenedRegistrationBoolean = model.isOpenedRegistration();
                    // read model.courseName
                    modelCourseName = model.getCourseName();
                    // read model.name
                    modelName = model.getName();
                }


                // lock is shown while registration is closed
                javaLangObjectNullCheckModelIsOpenedRegistrationBoolean = !(modelIsOpenedRegistrationBoolean);
        }
        // safeUnbox turns a null favorite into false, so a row whose favorite was never set still
        // passes a plain boolean to isVisible.
        if ((dirtyFlags & 0x6L) != 0) {


                // read ViewDataBinding.safeUnbox(favorite)
                favoriteBoolean = ViewDataBinding.safeUnbox(favorite);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseNameTextView, modelCourseName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTimeTextView, modelDateFormatted);
            // The lock view gets true when registration is not open or the model is null, and
            // false only for an open registration.
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.lockImageView, javaLangObjectNullCheckModelIsOpenedRegistrationBoolean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tournamentNameTextView, modelName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs on a favorite change or a full refresh, independently of the model block above.
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.favImageView, favoriteBoolean);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): favorite
        flag 2 (0x4L): null
    flag mapping end*/
}
