/*
 * Date dialog whose result goes to a target fragment. When it opens, it saves the current language
 * and switches the app to English. It restores the saved language when a date is picked or the
 * dialog is cancelled. The maximum date is today, so future dates cannot be picked. The caller
 * must set a target fragment that implements OnDateCompleteListener before the dialog attaches.
 */
package com.valravel.common.data;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.valravel.R;
import com.caltelio.food.common.Common;

import java.util.Calendar;
import java.util.Date;

public class DatePickerForFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    public Calendar myCalendar;
    private String currentLanguage = "";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The language must be saved before the switch to English, or the restore would bring back
        // English.
        currentLanguage = Global.getCurrentLanguage(requireActivity());
        Common.changeLang("en", requireActivity());
        myCalendar = Calendar.getInstance();
        int year = myCalendar.get(Calendar.YEAR);
        int month = myCalendar.get(Calendar.MONTH);
        int day = myCalendar.get(Calendar.DAY_OF_MONTH);
        Global.setLogger("", "onCreateDialog: " + getActivity());
        datePickerDialog = new DatePickerDialog(getActivity(), R.style.DateDialogTheme, this, year, month, day);
        // Limits the picker to dates up to the current moment.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        return datePickerDialog;
    }

    String datePicked;
    DatePickerDialog datePickerDialog;


    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // The language is restored before the listener runs, so the listener sees the user's
        // language.
        Common.changeLang(currentLanguage, requireActivity());
        myCalendar.set(Calendar.YEAR, year);
        // DatePicker months start at 0, the same as Calendar.MONTH; for example, March arrives as
        // 2.
        myCalendar.set(Calendar.MONTH, month);
        myCalendar.set(Calendar.DAY_OF_MONTH, day);
        // The time of day stays as it was when the dialog opened, so the Date carries that hour
        // and minute.
        mListener.onDateComplete(myCalendar.getTime());
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // Dismissing the dialog restores the language without calling the listener.
        Common.changeLang(currentLanguage, requireActivity());
    }

    public interface OnDateCompleteListener {
        public void onDateComplete(Date d);
    }

    private OnDateCompleteListener mListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // A target that does not implement the interface fails here with ClassCastException.
            mListener = (OnDateCompleteListener) getTargetFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(" must implement OnCompleteListener" + e);
        }
    }
}
