/*
 * Holds typed references to the radio selector layout's query field and list, plus a model slot.
 * Subclasses implement setModel. The static factories inflate R.layout.fragment_radio_selector or
 * wrap an existing view, using DataBindingUtil's default component unless one is given.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.ui.RadioSelectorViewModel;

public abstract class FragmentRadioSelectorBinding extends ViewDataBinding {
    @NonNull
    public final EditText queryEditText;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * getModel reads this, and it is null until a subclass's setModel stores a value.
     */
    @Bindable
    protected RadioSelectorViewModel mModel;

    /**
     * Receives views the subclass has already located. _localFieldCount tells ViewDataBinding how
     * many observable slots to reserve.
     */
    protected FragmentRadioSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           EditText queryEditText, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.queryEditText = queryEditText;
        this.recyclerView = recyclerView;
    }

    public abstract void setModel(@Nullable RadioSelectorViewModel model);

    @Nullable
    public RadioSelectorViewModel getModel() {
        return mModel;
    }

    /**
     * With attachToRoot true, the inflated hierarchy is added to root. Otherwise root only
     * supplies layout parameters.
     */
    @NonNull
    public static FragmentRadioSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRadioSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentRadioSelectorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_radio_selector, root, attachToRoot, component);
    }

    /**
     * Inflates detached, with no parent, so the caller decides where the root view goes.
     */
    @NonNull
    public static FragmentRadioSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRadioSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentRadioSelectorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_radio_selector, null, false, component);
    }

    /**
     * Use this for a view that was already inflated from fragment_radio_selector, instead of
     * inflating a new one.
     */
    public static FragmentRadioSelectorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRadioSelectorBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentRadioSelectorBinding)bind(component, view, R.layout.fragment_radio_selector);
    }
}
