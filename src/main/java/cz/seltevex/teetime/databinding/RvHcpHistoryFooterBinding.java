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

/**
 * Abstract binding for the footer under the handicap history: the legend of the marks.
 */
public abstract class RvHcpHistoryFooterBinding extends ViewDataBinding {
  @Bindable
  protected Boolean mIntl;

  protected RvHcpHistoryFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIntl(@Nullable Boolean intl);

  @Nullable
  public Boolean getIntl() {
    return mIntl;
  }

  @NonNull
  public static RvHcpHistoryFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvHcpHistoryFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates rv_hcp_history_footer; the cast holds only for a binding made from this layout.
    return ViewDataBinding.<RvHcpHistoryFooterBinding>inflateInternal(inflater, R.layout.rv_hcp_history_footer, root, attachToRoot, component);
  }

  @NonNull
  public static RvHcpHistoryFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvHcpHistoryFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller places the root view itself.
    return ViewDataBinding.<RvHcpHistoryFooterBinding>inflateInternal(inflater, R.layout.rv_hcp_history_footer, null, false, component);
  }

  public static RvHcpHistoryFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvHcpHistoryFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated rv_hcp_history_footer layout. A view already bound
    // returns its existing binding.
    return (RvHcpHistoryFooterBinding)bind(component, view, R.layout.rv_hcp_history_footer);
  }
}
