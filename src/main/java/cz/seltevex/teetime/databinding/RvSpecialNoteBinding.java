/*
 * Declares the binding for the rv_special_note layout. It exposes the icon and title views and
 * holds one bound SpecialNote model with a getter. The model setter is abstract, so a concrete
 * subclass maps the model to the views. Static inflate and bind methods pass the layout id to
 * ViewDataBinding to create or fetch the binding, using the default binding component unless one
 * is given.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.model.SpecialNote;

public abstract class RvSpecialNoteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  /**
   * Null until setModel runs. getModel returns the stored reference as it is.
   */
  @Bindable
  protected SpecialNote mModel;

  /**
   * Views must be passed as icon, then title, to match the positional order the subclass uses.
   */
  protected RvSpecialNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
  }

  public abstract void setModel(@Nullable SpecialNote model);

  @Nullable
  public SpecialNote getModel() {
    return mModel;
  }

  @NonNull
  public static RvSpecialNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvSpecialNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates R.layout.rv_special_note under the given parent. attachToRoot has the same meaning
    // as in LayoutInflater.inflate.
    return ViewDataBinding.<RvSpecialNoteBinding>inflateInternal(inflater, R.layout.rv_special_note, root, attachToRoot, component);
  }

  @NonNull
  public static RvSpecialNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvSpecialNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvSpecialNoteBinding>inflateInternal(inflater, R.layout.rv_special_note, null, false, component);
  }

  public static RvSpecialNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvSpecialNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from rv_special_note.
    return (RvSpecialNoteBinding)bind(component, view, R.layout.rv_special_note);
  }
}
