/*
 * Declares the bindable row for one played game. It holds references to the row's views, a
 * PlayedGame model field that a subclass sets, and static factories that inflate or bind the
 * rv_playedgame_item layout. Each factory without a component argument fetches DataBindingUtil's
 * default component and delegates to the deprecated overload that takes one. That overload casts
 * the library's result to this type.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.model.PlayedGame;

public abstract class RvPlayedgameItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout RelativeLayout1;

  @NonNull
  public final ImageView actionView;

  @NonNull
  public final TextView courseNameTextView;

  @NonNull
  public final TextView dateTimeTextView;

  @NonNull
  public final TextView gameTypeTextView;

  @NonNull
  public final TextView hcpLabel;

  @NonNull
  public final TextView hcpTextView;

  @NonNull
  public final TextView scoreTextView;

  @NonNull
  public final TextView tournamentNameTextView;

  @NonNull
  public final View verticalDivider;

  /**
   * This field is set only through a subclass's setModel. getModel returns whatever was last set,
   * which may be null.
   */
  @Bindable
  protected PlayedGame mModel;

  /**
   * Only stores the view references after the base constructor. _localFieldCount tells the base
   * class how many observable slots to keep.
   */
  protected RvPlayedgameItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout RelativeLayout1, ImageView actionView, TextView courseNameTextView,
      TextView dateTimeTextView, TextView gameTypeTextView, TextView hcpLabel, TextView hcpTextView,
      TextView scoreTextView, TextView tournamentNameTextView, View verticalDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RelativeLayout1 = RelativeLayout1;
    this.actionView = actionView;
    this.courseNameTextView = courseNameTextView;
    this.dateTimeTextView = dateTimeTextView;
    this.gameTypeTextView = gameTypeTextView;
    this.hcpLabel = hcpLabel;
    this.hcpTextView = hcpTextView;
    this.scoreTextView = scoreTextView;
    this.tournamentNameTextView = tournamentNameTextView;
    this.verticalDivider = verticalDivider;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind of the row's text
   * views.
   */
  public abstract void setModel(@Nullable PlayedGame model);

  @Nullable
  public PlayedGame getModel() {
    return mModel;
  }

  @NonNull
  public static RvPlayedgameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent, the inflated layout can take that parent's layout params. attachToRoot
    // decides whether the row is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvPlayedgameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (RvPlayedgameItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rv_playedgame_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RvPlayedgameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvPlayedgameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and no attach, the returned row stays detached until a caller adds it
    // somewhere.
    return (RvPlayedgameItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rv_playedgame_item, null, false, bindingComponent);
  }

  public static RvPlayedgameItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvPlayedgameItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view that is already inflated. The cast assumes the view came from
    // rv_playedgame_item.
    return (RvPlayedgameItemBinding)bind(bindingComponent, view, R.layout.rv_playedgame_item);
  }
}
