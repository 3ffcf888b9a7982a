/*
 * Declares the bindable row for a popup text input item. It holds one dateField text view, a
 * PopupTextInputItem field set through a subclass, and static factories that inflate or bind
 * rv_popup_text_input_item. Overloads without a component use DataBindingUtil's default component.
 */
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
import cz.seltevex.teetime.utils.formitems.PopupTextInputItem;

public abstract class RvPopupTextInputItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateField;

  /**
   * Null until setItem is called. getItem returns the field as it is.
   */
  @Bindable
  protected PopupTextInputItem mItem;

  protected RvPopupTextInputItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateField = dateField;
  }

  public abstract void setItem(@Nullable PopupTextInputItem item);

  @Nullable
  public PopupTextInputItem getItem() {
    return mItem;
  }

  @NonNull
  public static RvPopupTextInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvPopupTextInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (RvPopupTextInputItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rv_popup_text_input_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RvPopupTextInputItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvPopupTextInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and no attach, the row comes back detached.
    return (RvPopupTextInputItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rv_popup_text_input_item, null, false, bindingComponent);
  }

  public static RvPopupTextInputItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvPopupTextInputItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view came from rv_popup_text_input_item.
    return (RvPopupTextInputItemBinding)bind(bindingComponent, view, R.layout.rv_popup_text_input_item);
  }
}
