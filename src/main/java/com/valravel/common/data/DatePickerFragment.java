/*
 * Date dialog that sends the picked date to its host activity. It has no language switching and no
 * date limit, so any date can be picked. myCalendar is created in onCreateDialog and updated in
 * onDateSet. The host activity must implement OnDateCompleteListener, or onAttach throws.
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

import java.util.Calendar;
import java.util.Date;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {


    public Calendar myCalendar;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog opens on today's date. The time of day taken here stays in the Date that is
        // returned.
        myCalendar = Calendar.getInstance();
        int year = myCalendar.get(Calendar.YEAR);
        int month = myCalendar.get(Calendar.MONTH);
        int day = myCalendar.get(Calendar.DAY_OF_MONTH);
        Global.setLogger("", "onCreateDialog: " + getActivity());
        datePickerDialog = new DatePickerDialog(getActivity(), R.style.DateDialogTheme, this, year, month, day);
        return datePickerDialog;
    }

    String datePicked;
    DatePickerDialog datePickerDialog;


    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // Months start at 0, so December arrives as 11.
        myCalendar.set(Calendar.YEAR, year);
        myCalendar.set(Calendar.MONTH, month);
        myCalendar.set(Calendar.DAY_OF_MONTH, day);
        mListener.onDateComplete(myCalendar.getTime());
    }

    public interface OnDateCompleteListener {
        public void onDateComplete(Date d);
    }

    private OnDateCompleteListener mListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement the listener; if it does not, the cast fails.
            mListener = (OnDateCompleteListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(" must implement OnCompleteListener" + e);
        }
    }

    /**
     * Cancelling does nothing, and the listener is not called.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {

    }
}
