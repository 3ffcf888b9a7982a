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
import cz.seltevex.teetime.model.IGolfer;

/**
 * Abstract binding for the golfer's bio row: profile picture, name, handicap, club and member
 * number.
 */
public abstract class RvUserBioItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView clubView;

  @NonNull
  public final TextView hcpView;

  @NonNull
  public final TextView memberNumberView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView profilePicture;

  @Bindable
  protected IGolfer mModel;

  protected RvUserBioItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clubView, TextView hcpView, TextView memberNumberView, TextView nameView,
      ImageView profilePicture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clubView = clubView;
    this.hcpView = hcpView;
    this.memberNumberView = memberNumberView;
    this.nameView = nameView;
    this.profilePicture = profilePicture;
  }

  public abstract void setModel(@Nullable IGolfer model);

  @Nullable
  public IGolfer getModel() {
    return mModel;
  }

  @NonNull
  public static RvUserBioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvUserBioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates rv_user_bio_item; the cast holds only for a binding made from this layout.
    return ViewDataBinding.<RvUserBioItemBinding>inflateInternal(inflater, R.layout.rv_user_bio_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvUserBioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvUserBioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller places the root view itself.
    return ViewDataBinding.<RvUserBioItemBinding>inflateInternal(inflater, R.layout.rv_user_bio_item, null, false, component);
  }

  public static RvUserBioItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvUserBioItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated rv_user_bio_item layout. A view already bound
    // returns its existing binding.
    return (RvUserBioItemBinding)bind(component, view, R.layout.rv_user_bio_item);
  }
}
