/*
 * Implements the news detail binding. It maps three views, observes the view model's detail
 * LiveData and shows that detail's image data in the ImageView. A new view model or a new detail
 * value sets a dirty bit and requests a rebind. executeBindings then re-reads detail, re-registers
 * its observer and passes the image data to the imageData adapter. The WebView is only handed to
 * the superclass.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentNewsDetailWebviewBindingImpl extends FragmentNewsDetailWebviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Only the WebView, which has an id but no binding
        // expression, gets a fixed slot (2).
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.webView, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Slot 1; it is written only through the imageData adapter in executeBindings.
     */
    @NonNull
    private final android.widget.ImageView imageView;
    /**
     * The bits are 0x1 the detail LiveData, 0x2 the view model reference and 0x4 full
     * invalidation. All bits start set, and the constructor's invalidateAll narrows them to 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentNewsDetailWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: the root at 0, the image view at 1 and the web view
        // at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentNewsDetailWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single observed LiveData slot, used for detail.
        super(bindingComponent, root, 1
            , (android.webkit.WebView) bindings[2]
            );
        // Clearing the tags removes the markers that mapBindings read.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the image is applied on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so the next pass rebinds everything.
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
        // 52 is routed to setViewModel; any other id returns false.
        if (52 == variableId) {
            setViewModel((cz.seltevex.teetime.ui.news.viewModel.NewsDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cz.seltevex.teetime.ui.news.viewModel.NewsDetailViewModel ViewModel) {
        // With a null model, the next pass sends null to the image adapter and drops the old
        // detail observer.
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
                return onChangeViewModelDetail((androidx.lifecycle.MutableLiveData<cz.seltevex.teetime.model.CourseNewsDetail>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDetail(androidx.lifecycle.MutableLiveData<cz.seltevex.teetime.model.CourseNewsDetail> ViewModelDetail, int fieldId) {
        // fieldId 0 signals that the LiveData value itself changed; other ids return false and
        // cause no rebind.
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
        // Taking and clearing the bits under the lock means a change made during binding triggers
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        cz.seltevex.teetime.ui.news.viewModel.NewsDetailViewModel viewModel = mViewModel;
        // model.detail
        androidx.lifecycle.MutableLiveData<cz.seltevex.teetime.model.CourseNewsDetail> viewModelDetail = null;
        // model.detail.getValue()
        cz.seltevex.teetime.model.CourseNewsDetail viewModelDetailGetValue = null;
        // model.detail.getValue().imageData
        cz.seltevex.teetime.ui.ImageData viewModelDetailGetValueImageData = null;

        // 0x7 covers all three bits, so any change re-reads the whole chain: model, detail, value,
        // imageData.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read model.detail
                    viewModelDetail = viewModel.getDetail();
                }
                // Passing null drops the observer of the previous model's detail. Otherwise the
                // new LiveData is watched, so its value changes reach onFieldChange.
                updateLiveDataRegistration(0, viewModelDetail);


                if (viewModelDetail != null) {
                    // read model.detail.getValue()
                    viewModelDetailGetValue = viewModelDetail.getValue();
                }


                // While detail has no value, imageData stays null and the adapter receives null.
                if (viewModelDetailGetValue != null) {
                    // read model.detail.getValue().imageData
                    viewModelDetailGetValueImageData = viewModelDetailGetValue.getImageData();
                }
        }
        // This uses the same mask as above, so the adapter runs on every pass that has any dirty
        // bit.
        if ((dirtyFlags & 0x7L) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.imageData(this.imageView, viewModelDetailGetValueImageData);
        }
    }
}
