/*
 * Declares the typed handle for a tournament row: seven view references fixed at construction and
 * two bindable variables, a Tournament model and a nullable Boolean favorite flag, whose setters a
 * subclass must supply. Every static inflate and bind method ends up at the rv_tournament_item
 * layout. The overloads without a component argument look up DataBindingUtil's default component
 * and pass it to the deprecated overloads, which call ViewDataBinding.inflateInternal or bind with
 * the layout id and return the result as this type.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class  RvTournamentItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView courseNameTextView;
    @NonNull
    public final TextView dateTimeTextView;
    @NonNull
    public final LinearLayout dateWrapper;
    @NonNull
    public final ImageView favImageView;
    @NonNull
    public final ImageView lockImageView;
    @NonNull
    public final TextView tournamentNameTextView;
    @NonNull
    public final View verticalDivider;
    /**
     * Boxed so it can be null; getFavorite returns it exactly as a setter stored it, with any
     * unboxing left to whoever renders it.
     */
    @Bindable
    protected Boolean mFavorite;

    @Bindable
    @Nullable
    protected cz.seltevex.teetime.model.Tournament mModel;

    /**
     * The local field count goes straight to ViewDataBinding; each view argument is stored once
     * here and the fields are final.
     */
    protected RvTournamentItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView courseNameTextView, TextView dateTimeTextView, LinearLayout dateWrapper
        , ImageView favImageView, ImageView lockImageView, TextView tournamentNameTextView
        , View verticalDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.courseNameTextView = courseNameTextView;
        this.dateTimeTextView = dateTimeTextView;
        this.dateWrapper = dateWrapper;
        this.favImageView = favImageView;
        this.lockImageView = lockImageView;
        this.tournamentNameTextView = tournamentNameTextView;
        this.verticalDivider = verticalDivider;
    }

    /**
     * Abstract; getFavorite below only reads back the field that an implementation of this setter
     * writes.
     */
    public abstract void setFavorite(@Nullable Boolean Favorite);

    @Nullable
    public Boolean getFavorite() {
        return mFavorite;
    }

    /**
     * Abstract like setFavorite; getModel returns whatever the implementation last stored, null
     * included.
     */
    public abstract void setModel(@Nullable cz.seltevex.teetime.model.Tournament Model);

    @Nullable
    public cz.seltevex.teetime.model.Tournament getModel() {
        return mModel;
    }

    @NonNull
    public static RvTournamentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null; the value is passed on unchanged to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvTournamentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout against root, attaches it only when attachToRoot is
        // true, and returns the binding typed to this class.
        return ViewDataBinding.<RvTournamentItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_tournament_item, root, attachToRoot, component);
    }
    @NonNull
    public static RvTournamentItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the row gets no layout params from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvTournamentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RvTournamentItemBinding>inflateInternal(inflater, cz.seltevex.teetime.R.layout.rv_tournament_item, null, false, component);
    }
    @NonNull
    public static RvTournamentItemBinding bind(@NonNull View view) {
        // Uses the default component, then the deprecated overload below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvTournamentItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of rv_tournament_item, since the binding found for that
        // layout is cast to this type.
        return (RvTournamentItemBinding)bind(component, view, cz.seltevex.teetime.R.layout.rv_tournament_item);
    }
}
