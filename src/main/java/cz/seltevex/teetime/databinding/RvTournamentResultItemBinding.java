/*
 * Declares the typed handle for one tournament result row: three text views for the golfer name,
 * score and score total, plus a bindable TournamentResult model whose setter a subclass supplies.
 * All inflate and bind overloads end at the rv_tournament_result_item layout. The ones without a
 * component argument fetch DataBindingUtil's default component and hand it to the deprecated ones,
 * which call inflateInternal or bind with the layout id.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class  RvTournamentResultItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView golferNameTextView;
    @NonNull
    public final TextView scoreTextView;
    @NonNull
    public final TextView scoreTotalTextView;

    /**
     * getModel returns this field as last stored; the views only reflect it after a rebind pass
     * runs.
     */
    @Bindable
    @Nullable
    protected cz.seltevex.teetime.model.TournamentResult mModel;

    /**
     * The views are stored once and are final; the local field count is handed straight to
     * ViewDataBinding.
     */
    protected RvTournamentResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView golferNameTextView, TextView scoreTextView, TextView scoreTotalTextView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.golferNameTextView = golferNameTextView;
        this.scoreTextView = scoreTextView;
        this.scoreTotalTextView = scoreTotalTextView;
    }

    public abstract void setModel(@Nullable cz.seltevex.teetime.model.TournamentResult Model);

    @Nullable
    public cz.seltevex.teetime.model.TournamentResult getModel() {
        return mModel;
    }

    @NonNull
    public static RvTournamentResultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, possibly null, to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvTournamentResultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches to root only when attachToRoot is true and returns the binding typed to this
        // class.
        return ViewDataBinding.<RvTournamentResultItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_tournament_result_item, root, attachToRoot, component);
    }
    @NonNull
    public static RvTournamentResultItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvTournamentResultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the row gets no layout params from a parent.
        return ViewDataBinding.<RvTournamentResultItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_tournament_result_item, null, false, component);
    }
    @NonNull
    public static RvTournamentResultItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvTournamentResultItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of rv_tournament_result_item, since the binding found for it
        // is cast to this type.
        return (RvTournamentResultItemBinding)bind(component, view, cz.seltevex.teetime.R.layout.rv_tournament_result_item);
    }
}
