package cz.seltevex.teetime.ui

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import java.util.Calendar
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset

class DatePickerFragment(val date: LocalDate, val minDate: LocalDate? = null, val maxDate: LocalDate?, val listener: DatePickerDialogListener) : DialogFragment(), DatePickerDialog.OnDateSetListener {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Preselect the given date in the picker
        val c = Calendar.getInstance()
        // The date is turned into a UTC midnight instant, but Calendar reads it in the local zone,
        // so west of UTC the day shown can be a day earlier.
        c.time = DateTimeUtils.toDate(Instant.ofEpochSecond(date.atStartOfDay().toEpochSecond(ZoneOffset.UTC)))
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)

        val dialog = DatePickerDialog(requireContext(), this, year, month, day)

        // With no minDate, today is the earliest date allowed; bounds are UTC midnight in
        // milliseconds.
        dialog.datePicker.minDate = (minDate ?: LocalDate.now()).atStartOfDay().toEpochSecond(ZoneOffset.UTC) * 1000
        if (maxDate != null) dialog.datePicker.maxDate = maxDate.atStartOfDay().toEpochSecond(ZoneOffset.UTC) * 1000

        return dialog
    }

    override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val c = Calendar.getInstance()
        // Calendar months start at 0, as the picker reports them; the time of day stays at the
        // current time.
        c.set(year, monthOfYear, dayOfMonth)
        // The local time is read back in UTC, so near midnight the date returned can differ from
        // the one picked.
        listener.onSelected(Instant.ofEpochMilli(c.time.time).atOffset(ZoneOffset.UTC).toLocalDate())
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The parent must close the dialog first, then the listener is told.
        super.onDismiss(dialog)
        listener.onDismissed()
    }
}
