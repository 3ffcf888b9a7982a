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

/**
 * Abstract binding for a summary line of a reservation: one text.
 */
public abstract class RvResSummaryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @Bindable
  protected String mText;

  protected RvResSummaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static RvResSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvResSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates rv_res_summary_item; the cast holds only for a binding made from this layout.
    return ViewDataBinding.<RvResSummaryItemBinding>inflateInternal(inflater, R.layout.rv_res_summary_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvResSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvResSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller places the root view itself.
    return ViewDataBinding.<RvResSummaryItemBinding>inflateInternal(inflater, R.layout.rv_res_summary_item, null, false, component);
  }

  public static RvResSummaryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvResSummaryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated rv_res_summary_item layout. A view already bound
    // returns its existing binding.
    return (RvResSummaryItemBinding)bind(component, view, R.layout.rv_res_summary_item);
  }
}
