package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;

/**
 * Abstract binding for the bank banner row of the home screen; it has no views to reach.
 */
public abstract class RvHomeCsobBinding extends ViewDataBinding {
  protected RvHomeCsobBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RvHomeCsobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvHomeCsobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates rv_home_csob; the cast holds only for a binding made from this layout.
    return ViewDataBinding.<RvHomeCsobBinding>inflateInternal(inflater, R.layout.rv_home_csob, root, attachToRoot, component);
  }

  @NonNull
  public static RvHomeCsobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvHomeCsobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller places the root view itself.
    return ViewDataBinding.<RvHomeCsobBinding>inflateInternal(inflater, R.layout.rv_home_csob, null, false, component);
  }

  public static RvHomeCsobBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvHomeCsobBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated rv_home_csob layout. A view already bound
    // returns its existing binding.
    return (RvHomeCsobBinding)bind(component, view, R.layout.rv_home_csob);
  }
}
