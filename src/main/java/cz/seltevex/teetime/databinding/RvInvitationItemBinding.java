/*
 * Exposes the rv_invitation_item layout as a typed object with one FriendInvitation model and no
 * public view references; the concrete subclass keeps the text views it fills to itself. Instances
 * come from the inflate overloads or from bind on an existing view, and the overloads without a
 * component argument forward DataBindingUtil's default component. Callers set the invitation with
 * setModel, and the subclass writes it into the row.
 */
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
import cz.seltevex.teetime.model.FriendInvitation;

public abstract class RvInvitationItemBinding extends ViewDataBinding {
  /**
   * The subclass's setModel writes this field, and getModel reads it back; it stays null until a
   * model is given.
   */
  @Bindable
  protected FriendInvitation mModel;

  protected RvInvitationItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable FriendInvitation model);

  @Nullable
  public FriendInvitation getModel() {
    return mModel;
  }

  @NonNull
  public static RvInvitationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvInvitationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvInvitationItemBinding>inflateInternal(inflater, R.layout.rv_invitation_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvInvitationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvInvitationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the row detached from any parent, for the caller to attach.
    return ViewDataBinding.<RvInvitationItemBinding>inflateInternal(inflater, R.layout.rv_invitation_item, null, false, component);
  }

  public static RvInvitationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvInvitationItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvInvitationItemBinding)bind(component, view, R.layout.rv_invitation_item);
  }
}
