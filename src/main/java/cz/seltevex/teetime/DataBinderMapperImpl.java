/*
 * Maps Android layout resource ids and root-view tags to the data-binding classes for those
 * layouts, and maps binding property ids to their names, for the androidx data-binding runtime
 * that calls the overridden methods. A layout id is first turned into a small internal id from 1
 * to 99 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then picks one of two switch methods by
 * block of 50, and that method checks the root view's tag against the expected string before
 * constructing the binding. getLayoutId goes the other way, from tag string to layout id, through
 * the lazily loaded InnerLayoutIdLookup, and convertBrIdToString reads names from InnerBrLookup.
 * All tables are static, filled once in static initializers and only read afterwards. Each layout
 * appears in an import, a constant, a lookup entry, a switch case and a tag entry, so adding or
 * renaming one means changing all five.
 */
package cz.seltevex.teetime;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.databinding.DialogLivescoreEntryBindingImpl;
import cz.seltevex.teetime.databinding.DialogPhotoBindingImpl;
import cz.seltevex.teetime.databinding.FragmentBenefitsBindingImpl;
import cz.seltevex.teetime.databinding.FragmentBirdiecardBindingImpl;
import cz.seltevex.teetime.databinding.FragmentBirdiecardHoleBindingImpl;
import cz.seltevex.teetime.databinding.FragmentCapacityOverviewBindingImpl;
import cz.seltevex.teetime.databinding.FragmentCgfBindingImpl;
import cz.seltevex.teetime.databinding.FragmentCommunityDetailBindingImpl;
import cz.seltevex.teetime.databinding.FragmentFindGolferBindingImpl;
import cz.seltevex.teetime.databinding.FragmentLiveLeaderboardBindingImpl;
import cz.seltevex.teetime.databinding.FragmentLoginBindingImpl;
import cz.seltevex.teetime.databinding.FragmentLoginGopassBindingImpl;
import cz.seltevex.teetime.databinding.FragmentMessagesBindingImpl;
import cz.seltevex.teetime.databinding.FragmentNewsDetailWebviewBindingImpl;
import cz.seltevex.teetime.databinding.FragmentOfferDetailBindingImpl;
import cz.seltevex.teetime.databinding.FragmentPasswordResetBindingImpl;
import cz.seltevex.teetime.databinding.FragmentRadioSelectorBindingImpl;
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBindingImpl;
import cz.seltevex.teetime.databinding.FragmentRecyclerviewContinuableBindingImpl;
import cz.seltevex.teetime.databinding.FragmentRecyclerviewSearchableBindingImpl;
import cz.seltevex.teetime.databinding.FragmentRefreshmentsBindingImpl;
import cz.seltevex.teetime.databinding.FragmentResTimeSelection2ndBindingImpl;
import cz.seltevex.teetime.databinding.FragmentResTimeSelectionBindingImpl;
import cz.seltevex.teetime.databinding.FragmentTournamentRegistrationsBindingImpl;
import cz.seltevex.teetime.databinding.FragmentTournamentResultsBindingImpl;
import cz.seltevex.teetime.databinding.FragmentTournamentStartlistBindingImpl;
import cz.seltevex.teetime.databinding.FragmentTournamentTeamsBindingImpl;
import cz.seltevex.teetime.databinding.FragmentTournamentsBindingImpl;
import cz.seltevex.teetime.databinding.FragmentTutorialBindingImpl;
import cz.seltevex.teetime.databinding.FragmentWalletDetailBindingImpl;
import cz.seltevex.teetime.databinding.NodataLayoutBindingImpl;
import cz.seltevex.teetime.databinding.RvBarchartBindingImpl;
import cz.seltevex.teetime.databinding.RvCapacityCourseBindingImpl;
import cz.seltevex.teetime.databinding.RvClubItemBindingImpl;
import cz.seltevex.teetime.databinding.RvDateItemBindingImpl;
import cz.seltevex.teetime.databinding.RvDayItemBindingImpl;
import cz.seltevex.teetime.databinding.RvExternalIdentityItemBindingImpl;
import cz.seltevex.teetime.databinding.RvFeaturedCourseItemBindingImpl;
import cz.seltevex.teetime.databinding.RvFlightMemberItemBindingImpl;
import cz.seltevex.teetime.databinding.RvFormButtonItemBindingImpl;
import cz.seltevex.teetime.databinding.RvFormCheckboxItemBindingImpl;
import cz.seltevex.teetime.databinding.RvFormCheckboxLabeledItemBindingImpl;
import cz.seltevex.teetime.databinding.RvFormHeaderItemBindingImpl;
import cz.seltevex.teetime.databinding.RvFormLargeButtonItemBindingImpl;
import cz.seltevex.teetime.databinding.RvFormRadioItemBindingImpl;
import cz.seltevex.teetime.databinding.RvFormSegmentedItemBindingImpl;
import cz.seltevex.teetime.databinding.RvGalleryItemBindingImpl;
import cz.seltevex.teetime.databinding.RvGolferItemBindingImpl;
import cz.seltevex.teetime.databinding.RvGolferSelectableItemBindingImpl;
import cz.seltevex.teetime.databinding.RvGpayButtonItemBindingImpl;
import cz.seltevex.teetime.databinding.RvHcpHistoryFooterBindingImpl;
import cz.seltevex.teetime.databinding.RvHcpHistoryHeaderBindingImpl;
import cz.seltevex.teetime.databinding.RvHcpHistoryItemBindingImpl;
import cz.seltevex.teetime.databinding.RvHcpTableItemBindingImpl;
import cz.seltevex.teetime.databinding.RvHeaderActionItemBindingImpl;
import cz.seltevex.teetime.databinding.RvHomeCsobBindingImpl;
import cz.seltevex.teetime.databinding.RvHomeMessagesItemBindingImpl;
import cz.seltevex.teetime.databinding.RvHomeNewsItemBindingImpl;
import cz.seltevex.teetime.databinding.RvHomeProminentItemBindingImpl;
import cz.seltevex.teetime.databinding.RvHomeResMapItemBindingImpl;
import cz.seltevex.teetime.databinding.RvHomeResScMapItemBindingImpl;
import cz.seltevex.teetime.databinding.RvImageItemBindingImpl;
import cz.seltevex.teetime.databinding.RvInvitationItemBindingImpl;
import cz.seltevex.teetime.databinding.RvLabelValueItemBindingImpl;
import cz.seltevex.teetime.databinding.RvLeaderboardItemBindingImpl;
import cz.seltevex.teetime.databinding.RvLegacyFlightItemBindingImpl;
import cz.seltevex.teetime.databinding.RvLinechartBindingImpl;
import cz.seltevex.teetime.databinding.RvLivePlayerCellBindingImpl;
import cz.seltevex.teetime.databinding.RvLiveSubtotalCellBindingImpl;
import cz.seltevex.teetime.databinding.RvLivescoreCellBindingImpl;
import cz.seltevex.teetime.databinding.RvMessageItemBindingImpl;
import cz.seltevex.teetime.databinding.RvMessagesItemBindingImpl;
import cz.seltevex.teetime.databinding.RvMyresHeaderItemBindingImpl;
import cz.seltevex.teetime.databinding.RvMyresItemBindingImpl;
import cz.seltevex.teetime.databinding.RvNewsItemBindingImpl;
import cz.seltevex.teetime.databinding.RvOfferCardBindingImpl;
import cz.seltevex.teetime.databinding.RvOfferCourseBindingImpl;
import cz.seltevex.teetime.databinding.RvOfferWideBindingImpl;
import cz.seltevex.teetime.databinding.RvOwnHoleItemBindingImpl;
import cz.seltevex.teetime.databinding.RvPlayedgameItemBindingImpl;
import cz.seltevex.teetime.databinding.RvPopupTextInputItemBindingImpl;
import cz.seltevex.teetime.databinding.RvRadioSelectorItemBindingImpl;
import cz.seltevex.teetime.databinding.RvResAddonItemBindingImpl;
import cz.seltevex.teetime.databinding.RvResAddonNoimageItemBindingImpl;
import cz.seltevex.teetime.databinding.RvResGolferHeaderItemBindingImpl;
import cz.seltevex.teetime.databinding.RvResPlayerItemBindingImpl;
import cz.seltevex.teetime.databinding.RvResPlayerSummaryItemBindingImpl;
import cz.seltevex.teetime.databinding.RvResSummaryItemBindingImpl;
import cz.seltevex.teetime.databinding.RvScorecardItemBindingImpl;
import cz.seltevex.teetime.databinding.RvSpecialNoteBindingImpl;
import cz.seltevex.teetime.databinding.RvTextInputItemBindingImpl;
import cz.seltevex.teetime.databinding.RvTextItemBindingImpl;
import cz.seltevex.teetime.databinding.RvTournCategoryItemBindingImpl;
import cz.seltevex.teetime.databinding.RvTournTeeItemBindingImpl;
import cz.seltevex.teetime.databinding.RvTournamentItemBindingImpl;
import cz.seltevex.teetime.databinding.RvTournamentResultItemBindingImpl;
import cz.seltevex.teetime.databinding.RvTournamentStartlistItemBindingImpl;
import cz.seltevex.teetime.databinding.RvUserBioItemBindingImpl;
import cz.seltevex.teetime.databinding.RvWalletCardBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The runtime calls the four lookups overridden here with ids and tags from inflated layouts. None
 * of the shown methods keeps per-call state, so one instance can serve any number of calls. A
 * layout missing from one of the tables fails in a different way depending on which one. With no
 * lookup entry, getDataBinder returns null. With no switch case, the switch method returns null.
 * With a wrong tag string in its case, IllegalArgumentException is thrown. With no tag entry,
 * getLayoutId returns 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids begin at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder treats 0 as a layout this mapper does not handle. An internal id of 0 would make
   * its layout unreachable. Each id must be unique and stay between 1 and 100 to land in one of
   * the two switch methods; 1 to 99 are in use.
   */
  private static final int LAYOUT_DIALOGLIVESCOREENTRY = 1;

  private static final int LAYOUT_DIALOGPHOTO = 2;

  private static final int LAYOUT_FRAGMENTBENEFITS = 3;

  private static final int LAYOUT_FRAGMENTBIRDIECARD = 4;

  private static final int LAYOUT_FRAGMENTBIRDIECARDHOLE = 5;

  private static final int LAYOUT_FRAGMENTCAPACITYOVERVIEW = 6;

  private static final int LAYOUT_FRAGMENTCGF = 7;

  private static final int LAYOUT_FRAGMENTCOMMUNITYDETAIL = 8;

  private static final int LAYOUT_FRAGMENTFINDGOLFER = 9;

  private static final int LAYOUT_FRAGMENTLIVELEADERBOARD = 10;

  private static final int LAYOUT_FRAGMENTLOGIN = 11;

  private static final int LAYOUT_FRAGMENTLOGINGOPASS = 12;

  private static final int LAYOUT_FRAGMENTMESSAGES = 13;

  private static final int LAYOUT_FRAGMENTNEWSDETAILWEBVIEW = 14;

  private static final int LAYOUT_FRAGMENTOFFERDETAIL = 15;

  private static final int LAYOUT_FRAGMENTPASSWORDRESET = 16;

  private static final int LAYOUT_FRAGMENTRADIOSELECTOR = 17;

  private static final int LAYOUT_FRAGMENTRECYCLERVIEW = 18;

  private static final int LAYOUT_FRAGMENTRECYCLERVIEWCONTINUABLE = 19;

  private static final int LAYOUT_FRAGMENTRECYCLERVIEWSEARCHABLE = 20;

  private static final int LAYOUT_FRAGMENTREFRESHMENTS = 21;

  private static final int LAYOUT_FRAGMENTRESTIMESELECTION = 22;

  private static final int LAYOUT_FRAGMENTRESTIMESELECTION2ND = 23;

  private static final int LAYOUT_FRAGMENTTOURNAMENTREGISTRATIONS = 24;

  private static final int LAYOUT_FRAGMENTTOURNAMENTRESULTS = 25;

  /**
   * Values are not in declaration order: this one is 28, while the startlist and teams constants
   * declared after it are 26 and 27. Only the value decides which switch method and which case is
   * reached, and all three still fall in the first block of 50.
   */
  private static final int LAYOUT_FRAGMENTTOURNAMENTS = 28;

  private static final int LAYOUT_FRAGMENTTOURNAMENTSTARTLIST = 26;

  private static final int LAYOUT_FRAGMENTTOURNAMENTTEAMS = 27;

  private static final int LAYOUT_FRAGMENTTUTORIAL = 29;

  private static final int LAYOUT_FRAGMENTWALLETDETAIL = 30;

  private static final int LAYOUT_NODATALAYOUT = 31;

  private static final int LAYOUT_RVBARCHART = 32;

  private static final int LAYOUT_RVCAPACITYCOURSE = 33;

  private static final int LAYOUT_RVCLUBITEM = 34;

  private static final int LAYOUT_RVDATEITEM = 35;

  private static final int LAYOUT_RVDAYITEM = 36;

  private static final int LAYOUT_RVEXTERNALIDENTITYITEM = 37;

  private static final int LAYOUT_RVFEATUREDCOURSEITEM = 38;

  private static final int LAYOUT_RVFLIGHTMEMBERITEM = 39;

  private static final int LAYOUT_RVFORMBUTTONITEM = 40;

  private static final int LAYOUT_RVFORMCHECKBOXITEM = 41;

  private static final int LAYOUT_RVFORMCHECKBOXLABELEDITEM = 42;

  private static final int LAYOUT_RVFORMHEADERITEM = 43;

  private static final int LAYOUT_RVFORMLARGEBUTTONITEM = 44;

  private static final int LAYOUT_RVFORMRADIOITEM = 45;

  private static final int LAYOUT_RVFORMSEGMENTEDITEM = 46;

  private static final int LAYOUT_RVGALLERYITEM = 47;

  private static final int LAYOUT_RVGOLFERITEM = 48;

  private static final int LAYOUT_RVGOLFERSELECTABLEITEM = 49;

  /**
   * Highest id of the first block: (50 - 1) / 50 = 0, so getDataBinder hands this layout to
   * internalGetViewDataBinding0, where its case must live. Moving the case to the other method
   * without changing this value would make that layout return null.
   */
  private static final int LAYOUT_RVGPAYBUTTONITEM = 50;

  /**
   * First id of the second block: (51 - 1) / 50 = 1 sends it to internalGetViewDataBinding1.
   * Renumbering the ids to insert a layout earlier would shift some of them across the 50
   * boundary, and each shifted case would then have to move to the other switch method.
   */
  private static final int LAYOUT_RVHCPHISTORYFOOTER = 51;

  private static final int LAYOUT_RVHCPHISTORYHEADER = 52;

  private static final int LAYOUT_RVHCPHISTORYITEM = 53;

  private static final int LAYOUT_RVHCPTABLEITEM = 54;

  private static final int LAYOUT_RVHEADERACTIONITEM = 55;

  private static final int LAYOUT_RVHOMECSOB = 56;

  private static final int LAYOUT_RVHOMEMESSAGESITEM = 57;

  private static final int LAYOUT_RVHOMENEWSITEM = 58;

  private static final int LAYOUT_RVHOMEPROMINENTITEM = 59;

  private static final int LAYOUT_RVHOMERESMAPITEM = 60;

  private static final int LAYOUT_RVHOMERESSCMAPITEM = 61;

  private static final int LAYOUT_RVIMAGEITEM = 62;

  private static final int LAYOUT_RVINVITATIONITEM = 63;

  private static final int LAYOUT_RVLABELVALUEITEM = 64;

  private static final int LAYOUT_RVLEADERBOARDITEM = 65;

  private static final int LAYOUT_RVLEGACYFLIGHTITEM = 66;

  private static final int LAYOUT_RVLINECHART = 67;

  private static final int LAYOUT_RVLIVEPLAYERCELL = 68;

  /**
   * The values break declaration order here too: the livescore cell is 70 and the subtotal cell
   * declared after it is 69. Both are in the second block, and their cases in
   * internalGetViewDataBinding1 match by value, so the order difference has no effect on routing.
   */
  private static final int LAYOUT_RVLIVESCORECELL = 70;

  private static final int LAYOUT_RVLIVESUBTOTALCELL = 69;

  private static final int LAYOUT_RVMESSAGEITEM = 71;

  private static final int LAYOUT_RVMESSAGESITEM = 72;

  private static final int LAYOUT_RVMYRESHEADERITEM = 73;

  private static final int LAYOUT_RVMYRESITEM = 74;

  private static final int LAYOUT_RVNEWSITEM = 75;

  private static final int LAYOUT_RVOFFERCARD = 76;

  private static final int LAYOUT_RVOFFERCOURSE = 77;

  private static final int LAYOUT_RVOFFERWIDE = 78;

  private static final int LAYOUT_RVOWNHOLEITEM = 79;

  private static final int LAYOUT_RVPLAYEDGAMEITEM = 80;

  private static final int LAYOUT_RVPOPUPTEXTINPUTITEM = 81;

  private static final int LAYOUT_RVRADIOSELECTORITEM = 82;

  private static final int LAYOUT_RVRESADDONITEM = 83;

  private static final int LAYOUT_RVRESADDONNOIMAGEITEM = 84;

  private static final int LAYOUT_RVRESGOLFERHEADERITEM = 85;

  private static final int LAYOUT_RVRESPLAYERITEM = 86;

  private static final int LAYOUT_RVRESPLAYERSUMMARYITEM = 87;

  private static final int LAYOUT_RVRESSUMMARYITEM = 88;

  private static final int LAYOUT_RVSCORECARDITEM = 89;

  private static final int LAYOUT_RVSPECIALNOTE = 90;

  private static final int LAYOUT_RVTEXTINPUTITEM = 91;

  private static final int LAYOUT_RVTEXTITEM = 92;

  /**
   * The tournament item is 95, while the category and tee item constants declared later are 93 and
   * 94. Any value works as long as it is unique, matches its lookup entry and has a case in the
   * method for its block.
   */
  private static final int LAYOUT_RVTOURNAMENTITEM = 95;

  private static final int LAYOUT_RVTOURNAMENTRESULTITEM = 96;

  private static final int LAYOUT_RVTOURNAMENTSTARTLISTITEM = 97;

  private static final int LAYOUT_RVTOURNCATEGORYITEM = 93;

  private static final int LAYOUT_RVTOURNTEEITEM = 94;

  private static final int LAYOUT_RVUSERBIOITEM = 98;

  /**
   * Highest internal id in use. (99 - 1) / 50 = 1, so internalGetViewDataBinding1 handles it. An
   * id of 101 or more would give block 2, which getDataBinder has no case for, so that layout
   * would get null.
   */
  private static final int LAYOUT_RVWALLETCARD = 99;

  /**
   * Keys are R.layout resource ids and values are the internal ids above. SparseIntArray keeps
   * keys sorted and finds them by binary search, so a lookup among 99 keys takes at most about 7
   * comparisons. The initial capacity of 99 matches the number of entries put in the static block,
   * so the backing arrays need not grow while it runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(99);

  static {
    // Runs once when the class is initialized, so the table is full before any getDataBinder call
    // reads it. Each R.layout id must appear only once. SparseIntArray.put on an existing key
    // replaces the value, so a duplicate key would send that layout to whichever internal id was
    // put last.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_livescore_entry, LAYOUT_DIALOGLIVESCOREENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_photo, LAYOUT_DIALOGPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_benefits, LAYOUT_FRAGMENTBENEFITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_birdiecard, LAYOUT_FRAGMENTBIRDIECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_birdiecard_hole, LAYOUT_FRAGMENTBIRDIECARDHOLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_capacity_overview, LAYOUT_FRAGMENTCAPACITYOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cgf, LAYOUT_FRAGMENTCGF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_detail, LAYOUT_FRAGMENTCOMMUNITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_golfer, LAYOUT_FRAGMENTFINDGOLFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_leaderboard, LAYOUT_FRAGMENTLIVELEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_gopass, LAYOUT_FRAGMENTLOGINGOPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_messages, LAYOUT_FRAGMENTMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_detail_webview, LAYOUT_FRAGMENTNEWSDETAILWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offer_detail, LAYOUT_FRAGMENTOFFERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password_reset, LAYOUT_FRAGMENTPASSWORDRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_radio_selector, LAYOUT_FRAGMENTRADIOSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recyclerview, LAYOUT_FRAGMENTRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recyclerview_continuable, LAYOUT_FRAGMENTRECYCLERVIEWCONTINUABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recyclerview_searchable, LAYOUT_FRAGMENTRECYCLERVIEWSEARCHABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refreshments, LAYOUT_FRAGMENTREFRESHMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_res_time_selection, LAYOUT_FRAGMENTRESTIMESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_res_time_selection2nd, LAYOUT_FRAGMENTRESTIMESELECTION2ND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tournament_registrations, LAYOUT_FRAGMENTTOURNAMENTREGISTRATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tournament_results, LAYOUT_FRAGMENTTOURNAMENTRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tournament_startlist, LAYOUT_FRAGMENTTOURNAMENTSTARTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tournament_teams, LAYOUT_FRAGMENTTOURNAMENTTEAMS);
    // Put order here follows resource names, not internal ids: this entry maps to 28, after
    // entries that map to 26 and 27. Put order does not matter to SparseIntArray, which sorts
    // entries by key as they are inserted.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tournaments, LAYOUT_FRAGMENTTOURNAMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial, LAYOUT_FRAGMENTTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet_detail, LAYOUT_FRAGMENTWALLETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nodata_layout, LAYOUT_NODATALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_barchart, LAYOUT_RVBARCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_capacity_course, LAYOUT_RVCAPACITYCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_club_item, LAYOUT_RVCLUBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_date_item, LAYOUT_RVDATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_day_item, LAYOUT_RVDAYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_external_identity_item, LAYOUT_RVEXTERNALIDENTITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_featured_course_item, LAYOUT_RVFEATUREDCOURSEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_flight_member_item, LAYOUT_RVFLIGHTMEMBERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_form_button_item, LAYOUT_RVFORMBUTTONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_form_checkbox_item, LAYOUT_RVFORMCHECKBOXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_form_checkbox_labeled_item, LAYOUT_RVFORMCHECKBOXLABELEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_form_header_item, LAYOUT_RVFORMHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_form_large_button_item, LAYOUT_RVFORMLARGEBUTTONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_form_radio_item, LAYOUT_RVFORMRADIOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_form_segmented_item, LAYOUT_RVFORMSEGMENTEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_gallery_item, LAYOUT_RVGALLERYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_golfer_item, LAYOUT_RVGOLFERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_golfer_selectable_item, LAYOUT_RVGOLFERSELECTABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_gpay_button_item, LAYOUT_RVGPAYBUTTONITEM);
    // From here on every value is 51 or more, so these layouts resolve to
    // internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_hcp_history_footer, LAYOUT_RVHCPHISTORYFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_hcp_history_header, LAYOUT_RVHCPHISTORYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_hcp_history_item, LAYOUT_RVHCPHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_hcp_table_item, LAYOUT_RVHCPTABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_header_action_item, LAYOUT_RVHEADERACTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_home_csob, LAYOUT_RVHOMECSOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_home_messages_item, LAYOUT_RVHOMEMESSAGESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_home_news_item, LAYOUT_RVHOMENEWSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_home_prominent_item, LAYOUT_RVHOMEPROMINENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_home_res_map_item, LAYOUT_RVHOMERESMAPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_home_res_sc_map_item, LAYOUT_RVHOMERESSCMAPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_image_item, LAYOUT_RVIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_invitation_item, LAYOUT_RVINVITATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_label_value_item, LAYOUT_RVLABELVALUEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_leaderboard_item, LAYOUT_RVLEADERBOARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_legacy_flight_item, LAYOUT_RVLEGACYFLIGHTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_linechart, LAYOUT_RVLINECHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_live_player_cell, LAYOUT_RVLIVEPLAYERCELL);
    // The subtotal cell maps to 69 and the livescore cell on the next line to 70, the reverse of
    // their constant declaration order. Each case in internalGetViewDataBinding1 is keyed by
    // value, so both still find their binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_live_subtotal_cell, LAYOUT_RVLIVESUBTOTALCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_livescore_cell, LAYOUT_RVLIVESCORECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_message_item, LAYOUT_RVMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_messages_item, LAYOUT_RVMESSAGESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_myres_header_item, LAYOUT_RVMYRESHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_myres_item, LAYOUT_RVMYRESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_news_item, LAYOUT_RVNEWSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_offer_card, LAYOUT_RVOFFERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_offer_course, LAYOUT_RVOFFERCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_offer_wide, LAYOUT_RVOFFERWIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_own_hole_item, LAYOUT_RVOWNHOLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_playedgame_item, LAYOUT_RVPLAYEDGAMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_popup_text_input_item, LAYOUT_RVPOPUPTEXTINPUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_radio_selector_item, LAYOUT_RVRADIOSELECTORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_res_addon_item, LAYOUT_RVRESADDONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_res_addon_noimage_item, LAYOUT_RVRESADDONNOIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_res_golfer_header_item, LAYOUT_RVRESGOLFERHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_res_player_item, LAYOUT_RVRESPLAYERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_res_player_summary_item, LAYOUT_RVRESPLAYERSUMMARYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_res_summary_item, LAYOUT_RVRESSUMMARYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_scorecard_item, LAYOUT_RVSCORECARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_special_note, LAYOUT_RVSPECIALNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_text_input_item, LAYOUT_RVTEXTINPUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_text_item, LAYOUT_RVTEXTITEM);
    // Category and tee items map to 93 and 94, and the tournament item after them to 95. Here the
    // put order matches the values, although the constant declarations did not.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_tourn_category_item, LAYOUT_RVTOURNCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_tourn_tee_item, LAYOUT_RVTOURNTEEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_tournament_item, LAYOUT_RVTOURNAMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_tournament_result_item, LAYOUT_RVTOURNAMENTRESULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_tournament_startlist_item, LAYOUT_RVTOURNAMENTSTARTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_user_bio_item, LAYOUT_RVUSERBIOITEM);
    // Last of the 99 entries. There are 99 LAYOUT_ constants, 99 switch cases and 99 tag entries,
    // and a layout dropped from any one of them works in some lookups and fails in others.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_wallet_card, LAYOUT_RVWALLETCARD);
  }

  /**
   * Handles internal ids 1 to 50, which getDataBinder sends here when (id - 1) / 50 is 0. Each
   * case compares the view's tag with the single tag string its layout expects. On a match it
   * constructs that layout's binding from the component and the view. On a mismatch it throws
   * IllegalArgumentException naming the layout and the tag received. An id with no case falls
   * through the switch to the final return of null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case opens its own block and ends in either a return or a throw, so no case falls
    // through into the next.
    switch(internalId) {
      case  LAYOUT_DIALOGLIVESCOREENTRY: {
        // The literal's equals is called with the tag as argument, so a tag that is not a String,
        // or that differs by even one character, gives false. A null tag would also give false,
        // but getDataBinder rejects null before calling this method.
        if ("layout/dialog_livescore_entry_0".equals(tag)) {
          return new DialogLivescoreEntryBindingImpl(component, view);
        }
        // Example: a view tagged "layout/dialog_photo_0" passed with the dialog_livescore_entry
        // layout id reaches this throw, and the message ends with that tag. Throwing here, rather
        // than returning null, keeps a known layout with a wrong tag apart from a layout this
        // mapper does not handle.
        throw new IllegalArgumentException("The tag for dialog_livescore_entry is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPHOTO: {
        if ("layout/dialog_photo_0".equals(tag)) {
          return new DialogPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBENEFITS: {
        if ("layout/fragment_benefits_0".equals(tag)) {
          return new FragmentBenefitsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_benefits is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBIRDIECARD: {
        if ("layout/fragment_birdiecard_0".equals(tag)) {
          return new FragmentBirdiecardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_birdiecard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBIRDIECARDHOLE: {
        if ("layout/fragment_birdiecard_hole_0".equals(tag)) {
          return new FragmentBirdiecardHoleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_birdiecard_hole is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAPACITYOVERVIEW: {
        if ("layout/fragment_capacity_overview_0".equals(tag)) {
          return new FragmentCapacityOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_capacity_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCGF: {
        if ("layout/fragment_cgf_0".equals(tag)) {
          return new FragmentCgfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cgf is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMUNITYDETAIL: {
        if ("layout/fragment_community_detail_0".equals(tag)) {
          return new FragmentCommunityDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFINDGOLFER: {
        if ("layout/fragment_find_golfer_0".equals(tag)) {
          return new FragmentFindGolferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_find_golfer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVELEADERBOARD: {
        if ("layout/fragment_live_leaderboard_0".equals(tag)) {
          return new FragmentLiveLeaderboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_leaderboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINGOPASS: {
        if ("layout/fragment_login_gopass_0".equals(tag)) {
          return new FragmentLoginGopassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_gopass is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGES: {
        if ("layout/fragment_messages_0".equals(tag)) {
          return new FragmentMessagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_messages is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSDETAILWEBVIEW: {
        if ("layout/fragment_news_detail_webview_0".equals(tag)) {
          return new FragmentNewsDetailWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_detail_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOFFERDETAIL: {
        if ("layout/fragment_offer_detail_0".equals(tag)) {
          return new FragmentOfferDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offer_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPASSWORDRESET: {
        if ("layout/fragment_password_reset_0".equals(tag)) {
          return new FragmentPasswordResetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_password_reset is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRADIOSELECTOR: {
        if ("layout/fragment_radio_selector_0".equals(tag)) {
          return new FragmentRadioSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_radio_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECYCLERVIEW: {
        if ("layout/fragment_recyclerview_0".equals(tag)) {
          return new FragmentRecyclerviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recyclerview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECYCLERVIEWCONTINUABLE: {
        if ("layout/fragment_recyclerview_continuable_0".equals(tag)) {
          return new FragmentRecyclerviewContinuableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recyclerview_continuable is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECYCLERVIEWSEARCHABLE: {
        if ("layout/fragment_recyclerview_searchable_0".equals(tag)) {
          return new FragmentRecyclerviewSearchableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recyclerview_searchable is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREFRESHMENTS: {
        if ("layout/fragment_refreshments_0".equals(tag)) {
          return new FragmentRefreshmentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_refreshments is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESTIMESELECTION: {
        if ("layout/fragment_res_time_selection_0".equals(tag)) {
          return new FragmentResTimeSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_res_time_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESTIMESELECTION2ND: {
        if ("layout/fragment_res_time_selection2nd_0".equals(tag)) {
          return new FragmentResTimeSelection2ndBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_res_time_selection2nd is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOURNAMENTREGISTRATIONS: {
        if ("layout/fragment_tournament_registrations_0".equals(tag)) {
          return new FragmentTournamentRegistrationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tournament_registrations is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOURNAMENTRESULTS: {
        if ("layout/fragment_tournament_results_0".equals(tag)) {
          return new FragmentTournamentResultsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tournament_results is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOURNAMENTSTARTLIST: {
        if ("layout/fragment_tournament_startlist_0".equals(tag)) {
          return new FragmentTournamentStartlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tournament_startlist is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOURNAMENTTEAMS: {
        if ("layout/fragment_tournament_teams_0".equals(tag)) {
          return new FragmentTournamentTeamsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tournament_teams is invalid. Received: " + tag);
      }
      // This is internal id 28, reached after the cases for 26 and 27 in source order. A switch
      // matches by value, so case order has no effect on which branch runs.
      case  LAYOUT_FRAGMENTTOURNAMENTS: {
        if ("layout/fragment_tournaments_0".equals(tag)) {
          return new FragmentTournamentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tournaments is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTUTORIAL: {
        if ("layout/fragment_tutorial_0".equals(tag)) {
          return new FragmentTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWALLETDETAIL: {
        if ("layout/fragment_wallet_detail_0".equals(tag)) {
          return new FragmentWalletDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallet_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_NODATALAYOUT: {
        if ("layout/nodata_layout_0".equals(tag)) {
          return new NodataLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nodata_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RVBARCHART: {
        if ("layout/rv_barchart_0".equals(tag)) {
          return new RvBarchartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_barchart is invalid. Received: " + tag);
      }
      case  LAYOUT_RVCAPACITYCOURSE: {
        if ("layout/rv_capacity_course_0".equals(tag)) {
          return new RvCapacityCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_capacity_course is invalid. Received: " + tag);
      }
      case  LAYOUT_RVCLUBITEM: {
        if ("layout/rv_club_item_0".equals(tag)) {
          return new RvClubItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_club_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVDATEITEM: {
        if ("layout/rv_date_item_0".equals(tag)) {
          return new RvDateItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_date_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVDAYITEM: {
        if ("layout/rv_day_item_0".equals(tag)) {
          return new RvDayItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_day_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVEXTERNALIDENTITYITEM: {
        if ("layout/rv_external_identity_item_0".equals(tag)) {
          return new RvExternalIdentityItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_external_identity_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVFEATUREDCOURSEITEM: {
        if ("layout/rv_featured_course_item_0".equals(tag)) {
          return new RvFeaturedCourseItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_featured_course_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVFLIGHTMEMBERITEM: {
        if ("layout/rv_flight_member_item_0".equals(tag)) {
          return new RvFlightMemberItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_flight_member_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVFORMBUTTONITEM: {
        if ("layout/rv_form_button_item_0".equals(tag)) {
          return new RvFormButtonItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_form_button_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVFORMCHECKBOXITEM: {
        if ("layout/rv_form_checkbox_item_0".equals(tag)) {
          return new RvFormCheckboxItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_form_checkbox_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVFORMCHECKBOXLABELEDITEM: {
        if ("layout/rv_form_checkbox_labeled_item_0".equals(tag)) {
          return new RvFormCheckboxLabeledItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_form_checkbox_labeled_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVFORMHEADERITEM: {
        if ("layout/rv_form_header_item_0".equals(tag)) {
          return new RvFormHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_form_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVFORMLARGEBUTTONITEM: {
        if ("layout/rv_form_large_button_item_0".equals(tag)) {
          return new RvFormLargeButtonItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_form_large_button_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVFORMRADIOITEM: {
        if ("layout/rv_form_radio_item_0".equals(tag)) {
          return new RvFormRadioItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_form_radio_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVFORMSEGMENTEDITEM: {
        if ("layout/rv_form_segmented_item_0".equals(tag)) {
          return new RvFormSegmentedItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_form_segmented_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVGALLERYITEM: {
        if ("layout/rv_gallery_item_0".equals(tag)) {
          return new RvGalleryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_gallery_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVGOLFERITEM: {
        if ("layout/rv_golfer_item_0".equals(tag)) {
          return new RvGolferItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_golfer_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVGOLFERSELECTABLEITEM: {
        if ("layout/rv_golfer_selectable_item_0".equals(tag)) {
          return new RvGolferSelectableItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_golfer_selectable_item is invalid. Received: " + tag);
      }
      // Last case of this method, id 50. Any id from 1 to 50 without a case would fall out of the
      // switch here.
      case  LAYOUT_RVGPAYBUTTONITEM: {
        if ("layout/rv_gpay_button_item_0".equals(tag)) {
          return new RvGpayButtonItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_gpay_button_item is invalid. Received: " + tag);
      }
    }
    // Every id from 1 to 50 has a case above, so getDataBinder's calls do not reach this return.
    // It would return null only if a case were removed.
    return null;
  }

  /**
   * Handles internal ids 51 to 99, which getDataBinder selects when (id - 1) / 50 is 1. It follows
   * the same pattern as internalGetViewDataBinding0: match the tag, then construct, with the same
   * IllegalArgumentException on a wrong tag. The split point is fixed by the division in
   * getDataBinder, not by anything in this method.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Example: a view tagged "layout/rv_hcp_history_footer_0" with layout id
      // R.layout.rv_hcp_history_footer gives internal id 51. That is block 1, so it reaches this
      // case and a new RvHcpHistoryFooterBindingImpl is returned.
      case  LAYOUT_RVHCPHISTORYFOOTER: {
        if ("layout/rv_hcp_history_footer_0".equals(tag)) {
          return new RvHcpHistoryFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_hcp_history_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_RVHCPHISTORYHEADER: {
        if ("layout/rv_hcp_history_header_0".equals(tag)) {
          return new RvHcpHistoryHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_hcp_history_header is invalid. Received: " + tag);
      }
      case  LAYOUT_RVHCPHISTORYITEM: {
        if ("layout/rv_hcp_history_item_0".equals(tag)) {
          return new RvHcpHistoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_hcp_history_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVHCPTABLEITEM: {
        if ("layout/rv_hcp_table_item_0".equals(tag)) {
          return new RvHcpTableItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_hcp_table_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVHEADERACTIONITEM: {
        if ("layout/rv_header_action_item_0".equals(tag)) {
          return new RvHeaderActionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_header_action_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVHOMECSOB: {
        if ("layout/rv_home_csob_0".equals(tag)) {
          return new RvHomeCsobBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_home_csob is invalid. Received: " + tag);
      }
      case  LAYOUT_RVHOMEMESSAGESITEM: {
        if ("layout/rv_home_messages_item_0".equals(tag)) {
          return new RvHomeMessagesItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_home_messages_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVHOMENEWSITEM: {
        if ("layout/rv_home_news_item_0".equals(tag)) {
          return new RvHomeNewsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_home_news_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVHOMEPROMINENTITEM: {
        if ("layout/rv_home_prominent_item_0".equals(tag)) {
          return new RvHomeProminentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_home_prominent_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVHOMERESMAPITEM: {
        if ("layout/rv_home_res_map_item_0".equals(tag)) {
          return new RvHomeResMapItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_home_res_map_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVHOMERESSCMAPITEM: {
        if ("layout/rv_home_res_sc_map_item_0".equals(tag)) {
          return new RvHomeResScMapItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_home_res_sc_map_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVIMAGEITEM: {
        if ("layout/rv_image_item_0".equals(tag)) {
          return new RvImageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_image_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVINVITATIONITEM: {
        if ("layout/rv_invitation_item_0".equals(tag)) {
          return new RvInvitationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_invitation_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVLABELVALUEITEM: {
        if ("layout/rv_label_value_item_0".equals(tag)) {
          return new RvLabelValueItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_label_value_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVLEADERBOARDITEM: {
        if ("layout/rv_leaderboard_item_0".equals(tag)) {
          return new RvLeaderboardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_leaderboard_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVLEGACYFLIGHTITEM: {
        if ("layout/rv_legacy_flight_item_0".equals(tag)) {
          return new RvLegacyFlightItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_legacy_flight_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVLINECHART: {
        if ("layout/rv_linechart_0".equals(tag)) {
          return new RvLinechartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_linechart is invalid. Received: " + tag);
      }
      case  LAYOUT_RVLIVEPLAYERCELL: {
        if ("layout/rv_live_player_cell_0".equals(tag)) {
          return new RvLivePlayerCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_live_player_cell is invalid. Received: " + tag);
      }
      // Id 69 is listed before 70 here, as in the lookup table, although the constants are
      // declared in the other order. Case matching is by value.
      case  LAYOUT_RVLIVESUBTOTALCELL: {
        if ("layout/rv_live_subtotal_cell_0".equals(tag)) {
          return new RvLiveSubtotalCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_live_subtotal_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_RVLIVESCORECELL: {
        if ("layout/rv_livescore_cell_0".equals(tag)) {
          return new RvLivescoreCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_livescore_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_RVMESSAGEITEM: {
        if ("layout/rv_message_item_0".equals(tag)) {
          return new RvMessageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_message_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVMESSAGESITEM: {
        if ("layout/rv_messages_item_0".equals(tag)) {
          return new RvMessagesItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_messages_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVMYRESHEADERITEM: {
        if ("layout/rv_myres_header_item_0".equals(tag)) {
          return new RvMyresHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_myres_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVMYRESITEM: {
        if ("layout/rv_myres_item_0".equals(tag)) {
          return new RvMyresItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_myres_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVNEWSITEM: {
        if ("layout/rv_news_item_0".equals(tag)) {
          return new RvNewsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_news_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVOFFERCARD: {
        if ("layout/rv_offer_card_0".equals(tag)) {
          return new RvOfferCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_offer_card is invalid. Received: " + tag);
      }
      case  LAYOUT_RVOFFERCOURSE: {
        if ("layout/rv_offer_course_0".equals(tag)) {
          return new RvOfferCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_offer_course is invalid. Received: " + tag);
      }
      case  LAYOUT_RVOFFERWIDE: {
        if ("layout/rv_offer_wide_0".equals(tag)) {
          return new RvOfferWideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_offer_wide is invalid. Received: " + tag);
      }
      case  LAYOUT_RVOWNHOLEITEM: {
        if ("layout/rv_own_hole_item_0".equals(tag)) {
          return new RvOwnHoleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_own_hole_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVPLAYEDGAMEITEM: {
        if ("layout/rv_playedgame_item_0".equals(tag)) {
          return new RvPlayedgameItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_playedgame_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVPOPUPTEXTINPUTITEM: {
        if ("layout/rv_popup_text_input_item_0".equals(tag)) {
          return new RvPopupTextInputItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_popup_text_input_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVRADIOSELECTORITEM: {
        if ("layout/rv_radio_selector_item_0".equals(tag)) {
          return new RvRadioSelectorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_radio_selector_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVRESADDONITEM: {
        if ("layout/rv_res_addon_item_0".equals(tag)) {
          return new RvResAddonItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_res_addon_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVRESADDONNOIMAGEITEM: {
        if ("layout/rv_res_addon_noimage_item_0".equals(tag)) {
          return new RvResAddonNoimageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_res_addon_noimage_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVRESGOLFERHEADERITEM: {
        if ("layout/rv_res_golfer_header_item_0".equals(tag)) {
          return new RvResGolferHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_res_golfer_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVRESPLAYERITEM: {
        if ("layout/rv_res_player_item_0".equals(tag)) {
          return new RvResPlayerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_res_player_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVRESPLAYERSUMMARYITEM: {
        if ("layout/rv_res_player_summary_item_0".equals(tag)) {
          return new RvResPlayerSummaryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_res_player_summary_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVRESSUMMARYITEM: {
        if ("layout/rv_res_summary_item_0".equals(tag)) {
          return new RvResSummaryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_res_summary_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVSCORECARDITEM: {
        if ("layout/rv_scorecard_item_0".equals(tag)) {
          return new RvScorecardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_scorecard_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVSPECIALNOTE: {
        if ("layout/rv_special_note_0".equals(tag)) {
          return new RvSpecialNoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_special_note is invalid. Received: " + tag);
      }
      case  LAYOUT_RVTEXTINPUTITEM: {
        if ("layout/rv_text_input_item_0".equals(tag)) {
          return new RvTextInputItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_text_input_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVTEXTITEM: {
        if ("layout/rv_text_item_0".equals(tag)) {
          return new RvTextItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_text_item is invalid. Received: " + tag);
      }
      // Ids 93 and 94 come before 95 in this switch. The case order follows the lookup table, not
      // the constant declarations.
      case  LAYOUT_RVTOURNCATEGORYITEM: {
        if ("layout/rv_tourn_category_item_0".equals(tag)) {
          return new RvTournCategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_tourn_category_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVTOURNTEEITEM: {
        if ("layout/rv_tourn_tee_item_0".equals(tag)) {
          return new RvTournTeeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_tourn_tee_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVTOURNAMENTITEM: {
        if ("layout/rv_tournament_item_0".equals(tag)) {
          return new RvTournamentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_tournament_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVTOURNAMENTRESULTITEM: {
        if ("layout/rv_tournament_result_item_0".equals(tag)) {
          return new RvTournamentResultItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_tournament_result_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVTOURNAMENTSTARTLISTITEM: {
        if ("layout/rv_tournament_startlist_item_0".equals(tag)) {
          return new RvTournamentStartlistItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_tournament_startlist_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVUSERBIOITEM: {
        if ("layout/rv_user_bio_item_0".equals(tag)) {
          return new RvUserBioItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_user_bio_item is invalid. Received: " + tag);
      }
      // Id 99, the highest. Every id from 51 to 99 has a case in this method.
      case  LAYOUT_RVWALLETCARD: {
        if ("layout/rv_wallet_card_0".equals(tag)) {
          return new RvWalletCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_wallet_card is invalid. Received: " + tag);
      }
    }
    // Reached only by an internal id without a case here, and no entry of
    // INTERNAL_LAYOUT_ID_LOOKUP currently leads to one.
    return null;
  }

  /**
   * Finds the binding for a layout with a single root view. It translates the resource id,
   * requires a tag on the root view, picks the switch method by block of 50, and lets that method
   * check the tag and construct the binding. It returns null for a layout id this mapper does not
   * know. It throws RuntimeException for an untagged root and IllegalArgumentException for a
   * wrongly tagged one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key. Example: a layout id that was not put in the
    // static block gives 0, and the method returns null without reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are known layouts. Internal ids start at 1, so 0 can only mean absent.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so this method never requires a tag on a
      // view whose layout is not in the table.
      final Object tag = view.getTag();
      if(tag == null) {
        // An untagged root of a known layout fails here with RuntimeException, before either
        // switch method runs. The IllegalArgumentException in the cases is therefore only ever
        // raised for a non-null tag with the wrong value.
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are split into blocks of 50 per lookup method
      switch((localizedLayoutId - 1) / 50) {
        // Example: internal id 31 gives (31 - 1) / 50 = 0, so it is handled here. All ids from 1
        // to 50 land in this case.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Example: internal id 99 gives (99 - 1) / 50 = 1. Ids 51 to 100 land here; any larger id
        // would match no case and fall through to the null return.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown layout id, and for a known id whose block has no case in the switch
    // above.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views, where only the first view's tag is
   * checked. It returns null for a null or empty array and for unknown layout ids. It throws
   * RuntimeException when a known layout's first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so a null or empty array returns null instead of throwing a
    // null-pointer or index exception.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method; 0 again means the layout is not in this
    // table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same RuntimeException as in the single-view method, and only a known layout id reaches
        // this check.
        throw new RuntimeException("view must have a tag");
      }
    }
    // No binding is constructed on this path for any layout in the table. A known layout whose
    // first view is tagged and an unknown layout id both end here with null.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout id, read from
   * InnerLayoutIdLookup. Returns 0 for a null tag and for any tag not in the table, for example
   * "layout/rv_text_item_1".
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the table is touched. A null tag therefore does no HashMap lookup and, on a
    // first call, does not load InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static initializer, so the
    // 99-entry HashMap is built only when getLayoutId first gets a non-null tag. JVM class
    // initialization ensures other threads see the map fully filled.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so an absent tag is turned into 0
    // first. 0 is never a valid Android resource id, so callers can read it as not found.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding property id into the property's name from InnerBrLookup. Example: 0 gives
   * "_all", 24 gives "model" and 52 gives "viewModel". Any id outside 0 to 52 gives null, because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup, so the 53 names are built only when a name is first
    // asked for.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one depends on: a single instance of the base-adapters mapper
   * from the androidx data-binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single entry added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new mapper object is created on every call and none is cached in this class, so each
    // returned list holds a distinct instance.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the property-id-to-name table. As a nested class it is initialized on first use of
   * sKeys, not when DataBinderMapperImpl loads, so the table is never built if no name is ever
   * asked for.
   */
  private static class InnerBrLookup {
    /**
     * Keys are the property ids 0 to 52 with no gaps, 53 in all, which matches the initial
     * capacity. The names are listed in ASCII order, so id order and name order agree.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(53);

    static {
      // Id 0 maps to "_all". The leading underscore sorts before every lowercase name in the
      // table, which keeps it first.
      sKeys.put(0, "_all");
      sKeys.put(1, "club");
      sKeys.put(2, "currency");
      sKeys.put(3, "editMode");
      sKeys.put(4, "fake");
      sKeys.put(5, "favorite");
      sKeys.put(6, "flight");
      // golfer1 to golfer4 take ids 7 to 10. The numbered is…Editable and result… names below
      // follow the same one-to-four pattern with consecutive ids.
      sKeys.put(7, "golfer1");
      sKeys.put(8, "golfer2");
      sKeys.put(9, "golfer3");
      sKeys.put(10, "golfer4");
      sKeys.put(11, "hcp");
      sKeys.put(12, "holeData");
      sKeys.put(13, "image");
      sKeys.put(14, "intl");
      sKeys.put(15, "is1Editable");
      sKeys.put(16, "is2Editable");
      sKeys.put(17, "is3Editable");
      sKeys.put(18, "is4Editable");
      sKeys.put(19, "isLegacy");
      sKeys.put(20, "item");
      sKeys.put(21, "items");
      sKeys.put(22, "label");
      sKeys.put(23, "memberNumber");
      sKeys.put(24, "model");
      sKeys.put(25, "myParSubTotal");
      sKeys.put(26, "myParTotal");
      sKeys.put(27, "name");
      sKeys.put(28, "nine");
      sKeys.put(29, "parSubTotal");
      sKeys.put(30, "parTotal");
      sKeys.put(31, "player");
      sKeys.put(32, "price");
      sKeys.put(33, "result1");
      sKeys.put(34, "result2");
      sKeys.put(35, "result3");
      sKeys.put(36, "result4");
      sKeys.put(37, "round");
      sKeys.put(38, "rounds");
      sKeys.put(39, "secondLine");
      sKeys.put(40, "selected");
      sKeys.put(41, "selectedDiscount");
      sKeys.put(42, "spannable");
      sKeys.put(43, "stableSubTotal");
      sKeys.put(44, "stableTotal");
      sKeys.put(45, "strokesSubTotal");
      sKeys.put(46, "strokesTotal");
      sKeys.put(47, "text");
      sKeys.put(48, "title");
      sKeys.put(49, "unread");
      sKeys.put(50, "url");
      sKeys.put(51, "value");
      // Id 52 is the last, so convertBrIdToString returns null for 53 and above.
      sKeys.put(52, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout-id table used by getLayoutId. It is initialized on first access
   * to sKeys, separately from InnerBrLookup and from the SparseIntArray in the outer class.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are root-view tag strings of the form "layout/<name>_0", the same strings the switch
     * cases compare against. Values are R.layout ids, the same keys INTERNAL_LAYOUT_ID_LOOKUP
     * uses. If a tag here differed from its switch case, getLayoutId would find a layout whose
     * getDataBinder call then throws IllegalArgumentException.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(99);

    static {
      // Example: the tag "layout/dialog_livescore_entry_0" gives R.layout.dialog_livescore_entry.
      // INTERNAL_LAYOUT_ID_LOOKUP turns that into 1, and getDataBinder sends it to the first case
      // of internalGetViewDataBinding0.
      sKeys.put("layout/dialog_livescore_entry_0", R.layout.dialog_livescore_entry);
      sKeys.put("layout/dialog_photo_0", R.layout.dialog_photo);
      sKeys.put("layout/fragment_benefits_0", R.layout.fragment_benefits);
      sKeys.put("layout/fragment_birdiecard_0", R.layout.fragment_birdiecard);
      sKeys.put("layout/fragment_birdiecard_hole_0", R.layout.fragment_birdiecard_hole);
      sKeys.put("layout/fragment_capacity_overview_0", R.layout.fragment_capacity_overview);
      sKeys.put("layout/fragment_cgf_0", R.layout.fragment_cgf);
      sKeys.put("layout/fragment_community_detail_0", R.layout.fragment_community_detail);
      sKeys.put("layout/fragment_find_golfer_0", R.layout.fragment_find_golfer);
      sKeys.put("layout/fragment_live_leaderboard_0", R.layout.fragment_live_leaderboard);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_login_gopass_0", R.layout.fragment_login_gopass);
      sKeys.put("layout/fragment_messages_0", R.layout.fragment_messages);
      sKeys.put("layout/fragment_news_detail_webview_0", R.layout.fragment_news_detail_webview);
      sKeys.put("layout/fragment_offer_detail_0", R.layout.fragment_offer_detail);
      sKeys.put("layout/fragment_password_reset_0", R.layout.fragment_password_reset);
      sKeys.put("layout/fragment_radio_selector_0", R.layout.fragment_radio_selector);
      sKeys.put("layout/fragment_recyclerview_0", R.layout.fragment_recyclerview);
      sKeys.put("layout/fragment_recyclerview_continuable_0", R.layout.fragment_recyclerview_continuable);
      sKeys.put("layout/fragment_recyclerview_searchable_0", R.layout.fragment_recyclerview_searchable);
      sKeys.put("layout/fragment_refreshments_0", R.layout.fragment_refreshments);
      sKeys.put("layout/fragment_res_time_selection_0", R.layout.fragment_res_time_selection);
      sKeys.put("layout/fragment_res_time_selection2nd_0", R.layout.fragment_res_time_selection2nd);
      sKeys.put("layout/fragment_tournament_registrations_0", R.layout.fragment_tournament_registrations);
      sKeys.put("layout/fragment_tournament_results_0", R.layout.fragment_tournament_results);
      sKeys.put("layout/fragment_tournament_startlist_0", R.layout.fragment_tournament_startlist);
      sKeys.put("layout/fragment_tournament_teams_0", R.layout.fragment_tournament_teams);
      // Maps to the same resource id that INTERNAL_LAYOUT_ID_LOOKUP turns into internal id 28.
      // This table holds only resource ids, so internal numbering does not appear here.
      sKeys.put("layout/fragment_tournaments_0", R.layout.fragment_tournaments);
      sKeys.put("layout/fragment_tutorial_0", R.layout.fragment_tutorial);
      sKeys.put("layout/fragment_wallet_detail_0", R.layout.fragment_wallet_detail);
      sKeys.put("layout/nodata_layout_0", R.layout.nodata_layout);
      sKeys.put("layout/rv_barchart_0", R.layout.rv_barchart);
      sKeys.put("layout/rv_capacity_course_0", R.layout.rv_capacity_course);
      sKeys.put("layout/rv_club_item_0", R.layout.rv_club_item);
      sKeys.put("layout/rv_date_item_0", R.layout.rv_date_item);
      sKeys.put("layout/rv_day_item_0", R.layout.rv_day_item);
      sKeys.put("layout/rv_external_identity_item_0", R.layout.rv_external_identity_item);
      sKeys.put("layout/rv_featured_course_item_0", R.layout.rv_featured_course_item);
      sKeys.put("layout/rv_flight_member_item_0", R.layout.rv_flight_member_item);
      sKeys.put("layout/rv_form_button_item_0", R.layout.rv_form_button_item);
      sKeys.put("layout/rv_form_checkbox_item_0", R.layout.rv_form_checkbox_item);
      sKeys.put("layout/rv_form_checkbox_labeled_item_0", R.layout.rv_form_checkbox_labeled_item);
      sKeys.put("layout/rv_form_header_item_0", R.layout.rv_form_header_item);
      sKeys.put("layout/rv_form_large_button_item_0", R.layout.rv_form_large_button_item);
      sKeys.put("layout/rv_form_radio_item_0", R.layout.rv_form_radio_item);
      sKeys.put("layout/rv_form_segmented_item_0", R.layout.rv_form_segmented_item);
      sKeys.put("layout/rv_gallery_item_0", R.layout.rv_gallery_item);
      sKeys.put("layout/rv_golfer_item_0", R.layout.rv_golfer_item);
      sKeys.put("layout/rv_golfer_selectable_item_0", R.layout.rv_golfer_selectable_item);
      sKeys.put("layout/rv_gpay_button_item_0", R.layout.rv_gpay_button_item);
      sKeys.put("layout/rv_hcp_history_footer_0", R.layout.rv_hcp_history_footer);
      sKeys.put("layout/rv_hcp_history_header_0", R.layout.rv_hcp_history_header);
      sKeys.put("layout/rv_hcp_history_item_0", R.layout.rv_hcp_history_item);
      sKeys.put("layout/rv_hcp_table_item_0", R.layout.rv_hcp_table_item);
      sKeys.put("layout/rv_header_action_item_0", R.layout.rv_header_action_item);
      sKeys.put("layout/rv_home_csob_0", R.layout.rv_home_csob);
      sKeys.put("layout/rv_home_messages_item_0", R.layout.rv_home_messages_item);
      sKeys.put("layout/rv_home_news_item_0", R.layout.rv_home_news_item);
      sKeys.put("layout/rv_home_prominent_item_0", R.layout.rv_home_prominent_item);
      sKeys.put("layout/rv_home_res_map_item_0", R.layout.rv_home_res_map_item);
      sKeys.put("layout/rv_home_res_sc_map_item_0", R.layout.rv_home_res_sc_map_item);
      sKeys.put("layout/rv_image_item_0", R.layout.rv_image_item);
      sKeys.put("layout/rv_invitation_item_0", R.layout.rv_invitation_item);
      sKeys.put("layout/rv_label_value_item_0", R.layout.rv_label_value_item);
      sKeys.put("layout/rv_leaderboard_item_0", R.layout.rv_leaderboard_item);
      sKeys.put("layout/rv_legacy_flight_item_0", R.layout.rv_legacy_flight_item);
      sKeys.put("layout/rv_linechart_0", R.layout.rv_linechart);
      sKeys.put("layout/rv_live_player_cell_0", R.layout.rv_live_player_cell);
      // Example through all three tables: this tag gives R.layout.rv_live_subtotal_cell, which
      // maps to internal id 69. That is block (69 - 1) / 50 = 1, so it reaches the matching case
      // in internalGetViewDataBinding1.
      sKeys.put("layout/rv_live_subtotal_cell_0", R.layout.rv_live_subtotal_cell);
      sKeys.put("layout/rv_livescore_cell_0", R.layout.rv_livescore_cell);
      sKeys.put("layout/rv_message_item_0", R.layout.rv_message_item);
      sKeys.put("layout/rv_messages_item_0", R.layout.rv_messages_item);
      sKeys.put("layout/rv_myres_header_item_0", R.layout.rv_myres_header_item);
      sKeys.put("layout/rv_myres_item_0", R.layout.rv_myres_item);
      sKeys.put("layout/rv_news_item_0", R.layout.rv_news_item);
      sKeys.put("layout/rv_offer_card_0", R.layout.rv_offer_card);
      sKeys.put("layout/rv_offer_course_0", R.layout.rv_offer_course);
      sKeys.put("layout/rv_offer_wide_0", R.layout.rv_offer_wide);
      sKeys.put("layout/rv_own_hole_item_0", R.layout.rv_own_hole_item);
      sKeys.put("layout/rv_playedgame_item_0", R.layout.rv_playedgame_item);
      sKeys.put("layout/rv_popup_text_input_item_0", R.layout.rv_popup_text_input_item);
      sKeys.put("layout/rv_radio_selector_item_0", R.layout.rv_radio_selector_item);
      sKeys.put("layout/rv_res_addon_item_0", R.layout.rv_res_addon_item);
      sKeys.put("layout/rv_res_addon_noimage_item_0", R.layout.rv_res_addon_noimage_item);
      sKeys.put("layout/rv_res_golfer_header_item_0", R.layout.rv_res_golfer_header_item);
      sKeys.put("layout/rv_res_player_item_0", R.layout.rv_res_player_item);
      sKeys.put("layout/rv_res_player_summary_item_0", R.layout.rv_res_player_summary_item);
      sKeys.put("layout/rv_res_summary_item_0", R.layout.rv_res_summary_item);
      sKeys.put("layout/rv_scorecard_item_0", R.layout.rv_scorecard_item);
      sKeys.put("layout/rv_special_note_0", R.layout.rv_special_note);
      sKeys.put("layout/rv_text_input_item_0", R.layout.rv_text_input_item);
      sKeys.put("layout/rv_text_item_0", R.layout.rv_text_item);
      sKeys.put("layout/rv_tourn_category_item_0", R.layout.rv_tourn_category_item);
      sKeys.put("layout/rv_tourn_tee_item_0", R.layout.rv_tourn_tee_item);
      sKeys.put("layout/rv_tournament_item_0", R.layout.rv_tournament_item);
      sKeys.put("layout/rv_tournament_result_item_0", R.layout.rv_tournament_result_item);
      sKeys.put("layout/rv_tournament_startlist_item_0", R.layout.rv_tournament_startlist_item);
      sKeys.put("layout/rv_user_bio_item_0", R.layout.rv_user_bio_item);
      // Last of the 99 tags. A HashMap put with an existing key replaces the earlier value, so
      // with duplicate tag strings only the last resource id would be reachable through
      // getLayoutId.
      sKeys.put("layout/rv_wallet_card_0", R.layout.rv_wallet_card);
    }
  }
}
