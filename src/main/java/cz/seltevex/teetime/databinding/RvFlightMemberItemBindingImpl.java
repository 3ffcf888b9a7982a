package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one seat of a flight: the member's title, and the flight's base price struck through
 * in the user-price view. The holder decides which price views show and sets the price text.
 */
public class RvFlightMemberItemBindingImpl extends RvFlightMemberItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry only an id, keyed by id to their slot in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cz.seltevex.teetime.R.id.priceView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;


    public RvFlightMemberItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0, tagged views at 1 to 2, a view with only an id at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RvFlightMemberItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.userPriceView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (31 == variableId) {
            setPlayer((cz.seltevex.teetime.model.FlightMember) variable);
        }
        else if (6 == variableId) {
            setFlight((cz.seltevex.teetime.model.ReservationFlight) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlayer(@Nullable cz.seltevex.teetime.model.FlightMember Player) {
        this.mPlayer = Player;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    public void setFlight(@Nullable cz.seltevex.teetime.model.ReservationFlight Flight) {
        this.mFlight = Flight;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.seltevex.teetime.model.FlightMember player = mPlayer;
        cz.seltevex.teetime.model.ReservationFlight flight = mFlight;
        java.lang.String playerTitle = null;
        java.lang.String flightPriceFormatted = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // read player.title
                playerTitle = player != null ? player.getTitle() : null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // read flight.priceFormatted
                flightPriceFormatted = flight != null ? flight.getPriceFormatted() : null;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, playerTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userPriceView, flightPriceFormatted);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.strikeThrough(this.userPriceView, true);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): player
        flag 1 (0x2L): flight
        flag 2 (0x4L): null
    flag mapping end*/
}
