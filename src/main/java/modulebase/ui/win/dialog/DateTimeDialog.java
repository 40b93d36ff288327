/*
 * Hosts a DatePicker and a TimePicker in one frame and shows one at a time. The setters only store
 * the starting moment and the bounds. showDatePicker or showTimePicker shows the dialog and only
 * then loads those values into the pickers, which onCreate has made or taken and added to the
 * frame. Confirm reports the chosen date or time to the listener; cancel only closes.
 */
package modulebase.ui.win.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TimePicker;

import java.util.Calendar;

import modulebase.R;

/**
 * Picks a date or a time of day. The listener gets the date with a 1-based month and the time as
 * hour and minute.
 */
public class DateTimeDialog extends BaseDialog {
    private DatePicker datePicker;
    private TimePicker timePicker;
    private DateSelectListener listener;
    /**
     * Starting moment for both pickers. After a confirmed date it holds that date at the current
     * time of day, so the next show starts there.
     */
    private long time = System.currentTimeMillis();
    /**
     * A value of 0 means no bound. Both bounds limit only the date picker, never the time picker.
     */
    private long minTime, maxTime;
    private boolean timeMode;

    public DateTimeDialog(Context context) {
        super(context, R.style.WaitingDialog);
    }

    /**
     * Can be called before the first show to supply the picker; onCreate makes one only when none
     * is set.
     */
    public void initDatePicker(Context context) {
        datePicker = new DatePicker(context);
    }

    public void initTimePicker(Context context) {
        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mbase_dialog_date_time);
        if (datePicker == null) initDatePicker(getContext());
        if (timePicker == null) initTimePicker(getContext());
        FrameLayout pickerFl = (FrameLayout) findViewById(R.id.content_view);
        pickerFl.addView(datePicker);
        pickerFl.addView(timePicker);
        findViewById(R.id.cancel_tv).setOnClickListener(this);
        findViewById(R.id.confirm_tv).setOnClickListener(this);
    }

    public void setOnDateSelectListener(DateSelectListener listener) {
        this.listener = listener;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setMinTime(long minTime) {
        this.minTime = minTime;
    }

    public void setMaxTime(long maxTime) {
        this.maxTime = maxTime;
    }

    public void showDatePicker() {
        timeMode = false;
        showPicker();
    }

    public void showTimePicker() {
        timeMode = true;
        showPicker();
    }

    private void showPicker() {
        // show comes first because, on the first show, it runs onCreate, which makes the pickers
        // the lines below use.
        show();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // The bounds are set before the date so that a date outside them is pulled inside.
        if (minTime > 0) datePicker.setMinDate(minTime);
        if (maxTime > 0) datePicker.setMaxDate(maxTime);
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // HOUR_OF_DAY gives 0 to 23, which matches the 24-hour view set in initTimePicker.
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        datePicker.setVisibility(timeMode ? View.GONE : View.VISIBLE);
        timePicker.setVisibility(timeMode ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Either button closes the dialog; only confirm, with a listener set, goes on to report.
        dismiss();
        if (v.getId() != R.id.confirm_tv || listener == null) {
            return;
        }
        if (timeMode) {
            listener.onTimeSelected(timePicker.getHour(), timePicker.getMinute());
            return;
        }
        Calendar calendar = Calendar.getInstance();
        // DatePicker months are 0-based like Calendar's, and the listener gets month + 1, so index
        // 2 arrives as 3 for March.
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        time = calendar.getTimeInMillis();
        listener.onDateSelected(datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth());
    }

    public interface DateSelectListener {
        void onDateSelected(int year, int month, int day);

        void onTimeSelected(int hour, int minute);
    }
}
