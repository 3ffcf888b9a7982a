/*
 * Declares the typed binding for the fragment_news_detail_webview layout. It exposes the WebView
 * and the bound NewsDetailViewModel. Its static methods inflate or bind that layout through
 * ViewDataBinding, using the default component unless one is passed.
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

import cz.seltevex.teetime.ui.news.viewModel.NewsDetailViewModel;

public abstract class FragmentNewsDetailWebviewBinding extends ViewDataBinding {


    /**
     * The implementing class in this package sets only the image from the view model and gives
     * this view no bound value.
     */
    @NonNull
    public final android.webkit.WebView webView;

    /**
     * Set through the subclass's setViewModel, which also marks the model dirty and requests a
     * rebind.
     */
    @Bindable
    protected NewsDetailViewModel mViewModel;


    /**
     * _localFieldCount is the number of LiveData slots the subclass observes.
     */
    protected FragmentNewsDetailWebviewBinding(Object _bindingComponent, View _root,
          int _localFieldCount, android.webkit.WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    public abstract void setViewModel(@Nullable NewsDetailViewModel viewModel);
    @Nullable
    public NewsDetailViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Every inflate overload ends in inflateInternal with the fragment_news_detail_webview layout;
     * without a parent the view is not attached.
     */
    @NonNull
    public static FragmentNewsDetailWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNewsDetailWebviewBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNewsDetailWebviewBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component may be null; the binding that results is cast to this type.
        return ViewDataBinding.<FragmentNewsDetailWebviewBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.fragment_news_detail_webview, root, attachToRoot, component);
    }

    @NonNull

    public static FragmentNewsDetailWebviewBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNewsDetailWebviewBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentNewsDetailWebviewBinding) bind(component, view, cz.seltevex.teetime.R.layout.fragment_news_detail_webview);
    }
    @NonNull
    @Deprecated

    public static FragmentNewsDetailWebviewBinding inflate(@NonNull LayoutInflater inflater,
         Object component) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false, component);
    }

}
