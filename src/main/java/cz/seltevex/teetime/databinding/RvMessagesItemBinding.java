/*
 * Declares the binding for the rv_messages_item layout: it holds the action and icon image views
 * and a title view, plus a bindable unread count that a concrete subclass applies to the views.
 * The inflate and bind overloads without a component pass DataBindingUtil's default component on
 * to the deprecated overloads that take it explicitly, and the inflate without a parent never
 * attaches the row.
 */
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

public abstract class RvMessagesItemBinding extends ViewDataBinding {
  public final ImageView actionView;

  public final ImageView iconView;

  public final TextView titleView;

  /**
   * Nullable, so a count that was never set reads back as null, not 0.
   */
  @Bindable
  protected Integer mUnread;

  protected RvMessagesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionView, ImageView iconView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  public abstract void setUnread(@Nullable Integer Unread);

  @Nullable
  public Integer getUnread() {
    return mUnread;
  }

  @NonNull
  public static RvMessagesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvMessagesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<RvMessagesItemBinding>inflateInternal(inflater, R.layout.rv_messages_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvMessagesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvMessagesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the row is created detached and the caller must add it.
    return ViewDataBinding.<RvMessagesItemBinding>inflateInternal(inflater, R.layout.rv_messages_item, null, false, component);
  }

  @NonNull
  public static RvMessagesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvMessagesItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an rv_messages_item layout.
    return (RvMessagesItemBinding)bind(component, view, R.layout.rv_messages_item);
  }
}
