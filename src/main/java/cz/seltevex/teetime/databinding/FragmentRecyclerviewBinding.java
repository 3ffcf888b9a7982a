/*
 * Holds typed references to the list screen's RecyclerView and SwipeRefreshLayout, plus a
 * BasicViewModel slot. Subclasses implement setViewModel. The static factories inflate
 * R.layout.fragment_recyclerview or wrap an existing view, using DataBindingUtil's default
 * component unless one is passed.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.ui.BasicViewModel;

public abstract class FragmentRecyclerviewBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeContainer;
    /**
     * getViewModel reads this, and it remains null until a subclass's setViewModel assigns it.
     */
    @Bindable
    protected BasicViewModel mViewModel;

    /**
     * Receives views the subclass has already located. _localFieldCount is how many observable
     * slots ViewDataBinding reserves for the subclass.
     */
    protected FragmentRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          RecyclerView recyclerView, SwipeRefreshLayout swipeContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeContainer = swipeContainer;
    }

    public abstract void setViewModel(@Nullable BasicViewModel viewModel);

    @Nullable
    public BasicViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * When attachToRoot is true, the inflated views are added to root. When it is false, root only
     * provides layout parameters.
     */
    @NonNull
    public static FragmentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentRecyclerviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recyclerview, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent or attachment, so the caller is responsible for adding the root
     * view.
     */
    @NonNull
    public static FragmentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentRecyclerviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recyclerview, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_recyclerview instead of creating a new
     * hierarchy.
     */
    public static FragmentRecyclerviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRecyclerviewBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentRecyclerviewBinding)bind(component, view, R.layout.fragment_recyclerview);
    }
}
