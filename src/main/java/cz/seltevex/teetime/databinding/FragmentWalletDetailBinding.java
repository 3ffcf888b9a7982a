/*
 * Abstract binding for the wallet detail layout. The static inflate and bind overloads create a
 * binding for R.layout.fragment_wallet_detail, or attach one to a view inflated from it, and cast
 * the result to this type. Overloads without a component argument pass DataBindingUtil's default
 * component. Subclasses supply setViewModel, which stores the model that getViewModel returns.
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

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.ui.user.viewmodel.WalletDetailViewModel;

public abstract class FragmentWalletDetailBinding extends ViewDataBinding {

    @Bindable
    protected WalletDetailViewModel mViewModel;

    protected FragmentWalletDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentWalletDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWalletDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding mapped to it. The cast holds
        // only if that mapping yields this type.
        return (FragmentWalletDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wallet_detail, root, attachToParent, component);
    }

    @NonNull
    public static FragmentWalletDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWalletDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachment off, so the view is returned detached.
        return (FragmentWalletDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wallet_detail, null, false, component);
    }

    public static FragmentWalletDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWalletDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only on a view inflated from fragment_wallet_detail; the cast assumes the binding
        // found for it is of this type.
        return (FragmentWalletDetailBinding)bind(component, view, R.layout.fragment_wallet_detail);
    }

    public abstract void setViewModel(@Nullable WalletDetailViewModel viewModel);

    public WalletDetailViewModel getViewModel() {
        return mViewModel;
    }
}
