/*
 * Connects a layout that shows a member card to a CgfViewModel. It keeps the layout's views in
 * fields, observes four LiveData values of the view model, and pushes their values into texts,
 * visibilities, barcode images and click handlers. Each source owns one bit of mDirtyFlags: 0x1
 * qrMode, 0x2 club, 0x4 card, 0x8 internationLang, 0x10 the view model itself, and 0x20 full
 * invalidation. Change callbacks and setters set bits and request a rebind. executeBindings later
 * takes the bits, clears them and reruns only the sections whose masks they hit. The constructor
 * ends with invalidateAll so that the first pass fills every view.
 */
package cz.seltevex.teetime.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding for the card layout; it adds private fields for views the parent does not
 * expose and implements the observe-and-rebind cycle.
 */
public class FragmentCgfBindingImpl extends FragmentCgfBinding  {

    /**
     * No included layouts are declared, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots 26–33 of the bindings array, so those views can be found by id
     * and handed to the parent constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Runs once per class load, before any instance maps its views.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cz.seltevex.teetime.R.id.background, 26);
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.secondSide, 27);
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.switchFirstButton, 28);
        sViewsWithIds.put(cz.seltevex.teetime.R.id.secondSideFederation, 29);
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.recycler_view, 30);
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.firstSide, 31);
        sViewsWithIds.put(cz.seltevex.blackbridge.R.id.firstSideCard, 32);
        sViewsWithIds.put(cz.seltevex.teetime.R.id.side1federation, 33);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Views known only by slot number; each field name carries the index of the bindings slot it
     * was read from.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    @NonNull
    private final android.widget.ImageView mboundView20;
    @NonNull
    private final android.widget.ImageView mboundView21;
    @NonNull
    private final android.widget.ImageView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    @NonNull
    private final android.widget.Button mboundView7;
    @NonNull
    private final android.widget.FrameLayout mboundView9;
    // variables
    @Nullable
    private Function0Impl mViewModelToggleBarcodeModeKotlinJvmFunctionsFunction0;
    /**
     * Starts with every bit set, so hasPendingBindings is already true while the constructor runs;
     * invalidateAll at the end of the constructor replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;


    /**
     * Public entry point: maps the root's views into a 34-slot array, indices 0–33, and passes it
     * to the private constructor.
     */
    public FragmentCgfBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The ids in sViewsWithIds fill slots 26–33; mapBindings fills the remaining slots from
        // the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds)
        );
    }
    @SuppressLint("RestrictedApi")
    private FragmentCgfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching slots 0–3 used by
        // updateLiveDataRegistration and onFieldChange; the parent's view fields are picked from
        // their slots here.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[26]
            , (androidx.core.widget.NestedScrollView) bindings[31]
            , (androidx.cardview.widget.CardView) bindings[32]
            , (android.widget.TextView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[28]
            , (android.widget.Button) bindings[8]
            );
        // Each view is cast from its slot and its tag reset to null, so the tag it carried in the
        // layout is not left on the view after mapping.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.ImageView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.ImageView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        // These three views are parent fields that the bindings below also update, so their tags
        // are cleared as well.
        this.memberNote.setTag(null);
        this.sponsorImage.setTag(null);
        this.switchSecondButton.setTag(null);
        // Links the root view to this binding before the first rebind is requested.
        setRootTag(root);
        // Sets 0x20, which falls inside every section mask, so the first executeBindings writes
        // every bound view.
        invalidateAll();
    }

    /**
     * Drops any partial bits and marks everything dirty through 0x20, then schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags because observer callbacks write it and executeBindings
        // reads and clears it.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit waits for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 52 is accepted, and it routes to setViewModel; any other id leaves the
     * binding unchanged and returns false, so the caller can tell the variable is not part of this
     * layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (52 == variableId) {
            setViewModel((cz.seltevex.teetime.ui.cgf.CgfViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model first, then sets bit 0x10, which every section mask contains. For example,
     * after a new model is set, masks 0x32, 0x31, 0x34, 0x38 and 0x30 all match, so each LiveData
     * is re-read and re-registered.
     */
    @Override
    public void setViewModel(@Nullable cz.seltevex.teetime.ui.cgf.CgfViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that property 52 changed, then schedules the rebind.
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes; localFieldId is the slot it was registered under
     * in executeBindings (0 qrMode, 1 club, 2 card, 3 internationLang). A true result marks the
     * binding for a rebind; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQrMode((cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelClub((androidx.lifecycle.MutableLiveData<cz.seltevex.teetime.model.CgfCardClub>) object, fieldId);
            case 2 :
                return onChangeViewModelCard((androidx.lifecycle.MutableLiveData<cz.seltevex.teetime.model.CgfCard>) object, fieldId);
            case 3 :
                return onChangeViewModelInternationLang((cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 (the whole value changed) counts; it sets the qrMode bit 0x1. Any other
     * fieldId returns false and leaves the flags alone.
     */
    private boolean onChangeViewModelQrMode(cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.Boolean> ViewModelQrMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the qrMode handler, setting the club bit 0x2.
     */
    private boolean onChangeViewModelClub(androidx.lifecycle.MutableLiveData<cz.seltevex.teetime.model.CgfCardClub> ViewModelClub, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, setting the card bit 0x4.
     */
    private boolean onChangeViewModelCard(androidx.lifecycle.MutableLiveData<cz.seltevex.teetime.model.CgfCard> ViewModelCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, setting the internationLang bit 0x8.
     */
    private boolean onChangeViewModelInternationLang(cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.Boolean> ViewModelInternationLang, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies all pending changes in one pass: it reads values section by section under the masks,
     * then writes views in a second block guarded by the same masks.
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCardFullName = null;
        Function0Impl viewModelToggleBarcodeModeKotlinJvmFunctionsFunction0 = null;
        java.util.List<cz.seltevex.teetime.model.CgfCardClub> viewModelCardClubs = null;
        boolean viewModelClubValueBlocked = false;
        java.lang.String viewModelClubValueClubName = null;
        android.text.Spanned viewModelSelectedClubDataValueMemberCardNoteHtml = null;
        boolean viewModelClubEqualsViewModelCardHomeClub = false;
        cz.seltevex.teetime.model.CgfCardClub viewModelCardHomeClub = null;
        boolean viewModelInternationLangSafeUnboxViewModelInternationLangGetValue = false;
        java.lang.String viewModelInternationLangGetValueHomeClubMboundView24AndroidStringINVALID_HOME_CLUBViewModelInternationLangGetValueInvalidHomeClubMboundView24AndroidStringINVALID_HOME_CLUB = null;
        boolean viewModelClubValueIsPresident = false;
        boolean isLoadedViewModelClubValue = false;
        cz.seltevex.teetime.model.CgfCardClub viewModelClubValue = null;
        androidx.lifecycle.MutableLiveData<cz.seltevex.teetime.model.CgfCardClub> viewModelClub = null;
        boolean viewModelClubValueValid = false;
        java.lang.String viewModelCardHcpString = null;
        java.lang.String viewModelInternationLangGetValueOtherClubsMboundView5AndroidStringOTHER_CLUBS = null;
        cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.Boolean> viewModelQrMode = null;
        java.lang.Boolean viewModelQrModeValue = null;
        boolean viewModelClubNotNull = false;
        boolean viewModelClubNotValid = false;
        java.lang.String viewModelCardQrText = null;
        cz.seltevex.teetime.ui.MutableLiveDataNonnull<java.lang.Boolean> viewModelInternationLang = null;
        java.lang.Boolean viewModelInternationLangValue = null;
        java.lang.String viewModelInternationLangGetValuePresidentMboundView14AndroidStringPRESIDENT = null;
        boolean viewModelClubValueValidViewModelClubValueBlocked = false;
        boolean viewModelQrModeSafeUnboxViewModelQrModeGetValue = false;
        boolean viewModelQrModeSafeUnbox11 = false;
        java.lang.String viewModelClubDataValueFormattedValidity = null;
        cz.seltevex.teetime.ui.cgf.CgfViewModel viewModel = mViewModel;
        java.lang.String viewModelClubValueMemberNumber = null;
        java.lang.String viewModelInternationLangGetValueHomeClubMboundView16AndroidStringHOME_CLUBViewModelInternationLangGetValueHomeClubMboundView16AndroidStringHOME_CLUB = null;
        boolean viewModelClubValueValidGetVisibility = false;
        cz.seltevex.teetime.ui.ImageData viewModelCardImage = null;
        androidx.lifecycle.MutableLiveData<cz.seltevex.teetime.model.CgfCard> viewModelCard = null;
        cz.seltevex.teetime.model.CgfCard viewModelCardValue = null;
        boolean viewModelCardJavaLangObjectNull = false;
        boolean viewModelCardClubsNotEmpty = false;

        // 0x3f covers all six source bits; with none of them set, no value is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Club section, mask 0x32 (club, view model, full invalidation). A qrMode-only change
            // (0x1) skips it and keeps the club views as they are.
            if ((dirtyFlags & 0x32L) != 0) {


                    // With a null view model, both club and home club stay null, and every club
                    // value below falls back to null or false.
                    if (viewModel != null) {
                        // read viewModel.club
                        viewModelClub = viewModel.getClub();
                        // read viewModel.getHomeClub()
                        viewModelCardHomeClub = viewModel.getHomeClub();
                    }

                // Points observation slot 1 at the current club LiveData, so a replaced LiveData
                // is observed instead of the old one; a null LiveData leaves the slot unobserved.
                updateLiveDataRegistration(1, viewModelClub);


                    // read viewModel.club.value
                    viewModelClubValue = viewModelClub != null ? viewModelClub.getValue() : null;
                    // read viewModel.club.value != null
                    boolean viewModelClubValueJavaLangObjectNull = false;


                    // Every club property below is read only when the club value is non-null;
                    // otherwise strings stay null and flags stay false.
                    viewModelClubValueJavaLangObjectNull = (viewModelClubValue) != (null);
                    if (viewModelClubValueJavaLangObjectNull) {


                        viewModelClubNotNull = true;
                    }
                    // read viewModel.club.value == null
                    boolean viewModelClubValueJavaLangObjectNull1 = false;


                    // A null club sets viewModelClubNotValid. The following home-club test uses ==
                    // and so compares references: a distinct CgfCardClub object with the same data
                    // does not count as the home club.
                    viewModelClubValueJavaLangObjectNull1 = (viewModelClubValue) == (null);
                    if (viewModelClubValueJavaLangObjectNull1) {


                        viewModelClubNotValid = true;
                    }


                    // viewModel.club.value == viewModel.getHomeClub()
                    viewModelClubEqualsViewModelCardHomeClub = (viewModelClubValue) == (viewModelCardHomeClub);


                    // viewModel.club.value.member_card_note_html
                    viewModelSelectedClubDataValueMemberCardNoteHtml = viewModelClubValueJavaLangObjectNull ? viewModelClubValue.getMemberCardNoteHtml() : null;
                    // viewModel.club.value.formatted_validity
                    viewModelClubDataValueFormattedValidity = viewModelClubValueJavaLangObjectNull ? viewModelClubValue.getFormattedValidity() : null;
                    // viewModel.club.value.ispresident
                    viewModelClubValueIsPresident = viewModelClubValueJavaLangObjectNull ? viewModelClubValue.isPresident() : false;
                    // viewModel.club.value.qrText
                    viewModelCardQrText = viewModelClubValueJavaLangObjectNull ? viewModelClubValue.getQrText() : null;
                    // viewModel.club.value.clubName
                    viewModelClubValueClubName = viewModelClubValueJavaLangObjectNull ? viewModelClubValue.getClubName() : null;
                    // viewModel.club.value.memberNumber
                    viewModelClubValueMemberNumber = viewModelClubValueJavaLangObjectNull ? viewModelClubValue.getMemberNumber() : null;
                    // viewModel.club.value.valid
                    viewModelClubValueValid = viewModelClubValueJavaLangObjectNull ? viewModelClubValue.getValid() : false;
                    // viewModel.club.value.blocked
                    viewModelClubValueBlocked = viewModelClubValueJavaLangObjectNull ? viewModelClubValue.getBlocked() : false;

                if((dirtyFlags & 0x1000L) != 0) {
                    if(viewModelClubValueValid) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelClubValueBlocked) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read viewModel.club.value.member_card_note_html != null
                    isLoadedViewModelClubValue = (viewModelSelectedClubDataValueMemberCardNoteHtml) != (null);
                    // read !viewModel.club.value.valid
                    viewModelClubValueValidViewModelClubValueBlocked = !viewModelClubValueValid;
                    // read (viewModel.club.value.blocked) ? (false) : (viewModel.club.value.valid)
                    viewModelClubValueValidGetVisibility = (viewModelClubValueBlocked) ? false : viewModelClubValueValid;


            }
            // QR-mode section, mask 0x31; it re-registers slot 0 and derives a flag and its
            // negation from the current value.
            if ((dirtyFlags & 0x31L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.qrMode
                        viewModelQrMode = viewModel.getQrMode();
                    }

                // safeUnbox below turns a null qrMode value into false, so a missing value behaves
                // like barcode (EAN) mode.
                updateLiveDataRegistration(0, viewModelQrMode);


                    // read viewModel.qrMode.value
                    viewModelQrModeValue = viewModelQrMode != null ? viewModelQrMode.getValue() : null;

                    // read SafeUnbox.unbox(viewModel.qrMode.value)
                    viewModelQrModeSafeUnboxViewModelQrModeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelQrModeValue);
                    // read !SafeUnbox.unbox(viewModel.qrMode.value)
                    viewModelQrModeSafeUnbox11 = !viewModelQrModeSafeUnboxViewModelQrModeGetValue;
            }
            // Card section, mask 0x34. A null card leaves name, handicap string, clubs and image
            // null and viewModelCardJavaLangObjectNull false.
            if ((dirtyFlags & 0x34L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.card
                        viewModelCard = viewModel.getCard();
                    }

                // A null clubs list counts as size 0. For example, clubs null or empty makes
                // viewModelCardClubsNotEmpty false, and switchSecondButton is hidden.
                updateLiveDataRegistration(2, viewModelCard);


                    // read viewModel.card.value
                    viewModelCardValue = viewModelCard != null ? viewModelCard.getValue() : null;
                    // read viewModel.card.value != null
                    boolean viewModelCardValueJavaLangObjectNull = false;


                    viewModelCardValueJavaLangObjectNull = (viewModelCardValue) != (null);
                    if (viewModelCardValueJavaLangObjectNull) {


                        viewModelCardJavaLangObjectNull = true;
                    }
                    // read viewModel.card.value.hcpString
                    viewModelCardHcpString = viewModelCardValueJavaLangObjectNull ? viewModelCardValue.getHcpString() : null;
                    // read viewModel.card.value.fullName
                    viewModelCardFullName = viewModelCardValueJavaLangObjectNull ? viewModelCardValue.getFullName() : null;
                    // read viewModel.card.value.clubs
                    viewModelCardClubs = viewModelCardValueJavaLangObjectNull ? viewModelCardValue.getClubs() : null;
                    // read viewModel.card.value.clubs.size
                    int viewModelCardClubsSize = (viewModelCardClubs) != (null) ? viewModelCardClubs.size() : 0;
                    // read viewModel.card.value.clubs.size > 0
                    viewModelCardClubsNotEmpty = viewModelCardClubsSize > 0;
                    // read viewModel.card.value.image
                    viewModelCardImage = viewModelCardValueJavaLangObjectNull ? viewModelCardValue.getImage() : null;
            }
            // Language section, mask 0x38; each label is chosen here, before any view is written.
            if ((dirtyFlags & 0x38L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.internationLang
                        viewModelInternationLang = viewModel.getInternationLang();
                    }

                // A null language value unboxes to false. With false, every label comes from the
                // app's string resources; with true, every label takes a fixed English text.
                updateLiveDataRegistration(3, viewModelInternationLang);


                    // read viewModel.internationLang.value
                    viewModelInternationLangValue = viewModelInternationLang != null ? viewModelInternationLang.getValue() : null;

                    // read SafeUnbox.unbox(viewModel.internationLang.value)
                    viewModelInternationLangSafeUnboxViewModelInternationLangGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInternationLangValue);
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelInternationLangSafeUnboxViewModelInternationLangGetValue) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read SafeUnbox.unbox(viewModel.internationLang.value) ? "President" : @string/PRESIDENT
                    viewModelInternationLangGetValuePresidentMboundView14AndroidStringPRESIDENT = viewModelInternationLangSafeUnboxViewModelInternationLangGetValue ? "President" : (mboundView14.getResources().getString(cz.seltevex.teetime.R.string.PRESIDENT));
                    // read SafeUnbox.unbox(viewModel.internationLang.value) ? "Invalid home club" : @string/INVALID_HOME_CLUB
                    viewModelInternationLangGetValueHomeClubMboundView24AndroidStringINVALID_HOME_CLUBViewModelInternationLangGetValueInvalidHomeClubMboundView24AndroidStringINVALID_HOME_CLUB = viewModelInternationLangSafeUnboxViewModelInternationLangGetValue ? "Invalid home club" : (mboundView24.getResources().getString(cz.seltevex.teetime.R.string.INVALID_HOME_CLUB));
                    // read SafeUnbox.unbox(viewModel.internationLang.value) ? "Other clubs" : @string/OTHER_CLUBS
                    viewModelInternationLangGetValueOtherClubsMboundView5AndroidStringOTHER_CLUBS = viewModelInternationLangSafeUnboxViewModelInternationLangGetValue ? "Other clubs" : (mboundView5.getResources().getString(cz.seltevex.teetime.R.string.OTHER_CLUBS));
                    // read SafeUnbox.unbox(viewModel.internationLang.value) ? "Home club" : @string/HOME_CLUB
                    viewModelInternationLangGetValueHomeClubMboundView16AndroidStringHOME_CLUBViewModelInternationLangGetValueHomeClubMboundView16AndroidStringHOME_CLUB = viewModelInternationLangSafeUnboxViewModelInternationLangGetValue ? "Home club" : (mboundView16.getResources().getString(cz.seltevex.teetime.R.string.HOME_CLUB));
            }
            // Listener section, mask 0x30; it depends only on the view model itself, so LiveData
            // changes never rebuild the click handler.
            if ((dirtyFlags & 0x30L) != 0) {


                // One Function0Impl is created lazily and reused, and only its target model is
                // swapped. With a null view model the local stays null, and the buttons below
                // receive a null handler.
                if (viewModel != null) {
                    // read ((viewModel)::toggleBarcodeMode)
                    viewModelToggleBarcodeModeKotlinJvmFunctionsFunction0 = (((mViewModelToggleBarcodeModeKotlinJvmFunctionsFunction0 == null) ? (mViewModelToggleBarcodeModeKotlinJvmFunctionsFunction0 = new Function0Impl()) : mViewModelToggleBarcodeModeKotlinJvmFunctionsFunction0).setValue(viewModel));
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {

            // The four labels are written only when language, model or full invalidation changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelInternationLangGetValuePresidentMboundView14AndroidStringPRESIDENT);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelInternationLangGetValueHomeClubMboundView16AndroidStringHOME_CLUBViewModelInternationLangGetValueHomeClubMboundView16AndroidStringHOME_CLUB);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, viewModelInternationLangGetValueHomeClubMboundView24AndroidStringINVALID_HOME_CLUBViewModelInternationLangGetValueInvalidHomeClubMboundView24AndroidStringINVALID_HOME_CLUB);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelInternationLangGetValueOtherClubsMboundView5AndroidStringOTHER_CLUBS);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The outer container shows only when a card value exists. Name and handicap string
            // each go into two TextViews, 13/3 and 15/4.
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView1, viewModelCardJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelCardFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelCardHcpString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCardFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelCardHcpString);
            cz.seltevex.teetime.ui.BindingAdapterKt.imageData(this.sponsorImage, viewModelCardImage);
            // The second-side switch appears only for a card with at least one club.
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.switchSecondButton, viewModelCardClubsNotEmpty);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Both the EAN view and the QR view receive the same text; the QR-mode block decides
            // which of the two is visible.
            cz.seltevex.teetime.ui.BindingAdapterKt.eanValue(this.mboundView10, viewModelCardQrText);
            cz.seltevex.teetime.ui.BindingAdapterKt.qrValue(this.mboundView11, viewModelCardQrText);
            // The invalid-club marker and message (views 12 and 24) show exactly when the club
            // value is null.
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView12, viewModelClubNotValid);
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView14, viewModelClubValueIsPresident);
            // The home-club label shows only when the selected club is the same object as the home
            // club.
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView16, viewModelClubEqualsViewModelCardHomeClub);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, viewModelClubValueClubName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, viewModelClubValueMemberNumber);
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView19, viewModelClubNotNull);
            // Status icons from valid and blocked: valid and not blocked shows view 20 only; valid
            // and blocked shows view 22 only; not valid and not blocked shows view 21 only; not
            // valid and blocked shows both 21 and 22.
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView20, viewModelClubValueValidGetVisibility);
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView21, viewModelClubValueValidViewModelClubValueBlocked);
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView22, viewModelClubValueBlocked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, viewModelClubDataValueFormattedValidity);
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView24, viewModelClubNotValid);
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView9, viewModelClubNotNull);
            // The note view is shown only when the club has a non-null HTML note, and it receives
            // that Spanned text.
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.memberNote, isLoadedViewModelClubValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memberNote, viewModelSelectedClubDataValueMemberCardNoteHtml);
        }
        // qrMode true shows QR view 11 and button 6; false shows EAN view 10 and button 7. Exactly
        // one image and one button is visible at a time.
        if ((dirtyFlags & 0x31L) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView10, viewModelQrModeSafeUnbox11);
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView11, viewModelQrModeSafeUnboxViewModelQrModeGetValue);
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView6, viewModelQrModeSafeUnboxViewModelQrModeGetValue);
            cz.seltevex.teetime.ui.BindingAdapterKt.isVisible(this.mboundView7, viewModelQrModeSafeUnbox11);
        }
        // Both buttons run the same toggle, so whichever one is visible switches the barcode mode.
        if ((dirtyFlags & 0x30L) != 0) {

            cz.seltevex.teetime.ui.BindingAdapterKt.onClick(this.mboundView6, viewModelToggleBarcodeModeKotlinJvmFunctionsFunction0);
            cz.seltevex.teetime.ui.BindingAdapterKt.onClick(this.mboundView7, viewModelToggleBarcodeModeKotlinJvmFunctionsFunction0);
        }
    }
    // Listener Stub Implementations

    public static class Function0Impl implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        /**
         * The view model whose toggleBarcodeMode is run when a bound button is clicked.
         */
        private cz.seltevex.teetime.ui.cgf.CgfViewModel value;
        /**
         * Returns null for a null model, so the caller passes no handler instead of one that would
         * call into null.
         */
        public Function0Impl setValue(cz.seltevex.teetime.ui.cgf.CgfViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the click to the stored model and returns null as the result.
         */
        @Override
        public kotlin.Unit invoke() {
            value.toggleBarcodeMode();
            return null;
        }
    }
}
