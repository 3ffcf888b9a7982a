package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;

/**
 * Abstract binding for the profile header above the handicap history: name, member number,
 * handicap and home club, with intl switching the captions to English.
 */
public abstract class RvHcpHistoryHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout basicView;

  @Bindable
  protected String mClub;

  @Bindable
  protected String mHcp;

  /**
   * Boxed, so null is allowed and reads as false.
   */
  @Bindable
  protected Boolean mIntl;

  @Bindable
  protected String mMemberNumber;

  @Bindable
  protected String mName;

  protected RvHcpHistoryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout basicView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basicView = basicView;
  }

  public abstract void setClub(@Nullable String club);

  @Nullable
  public String getClub() {
    return mClub;
  }

  public abstract void setHcp(@Nullable String hcp);

  @Nullable
  public String getHcp() {
    return mHcp;
  }

  public abstract void setIntl(@Nullable Boolean intl);

  @Nullable
  public Boolean getIntl() {
    return mIntl;
  }

  public abstract void setMemberNumber(@Nullable String memberNumber);

  @Nullable
  public String getMemberNumber() {
    return mMemberNumber;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static RvHcpHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvHcpHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates rv_hcp_history_header; the cast holds only for a binding made from this layout.
    return ViewDataBinding.<RvHcpHistoryHeaderBinding>inflateInternal(inflater, R.layout.rv_hcp_history_header, root, attachToRoot, component);
  }

  @NonNull
  public static RvHcpHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvHcpHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller places the root view itself.
    return ViewDataBinding.<RvHcpHistoryHeaderBinding>inflateInternal(inflater, R.layout.rv_hcp_history_header, null, false, component);
  }

  public static RvHcpHistoryHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvHcpHistoryHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated rv_hcp_history_header layout. A view already bound
    // returns its existing binding.
    return (RvHcpHistoryHeaderBinding)bind(component, view, R.layout.rv_hcp_history_header);
  }
}
