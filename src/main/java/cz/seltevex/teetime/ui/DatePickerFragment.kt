package cz.seltevex.teetime.ui

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

class DatePickerFragment(val date: LocalDate = LocalDate.now(), val minDate: LocalDate? = null, val maxDate: LocalDate? = null, val listener: DatePickerDialogListener? = null) : DialogFragment(), DatePickerDialog.OnDateSetListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (a rotation), the picker has lost its listener, so it closes.
        if (listener == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Preselect the given date in the picker; its months start at 0.
        val dialog = DatePickerDialog(requireContext(), this, date.year, date.monthValue - 1, date.dayOfMonth)

        // With no minDate, today is the earliest date allowed; bounds are local midnight in
        // milliseconds, as the picker reads them in the local zone.
        dialog.datePicker.minDate = (minDate ?: LocalDate.now()).atStartOfDay(ZoneId.systemDefault()).toEpochSecond() * 1000
        if (maxDate != null) dialog.datePicker.maxDate = maxDate.atStartOfDay(ZoneId.systemDefault()).toEpochSecond() * 1000

        return dialog
    }

    override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // The date returned is built from the fields picked.
        listener?.onSelected(LocalDate.of(year, monthOfYear + 1, dayOfMonth))
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The parent must close the dialog first, then the listener is told.
        super.onDismiss(dialog)
        listener?.onDismissed()
    }
}
