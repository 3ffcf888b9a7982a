/*
 * Binds up to four ScoringGolfer values onto a cell with four player slots. Each slot is a
 * LinearLayout holding a round image, a name TextView and a "HCP" TextView. Each golfer setter
 * stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits, and refreshes only the slots whose bit, or the invalidate-all bit 0x20,
 * is set. A null golfer hides its slot. The constructor captures the seventeen views and then
 * calls invalidateAll, so the first binding pass fills every slot.
 */
package cz.seltevex.teetime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Keeps a final reference to each view, at the index it has in the mapped bindings array. This
 * lets executeBindings write straight to the views. The field order is not slot order: golfer1
 * uses views 1 to 4, golfer2 views 5 to 8, golfer3 views 9 to 12 and golfer4 views 13 to 16.
 */
public class RvLivePlayerCellBindingImpl extends RvLivePlayerCellBinding {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no extra id-to-index
     * table; only the tagged views 0 to 16 are mapped.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Slot container for golfer1; it is shown only while mGolfer1 is non-null.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Round image for golfer3, even though its index follows golfer1's fields in this list.
     */
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Slot container for golfer4, whose image, name and handicap views are 14, 15 and 16.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Slot container for golfer2, whose image, name and handicap views are 6, 7 and 8.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Slot container for golfer3, whose image, name and handicap views are 10, 11 and 12.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    public RvLivePlayerCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 17 must cover the highest view index, 16, plus one. A smaller count would
        // leave the array too short for the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private RvLivePlayerCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because no observable values are tracked. This matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, now that the view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Attaches this binding to the root view, so the root can be used later to look the
        // binding up.
        setRootTag(root);
        // Marks everything dirty so that the first binding pass fills all four slots, including
        // empty ones, which get hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 belongs to no golfer setter, but every mask in executeBindings (0x21,
                // 0x22, 0x24 and 0x30) includes it. Setting only this bit therefore refreshes all
                // four slots. Plain assignment is enough, because 0x20 already covers any bits
                // that were set before.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. Before invalidateAll runs in the constructor, the
            // field starts with all bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps variable ids to setters: 7 is golfer1, 8 golfer2, 9 golfer3, 10 golfer4 and 52 the
        // view model. An unknown id returns false and leaves state untouched. A value of the wrong
        // type for a known id throws ClassCastException from the cast.
        if (7 == variableId) {
            setGolfer1((cz.seltevex.teetime.model.ScoringGolfer) variable);
        }
        else if (10 == variableId) {
            setGolfer4((cz.seltevex.teetime.model.ScoringGolfer) variable);
        }
        else if (8 == variableId) {
            setGolfer2((cz.seltevex.teetime.model.ScoringGolfer) variable);
        }
        else if (52 == variableId) {
            setViewModel((cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringHoleViewModel) variable);
        }
        else if (9 == variableId) {
            setGolfer3((cz.seltevex.teetime.model.ScoringGolfer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGolfer1(@Nullable cz.seltevex.teetime.model.ScoringGolfer Golfer1) {
        this.mGolfer1 = Golfer1;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses when it reads and
            // clears the flags. A concurrent binding pass therefore either sees this change or
            // leaves the bit for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setGolfer4(@Nullable cz.seltevex.teetime.model.ScoringGolfer Golfer4) {
        this.mGolfer4 = Golfer4;
        synchronized(this) {
            // Bits follow the flag mapping, not the golfer number: golfer4 uses 0x2 and golfer3
            // uses 0x10, while 0x8 is never set in this class.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setGolfer2(@Nullable cz.seltevex.teetime.model.ScoringGolfer Golfer2) {
        this.mGolfer2 = Golfer2;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(@Nullable cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringHoleViewModel ViewModel) {
        // Only stores the value. No dirty bit is set, no change is notified and no rebind is
        // requested, and executeBindings never reads mViewModel, so calling this changes no view.
        this.mViewModel = ViewModel;
    }
    public void setGolfer3(@Nullable cz.seltevex.teetime.model.ScoringGolfer Golfer3) {
        this.mGolfer3 = Golfer3;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable fields are registered here, so no field change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step. A setter that runs during the
            // rest of the pass then sets a new bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String golfer1Hcp = null;
        java.lang.String golfer1FirstName = null;
        boolean golfer1Editable = false;
        // Each golfer field is read once into a local, so every view in a slot is filled from the
        // same object even if a setter runs during the pass.
        cz.seltevex.teetime.model.ScoringGolfer golfer1 = mGolfer1;
        boolean golfer1GolferNotNull = false;
        cz.seltevex.teetime.ui.ImageData golfer1Image = null;
        cz.seltevex.teetime.model.ScoringGolfer golfer4 = mGolfer4;
        java.lang.String golfer4Hcp = null;
        boolean golfer4Editable = false;
        java.lang.String golfer4FirstName = null;
        boolean golfer4GolferNotNull = false;
        cz.seltevex.teetime.ui.ImageData golfer4Image = null;
        cz.seltevex.teetime.model.ScoringGolfer golfer2 = mGolfer2;
        java.lang.String golfer2Hcp = null;
        java.lang.String golfer2FirstName = null;
        boolean golfer2Editable = false;
        boolean golfer2GolferNotNull = false;
        cz.seltevex.teetime.ui.ImageData golfer2Image = null;
        cz.seltevex.teetime.model.ScoringGolfer golfer3 = mGolfer3;
        java.lang.String golfer3Hcp = null;
        boolean golfer3Editable = false;
        boolean golfer3GolferNotNull = false;
        java.lang.String golfer3FirstName = null;
        cz.seltevex.teetime.ui.ImageData golfer3Image = null;
        java.lang.String golfer1HcpHcp = null;
        java.lang.String golfer4HcpHcp = null;
        java.lang.String golfer2HcpHcp = null;
        java.lang.String golfer3HcpHcp = null;

        // Runs for golfer1's bit or the invalidate-all bit. For example, after only setGolfer2,
        // dirtyFlags is 0x4: 0x4 & 0x21 is 0, so this block is skipped and only the 0x24 block
        // runs. For a null golfer, the name and image stay null and editable stays false, and Java
        // string concatenation makes the label "HCP null" while the slot is hidden.
        if ((dirtyFlags & 0x21L) != 0) {



                // read golfer1
                golfer1GolferNotNull = (golfer1) != (null);
                // The getters are called only on a non-null golfer. Otherwise the locals keep the
                // defaults they were declared with.
                if (golfer1GolferNotNull) {
                        // read golfer1.hcp
                        golfer1Hcp = golfer1.getHcp();
                        // read golfer1.firstName
                        golfer1FirstName = golfer1.getFirstName();
                        // read golfer1.editable
                        golfer1Editable = golfer1.getEditable();
                        // read golfer1.image
                        golfer1Image = golfer1.getImage();
                }
                    // read _HCP_ + (golfer1.hcp)
                    golfer1HcpHcp = ("HCP " + golfer1Hcp);
        }
        // Same derivation for golfer4, gated by its bit 0x2 or the invalidate-all bit.
        if ((dirtyFlags & 0x22L) != 0) {



                // read golfer4
                golfer4GolferNotNull = (golfer4) != (null);
                if (golfer4GolferNotNull) {
                        // read golfer4.hcp
                        golfer4Hcp = golfer4.getHcp();
                        // read golfer4.editable
                        golfer4Editable = golfer4.getEditable();
                        // read golfer4.firstName
                        golfer4FirstName = golfer4.getFirstName();
                        // read golfer4.image
                        golfer4Image = golfer4.getImage();
                }
                    // read _HCP_ + (golfer4.hcp)
                    golfer4HcpHcp = ("HCP " + golfer4Hcp);
        }
        // Same derivation for golfer2, gated by its bit 0x4 or the invalidate-all bit.
        if ((dirtyFlags & 0x24L) != 0) {



                // read golfer2
                golfer2GolferNotNull = (golfer2) != (null);
                if (golfer2GolferNotNull) {
                        // read golfer2.hcp
                        golfer2Hcp = golfer2.getHcp();
                        // read golfer2.firstName
                        golfer2FirstName = golfer2.getFirstName();
                        // read golfer2.editable
                        golfer2Editable = golfer2.getEditable();
                        // read golfer2.image
                        golfer2Image = golfer2.getImage();
                }
                    // read _HCP_ + (golfer2.hcp)
                    golfer2HcpHcp = ("HCP " + golfer2Hcp);
        }
        // Same derivation for golfer3, gated by its bit 0x10 or the invalidate-all bit.
        if ((dirtyFlags & 0x30L) != 0) {



                // read golfer3
                golfer3GolferNotNull = (golfer3) != (null);
                if (golfer3GolferNotNull) {
                        // read golfer3.hcp
                        golfer3Hcp = golfer3.getHcp();
                        // read golfer3.editable
                        golfer3Editable = golfer3.getEditable();
                        // read golfer3.firstName
                        golfer3FirstName = golfer3.getFirstName();
                        // read golfer3.image
                        golfer3Image = golfer3.getImage();
                }
                    // read _HCP_ + (golfer3.hcp)
                    golfer3HcpHcp = ("HCP " + golfer3Hcp);
        }
        // Uses the same mask as the derivation block, so views are written only with values
        // computed in this pass. The name is shown in bold when the golfer is editable, and the
        // handicap view gets the "HCP " label.
        if ((dirtyFlags & 0x21L) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView1, golfer1GolferNotNull);
            cz.seltevex.teetime.ui.BindingAdapterKt.roundImageData(this.mboundView2, golfer1Image);
            cz.seltevex.teetime.ui.BindingAdapterKt.isBold(this.mboundView3, golfer1Editable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, golfer1FirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, golfer1HcpHcp);
        }
        // The slots are applied in the order golfer1, golfer3, golfer4, golfer2. Each block
        // touches separate views, so the order does not change the result.
        if ((dirtyFlags & 0x30L) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.roundImageData(this.mboundView10, golfer3Image);
            cz.seltevex.teetime.ui.BindingAdapterKt.isBold(this.mboundView11, golfer3Editable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, golfer3FirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, golfer3HcpHcp);
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView9, golfer3GolferNotNull);
        }
        // Applies golfer4's values to views 13 to 16.
        if ((dirtyFlags & 0x22L) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView13, golfer4GolferNotNull);
            cz.seltevex.teetime.ui.BindingAdapterKt.roundImageData(this.mboundView14, golfer4Image);
            cz.seltevex.teetime.ui.BindingAdapterKt.isBold(this.mboundView15, golfer4Editable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, golfer4FirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, golfer4HcpHcp);
        }
        // Applies golfer2's values to views 5 to 8.
        if ((dirtyFlags & 0x24L) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView5, golfer2GolferNotNull);
            cz.seltevex.teetime.ui.BindingAdapterKt.roundImageData(this.mboundView6, golfer2Image);
            cz.seltevex.teetime.ui.BindingAdapterKt.isBold(this.mboundView7, golfer2Editable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, golfer2FirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, golfer2HcpHcp);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): golfer1
        flag 1 (0x2L): golfer4
        flag 2 (0x4L): golfer2
        flag 4 (0x10L): golfer3
    flag mapping end*/
}
