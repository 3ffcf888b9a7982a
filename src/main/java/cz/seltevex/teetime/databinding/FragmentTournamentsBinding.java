/*
 * Declares typed handles for the views of the tournaments list layout and a view-model slot, plus
 * static factories that either inflate fragment_tournaments or bind a view already inflated from
 * it. Each factory without a component argument forwards to its deprecated counterpart with the
 * default binding component. The subclass shown in this document fills the final view fields
 * through the protected constructor and implements setViewModel.
 */
package cz.seltevex.teetime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public abstract class FragmentTournamentsBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton allTournamentsButton;
    @NonNull
    public final RadioButton myReservationsButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RadioGroup segmentedControl;
    @NonNull
    public final FrameLayout segmentedControlContainer;
    @NonNull
    public final SwipeRefreshLayout swipeContainer;
    /**
     * Holds the model last given to setViewModel; it may be null, and getViewModel returns it as
     * is.
     */
    @Bindable
    @Nullable
    protected cz.seltevex.teetime.ui.BasicViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed-value slots the subclass uses; each view argument
     * is stored as given in its final field.
     */
    @SuppressWarnings("unchecked")
    protected FragmentTournamentsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RadioButton allTournamentsButton, RadioButton myReservationsButton
        , RecyclerView recyclerView, RadioGroup segmentedControl
        , FrameLayout segmentedControlContainer, SwipeRefreshLayout swipeContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allTournamentsButton = allTournamentsButton;
        this.myReservationsButton = myReservationsButton;
        this.recyclerView = recyclerView;
        this.segmentedControl = segmentedControl;
        this.segmentedControlContainer = segmentedControlContainer;
        this.swipeContainer = swipeContainer;
    }

    /**
     * The implementation in this document stores the model, marks it dirty and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable cz.seltevex.teetime.ui.BasicViewModel ViewModel);

    @Nullable
    public cz.seltevex.teetime.ui.BasicViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentTournamentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root; root may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTournamentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates fragment_tournaments and casts the binding produced for it to this type.
        return (FragmentTournamentsBinding)androidx.databinding.ViewDataBinding.<FragmentTournamentsBinding>inflateInternal(inflater, R.layout.fragment_tournaments, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTournamentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTournamentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching.
        return (FragmentTournamentsBinding)androidx.databinding.ViewDataBinding.<FragmentTournamentsBinding>inflateInternal(inflater, R.layout.fragment_tournaments, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentTournamentsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTournamentsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Returns the binding for a view already inflated from fragment_tournaments.
        return (FragmentTournamentsBinding)bind(bindingComponent, view, R.layout.fragment_tournaments);
    }
}
