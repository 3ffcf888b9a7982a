/*
 * Two-way binds the search field's text to viewModel.term. Changes to the term LiveData are
 * written into the field, and edits in the field are written back through an inverse-binding
 * listener. Setting the view model or a term change sets a dirty bit and requests a rebind.
 * executeBindings reads and clears the bits under the lock, re-registers the observer on the
 * current term and pushes its value into the field. The text watcher is attached only on a full
 * rebind, since the listener looks up mViewModel each time it fires.
 */
package cz.seltevex.teetime.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.blackbridge.R;

public class FragmentFindGolferBindingImpl extends FragmentFindGolferBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Only the recycler view is found by plain id, landing in
        // slot 2; slot 0 (root) and slot 1 (search field) are bound views.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // writes the edited search text back into viewModel.term
    private androidx.databinding.InverseBindingListener searchFieldandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text edit. If both the view model and its term are non-null, the field's
        // text is stored with setValue; otherwise the edit is dropped. Writing term notifies the
        // observer registered in executeBindings, so the field is set again with the same text,
        // which TextViewBindingAdapter.setText skips when unchanged, ending the loop.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchField);
            // localize variables for thread safety
            // viewModel
            cz.seltevex.teetime.ui.golfer.viewmodel.FindGolferViewModel viewModel = mViewModel;
            // viewModel.term
            cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> viewModelTerm = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.term.setValue((java.lang.String) callbackArg_0)
            java.lang.String viewModelTermSetValue = null;
            // viewModel.term != null
            boolean viewModelTermJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTerm = viewModel.getTerm();

                viewModelTermJavaLangObjectNull = (viewModelTerm) != (null);
                if (viewModelTermJavaLangObjectNull) {




                    viewModelTermSetValue = callbackArg_0;
                    viewModelTerm.setValue(viewModelTermSetValue);
                }
            }
        }
    };

    // dirty flags: 0x1 viewModel.term, 0x2 viewModel, 0x4 full rebind
    private long mDirtyFlags = -1L;
    /**
     * mapBindings fills a 3-slot array from the inflated tree.
     */
    public FragmentFindGolferBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentFindGolferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: registration id 0 for viewModel.term.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchField.setTag(null);
        setRootTag(root);
        // A first full rebind both sets the text and attaches the text watcher.
        invalidateAll();
    }

    /**
     * 0x4 lies inside the 0x7 mask, so the text is set, and it is the only bit that installs the
     * watcher.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only id 52 is handled, via setViewModel; other ids return false. A wrong object type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (52 == variableId) {
            setViewModel((cz.seltevex.teetime.ui.golfer.viewmodel.FindGolferViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 makes the next pass read term from the new model and move the observer to it. The
     * watcher is not reinstalled, because it reads mViewModel when it fires.
     */
    @Override
    public void setViewModel(@Nullable cz.seltevex.teetime.ui.golfer.viewmodel.FindGolferViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTerm((cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks term dirty and returns true, which schedules a rebind.
     */
    private boolean onChangeViewModelTerm(cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> ViewModelTerm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Every bit is in 0x7, so any change re-reads term and sets the text. Example: after the user
     * types, term changes and dirtyFlags is 0x1. 0x1 & 0x7 sets the text, while 0x1 & 0x4 is zero,
     * so the watcher is left in place. A null model or null term sets the text to null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTermGetValue = null;
        cz.seltevex.teetime.ui.golfer.viewmodel.FindGolferViewModel viewModel = mViewModel;
        cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.String> viewModelTerm = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.term
                    viewModelTerm = viewModel.getTerm();
                }
            // Registration id 0 follows whichever term instance was just read, so after a model
            // change the observer sits on the new model's LiveData.
            updateLiveDataRegistration(0, viewModelTerm);


                if (viewModelTerm != null) {
                    // read viewModel.term.getValue()
                    viewModelTermGetValue = viewModelTerm.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchField, viewModelTermGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Installs only the inverse listener; the before, on and after text callbacks are
            // passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchFieldandroidTextAttrChanged);
        }
    }
}
