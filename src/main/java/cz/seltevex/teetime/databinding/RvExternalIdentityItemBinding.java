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
import cz.seltevex.teetime.model.ExternalIdentity;

/**
 * Abstract binding for a linked external identity (Facebook, Google): icon, name and the
 * linked e-mail.
 */
public abstract class RvExternalIdentityItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  @Bindable
  protected ExternalIdentity mModel;

  protected RvExternalIdentityItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView titleView, TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.valueView = valueView;
  }

  public abstract void setModel(@Nullable ExternalIdentity model);

  @Nullable
  public ExternalIdentity getModel() {
    return mModel;
  }

  @NonNull
  public static RvExternalIdentityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvExternalIdentityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates rv_external_identity_item; the cast holds only for a binding made from this layout.
    return ViewDataBinding.<RvExternalIdentityItemBinding>inflateInternal(inflater, R.layout.rv_external_identity_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvExternalIdentityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvExternalIdentityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller places the root view itself.
    return ViewDataBinding.<RvExternalIdentityItemBinding>inflateInternal(inflater, R.layout.rv_external_identity_item, null, false, component);
  }

  public static RvExternalIdentityItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvExternalIdentityItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated rv_external_identity_item layout. A view already bound
    // returns its existing binding.
    return (RvExternalIdentityItemBinding)bind(component, view, R.layout.rv_external_identity_item);
  }
}
