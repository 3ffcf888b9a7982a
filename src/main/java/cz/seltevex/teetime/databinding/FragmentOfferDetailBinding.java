/*
 * Declares the typed binding for the fragment_offer_detail layout. It exposes the action button,
 * the image view and the bound OfferDetailViewModel. Its static methods inflate or bind that
 * layout through ViewDataBinding, using the default component unless one is passed.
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

import cz.seltevex.teetime.ui.messages.OfferDetailViewModel;

public abstract class FragmentOfferDetailBinding extends ViewDataBinding {


    /**
     * The implementing class in this package binds no view model value to this button.
     */
    @NonNull
    public final android.widget.Button actionButton;
    /**
     * Receives the offer's image data during binding.
     */
    @NonNull
    public final android.widget.ImageView imageView;

    /**
     * Set through the subclass's setViewModel, which also marks the model dirty and requests a
     * rebind.
     */
    @Bindable
    protected OfferDetailViewModel mViewModel;


    /**
     * _localFieldCount is the number of LiveData slots the subclass observes.
     */
    protected FragmentOfferDetailBinding(Object _bindingComponent, View _root,
          int _localFieldCount, android.widget.Button actionButton, android.widget.ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.imageView = imageView;
    }

    public abstract void setViewModel(@Nullable OfferDetailViewModel viewModel);
    @Nullable
    public OfferDetailViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Every inflate overload ends in inflateInternal with the fragment_offer_detail layout;
     * without a parent the view is not attached.
     */
    @NonNull
    public static FragmentOfferDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOfferDetailBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOfferDetailBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component may be null; the binding that results is cast to this type.
        return ViewDataBinding.<FragmentOfferDetailBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.fragment_offer_detail, root, attachToRoot, component);
    }

    @NonNull

    public static FragmentOfferDetailBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOfferDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentOfferDetailBinding) bind(component, view, cz.seltevex.teetime.R.layout.fragment_offer_detail);
    }
    @NonNull
    @Deprecated

    public static FragmentOfferDetailBinding inflate(@NonNull LayoutInflater inflater,
         Object component) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false, component);
    }

}
