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
import cz.seltevex.teetime.model.CgfCardClub;

/**
 * Abstract binding for one club of the CGF card: name, member number, validity and the
 * president mark.
 */
public abstract class RvClubItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView presidentView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView validityView;

  @NonNull
  public final TextView valueView;

  @Bindable
  protected CgfCardClub mModel;

  protected RvClubItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView presidentView, TextView titleView, TextView validityView, TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.presidentView = presidentView;
    this.titleView = titleView;
    this.validityView = validityView;
    this.valueView = valueView;
  }

  public abstract void setModel(@Nullable CgfCardClub model);

  @Nullable
  public CgfCardClub getModel() {
    return mModel;
  }

  @NonNull
  public static RvClubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvClubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates rv_club_item; the cast holds only for a binding made from this layout.
    return ViewDataBinding.<RvClubItemBinding>inflateInternal(inflater, R.layout.rv_club_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvClubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvClubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller places the root view itself.
    return ViewDataBinding.<RvClubItemBinding>inflateInternal(inflater, R.layout.rv_club_item, null, false, component);
  }

  public static RvClubItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvClubItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated rv_club_item layout. A view already bound
    // returns its existing binding.
    return (RvClubItemBinding)bind(component, view, R.layout.rv_club_item);
  }
}
