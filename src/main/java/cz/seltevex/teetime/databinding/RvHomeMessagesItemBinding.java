package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.ui.home.HomeRow;

/**
 * Abstract binding for the messages row of the home screen: its text and unread count.
 */
public abstract class RvHomeMessagesItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected HomeRow.Messages mModel;

  protected RvHomeMessagesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countView = countView;
    this.titleView = titleView;
  }

  public abstract void setModel(@Nullable HomeRow.Messages model);

  @Nullable
  public HomeRow.Messages getModel() {
    return mModel;
  }

  @NonNull
  public static RvHomeMessagesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvHomeMessagesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates rv_home_messages_item; the cast holds only for a binding made from this layout.
    return ViewDataBinding.<RvHomeMessagesItemBinding>inflateInternal(inflater, R.layout.rv_home_messages_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvHomeMessagesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvHomeMessagesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller places the root view itself.
    return ViewDataBinding.<RvHomeMessagesItemBinding>inflateInternal(inflater, R.layout.rv_home_messages_item, null, false, component);
  }

  public static RvHomeMessagesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvHomeMessagesItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated rv_home_messages_item layout. A view already bound
    // returns its existing binding.
    return (RvHomeMessagesItemBinding)bind(component, view, R.layout.rv_home_messages_item);
  }
}
