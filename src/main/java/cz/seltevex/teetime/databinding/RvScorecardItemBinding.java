/*
 * Declares the binding for the scorecard row layout rv_scorecard_item. It exposes public final
 * references to the round and nine selectors, their radio buttons, and the subtotal and total text
 * views. It also holds twelve nullable bound values in protected fields, each with a getter. The
 * setters are abstract, so a concrete subclass decides how a new value reaches the views. Callers
 * get an instance through the static inflate or bind methods, which hand the layout id to
 * ViewDataBinding to build or fetch the binding, and then push values in through the setters.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.model.HoleResult;

import java.util.List;

public abstract class RvScorecardItemBinding extends ViewDataBinding {
  /**
   * View references are final and set once by the constructor, so they point at the same views for
   * the binding's whole life.
   */
  @NonNull
  public final RadioButton first9Button;

  @NonNull
  public final RadioGroup nineSelector;

  @NonNull
  public final RadioButton round1Button;

  @NonNull
  public final RadioButton round2Button;

  @NonNull
  public final RadioButton round3Button;

  @NonNull
  public final RadioButton round4Button;

  @NonNull
  public final RadioGroup roundSelector;

  @NonNull
  public final RadioButton second9Button;

  @NonNull
  public final TextView subOsPar;

  @NonNull
  public final TextView subPar;

  @NonNull
  public final TextView subStb;

  @NonNull
  public final TextView subStrokes;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView totalOsPar;

  @NonNull
  public final TextView totalPar;

  @NonNull
  public final TextView totalStb;

  @NonNull
  public final TextView totalStrokes;

  /**
   * Bound values start as null. Each getter returns whatever the last setter stored, including
   * null, with no default applied.
   */
  @Bindable
  protected Integer mRounds;

  @Bindable
  protected Integer mNine;

  @Bindable
  protected Integer mStableSubTotal;

  @Bindable
  protected Integer mStableTotal;

  /**
   * The list is held by the reference handed to setHoleData, so the getter returns that same list
   * object.
   */
  @Bindable
  protected List<HoleResult> mHoleData;

  @Bindable
  protected Integer mRound;

  @Bindable
  protected Integer mMyParTotal;

  /**
   * Stroke totals are held as String, while the other totals are Integer and are turned into text
   * only at bind time.
   */
  @Bindable
  protected String mStrokesTotal;

  @Bindable
  protected Integer mMyParSubTotal;

  @Bindable
  protected String mStrokesSubTotal;

  @Bindable
  protected Integer mParSubTotal;

  @Bindable
  protected Integer mParTotal;

  /**
   * The view arguments are matched by position, not by name, so callers must pass them in exactly
   * this order. _localFieldCount tells the base class how many observable fields it tracks.
   */
  protected RvScorecardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton first9Button, RadioGroup nineSelector, RadioButton round1Button,
      RadioButton round2Button, RadioButton round3Button, RadioButton round4Button,
      RadioGroup roundSelector, RadioButton second9Button, TextView subOsPar, TextView subPar,
      TextView subStb, TextView subStrokes, TextView subTitle, TextView totalOsPar, TextView totalPar,
      TextView totalStb, TextView totalStrokes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.first9Button = first9Button;
    this.nineSelector = nineSelector;
    this.round1Button = round1Button;
    this.round2Button = round2Button;
    this.round3Button = round3Button;
    this.round4Button = round4Button;
    this.roundSelector = roundSelector;
    this.second9Button = second9Button;
    this.subOsPar = subOsPar;
    this.subPar = subPar;
    this.subStb = subStb;
    this.subStrokes = subStrokes;
    this.subTitle = subTitle;
    this.totalOsPar = totalOsPar;
    this.totalPar = totalPar;
    this.totalStb = totalStb;
    this.totalStrokes = totalStrokes;
  }

  /**
   * Implemented by the subclass. Most implementations store the value, mark it dirty and request a
   * rebind rather than touching the views at once.
   */
  public abstract void setRounds(@Nullable Integer rounds);

  @Nullable
  public Integer getRounds() {
    return mRounds;
  }

  public abstract void setNine(@Nullable Integer nine);

  @Nullable
  public Integer getNine() {
    return mNine;
  }

  public abstract void setStableSubTotal(@Nullable Integer stableSubTotal);

  @Nullable
  public Integer getStableSubTotal() {
    return mStableSubTotal;
  }

  public abstract void setStableTotal(@Nullable Integer stableTotal);

  @Nullable
  public Integer getStableTotal() {
    return mStableTotal;
  }

  public abstract void setHoleData(@Nullable List<HoleResult> holeData);

  @Nullable
  public List<HoleResult> getHoleData() {
    return mHoleData;
  }

  public abstract void setMyParTotal(@Nullable Integer myParTotal);

  @Nullable
  public Integer getMyParTotal() {
    return mMyParTotal;
  }

  public abstract void setStrokesTotal(@Nullable String strokesTotal);

  @Nullable
  public String getStrokesTotal() {
    return mStrokesTotal;
  }

  public abstract void setMyParSubTotal(@Nullable Integer myParSubTotal);

  @Nullable
  public Integer getMyParSubTotal() {
    return mMyParSubTotal;
  }

  public abstract void setStrokesSubTotal(@Nullable String strokesSubTotal);

  @Nullable
  public String getStrokesSubTotal() {
    return mStrokesSubTotal;
  }

  public abstract void setParSubTotal(@Nullable Integer parSubTotal);

  @Nullable
  public Integer getParSubTotal() {
    return mParSubTotal;
  }

  public abstract void setParTotal(@Nullable Integer parTotal);

  @Nullable
  public Integer getParTotal() {
    return mParTotal;
  }

  public abstract void setRound(@Nullable Integer round);

  @Nullable
  public Integer getRound() {
    return mRound;
  }

  /**
   * Inflates a new row with the default binding component. attachToRoot has the same meaning as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static RvScorecardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvScorecardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.rv_scorecard_item and returns the binding created for that
    // layout, typed as this class.
    return ViewDataBinding.<RvScorecardItemBinding>inflateInternal(inflater, R.layout.rv_scorecard_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvScorecardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvScorecardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the new view is not attached and no parent layout params are applied
    // to it.
    return ViewDataBinding.<RvScorecardItemBinding>inflateInternal(inflater, R.layout.rv_scorecard_item, null, false, component);
  }

  public static RvScorecardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvScorecardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from rv_scorecard_item. The cast relies on
    // the view coming from that layout.
    return (RvScorecardItemBinding)bind(component, view, R.layout.rv_scorecard_item);
  }
}
