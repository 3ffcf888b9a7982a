/*
 * Declares typed handles for the views of the tournament start-list layout, plus a bindable
 * StartlistViewModel slot. Static factories inflate or bind that layout through the data-binding
 * library. A subclass such as FragmentTournamentStartlistBindingImpl passes in the views it mapped
 * and implements setViewModel, which stores the model and schedules a rebind.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.ui.tournaments.viewmodels.StartlistViewModel;

public abstract class FragmentTournamentStartlistBinding extends ViewDataBinding {
    @NonNull
    public final View categoryView;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The four round buttons in roundSelector. The subclass sets their labels, their checked state
     * from the round number and their visibility from the size of the rounds list.
     */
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
    public final SwipeRefreshLayout swipeContainer;
    /**
     * Written only by the subclass's setViewModel. It stays null until that call, and getViewModel
     * returns it as it is.
     */
    @Bindable
    protected StartlistViewModel mViewModel;

    /**
     * _localFieldCount is the number of LiveData slots the subclass observes; the Impl passes 4.
     * The views are stored exactly as given.
     */
    protected FragmentTournamentStartlistBinding(Object _bindingComponent, View _root, int _localFieldCount, View categoryView, Button nextButton,
                                              RecyclerView recyclerView, RadioButton round1Button, RadioButton round2Button,
                                              RadioButton round3Button, RadioButton round4Button, RadioGroup roundSelector,
                                              SwipeRefreshLayout swipeContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryView = categoryView;
        this.nextButton = nextButton;
        this.recyclerView = recyclerView;
        this.round1Button = round1Button;
        this.round2Button = round2Button;
        this.round3Button = round3Button;
        this.round4Button = round4Button;
        this.roundSelector = roundSelector;
        this.swipeContainer = swipeContainer;
    }

    @Nullable
    public StartlistViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable StartlistViewModel viewModel);

    /**
     * Uses the default binding component. With attachToRoot false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static FragmentTournamentStartlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * inflateInternal inflates fragment_tournament_startlist and returns the binding created for
     * its root with the given component.
     */
    @NonNull
    @Deprecated
    public static FragmentTournamentStartlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentTournamentStartlistBinding>inflateInternal(inflater, R.layout.fragment_tournament_startlist, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentTournamentStartlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTournamentStartlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root gets no layout parameters
        // from a container.
        return ViewDataBinding.<FragmentTournamentStartlistBinding>inflateInternal(inflater, R.layout.fragment_tournament_startlist, null, false, component);
    }
    /**
     * Binds a view that is already inflated, instead of inflating a new one.
     */
    @NonNull
    public static FragmentTournamentStartlistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTournamentStartlistBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_tournament_startlist inflation for the cast to
        // this type to hold.
        return (FragmentTournamentStartlistBinding)bind(component, view, R.layout.fragment_tournament_startlist);
    }
}
