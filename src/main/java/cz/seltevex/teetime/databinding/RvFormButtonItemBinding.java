package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;

/**
 * Abstract binding for a form button row: one button whose label is the bindable text.
 */
public abstract class RvFormButtonItemBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @Bindable
  protected String mText;

  protected RvFormButtonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static RvFormButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvFormButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates rv_form_button_item; the cast holds only for a binding made from this layout.
    return ViewDataBinding.<RvFormButtonItemBinding>inflateInternal(inflater, R.layout.rv_form_button_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvFormButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvFormButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller places the root view itself.
    return ViewDataBinding.<RvFormButtonItemBinding>inflateInternal(inflater, R.layout.rv_form_button_item, null, false, component);
  }

  public static RvFormButtonItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvFormButtonItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated rv_form_button_item layout. A view already bound
    // returns its existing binding.
    return (RvFormButtonItemBinding)bind(component, view, R.layout.rv_form_button_item);
  }
}
