package cz.seltevex.teetime

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.model.OwnGame
import cz.seltevex.teetime.model.OwnGameHole
import cz.seltevex.teetime.ui.birdie.FragmentBirdieCard
import cz.seltevex.teetime.ui.cgf.CgfFragment
import cz.seltevex.teetime.ui.golfer.fragment.FindGolferFragment
import cz.seltevex.teetime.ui.golfer.fragment.HcpHistoryFragment
import cz.seltevex.teetime.ui.golfer.fragment.PersonalFragment
import cz.seltevex.teetime.ui.golfer.fragment.PlayedGamesFragment
import cz.seltevex.teetime.ui.invitation.InvitationFragment
import cz.seltevex.teetime.model.Sex
import cz.seltevex.teetime.model.StipRound
import cz.seltevex.teetime.model.StipRoundHole
import cz.seltevex.teetime.model.StipRoundParam
import cz.seltevex.teetime.model.StipRoundTee
import cz.seltevex.teetime.ui.owngame.NewOwnGameFragment
import cz.seltevex.teetime.ui.owngame.NewOwnGameViewModel
import cz.seltevex.teetime.ui.owngame.OwnGameScoreFragment
import cz.seltevex.teetime.ui.tournaments.fragments.ResultDetailFragment
import cz.seltevex.teetime.ui.user.fragment.MyGolfFragment
import cz.seltevex.teetime.utils.charts.BarGraph
import cz.seltevex.teetime.utils.charts.LineGraph
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.LocalDate
import standin.StandInServer

/** My Golf: jobs 19 (own game), 20 (personal page, played games, favourite golfers), 21 (handicap history),
 * 22 (My Golf menu), 23 (federation card), 33 (find a golfer), 34 (invite a friend), 38 (birdie card). */
@RunWith(RobolectricTestRunner::class)
class MyGolfTest {
    @get:Rule val leaving = StandIn.Leaving()

    companion object {
        lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StandIn.start() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /** Petr Svoboda, a CGF member with games, handicap records and a club card in the stand-in's data. */
    private fun petrOnTheUserTab(): MainActivity {
        StandIn.logIn("petr.svoboda", "eagle7")
        val activity = StandIn.startMain()
        // The user tab, as a tap on its bottom navigation item selects it.
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.user_navigation
        // Setting selectedItemId runs the same selection listener as a tap on the item, so the
        // user tab is shown as if the user had chosen it.
        return activity
    }


    private fun shown(screen: Fragment) = StandIn.texts(StandIn.list(screen))

    /** Taps the view showing [text] in a row or button that takes taps, as a user does. */
    private fun tap(root: View, text: String) {
        // Depth-first search that collects, in layout order, every TextView whose whole text
        // equals text; partial matches are ignored.
        fun found(view: View): List<View> = when {
            view is TextView && view.text.toString() == text -> listOf(view)
            view is ViewGroup -> (0 until view.childCount).flatMap { found(view.getChildAt(it)) }
            else -> listOf()
        }
        // Walks up the parents to the first clickable view, so a label inside a clickable row
        // yields the row; it gives null when no ancestor takes clicks.
        fun clickable(view: View?): View? = if (view == null || view.isClickable) view else clickable(view.parent as? View)
        // A RecyclerView is laid out first so its rows exist as child views to search.
        val views = found(if (root is RecyclerView) StandIn.laidOut(root) else root)
        (views.firstNotNullOfOrNull { clickable(it) } ?: throw AssertionError("no \"$text\" to tap in ${StandIn.texts(root)}")).performClick()
    }

    /** The value shown beside [label] in its row. */
    private fun valueOf(list: RecyclerView, label: String) = StandIn.texts(StandIn.rowWith(list, label)).last()

    private inline fun <reified T : Fragment> open(activity: Activity, row: String, from: Fragment): T {
        // Rows built off the main thread (the user tab's) come a moment later.
        StandIn.waitFor("the row $row") { row in shown(from) }
        // The tap may open a new screen; the cast then fails with a ClassCastException if a
        // different screen became current.
        tap(StandIn.list(from), row)
        return StandIn.current(activity as MainActivity) as T
    }

    /**
     * The MY GOLF row is looked up on whatever screen is current, which is the user tab after
     * petrOnTheUserTab.
     */
    private fun myGolf(activity: MainActivity) = open<MyGolfFragment>(activity, "MY GOLF", StandIn.current(activity))

    /**
     * The latest dialog is taken as an appcompat AlertDialog; the own-game menu dialogs are read
     * through ShadowAlertDialog as framework AlertDialogs instead.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * Only dialogs still showing are read, so texts of dialogs closed earlier cannot satisfy a
     * wait.
     */
    private fun dialogTexts() = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { StandIn.texts(it.window!!.decorView) }

    @Test
    fun myGolfMenuLinksToThePlayersPages() {
        val activity = petrOnTheUserTab()
        val menu = myGolf(activity)
        // A CGF member's rows, the handicap history among them (other areas may add rows of their own).
        val rows = listOf("PERSONAL PAGE", "PLAYED GAMES", "HCP HISTORY", "OWN GAME", "PLAYING HCP", "RULES OF GOLF")
        // The filter keeps only the expected rows, so the assertion checks both that they are all
        // there and that they appear in this order.
        assertEquals(rows, shown(menu).filter { it in rows })
        val page = open<PersonalFragment>(activity, "PERSONAL PAGE", menu)
        // The personal page is opened for golfer 1301, the logged-in golfer's id, the same one
        // storedGame uses.
        assertEquals(1301, page.requireArguments().getInt(PersonalFragment.GOLFER_ID))
    }

    @Test
    fun personalPageShowsTheYearsResultsAndCharts() {
        val activity = petrOnTheUserTab()
        val page = open<PersonalFragment>(activity, "PERSONAL PAGE", myGolf(activity))
        StandIn.waitFor("the personal page") { "Best brutto" in shown(page) }
        // The 2026 official games: two of them, best brutto 83, best Stableford 37, handicap 13.0 down to 12.3.
        assertEquals("2", valueOf(StandIn.list(page), "Played official games"))
        assertEquals("83", valueOf(StandIn.list(page), "Best brutto"))
        assertEquals("37", valueOf(StandIn.list(page), "Best stableford"))
        assertEquals("12.3", valueOf(StandIn.list(page), "Hcp min"))
        // The hole, brutto and Stableford statistics as bar charts, the handicap as a line chart.
        assertEquals(3, StandIn.views<BarGraph>(StandIn.list(page)).size)
        assertEquals(1, StandIn.views<LineGraph>(StandIn.list(page)).size)
    }

    @Test
    fun playedGamesListTheYearAndShowEditAndDeleteAnOwnGame() {
        val activity = petrOnTheUserTab()
        val games = open<PlayedGamesFragment>(activity, "PLAYED GAMES", myGolf(activity))
        // The list fills after a request, so the own game's row is awaited before any check.
        StandIn.waitFor("the games") { "Evening nine" in shown(games) }
        assertTrue("Summer Open" in shown(games) && "Club Friday" !in shown(games))
        // The own game: 44 strokes, 17 Stableford points with Petr's 7 handicap strokes on the nine.
        assertTrue("44/17" in StandIn.texts(StandIn.rowWith(StandIn.list(games), "Evening nine")))
        // Goes back to the games list, waits for it and taps the own game again, which opens a
        // dialog with three choices that the following steps press one by one.
        fun backToTheGame() {
            activity.onBackPressedDispatcher.onBackPressed()
            StandIn.waitFor("the games") { "Evening nine" in shown(StandIn.current(activity)) }
            tap(StandIn.list(games), "Evening nine")
        }

        // A tournament row opens its result directly, with no dialog in between.
        tap(StandIn.list(games), "Summer Open")
        val result = StandIn.current(activity) as ResultDetailFragment
        StandIn.waitFor("the tournament's scorecard") { "12.3" in shown(result) }
        assertTrue(shown(result).containsAll(listOf("Summer Open", "83", "37")))

        backToTheGame()
        // The positive choice opens the own game's scorecard.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val detail = StandIn.current(activity) as ResultDetailFragment
        StandIn.waitFor("the own game's scorecard") { "Evening nine" in shown(detail) }
        assertTrue(shown(detail).containsAll(listOf("44", "17")))

        backToTheGame()
        // The neutral choice opens the game for editing with its stored hole scores.
        latestDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        StandIn.waitFor("the game to edit") { StandIn.current(activity) is OwnGameScoreFragment }
        // Nine holes scored 5+4+6+5+6+3+4+6+5 add up to 44, the strokes shown in the list's 44/17.
        assertEquals(listOf("5", "4", "6", "5", "6", "3", "4", "6", "5"),
            StandIn.views<EditText>(StandIn.list(activity)).filter { it.id == R.id.scoreTextView }.map { it.text.toString() })

        backToTheGame()
        // The negative choice deletes: the list drops the row, the server logs DeleteOwnGame and
        // game 77 is gone from its ownGames.
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        StandIn.waitFor("the deletion") { "Evening nine" !in shown(games) }
        assertTrue(server.log.any { it.startsWith("DeleteOwnGame") })
        assertTrue(server.list("ownGames").none { it.asJsonObject.get("IdOwnGame").asInt == 77 })
    }

    @Test
    fun handicapHistoryListsTheRecordsNewestFirst() {
        val activity = petrOnTheUserTab()
        val history = open<HcpHistoryFragment>(activity, "HCP HISTORY", myGolf(activity))
        StandIn.waitFor("the records") { "Summer Open" in shown(history) }
        val texts = shown(history)
        // Newest first: the Summer Open record must come before the Spring Cup one.
        assertTrue(texts.indexOf("Summer Open") < texts.indexOf("Spring Cup"))
        assertTrue(server.log.any { it.startsWith("GetHcpHistory") && "1301" in it })
        // The record's info icon opens the tournament's result: 86 strokes, 34 Stableford points.
        StandIn.rowWith(StandIn.list(history), "Spring Cup").findViewById<View>(R.id.actionView).performClick()
        val result = StandIn.current(activity) as ResultDetailFragment
        StandIn.waitFor("the result") { "12.7" in shown(result) }
        assertTrue(shown(result).containsAll(listOf("Spring Cup", "86", "34")))
    }

    @Test
    fun federationCardShowsTheHomeClubAndSwitchesToEnglish() {
        val activity = petrOnTheUserTab()
        // The card opens from the user tab's row whose text is 7310042.
        val card = open<CgfFragment>(activity, "7310042", StandIn.current(activity))
        StandIn.waitFor("the card") { "HCP: 12.3" in StandIn.texts(card.requireView()) }
        assertTrue("Golf Resort Karlštejn" in StandIn.texts(card.requireView()))
        assertTrue(StandIn.texts(card.requireView()).any { it.startsWith("Valid to ") })

        // The menu item switches the card to English; the validity label changes from "Valid to"
        // to "Valid until".
        shadowOf(activity).clickMenuItem(R.id.menu_eng_on)
        StandIn.waitFor("the English card") { StandIn.texts(card.requireView()).any { it.startsWith("Valid until ") } }
    }

    @Test
    fun findAGolferOpensHisPageAndMakesHimAFavourite() {
        val activity = petrOnTheUserTab()
        // The log in brings the golfers whose favourite Petr is: Tomáš.
        StandIn.waitFor("the favourite of") { shown(StandIn.current(activity)).let { it.indexOf("FAVORITE OF") in 0 until it.indexOf("Dvořák Tomáš") } }
        val find = open<FindGolferFragment>(activity, "Add favorite golfer", StandIn.current(activity))
        val field = find.requireView().findViewById<EditText>(R.id.searchField)
        field.setText("dvor")
        // The search is submitted through the keyboard's search action, as no button is pressed.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        StandIn.waitFor("the golfers found") { "Dvořák Tomáš" in shown(find) }

        val page = open<PersonalFragment>(activity, "Dvořák Tomáš", find)
        // The found golfer's page is opened for his golfer id, 1302.
        assertEquals(1302, page.requireArguments().getInt(PersonalFragment.GOLFER_ID))
        StandIn.waitFor("his page") { "Add friend" in shown(page) }
        tap(StandIn.list(page), "Add friend")
        StandIn.waitFor("the favourite") { "Remove friend" in shown(page) }
        // The server stores the pair user 701 and golfer 1302, the logged-in user's favourite.
        assertTrue(server.list("favoriteGolfers").any { it.asJsonObject.get("IdUser").asInt == 701 && it.asJsonObject.get("IdGolfer").asInt == 1302 })

        // A later log in keeps him among Petr's favourites.
        val later = petrOnTheUserTab()
        StandIn.waitFor("the favourite") { shown(StandIn.current(later)).let { it.indexOf("Dvořák Tomáš") in 0 until it.indexOf("Add favorite golfer") } }
    }

    @Test
    fun inviteAFriendByEmailAndAMalformedAddressIsRefused() {
        val activity = petrOnTheUserTab()
        val invitations = open<InvitationFragment>(activity, "Invite golfer", StandIn.current(activity))
        StandIn.waitFor("the invitations") { "karel.novy@example.com" in shown(invitations) }

        // Opens the new invitation dialog, types into its first text field and confirms.
        fun invite(email: String) {
            tap(StandIn.list(invitations), "New invitation")
            val dialog = latestDialog()
            StandIn.views<EditText>(dialog.window!!.decorView).first().setText(email)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        invite("ema.kralova@example.com")
        StandIn.waitFor("the new invitation") { "ema.kralova@example.com" in shown(invitations) }
        // The server's invitations now hold one addressed to the new e-mail.
        assertTrue(server.list("invitations").any { it.asJsonObject.get("EmailTo").asString == "ema.kralova@example.com" })

        invite("ema.kralova")
        // The refusal appears as text in a dialog still showing, so no invitation is sent for the
        // malformed address.
        StandIn.waitFor("the refusal") { "ema.kralova is not an e-mail address." in dialogTexts() }
    }

    @Test
    fun birdieCardShowsTheCourseAndAPagePerHole() {
        val activity = StandIn.startMain()
        val card = open<FragmentBirdieCard>(activity, "Birdie card", StandIn.current(activity))
        val tabs = card.requireView().findViewById<TabLayout>(R.id.tabLayout)
        // Four tabs: the course page plus one page per hole, so the last tab is the third hole's.
        StandIn.waitFor("the birdie card") { tabs.tabCount == 4 }
        assertEquals("Course", tabs.getTabAt(0)!!.text)
        assertEquals("3. Hole", tabs.getTabAt(3)!!.text)
        StandIn.waitFor("the course page") { "Golf Resort Karlštejn: 18 holes above the castle." in StandIn.texts(card.requireView()) }
    }

    /** A game as the set-up screen stores it: two holes, par 4 and 3, one handicap stroke on the first. */
    private fun storedGame() = OwnGame().apply {
        golferId = 1301; golferName = "Svoboda Petr"; courseId = 138224277; courseName = "Golf Resort Karlštejn"
        date = LocalDate.now(); name = "Morning round"; teeCode = "YELLOW"; stipRoundId = 5
        holes = listOf(OwnGameHole().apply { holeId = 501; holeIndex = 1; par = 4; myPar = 5; hcpIndex = 1 },
            OwnGameHole().apply { holeId = 502; holeIndex = 2; par = 3; myPar = 3; hcpIndex = 2 })
    }

    @Test
    fun ownGameKeptAcrossARestartIsFinishedOnTheStandIn() {
        StandIn.logIn("petr.svoboda", "eagle7")
        // The game is stored before the start, and the home tab then offers "Playing own game"
        // from it.
        Storage.ownGame = storedGame()
        // A later start: the home tab offers the game in progress.
        val activity = StandIn.startMain()
        val scorecard = open<OwnGameScoreFragment>(activity, "Playing own game", StandIn.current(activity))
        val rows = StandIn.list(scorecard)
        val scores = StandIn.views<EditText>(rows).filter { it.id == R.id.scoreTextView }
        scores[0].setText("6")
        val plus = StandIn.views<TextView>(rows).filter { it.id == R.id.plusButton }
        // Two taps on the second hole's plus leave 2 as its score, the value the server later
        // stores.
        plus[1].performClick(); plus[1].performClick()

        shadowOf(activity).clickMenuItem(R.id.menu_finish)
        (ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StandIn.waitFor("the written score") { server.log.any { it.startsWith("WriteOwnGameScorePost") } }
        // The game must be created on the server before its score is written.
        assertTrue(server.log.indexOfFirst { it.startsWith("CreateOwnGame") } < server.log.indexOfFirst { it.startsWith("WriteOwnGameScorePost") })
        val game = server.objects("ownGames").single { it.get("Name").asString == "Morning round" }
        // Scores arrive in hole order: 6 typed on the first hole, 2 from the taps on the second.
        assertEquals(listOf(6, 2), game.getAsJsonArray("Scores").map { it.asJsonObject.get("value").asInt })
        // The local game is cleared once the finish has gone through.
        StandIn.waitFor("the cleared game") { Storage.ownGame == null }
    }

    @Test
    fun deletingTheOwnGameForgetsIt() {
        Storage.ownGame = storedGame()
        val activity = StandIn.startMain()
        open<OwnGameScoreFragment>(activity, "Playing own game", StandIn.current(activity))
        shadowOf(activity).clickMenuItem(R.id.menu_delete)
        (ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The game is forgotten locally, and no CreateOwnGame is sent because the game never
        // reached the server.
        assertNull(Storage.ownGame)
        assertFalse(server.log.any { it.startsWith("CreateOwnGame") })
    }

    @Test
    fun ownGameHandicapStrokesGoToTheHardestHolesFirst() {
        StandIn.logIn("petr.svoboda", "eagle7")
        val setUp = NewOwnGameViewModel(RuntimeEnvironment.getApplication())
        // Waits until the view model has loaded the golfer's values (sex male) and finished
        // loading before the test sets its own round.
        StandIn.waitFor("the golfer's values and the course's rounds") { setUp.sex.value == Sex.male && setUp.isLoading.value == false }
        // Three holes, par 4, 3, 5, of which the second is the hardest (hcp index 1); par 12, CR 12.0, SR 113.
        val holes = listOf(4 to 2, 3 to 1, 5 to 3).mapIndexed { i, (par, index) ->
            StipRoundHole().apply { holeIndex = i + 1; holeId = 100 + i; this.par = par; hcpIndex = index; length = 300 } }
        setUp.round.value = StipRound().apply {
            tees = listOf(StipRoundTee("YELLOW").apply { this.holes = holes }); this.holes = holes
            params = listOf(StipRoundParam().apply { teeColor = "YELLOW"; par = 12; sr = 113; cr = 12.0; norm = Sex.male })
        }
        // Hcp 10 on three holes: 2 strokes, one each to the two hardest holes.
        setUp.hcp.value = 10.0
        // myPar is par plus the hole's strokes: 4 + 1, 3 + 1, 5 + 0 gives 5, 4, 5, the second hole
        // (index 1) and then the first (index 2) each getting one.
        assertEquals(listOf(5, 4, 5), setUp.calculatePlayingData()!!.map { it.myPar })
        // Hcp 40: 7 strokes, two rounds over every hole and the seventh to the hardest one.
        setUp.hcp.value = 40.0
        // Two strokes on every hole give 6, 5, 7, and the seventh goes to the hardest, the second
        // hole, making 6, 6, 7.
        assertEquals(listOf(6, 6, 7), setUp.calculatePlayingData()!!.map { it.myPar })
    }

    @Test
    fun newOwnGameStartsTheScorecardOfTheChosenRound() {
        // The set-up reads the default course's rounds from GetStipRoundParams (the courses area's route).
        val activity = petrOnTheUserTab()
        val setUp = open<NewOwnGameFragment>(activity, "OWN GAME", myGolf(activity))
        // A tee is chosen once the default course's round has loaded.
        StandIn.waitFor("the round") { setUp.viewModel.tee.value != null }
        StandIn.views<EditText>(StandIn.list(setUp)).first().setText("Morning nine")
        // The next button is enabled only once the form is complete, here after the name is typed.
        StandIn.waitFor("a complete form") { setUp.requireView().findViewById<View>(R.id.nextButton).isEnabled }
        setUp.requireView().findViewById<View>(R.id.nextButton).performClick()
        val scorecard = StandIn.current(activity) as OwnGameScoreFragment
        // Pressing next stores the game in Storage under the typed name.
        assertEquals("Morning nine", Storage.ownGame!!.name)
        // The scorecard shows one score field for each hole of the stored game.
        assertEquals(Storage.ownGame!!.holes.size, StandIn.views<EditText>(StandIn.list(scorecard)).count { it.id == R.id.scoreTextView })
    }
}
