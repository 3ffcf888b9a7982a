package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.model.WalletCard;

/**
 * Abstract binding for a wallet card: its artwork, name and holder; a fake card (one still to
 * be paired) shows its type's preview instead.
 */
public abstract class RvWalletCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView artView;

  @NonNull
  public final TextView holderView;

  @NonNull
  public final ImageView previewView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected WalletCard mModel;

  @Bindable
  protected Boolean mFake;

  protected RvWalletCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView artView, TextView holderView, ImageView previewView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.artView = artView;
    this.holderView = holderView;
    this.previewView = previewView;
    this.titleView = titleView;
  }

  public abstract void setModel(@Nullable WalletCard model);

  @Nullable
  public WalletCard getModel() {
    return mModel;
  }

  public abstract void setFake(@Nullable Boolean fake);

  @Nullable
  public Boolean getFake() {
    return mFake;
  }

  @NonNull
  public static RvWalletCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvWalletCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates rv_wallet_card; the cast holds only for a binding made from this layout.
    return ViewDataBinding.<RvWalletCardBinding>inflateInternal(inflater, R.layout.rv_wallet_card, root, attachToRoot, component);
  }

  @NonNull
  public static RvWalletCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvWalletCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller places the root view itself.
    return ViewDataBinding.<RvWalletCardBinding>inflateInternal(inflater, R.layout.rv_wallet_card, null, false, component);
  }

  public static RvWalletCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvWalletCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated rv_wallet_card layout. A view already bound
    // returns its existing binding.
    return (RvWalletCardBinding)bind(component, view, R.layout.rv_wallet_card);
  }
}
