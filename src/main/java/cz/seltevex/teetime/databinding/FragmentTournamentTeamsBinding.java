/*
 * Declares typed handles for the views of the tournament teams layout, plus a bindable
 * TeamsViewModel slot. Static factories inflate fragment_tournament_teams or bind an existing view
 * through the data-binding library. A subclass supplies the views it mapped and implements
 * setViewModel.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.ui.tournaments.viewmodels.TeamsViewModel;

public abstract class FragmentTournamentTeamsBinding extends ViewDataBinding {
    @NonNull
    public final View categoryView;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeContainer;
    /**
     * Null until a subclass's setViewModel stores a model; getViewModel returns it as it is.
     */
    @Bindable
    protected TeamsViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed slots the subclass declares. The four views are
     * stored as given.
     */
    protected FragmentTournamentTeamsBinding(Object _bindingComponent, View _root, int _localFieldCount, View categoryView, Button nextButton,
                                              RecyclerView recyclerView, SwipeRefreshLayout swipeContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryView = categoryView;
        this.nextButton = nextButton;
        this.recyclerView = recyclerView;
        this.swipeContainer = swipeContainer;
    }

    @Nullable
    public TeamsViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable TeamsViewModel viewModel);

    /**
     * Uses the default binding component; root only supplies layout parameters when attachToRoot
     * is false.
     */
    @NonNull
    public static FragmentTournamentTeamsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTournamentTeamsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_tournament_teams and returns the binding made for its
        // root with this component.
        return ViewDataBinding.<FragmentTournamentTeamsBinding>inflateInternal(inflater, R.layout.fragment_tournament_teams, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentTournamentTeamsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTournamentTeamsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root has no layout parameters from a container.
        return ViewDataBinding.<FragmentTournamentTeamsBinding>inflateInternal(inflater, R.layout.fragment_tournament_teams, null, false, component);
    }
    @NonNull
    public static FragmentTournamentTeamsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTournamentTeamsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_tournament_teams inflation for this cast to
        // hold.
        return (FragmentTournamentTeamsBinding)bind(component, view, R.layout.fragment_tournament_teams);
    }
}
