/*
 * Binds five header values (name, member number, handicap, club and an international flag) onto
 * the TextViews of a header row, with basicView looked up by id. Each setter stores its value,
 * sets one bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits under a lock and writes only the views whose inputs changed. The intl flag picks between
 * fixed English column labels and localized string resources, while the other four values are
 * copied straight into their TextViews. invalidateAll, run from the constructor, sets a separate
 * bit that forces every view to be written on the first pass.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cz.seltevex.teetime.R;

public class RvHcpHistoryHeaderBindingImpl extends RvHcpHistoryHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // basicView has no binding expression, so it is located by id instead; it lands in slot 13
        // of the bindings array, which is then handed to the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.basicView, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final cz.seltevex.teetime.utils.VerticalTextView mboundView10;
    @NonNull
    private final cz.seltevex.teetime.utils.VerticalTextView mboundView11;
    @NonNull
    private final cz.seltevex.teetime.utils.VerticalTextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final cz.seltevex.teetime.utils.VerticalTextView mboundView8;
    @NonNull
    private final cz.seltevex.teetime.utils.VerticalTextView mboundView9;

    /**
     * Bit mask of pending work: 0x1 name, 0x2 member number, 0x4 intl, 0x8 hcp, 0x10 club, 0x20
     * full refresh. Starting at -1 marks everything dirty until the constructor's invalidateAll
     * sets it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public RvHcpHistoryHeaderBindingImpl(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings fills a 14-slot array: indices 0 to 12 hold the views the layout binds, and
        // index 13 holds basicView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private RvHcpHistoryHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[13]
            );
        // Each slot cast must match the layout's view type, or a ClassCastException is thrown
        // during construction.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (cz.seltevex.teetime.utils.VerticalTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (cz.seltevex.teetime.utils.VerticalTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (cz.seltevex.teetime.utils.VerticalTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (cz.seltevex.teetime.utils.VerticalTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (cz.seltevex.teetime.utils.VerticalTextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so every label and value is written even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed, because 0x20 alone already satisfies
                // every mask tested in executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true until executeBindings clears the flags, and any setter call makes it
            // true again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (27 == variableId) {
                setName((java.lang.String) variable);
            }
            else if (23 == variableId) {
                setMemberNumber((java.lang.String) variable);
            }
            else if (14 == variableId) {
                setIntl((java.lang.Boolean) variable);
            }
            else if (11 == variableId) {
                setHcp((java.lang.String) variable);
            }
            else if (1 == variableId) {
                setClub((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Each setter follows the same order: store the field, mark its own dirty bit under the lock,
     * notify listeners of its property id, then request a rebind. Marking the bit before
     * requestRebind ensures the scheduled pass sees it.
     */
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setMemberNumber(@Nullable java.lang.String MemberNumber) {
        this.mMemberNumber = MemberNumber;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setIntl(@Nullable java.lang.Boolean Intl) {
        this.mIntl = Intl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setHcp(@Nullable java.lang.String Hcp) {
        this.mHcp = Hcp;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setClub(@Nullable java.lang.String Club) {
        this.mClub = Club;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and resetting under the lock means a setter that runs during this pass
        // marks its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        java.lang.String memberNumber = mMemberNumber;
        boolean intlJavaLangObjectNull = false;
        java.lang.Boolean intl = mIntl;
        java.lang.String hcp = mHcp;
        java.lang.String club = mClub;
        java.lang.String intlSUValueMboundView3AndroidStringActualHcpMboundView3AndroidStringActualHcpIntl = null;
        java.lang.String intlSUValueMboundView5AndroidStringHomeClubMboundView5AndroidStringHomeClubIntl = null;
        java.lang.String intlSUValueMboundView7AndroidStringDateMboundView7AndroidStringDateIntl = null;
        java.lang.String intlSUValueMboundView8AndroidStringStrokesMboundView8AndroidStringStrokesIntl = null;
        java.lang.String intlSUValueAGSUHV = null;
        java.lang.String intlSUValueMboundView9AndroidStringPointsMboundView9AndroidStringPointsIntl = null;
        java.lang.String intlSUValueSUPO = null;
        java.lang.String intlSUValueCASU = null;

        // Labels are recomputed only when intl changed (0x4) or a full refresh is pending (0x20).
        if ((dirtyFlags & 0x24L) != 0) {



                // A null intl leaves the flag false, so the localized resource strings are used,
                // exactly as for Boolean.FALSE.
                if (intl != null) {
                    // read intl
                    intlJavaLangObjectNull = intl;
                }
            if((dirtyFlags & 0x24L) != 0) {
                if(intlJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                }
            }


            // international labels are fixed English texts, otherwise localized resources are used
        intlSUValueMboundView3AndroidStringActualHcpMboundView3AndroidStringActualHcpIntl = ((intlJavaLangObjectNull) ? "Actual HCP" : mboundView3.getResources().getString(R.string.ACTUAL_HCP));
        // Example: with intl true, mboundView3 gets "Actual HCP" and mboundView10 gets "AGS"; with
        // intl false or null they get the ACTUAL_HCP resource text and "UHV".
        intlSUValueMboundView5AndroidStringHomeClubMboundView5AndroidStringHomeClubIntl = ((intlJavaLangObjectNull) ? "Home club" : mboundView5.getResources().getString(R.string.HOME_CLUB));
        intlSUValueMboundView7AndroidStringDateMboundView7AndroidStringDateIntl = ((intlJavaLangObjectNull) ? "DATE" : mboundView7.getResources().getString(R.string.DATE));
        intlSUValueMboundView8AndroidStringStrokesMboundView8AndroidStringStrokesIntl = ((intlJavaLangObjectNull) ? "STROKES" : mboundView8.getResources().getString(R.string.STROKES));
        intlSUValueAGSUHV = ((intlJavaLangObjectNull) ? "AGS" : "UHV");
        intlSUValueMboundView9AndroidStringPointsMboundView9AndroidStringPointsIntl = ((intlJavaLangObjectNull) ? "POINTS" : mboundView9.getResources().getString(R.string.POINTS));
        intlSUValueSUPO = ((intlJavaLangObjectNull) ? "SD" : "PO");
        intlSUValueCASU = ((intlJavaLangObjectNull) ? "CA" : "SU");
        }

        // Column labels are written under the same mask, keeping them in step with the values just
        // computed.
        if ((dirtyFlags & 0x24L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView10, intlSUValueAGSUHV);
            TextViewBindingAdapter.setText(this.mboundView11, intlSUValueCASU);
            TextViewBindingAdapter.setText(this.mboundView12, intlSUValueSUPO);
            TextViewBindingAdapter.setText(this.mboundView3, intlSUValueMboundView3AndroidStringActualHcpMboundView3AndroidStringActualHcpIntl);
            TextViewBindingAdapter.setText(this.mboundView5, intlSUValueMboundView5AndroidStringHomeClubMboundView5AndroidStringHomeClubIntl);
            TextViewBindingAdapter.setText(this.mboundView7, intlSUValueMboundView7AndroidStringDateMboundView7AndroidStringDateIntl);
            TextViewBindingAdapter.setText(this.mboundView8, intlSUValueMboundView8AndroidStringStrokesMboundView8AndroidStringStrokesIntl);
            TextViewBindingAdapter.setText(this.mboundView9, intlSUValueMboundView9AndroidStringPointsMboundView9AndroidStringPointsIntl);
        }
        // Each data field uses a mask of its own bit plus 0x20. Example: after setHcp on an
        // otherwise clean binding the flags are 0x8, so only 0x28 matches and only mboundView4 is
        // rewritten; the labels are skipped because 0x8 & 0x24 is 0.
        if ((dirtyFlags & 0x21L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, name);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, memberNumber);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, hcp);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, club);
        }
    }
}
