/*
 * Drives a form for creating a community tournament, or for editing one's name and description
 * once `tournamentId` is set. Selections flow in a chain through LiveData observers: a new country
 * clears the course and starts that country's course download, a new course clears the round and
 * fetches its rounds, and the rounds setter picks the first round. Name, date and round changes
 * re-run the completeness check. `setupForm` rebuilds the rows off the main thread and publishes
 * them on it, and `createGame` or `updateGame` sends the request and reports the resulting id
 * through `createdId`.
 */
package cz.seltevex.teetime.ui.community.viewmodel

import android.app.Application
import android.text.InputType
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import cz.seltevex.teetime.R
import cz.seltevex.teetime.addDays
import cz.seltevex.teetime.data.CountryProvider
import cz.seltevex.teetime.data.OwnGameCoursesProvider
import cz.seltevex.teetime.model.Country
import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.model.CourseViewType
import cz.seltevex.teetime.model.StipRound
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.FormViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.formitems.CheckBoxItem
import cz.seltevex.teetime.utils.formitems.CountryItem
import cz.seltevex.teetime.utils.formitems.CourseItem
import cz.seltevex.teetime.utils.formitems.DateItem
import cz.seltevex.teetime.utils.formitems.EmptyItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.ListableFormItem
import cz.seltevex.teetime.utils.formitems.RoundItem
import cz.seltevex.teetime.utils.formitems.TextInputItem
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

class CreateCommunityTournamentViewModel(application: Application) : FormViewModel(application) {

  val country = MutableLiveData<Country?>(null)
  val course = MutableLiveData<Course?>(null)
  val name = MutableLiveData<String?>(null)
  val desc = MutableLiveData<String?>(null)
  val autoRegister = MutableLiveDataNonnull(true)

  val stbNetto = MutableLiveDataNonnull(false)
  val stbBrutto = MutableLiveDataNonnull(false)
  val strokeNetto = MutableLiveDataNonnull(false)
  val strokeBrutto = MutableLiveDataNonnull(false)
  /**
   * Assigning a list also selects its first entry, or null for an empty or null list. That fires
   * the round observer, which rebuilds the form and rechecks completeness.
   */
  var rounds: List<StipRound>? = null
    set(value) {
      field = value
      round.value = value?.firstOrNull()
    }
  val round = MutableLiveData<StipRound?>(null)

  val date = MutableLiveData<LocalDate?>(LocalDate.now())

  val inputComplete = MutableLiveDataNonnull(false)
  /**
   * Filled by both create and update with the `idTournament` from the response, and stays null if
   * the response carries no data.
   */
  val createdId = MutableLiveData<Int?>(null)

  var communityId: Int? = null

  /**
   * Kept as one instance so `onCleared` can detach the same observer from both providers'
   * `isDownloading`.
   */
  private val downloadingObserver = Observer<Any?> { setupForm() }


  init {
    // The stored default country is read on the IO scope, then assigned on the main thread because
    // `LiveData.value` must be set there.
    scopeIO.launch {
      val defCountry = CountryProvider.getDefaultReservationCountry()
      scopeMainThread.launch {
        this@CreateCommunityTournamentViewModel.country.value = defCountry
      }
    }
    viewModelScope.launch {
      // Any country change, including one to null, clears the course. Only a non-null country is
      // saved as the default and has its courses downloaded.
      country.observeForever {
        course.value = null
        it?.let {
          CountryProvider.setDefaultReservationCountry(it)
          OwnGameCoursesProvider.ensureDownloaded(it.id)
        }
      }
      // The round is cleared before new rounds are requested, so a round from the previous course
      // never stays selected. The rounds arrive later through the `rounds` setter.
      course.observeForever {
        setupForm()
        round.value = null
        it?.let {
          downloadCourseParams()
        }
      }
      round.observeForever {
        setupForm()
        checkInputComplete()
      }
      date.observeForever {
        checkInputComplete()
      }
      CountryProvider.isDownloading.observeForever(downloadingObserver)
      OwnGameCoursesProvider.isDownloading.observeForever(downloadingObserver)
      name.observeForever {
        checkInputComplete()
      }
    }
    setupForm()
  }


  /**
   * Does nothing when no course is selected. On success the `rounds` setter auto-selects the first
   * round, and on failure the error goes to `stopLoading`.
   */
  fun downloadCourseParams() {
    course.value?.let {
      ApiCalls.getStipRound(it.id, {
        rounds = it.data
        stopLoading()
      }, {
        stopLoading(it)
      })
    }
  }

  /**
   * In edit mode only a non-empty name is needed. In create mode course, date and round must also
   * be set, so name "Open" with no round gives false.
   */
  fun checkInputComplete() {
    val name = name.value
    if (tournamentId == null) {
      inputComplete.value = !(name.isNullOrEmpty() || course.value == null || date.value == null || round.value == null)
    } else {
      inputComplete.value = !name.isNullOrEmpty()
    }
  }

  /**
   * Returns without a request if the community id or any required field is missing. It always
   * sends one round, a null description as an empty string, and the date at start of day.
   */
  fun createGame() {
    val validCommunityId = communityId
    val name = name.value
    val course = course.value
    val round = round.value
    val date = date.value
    if (validCommunityId == null || name.isNullOrEmpty() || course == null || date == null || round == null) return
    startLoading()
    ApiCalls.createCommunityTournament(
      name = name, description = desc.value
        ?: "", date = date.atStartOfDay(), roundsCount = 1, idCourse = course.id, idCommunity = validCommunityId,
      idStipulatedRound = round.id, autoRegister = autoRegister.value,
      stbBrutto = stbBrutto.value, stbNetto = stbNetto.value, strokesNetto = strokeNetto.value, strokesBrutto = strokeBrutto.value,
      success = {
        createdId.value = it.data?.idTournament
        stopLoading()
      }, error = {
      stopLoading(it)
    }
    )
  }

  /**
   * Works only in edit mode and sends just the name and description.
   */
  fun updateGame() {
    val validId = tournamentId ?: return

    val name = name.value
    if (name.isNullOrEmpty()) return
    startLoading()
    ApiCalls.updateCommunityTournament(
      idTournament = validId, name = name, description = desc.value
        ?: "",
      success = {
        createdId.value = it.data?.idTournament
        stopLoading()
      },
      error = { stopLoading(it) })
  }


  /**
   * The form rebuilds whenever the mode changes, because create-only rows depend on this being
   * null.
   */
  var tournamentId: Int? = null
    set(value) {
      field = value
      setupForm()
    }

  /**
   * True when at least one of the four evaluation formats is checked.
   */
  fun hasSelectedDefaultCategories() = stbNetto.value || stbBrutto.value || strokeNetto.value || strokeBrutto.value

  /**
   * Rows are assembled on the IO scope because the course list comes from `getCourses` for the
   * current country id, which may be null. An `EmptyItem` pads both ends.
   */
  override fun setupForm() {
    val rows = ArrayList<FormItem>()
    rows.add(EmptyItem())
    scopeIO.launch {
      val courses = OwnGameCoursesProvider.getCourses(country.value?.id)
      rows.apply {
        add(TextInputItem(name, localized(R.string.ENTER_TOURNAMENT_NAME), false, InputType.TYPE_CLASS_TEXT))
        add(TextInputItem(desc, localized(R.string.ENTER_DESCRIPTION), false, InputType.TYPE_CLASS_TEXT))
        // Everything in this block appears only when creating, so edit mode shows just the two
        // text inputs.
        tournamentId ?: run {
          // Each checkbox tag must match a branch in `select`, or clicking it will not toggle
          // anything.
          add(CheckBoxItem(text = localized(R.string.REGISTER_ALL_COMMUNITY_MEMBERS), selected = autoRegister.value, tag = "AUTOREG"))
          add(HeaderItem(localized(R.string.FIRST_ROUND_PARAMETERS)))
          // The date picker is limited to today through 365 days from today.
          add(DateItem(date, LocalDate.now(), LocalDate.now().addDays(365), localized(R.string.GAME_DATE)))
          add(CountryItem(ListableFormItem(country.value, CountryProvider.precachedCountries)))
          add(CourseItem(ListableFormItem(course.value, courses, OwnGameCoursesProvider.isDownloading.value), CourseViewType.common))
          add(RoundItem(ListableFormItem(round.value, rounds ?: listOf())))

          add(HeaderItem(localized(R.string.EVALUATION_FORMAT)))
          add(CheckBoxItem(text = "${localized(R.string.STABLEFORD)} - netto", selected = stbNetto.value, tag = "STBN"))
          add(CheckBoxItem(text = "${localized(R.string.STABLEFORD)} - brutto", selected = stbBrutto.value, tag = "STBB"))
          add(CheckBoxItem(text = "${localized(R.string.STROKES_SYSTEM)} - netto", selected = strokeNetto.value, tag = "STRN"))
          add(CheckBoxItem(text = "${localized(R.string.STROKES_SYSTEM)} - brutto", selected = strokeBrutto.value, tag = "STRB"))

        }
        add(EmptyItem())
      }
      scopeMainThread.launch { this@CreateCommunityTournamentViewModel.formItems.value = rows }
    }
  }

  /**
   * Detaches the shared downloading observer from both providers before the ViewModel is cleared.
   */
  override fun onCleared() {
    CountryProvider.isDownloading.removeObserver(downloadingObserver)
    OwnGameCoursesProvider.isDownloading.removeObserver(downloadingObserver)
    super.onCleared()
  }

  /**
   * A checkbox click flips the boolean matching its tag, then rebuilds the rows so `selected`
   * reflects the new value. Other item types are ignored.
   */
  override fun select(type: FormItem) {
    when (type) {
      is CheckBoxItem -> {
        when (type.tag) {
          "AUTOREG" -> autoRegister.value = !autoRegister.value
          "STBN" -> stbNetto.value = !stbNetto.value
          "STBB" -> stbBrutto.value = !stbBrutto.value
          "STRN" -> strokeNetto.value = !strokeNetto.value
          "STRB" -> strokeBrutto.value = !strokeBrutto.value
        }
        setupForm()
      }
    }

  }


}
