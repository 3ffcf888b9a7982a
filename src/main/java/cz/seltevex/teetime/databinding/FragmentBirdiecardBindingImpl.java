package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the birdie card: the tab strip shows once the view model's course has arrived; the
 * fragment fills the pager.
 */
public class FragmentBirdiecardBindingImpl extends FragmentBirdiecardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry only an id, keyed by id to their slot in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cz.seltevex.teetime.R.id.viewPager, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;


    public FragmentBirdiecardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at 0, a tagged view at 1, a view with only an id at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentBirdiecardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (52 == variableId) {
            setViewModel((cz.seltevex.teetime.ui.birdie.BirdieCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cz.seltevex.teetime.ui.birdie.BirdieCardViewModel ViewModel) {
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
                return onChangeViewModelCourse((androidx.lifecycle.MutableLiveData<cz.seltevex.teetime.services.internet.dto.BirdieCardCourse>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCourse(androidx.lifecycle.MutableLiveData<cz.seltevex.teetime.services.internet.dto.BirdieCardCourse> ViewModelCourse, int fieldId) {
        // LiveData changes always report field id 0.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.seltevex.teetime.ui.birdie.BirdieCardViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<cz.seltevex.teetime.services.internet.dto.BirdieCardCourse> viewModelCourse = null;
        cz.seltevex.teetime.services.internet.dto.BirdieCardCourse viewModelCourseGetValue = null;
        boolean viewModelCourseNotNull = false;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.course
                    viewModelCourse = viewModel.getCourse();
                }
                // Called even with null, so an observer left on an earlier LiveData is dropped.
                updateLiveDataRegistration(0, viewModelCourse);

                if (viewModelCourse != null) {
                    // read viewModel.course.getValue()
                    viewModelCourseGetValue = viewModelCourse.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // read viewModel.course.value != null
                viewModelCourseNotNull = viewModelCourseGetValue != null;
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.tabLayout, viewModelCourseNotNull);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.course
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
