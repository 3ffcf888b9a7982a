/*
 * Drives the community and community tournament screens under Robolectric against one
 * StandInServer shared by the class. Each test seeds the server lists it needs, opens a screen by
 * navigation id through open, works the UI with the helpers below, then checks the stored objects
 * and the request log. open records the log size first so that logged sees only the calls made
 * since. screen idles the main looper for 200 ms on every call, so delayed work has run before any
 * screen is read. No @Before clears the server here, so tests add objects under ids from nextId
 * and match only on their own ids or names.
 */
package cz.seltevex.teetime

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.version
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.ui.RadioSelectorFragment
import cz.seltevex.teetime.ui.community.fragment.CommunitiesFragment
import cz.seltevex.teetime.ui.community.fragment.CommunityDetailFragment
import cz.seltevex.teetime.ui.community.fragment.CommunityRoundsFragment
import cz.seltevex.teetime.ui.community.fragment.CommunityStartlistEditFragment
import cz.seltevex.teetime.ui.community.fragment.CommunityTeamEditFragment
import cz.seltevex.teetime.ui.community.fragment.CommunityCategoriesFragment
import cz.seltevex.teetime.ui.community.fragment.CommunityTeamCategoriesFragment
import cz.seltevex.teetime.ui.community.fragment.CreateCommunityCategoryFragment
import cz.seltevex.teetime.ui.community.fragment.CreateCommunityFragment
import cz.seltevex.teetime.ui.community.fragment.CreateCommunityRoundFragment
import cz.seltevex.teetime.ui.community.fragment.CreateCommunityTeamCategoryFragment
import cz.seltevex.teetime.ui.community.fragment.CreateCommunityTournamentFragment
import cz.seltevex.teetime.ui.community.fragment.CommunityTournamentRegistrationsFragment
import cz.seltevex.teetime.ui.community.viewmodel.CommunityTournamentRegistrationsViewModel
import cz.seltevex.teetime.ui.community.viewmodel.CommunityTournamentStartlistViewModel
import cz.seltevex.teetime.ui.tournaments.fragments.StartlistBasedFragmentTournament
import cz.seltevex.teetime.ui.tournaments.fragments.TeamsFragmentTournament
import cz.seltevex.teetime.ui.tournaments.fragments.TournamentDetailFragment
import cz.seltevex.teetime.ui.tournaments.fragments.TournamentTabFragment
import com.google.android.material.tabs.TabLayout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import java.time.Duration
import org.threeten.bp.LocalDate

/** Communities (job 24) and community tournament management (job 25), Jan Novák logged in. */
@RunWith(RobolectricTestRunner::class)
class CommunitiesTest {
    /**
     * Annotated on the getter so that JUnit finds the rule behind the Kotlin property.
     */
    @get:Rule val leaving = StandIn.Leaving()

    /**
     * Started once for the class, so objects a test adds stay for the tests after it.
     */
    companion object {
        lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StandIn.start() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    private lateinit var activity: MainActivity
    /**
     * Index into server.log where the current test's calls begin; set by open and read by logged.
     */
    private var logStart = 0

    /** Logs Jan in and opens a community screen by its navigation id, as its callers do. */
    private fun open(id: Int, args: Bundle? = null): Fragment {
        // Recorded before log in, so the log-in calls and everything after them count as this
        // test's calls.
        logStart = server.log.size
        StandIn.logIn()
        activity = StandIn.startMain()
        // Navigates from whatever screen MainActivity shows first; args may be null for screens
        // that need none.
        StandIn.current(activity).findNavController().navigate(id, args)
        return screen()
    }

    /** The shown screen, after its delayed work (the community form is built 100 ms late). */
    private fun screen(): Fragment {
        // 200 ms covers the 100 ms delay named above; each call moves the looper clock on again,
        // so repeated calls also let later delayed work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        return StandIn.current(activity)
    }

    /**
     * Defaults to the shown screen, but tab pages pass their own fragment because their list lives
     * in a child fragment.
     */
    private fun rows(fragment: Fragment = screen()): RecyclerView = StandIn.list(fragment)

    /**
     * Matches any row text that contains text, not only an equal one.
     */
    private fun waitForRow(text: String) = StandIn.waitFor("the row $text") { StandIn.texts(rows()).any { text in it } }

    private fun tapRow(text: String) {
        waitForRow(text)
        StandIn.rowContaining(rows(), text).performClick()
    }

    /** Types into the form's [n]th text field. */
    private fun type(n: Int, text: String) {
        // Waits until index n exists, which needs more than n fields; e.g. type(1, …) needs at
        // least two.
        StandIn.waitFor("the form") { StandIn.views<EditText>(rows()).size > n }
        StandIn.views<EditText>(rows())[n].setText(text)
    }

    private fun tapButton(text: String) {
        // Searches the whole screen view rather than the list, since the form's buttons can sit
        // outside the list rows.
        StandIn.waitFor("the button $text") { StandIn.views<Button>(screen().requireView()).any { it.text.toString() == text } }
        StandIn.views<Button>(screen().requireView()).first { it.text.toString() == text }.performClick()
    }

    /** Picks [text] in the picker a selector row opens. */
    private fun pick(row: String, text: String) {
        tapRow(row)
        // last() takes the newest picker, since an earlier one may still be in the fragment
        // manager.
        val picker = screen().parentFragmentManager.fragments.filterIsInstance<RadioSelectorFragment>().last()
        val list = StandIn.laidOut(picker.requireView().findViewById(R.id.recycler_view))
        // The options can arrive after the picker opens, so the wait comes before the row is
        // matched.
        StandIn.waitFor("$text in the picker") { StandIn.texts(StandIn.laidOut(list)).any { text in it } }
        StandIn.rowContaining(list, text).performClick()
    }

    /** Opens a category list [listId], edits its category [name] and saves it as it is: the form shows the name. */
    private fun saveUnchanged(listId: Int, args: Bundle, name: String) {
        screen().findNavController().navigate(listId, args)
        waitForRow(name)
        // Clicks the first shown edit button, which opens the form of the first listed category.
        StandIn.views<View>(rows()).first { it.id == R.id.editButton && it.isShown }.performClick()
        val form = screen()
        // The first field holding the name shows that the form loaded the existing category before
        // Save.
        assertEquals(name, StandIn.views<EditText>(rows())[0].text.toString())
        tapButton("Save")
        // Compared by identity: any other fragment means the form went back once its save was
        // answered.
        StandIn.waitFor("the saved $name") { screen() !== form }
    }

    /** The calls of [route] since the test opened its screen. */
    private fun logged(route: String) = server.log.drop(logStart).filter { it.startsWith("$route ") }

    /** Selects the tournament tab's page titled [title] and gives it. */
    private inline fun <reified T : Fragment> page(tab: Fragment, title: String): T {
        // A tab is selected by its exact title; first() throws when no tab has that title.
        val tabs = tab.requireView().findViewById<TabLayout>(R.id.tabLayout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == title }.select()
        // The page is sought among the shown screen's child fragments after selecting the tab, so
        // it must be created by then.
        return screen().childFragmentManager.fragments.filterIsInstance<T>().first()
    }

    /** Answers the shown question yes. */
    private fun confirm() {
        // Waits for any showing AlertDialog, then answers the newest showing one, so older
        // dismissed dialogs are skipped.
        StandIn.waitFor("the question") { ShadowDialog.getShownDialogs().any { it is AlertDialog && it.isShowing } }
        ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last { it.isShowing }.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /**
     * Waits until the start list screen has its round and its first start list and registrations:
     * generating does nothing before, and a late first start list would hide the generated one.
     */
    private fun waitForTheRound() = StandIn.waitFor("the round") {
        // Both the round and the registrations must be present in the view model before the
        // generate button is tapped.
        ViewModelProvider(screen()).get(CommunityTournamentStartlistViewModel::class.java).run { getTournamentRound() != null && registered.value != null }
    }

    /**
     * Checks stored objects of the named server list against match.
     */
    private fun stored(list: String, match: (com.google.gson.JsonObject) -> Boolean) =
        server.objects(list).any(match)

    @Test
    fun createACommunityAndInviteAMember() {
        open(R.id.navigation_communities)
        waitForRow("Karlštejn Seniors")
        // The plus button sits in the activity's menu, so it is clicked through the activity's
        // shadow.
        shadowOf(activity).clickMenuItem(R.id.plusButton)
        assertTrue(screen() is CreateCommunityFragment)
        type(0, "Back Nine Club")
        type(1, "Evening nines")
        tapButton("Create")
        // Creating goes back to the communities list, where the new community must be listed.
        StandIn.waitFor("the list again") { screen() is CommunitiesFragment }
        tapRow("Back Nine Club")

        // The members segment: the founder is its member; the plus button invites Eva.
        val detail = screen() as CommunityDetailFragment
        // The members radio is marked pressed before the click, as a touch would leave it.
        detail.requireView().findViewById<RadioButton>(R.id.membersButton).apply { isPressed = true; performClick() }
        waitForRow("Novák")
        // The first shown edit button on the members segment opens the golfer search.
        StandIn.views<View>(rows()).first { it.id == R.id.editButton && it.isShown }.performClick()
        val search = screen().requireView().findViewById<EditText>(R.id.searchField)
        search.setText("Malá")
        // The search runs on the keyboard's search action, not on each typed letter.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        tapRow("Malá")
        // Returning to the detail with a "Sent invitations" section shows the invitation was made.
        StandIn.waitFor("the sent invitation") { screen() is CommunityDetailFragment && StandIn.texts(rows()).contains("Sent invitations") }
        assertTrue(StandIn.texts(rows()).any { "Eva Malá" in it })
        val community = server.objects("communities").first { it.get("Name").asString == "Back Nine Club" }
        // Exactly one invitation call since open, sent for golfer 1002.
        assertTrue(logged("SendCommunityInvitation").single().contains("\"idCommunityGolfer\":\"1002\""))
        // The founder stored is the logged-in golfer 1001.
        assertEquals("1001", community.get("IdFounder").asString)
    }

    @Test
    fun anInvitedGolferAcceptsTheInvitationAndBecomesAMember() {
        open(R.id.navigation_communities)
        // Tapping the pending community asks whether to accept its invitation; confirm answers
        // yes.
        tapRow("Friday Four")
        confirm()
        // Acceptance marks notification 1 as ACCEPTED and adds golfer 1001 as a member of
        // community 1.
        StandIn.waitFor("the acceptance") { stored("communityNotifications") { it.get("IdNotification").asInt == 1 && it.get("State").asString == "ACCEPTED" } }
        assertTrue(stored("communityMembers") { it.get("IdCommunity").asInt == 1 && it.get("IdGolfer").asInt == 1001 })
        // After accepting, the app fetches the community's golfers.
        StandIn.waitFor("the members") { logged("GetCommunityGolfers").isNotEmpty() }
    }

    @Test
    fun createATournamentWithACategoryAndARoundRegisterAGolferAndGenerateTheStartList() {
        // Opened for community 2, which the stored tournament must then carry as IdCommunity.
        open(R.id.navigation_create_community_tournament, bundleOf(CreateCommunityTournamentFragment.COMMUNITY_ID to 2))
        type(0, "Members Cup")
        tapRow("Register all community members")
        pick("Choose course", "Golf Resort Karlštejn")
        // Choosing the course makes its rounds load; the wait ensures one is there before Save.
        waitForRow("Karlštejn A")
        tapButton("Save")
        // Both the stored tournament and the switch to its tab are awaited, since the answer can
        // come before navigation.
        StandIn.waitFor("the tournament") { stored("tournaments") { it.get("Name")?.asString == "Members Cup" } && screen() is TournamentTabFragment }
        val tournament = server.objects("tournaments").first { it.get("Name").asString == "Members Cup" }
        val id = tournament.get("IdTournament").asInt
        assertEquals(2, tournament.get("IdCommunity").asInt)
        // The new tournament's tab opens in admin mode; its detail lists the first round.
        val detail = page<TournamentDetailFragment>(screen() as TournamentTabFragment, "Detail")
        // The round created with the tournament is listed as "#1 " on the detail page.
        StandIn.waitFor("the detail") { StandIn.texts(rows(detail)).any { it.startsWith("#1 ") } }

        // The tournament detail in admin mode opens its categories, rounds, registrations and start list.
        screen().findNavController().navigate(R.id.navigation_community_create_category, bundleOf(CreateCommunityCategoryFragment.TOURNAMENT_ID to id))
        // The default Stableford row is changed to the strokes system, which the server stores as
        // STROKE.
        pick("Stableford", "Strokes system")
        type(0, "Men")
        tapButton("Save")
        // Each form goes back once its answer comes; the test goes on from there, as the admin does.
        StandIn.waitFor("the category") { server.list("tournamentCategories").any { it.asJsonObject.get("Name").asString == "Men" } && screen() !is CreateCommunityCategoryFragment }
        assertTrue(stored("tournamentCategories") { it.get("IdTournament").asInt == id && it.get("PlayingSystem").asString == "STROKE" })
        // Editing and saving the category unchanged must round-trip its name through the form.
        saveUnchanged(R.id.navigation_community_categories, bundleOf(CommunityCategoriesFragment.TOURNAMENT_ID to id), "Men")
        // The team category form offers its default, the summed Stableford, besides Stableford.
        screen().findNavController().navigate(R.id.navigation_community_create_team_category, bundleOf(CreateCommunityTeamCategoryFragment.TOURNAMENT_ID to id))
        type(0, "Fourballs")
        // The row shows the default system, Total - Stableford, and opens the system picker.
        tapRow("Total - Stableford")
        val systems = screen().parentFragmentManager.fragments.filterIsInstance<RadioSelectorFragment>().last()
        // The team picker's data must hold exactly these two systems in this order.
        assertEquals(listOf("Stableford", "Total - Stableford"), systems.data.map { it.name })
        StandIn.rowContaining(StandIn.laidOut(systems.requireView().findViewById(R.id.recycler_view)), "Total - Stableford").performClick()
        tapButton("Save")
        StandIn.waitFor("the team category") { stored("tournamentTeamCategories") { it.get("IdTournament").asInt == id } && screen() !is CreateCommunityTeamCategoryFragment }
        // Total - Stableford is stored as SUMSTBL.
        assertTrue(stored("tournamentTeamCategories") { it.get("IdTournament").asInt == id && it.get("PlayingSystem").asString == "SUMSTBL" })
        saveUnchanged(R.id.navigation_community_team_categories, bundleOf(CommunityTeamCategoriesFragment.TOURNAMENT_ID to id), "Fourballs")

        screen().findNavController().navigate(R.id.navigation_community_create_round, bundleOf(CreateCommunityRoundFragment.TOURNAMENT_ID to id))
        pick("Choose course", "Golf Resort Karlštejn")
        pick("Choose round", "Karlštejn A")
        // The date field is located by id among the list's views and opens a DatePickerDialog.
        StandIn.views<View>(rows()).first { it.id == R.id.dateField }.performClick()
        val playingDay = LocalDate.now().plusDays(10)
        StandIn.waitFor("the calendar") { ShadowDialog.getShownDialogs().any { it is DatePickerDialog } }
        ShadowDialog.getShownDialogs().filterIsInstance<DatePickerDialog>().last().apply {
            // DatePickerDialog counts months from 0, so monthValue − 1 is passed; e.g. month 3
            // becomes 2.
            updateDate(playingDay.year, playingDay.monthValue - 1, playingDay.dayOfMonth)
            getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        }
        tapButton("Save")
        // Two rounds: the one made with the tournament and this new one.
        StandIn.waitFor("the second round") { server.list("tournamentRounds").count { it.asJsonObject.get("IdTournament").asInt == id } == 2 && screen() !is CreateCommunityRoundFragment }

        screen().findNavController().navigate(R.id.navigation_community_registrations,
            bundleOf(CommunityTournamentRegistrationsFragment.COMMUNITY_ID to 2, CommunityTournamentRegistrationsFragment.TOURNAMENT_ID to id))
        // The admin ticks a member once the registrations have come (their late answer would reset the ticks).
        StandIn.waitFor("the registrations") { ViewModelProvider(screen()).get(CommunityTournamentRegistrationsViewModel::class.java).origniallyRegistered.version() > 0 }
        // Ticking the second member registers golfer 1002 once saved.
        tapRow("Malá")
        tapButton("Save")
        StandIn.waitFor("the registration") { stored("tournamentRegistrations") { it.get("IdTournament").asInt == id && it.get("IdGolfer").asInt == 1002 } && screen() !is CommunityTournamentRegistrationsFragment }

        screen().findNavController().navigate(R.id.navigation_community_startlist_edit, bundleOf(CommunityStartlistEditFragment.TOURNAMENT_ID to id))
        waitForTheRound()
        // The start list is generated only after waitForTheRound, as noted on that helper.
        tapButton("Generate start list")
        waitForRow("Eva Malá")
        // A row starting with "1" is the first generated flight.
        assertTrue(StandIn.texts(rows()).any { it.startsWith("1") })
        // The generate call must ask for flights of four golfers.
        assertTrue(logged("GenerateStartList").single().contains("\"flightSize\":\"4\""))
        // The tournament tab's start list shows the generated flight.
        screen().findNavController().navigate(R.id.navigation_tournament_tab, bundleOf(TournamentTabFragment.TOURNAMENT_ID to id,
            TournamentTabFragment.ADMIN_MODE to true, TournamentTabFragment.COMMUNITY_ID to 2))
        // The tab is reopened in admin mode, and its Startlist page must show the generated
        // flight.
        val startlist = page<StartlistBasedFragmentTournament>(screen(), "Startlist")
        StandIn.waitFor("the flight") { StandIn.texts(rows(startlist)).any { "Malá" in it } }
    }

    @Test
    fun aTeeRuleSavedForARoundIsListedBackOnTheRoundFormWithItsCourse() {
        // nextId gives an id unused in the shared server, so this tournament cannot clash with
        // those made by earlier tests.
        val id = server.nextId("tournaments", "IdTournament")
        server.list("tournaments").add(StandInServer.obj("IdTournament" to id, "IdCommunity" to 2, "Name" to "Tee Cup", "NextDate" to 1796256000, "State" to "PLANNED"))
        server.list("tournamentRounds").add(StandInServer.obj("IdTournamentRound" to server.nextId("tournamentRounds", "IdTournamentRound"), "IdTournament" to id, "RoundNum" to 1, "PlayingDate" to 1796256000,
            "IdCourse" to 138224277, "CourseName" to "Golf Resort Karlštejn", "IdStipulatedRound" to 7701, "TournTeeDetail" to listOf<Any>()))
        open(R.id.navigation_community_rounds, bundleOf(CommunityRoundsFragment.TOURNAMENT_ID to id))
        waitForRow("Round 1")
        // The edit button inside the Round 1 row opens the round's form.
        StandIn.rowContaining(rows(), "Round 1").findViewById<View>(R.id.editButton).performClick()
        waitForRow("Karlštejn A")
        tapButton("Add tee")
        // The tee picker offers Yellow, which the stored rule and its row show as YELLOW.
        pick("Choose tee", "Yellow")
        tapButton("Save")
        StandIn.waitFor("the form again") { screen() is CreateCommunityRoundFragment }
        StandIn.waitFor("the new tee") { "YELLOW" in StandIn.texts(rows()) }
        // The saved rule is listed together with its course's name.
        assertTrue(StandIn.texts(rows()).any { "Golf Resort Karlštejn" in it })
        // A tapped tee rule is deleted once confirmed; the form fetches the round's rules again.
        tapRow("YELLOW")
        // Tapping the tee rule asks for deletion; after yes the form reloads and must no longer
        // list it.
        confirm()
        StandIn.waitFor("the tee gone") { "YELLOW" !in StandIn.texts(rows()) }
    }

    @Test
    fun theFounderRemovesAConfirmedMemberFromTheCommunity() {
        // Golfer 1201 is added as a confirmed member of community 2, so the founder can remove
        // him.
        server.list("communityMembers").add(StandInServer.obj("IdCommunityGolfer" to server.nextId("communityMembers", "IdCommunityGolfer"),
            "IdCommunity" to 2, "IdGolfer" to 1201, "MemberFrom" to 1767225600))
        open(R.id.navigation_communities)
        tapRow("Karlštejn Seniors")
        (screen() as CommunityDetailFragment).requireView().findViewById<RadioButton>(R.id.membersButton).apply { isPressed = true; performClick() }
        // Tapping a member row asks whether to remove him; confirm answers yes.
        tapRow("Svoboda")
        confirm()
        // More than one GetCommunityGolfers call means the members were fetched again after the
        // removal.
        StandIn.waitFor("the member gone") { logged("GetCommunityGolfers").size > 1 && StandIn.texts(rows()).none { "Svoboda" in it } }
        assertTrue(!stored("communityMembers") { it.get("IdCommunity").asInt == 2 && it.get("IdGolfer").asInt == 1201 })
    }

    @Test
    fun aStartListWithoutRegistrationsIsRefusedWithTheServersMessage() {
        val round = server.list("tournamentRounds")
        val id = server.nextId("tournaments", "IdTournament")
        server.list("tournaments").add(StandInServer.obj("IdTournament" to id, "IdCommunity" to 2, "Name" to "Empty Cup", "NextDate" to 1796256000, "State" to "PLANNED"))
        // A round with no tournament registrations, so generating must be refused by the server.
        round.add(StandInServer.obj("IdTournamentRound" to 900, "IdTournament" to id, "RoundNum" to 1, "PlayingDate" to 1796256000, "IdCourse" to 138224277,
            "TournTeeDetail" to listOf<Any>()))
        open(R.id.navigation_community_startlist_edit, bundleOf(CommunityStartlistEditFragment.TOURNAMENT_ID to id))
        waitForTheRound()
        tapButton("Generate start list")
        // The server's refusal text must reach the dialog unchanged.
        StandIn.waitFor("the message") {
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString() == "No golfers are registered"
        }
    }

    @Test
    fun theAdminCreatesATeamOnTheTeamsTabAndTakesItsMemberOutAgain() {
        val id = server.nextId("tournaments", "IdTournament")
        server.list("tournaments").add(StandInServer.obj("IdTournament" to id, "IdCommunity" to 2, "Name" to "Team Cup", "NextDate" to 1796256000, "State" to "PLANNED"))
        // Category 70 is the only team category, so the team form's picker offers it.
        server.list("tournamentTeamCategories").add(StandInServer.obj("IdTournamentCategory" to 70, "IdTournament" to id, "Name" to "Pairs", "PlayingSystem" to "STABLE"))
        // Two registered golfers, so the team form can list them for choosing.
        listOf(1001, 1002).forEach { server.list("tournamentRegistrations").add(StandInServer.obj("IdTournament" to id, "IdGolfer" to it)) }
        open(R.id.navigation_tournament_tab, bundleOf(TournamentTabFragment.TOURNAMENT_ID to id, TournamentTabFragment.ADMIN_MODE to true, TournamentTabFragment.COMMUNITY_ID to 2))
        // The Teams page is selected first so that the plus button acts on teams.
        page<TeamsFragmentTournament>(screen(), "Teams")
        shadowOf(activity).clickMenuItem(R.id.plusButton)
        assertTrue(screen() is CommunityTeamEditFragment)
        type(0, "Eagles")
        // The category is picked before the member row is ticked.
        pick("Choose from list", "Pairs")
        tapRow("Malá")
        tapButton("Save")
        StandIn.waitFor("the teams tab") { screen() is TournamentTabFragment }
        val teams = page<TeamsFragmentTournament>(screen(), "Teams")
        StandIn.waitFor("the new team") { "Eagles" in StandIn.texts(rows(teams)) }
        val team = server.objects("tournamentTeams").single { it.get("IdTournament").asInt == id }
        // Only the ticked golfer 1002 is stored in the team.
        assertEquals("[1002]", team.get("Golfers").toString())
        assertEquals(70, team.get("IdTeamCategory").asInt)

        // Opened again, the team takes its member out.
        StandIn.rowContaining(rows(teams), "Eagles").performClick()
        // Reopening the team and tapping its member asks whether to take him out.
        tapRow("Malá")
        confirm()
        // Waits until the stored team's Golfers array is empty.
        StandIn.waitFor("the removal") { team.getAsJsonArray("Golfers").size() == 0 }
        // Exactly one removal call since open.
        assertEquals(1, logged("RemoveGolferFromTeam").size)
    }

    @Test
    fun theAdminMovesGolfersBetweenTheFlightsAndTheRegisteredAndMovesAFlightsTime() {
        val id = server.nextId("tournaments", "IdTournament")
        val idRound = server.nextId("tournamentRounds", "IdTournamentRound")
        server.list("tournaments").add(StandInServer.obj("IdTournament" to id, "IdCommunity" to 2, "Name" to "Flight Cup", "NextDate" to 1796256000, "State" to "PLANNED"))
        server.list("tournamentRounds").add(StandInServer.obj("IdTournamentRound" to idRound, "IdTournament" to id, "RoundNum" to 1, "PlayingDate" to 1796256000, "TournTeeDetail" to listOf<Any>()))
        // Six registrations but only four golfers in the seeded flights, so 1302 and 1350 start
        // under the registered players.
        listOf(1001, 1002, 1003, 1201, 1302, 1350).forEach { server.list("tournamentRegistrations").add(StandInServer.obj("IdTournament" to id, "IdGolfer" to it)) }
        server.list("startLists").add(StandInServer.obj("IdTournamentRound" to idRound, "Flights" to listOf(
            mapOf("FlightNumber" to "1", "StartTime" to 1796284800, "Golfer1" to "Jan Novák", "IdGolfer1" to 1001, "Golfer2" to "Eva Malá", "IdGolfer2" to 1002, "Golfer3" to "Karel Svoboda", "IdGolfer3" to 1201),
            mapOf("FlightNumber" to "2", "StartTime" to 1796285400, "Golfer1" to "Petr Dvořák", "IdGolfer1" to 1003))))
        // The stored flights are kept so that the test can change them behind the app's back and
        // later read their new start time.
        val flights = server.objects("startLists").last().getAsJsonArray("Flights").map { it.asJsonObject }
        open(R.id.navigation_community_startlist_edit, bundleOf(CommunityStartlistEditFragment.TOURNAMENT_ID to id))
        // Non-empty row texts joined with "|"; each expectation below is a substring of this
        // joined string.
        val shown = { StandIn.texts(rows()).filter { it.isNotEmpty() }.joinToString("|") }
        // Taps a golfer, then where he goes, and waits for the rows read again.
        fun move(golfer: String, to: String, done: String) {
            tapRow(golfer)
            tapRow(to)
            StandIn.waitFor(done) { done in shown() }
        }
        // The list ends with the registered players' section, its Move here row and the two
        // golfers in no flight.
        StandIn.waitFor("the start list") { shown().endsWith("Registered players|Move here|Dvořák|Král") }
        // Another admin has filled the first flight meanwhile: its free place refuses Král.
        flights[0].apply { addProperty("Golfer4", "Tomáš Dvořák"); addProperty("IdGolfer4", 1302) }
        // The first flight was filled on the server meanwhile, so the move into its free slot is
        // refused.
        move("Král", "Free slot", "Tomáš Dvořák|2")
        StandIn.waitFor("the refusal") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString() == "The flight is full" }
        // After the refusal the rows are read again, and the same move places the golfer in flight
        // 2 instead.
        move("Král", "Free slot", "Petr Dvořák|Marek Král|Free slot|Free slot|  08:20")
        // Tapping the golfer then another flight's golfer swaps them between the first and second
        // flights.
        move("Marek Král", "Eva Malá", "Jan Novák|Marek Král|Karel Svoboda|Tomáš Dvořák|2  08:10|Petr Dvořák|Eva Malá")
        // Move here puts the golfer back under the registered players.
        move("Eva Malá", "Move here", "Move here|Malá")
        // The freed place in the first flight now shows as a free slot, and the golfer moves into
        // it.
        move("Marek Král", "Free slot", "Jan Novák|Free slot|Karel Svoboda|Tomáš Dvořák|2  08:10|Petr Dvořák|Marek Král")
        // Flight 2's edit button opens a TimePickerDialog, which is set to 9:30 and accepted.
        StandIn.rowContaining(rows(), "2  08:10").findViewById<View>(R.id.editButton).performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(9, 30); getButton(TimePickerDialog.BUTTON_POSITIVE).performClick() }
        // 1796290200 − 1796285400 = 4800 seconds, the 80 minutes from 08:10 to 09:30.
        StandIn.waitFor("the flight at 9:30") { flights[1].get("StartTime").asInt == 1796290200 && "2  09:30" in shown() }
        // Flight 2 ends with its seeded golfer 1003 followed by golfer 1350, who started in no
        // flight.
        assertEquals(listOf(1003, 1350), listOf(flights[1].get("IdGolfer1").asInt, flights[1].get("IdGolfer2").asInt))
    }
}
