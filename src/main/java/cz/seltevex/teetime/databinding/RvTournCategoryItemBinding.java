/*
 * Provides the abstract binding for the rv_tourn_category_item layout. It holds a RelativeLayout,
 * four TextViews for a category's name, playing system, handicap and correction texts, and a
 * bindable TournamentCategoryInfo model. Static methods inflate the layout, with or without a
 * parent, or wrap an existing view. A subclass implements setModel, which fills the four text
 * views on the next rebind.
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
import cz.seltevex.teetime.model.TournamentCategoryInfo;

public abstract class RvTournCategoryItemBinding extends ViewDataBinding 
{
    /**
     * View references arrive in parameter order, not layout index order. The subclass passes index
     * 4 as the name view and index 3 as the system view.
     */
    protected RvTournCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout RelativeLayout1, TextView catCorrectionTextView, TextView catHcpTextView, TextView catNameTextView, TextView catSystemTextView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.RelativeLayout1 = RelativeLayout1;
      this.catCorrectionTextView = catCorrectionTextView;
      this.catHcpTextView = catHcpTextView;
      this.catNameTextView = catNameTextView;
      this.catSystemTextView = catSystemTextView;
    }
    /**
     * These fields are final and set once in the constructor, so the binding always refers to the
     * same views.
     */
    public final RelativeLayout RelativeLayout1;
    public final TextView catCorrectionTextView;
    public final TextView catHcpTextView;
    public final TextView catNameTextView;
    public final TextView catSystemTextView;

  @Bindable
  protected TournamentCategoryInfo mModel;

  public TournamentCategoryInfo getModel() {
    return mModel;
  }

  /**
   * Null is accepted. The implementation then sets all four texts to null.
   */
  public abstract void setModel(@Nullable TournamentCategoryInfo Model);

  
      public static RvTournCategoryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // Uses the default DataBindingComponent, which is null unless the app has set one.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
      @Deprecated
      public static RvTournCategoryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
          Object bindingComponent) {
        // With attachToRoot true, the row is added to root. Either way, the returned binding wraps
        // the inflated view.
        return (RvTournCategoryItemBinding)ViewDataBinding.<RvTournCategoryItemBinding>inflateInternal(inflater, R.layout.rv_tourn_category_item, root, attachToRoot, bindingComponent);
      }
      public static RvTournCategoryItemBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
      @Deprecated
      public static RvTournCategoryItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // No parent is given, so the row is created detached and the caller adds it.
        return (RvTournCategoryItemBinding)ViewDataBinding.<RvTournCategoryItemBinding>inflateInternal(inflater, R.layout.rv_tourn_category_item, null, false, bindingComponent);
      }
      public static RvTournCategoryItemBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }
      @Deprecated
      public static RvTournCategoryItemBinding bind(View view, Object bindingComponent) {
        // Wraps a view already inflated from rv_tourn_category_item rather than creating a new
        // one.
        return (RvTournCategoryItemBinding)bind(bindingComponent, view, R.layout.rv_tourn_category_item);
      }
    }
