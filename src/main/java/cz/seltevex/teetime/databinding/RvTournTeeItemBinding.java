/*
 * Provides the abstract binding for the rv_tourn_tee_item layout. It keeps a RelativeLayout, four
 * TextViews named for a tee's name, age, handicap and sex, and a bindable TournamentTee model. The
 * static methods inflate the layout, with or without a parent, or wrap a view that already exists.
 * setModel is left abstract for a subclass to implement.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.model.TournamentTee;

public abstract class RvTournTeeItemBinding extends ViewDataBinding 
{
    /**
     * The view references are final and set once here. The caller chooses which layout view goes
     * into each parameter.
     */
    protected RvTournTeeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout RelativeLayout1, TextView teeAgeTextView, TextView teeHcpTextView, TextView teeSexTextView, TextView teedNameTextView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.RelativeLayout1 = RelativeLayout1;
      this.teeAgeTextView = teeAgeTextView;
      this.teeHcpTextView = teeHcpTextView;
      this.teeSexTextView = teeSexTextView;
      this.teedNameTextView = teedNameTextView;
    }
    /**
     * These fields give callers direct access to the row's views alongside the bound model.
     */
    public final RelativeLayout RelativeLayout1;
    public final TextView teeAgeTextView;
    public final TextView teeHcpTextView;
    public final TextView teeSexTextView;
    public final TextView teedNameTextView;

  @Bindable
  protected TournamentTee mModel;

  public TournamentTee getModel() {
    return mModel;
  }

  /**
   * The annotation allows null. What a null model shows depends on the implementation.
   */
  public abstract void setModel(@Nullable TournamentTee Model);

  
      public static RvTournTeeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // Uses the default DataBindingComponent, which is null unless the app has registered one.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
      @Deprecated
      public static RvTournTeeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
          Object bindingComponent) {
        // With attachToRoot true, the inflated row is added to root. With false, root only
        // supplies layout parameters.
        return (RvTournTeeItemBinding)ViewDataBinding.<RvTournTeeItemBinding>inflateInternal(inflater, R.layout.rv_tourn_tee_item, root, attachToRoot, bindingComponent);
      }
      public static RvTournTeeItemBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
      @Deprecated
      public static RvTournTeeItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // There is no parent, so the row is created detached and must be added by the caller.
        return (RvTournTeeItemBinding)ViewDataBinding.<RvTournTeeItemBinding>inflateInternal(inflater, R.layout.rv_tourn_tee_item, null, false, bindingComponent);
      }
      public static RvTournTeeItemBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }
      @Deprecated
      public static RvTournTeeItemBinding bind(View view, Object bindingComponent) {
        // Wraps a view already inflated from rv_tourn_tee_item instead of inflating a new one.
        return (RvTournTeeItemBinding)bind(bindingComponent, view, R.layout.rv_tourn_tee_item);
      }
    }
