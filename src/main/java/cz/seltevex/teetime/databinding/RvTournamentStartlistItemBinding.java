/*
 * Declares the typed handle for a start list row built from a TournamentFlight: eight view
 * references, among them four golfer name views, a start number and a start time, plus a bindable
 * model whose setter a subclass supplies. Every static inflate and bind method targets the
 * rv_tournament_startlist_item layout. The overloads without a component argument fetch
 * DataBindingUtil's default component and pass it to the deprecated ones, which call
 * inflateInternal or bind with that layout id.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class  RvTournamentStartlistItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView golfer1NameTextView;
    @NonNull
    public final TextView golfer2NameTextView;
    @NonNull
    public final TextView golfer3NameTextView;
    @NonNull
    public final TextView golfer4NameTextView;
    @NonNull
    public final LinearLayout linearLayout1;
    @NonNull
    public final TextView startNumberTextView;
    @NonNull
    public final TextView startTimeTextView;
    @NonNull
    public final View verticalDivider;

    /**
     * getModel returns this field as last stored, null included; the views follow it only after a
     * rebind.
     */
    @Bindable
    @Nullable
    protected cz.seltevex.teetime.model.TournamentFlight mModel;

    /**
     * The views are stored once and are final; the local field count is passed straight to
     * ViewDataBinding.
     */
    protected RvTournamentStartlistItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView golfer1NameTextView, TextView golfer2NameTextView, TextView golfer3NameTextView
        , TextView golfer4NameTextView, LinearLayout linearLayout1, TextView startNumberTextView
        , TextView startTimeTextView, View verticalDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.golfer1NameTextView = golfer1NameTextView;
        this.golfer2NameTextView = golfer2NameTextView;
        this.golfer3NameTextView = golfer3NameTextView;
        this.golfer4NameTextView = golfer4NameTextView;
        this.linearLayout1 = linearLayout1;
        this.startNumberTextView = startNumberTextView;
        this.startTimeTextView = startTimeTextView;
        this.verticalDivider = verticalDivider;
    }

    /**
     * Abstract; an implementation stores the model and arranges the rebind.
     */
    public abstract void setModel(@Nullable cz.seltevex.teetime.model.TournamentFlight Model);

    @Nullable
    public cz.seltevex.teetime.model.TournamentFlight getModel() {
        return mModel;
    }

    @NonNull
    public static RvTournamentStartlistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, possibly null, on to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvTournamentStartlistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches the inflated row to root only when attachToRoot is true.
        return ViewDataBinding.<RvTournamentStartlistItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_tournament_startlist_item, root, attachToRoot, component);
    }
    @NonNull
    public static RvTournamentStartlistItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvTournamentStartlistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the row gets no layout params from a parent.
        return ViewDataBinding.<RvTournamentStartlistItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_tournament_startlist_item, null, false, component);
    }
    @NonNull
    public static RvTournamentStartlistItemBinding bind(@NonNull View view) {
        // Uses the default component, then the deprecated overload below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvTournamentStartlistItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of rv_tournament_startlist_item, since the binding found for
        // it is cast to this type.
        return (RvTournamentStartlistItemBinding)bind(component, view, cz.seltevex.teetime.R.layout.rv_tournament_startlist_item);
    }
}
