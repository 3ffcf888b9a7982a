/*
 * Exposes the rv_image_item layout as a typed object whose only member is its ImageView. There are
 * no bindable variables, so callers set the image on imageView themselves. Instances come from the
 * inflate overloads, which build the view from the layout, or from bind, which wraps a view
 * already inflated from it. The overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated overloads, which do the inflating or binding.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;

public abstract class RvImageItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  protected RvImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @NonNull
  public static RvImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvImageItemBinding>inflateInternal(inflater, R.layout.rv_image_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attachToRoot return the image row unattached.
    return ViewDataBinding.<RvImageItemBinding>inflateInternal(inflater, R.layout.rv_image_item, null, false, component);
  }

  public static RvImageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvImageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base method's result for this layout id to this type.
    return (RvImageItemBinding)bind(component, view, R.layout.rv_image_item);
  }
}
