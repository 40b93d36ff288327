/*
 * initViews builds five wheels, each on a NumberAdapter of numbered rows, and starts them on the
 * current moment. The year and month wheels report changes to onChanged, which rebuilds the day
 * wheel for that month. The show flags change both what is visible and what getSelected reads, and
 * onClick turns the wheels into milliseconds for the listener. Wheel positions are indexes: year
 * index 0 is 1900, month index 0 is January, day index 0 is the 1st, and hour and minute indexes
 * equal their values.
 */
package modulebase.ui.win.popup.datepicker;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import java.util.Calendar;

import modulebase.ui.view.wheelview.OnWheelChangedListener;
import modulebase.ui.view.wheelview.WheelView;
import modulebase.ui.view.wheelview.adapter.BaseWheelTextAdapter;
import modulebase.ui.win.popup.BasePopupWindow;
import res.R;

/**
 * Bottom popup with wheels for year, month, day and (optionally) hour and minute, from 1900 up to
 * now. The days follow the month picked; a hidden column counts as its first value (year only
 * gives 1 January). Confirm hands the picked moment, never later than now, to the listener.
 */
public class DatePickerPopup extends BasePopupWindow implements OnWheelChangedListener {
    public static final int START_YEAR = 1900;
    private final DatePickListener listener;
    private WheelView yearWv, monthWv, dayWv, hourWv, minuteWv;
    /**
     * getSelected reads these flags. setShowYear keeps no flag, since the year is always read even
     * when its wheel is hidden.
     */
    private boolean showMonth = true, showDay = true, showTime = true;

    public DatePickerPopup(Activity activity, DatePickListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.mbase_popup_date_picker);
        yearWv = (WheelView) findView(R.id.year_wv);
        monthWv = (WheelView) findView(R.id.month_wv);
        dayWv = (WheelView) findView(R.id.day_wv);
        hourWv = (WheelView) findView(R.id.hour_wv);
        minuteWv = (WheelView) findView(R.id.minute_wv);
        findView(R.id.cancel_tv).setOnClickListener(this);
        findView(R.id.confirm_tv).setOnClickListener(this);
        Calendar now = Calendar.getInstance();
        // Counts both ends, so a current year of 1900 + n gives n + 1 rows.
        int years = now.get(Calendar.YEAR) - START_YEAR + 1;
        yearWv.setViewAdapter(new NumberAdapter(activity, START_YEAR, years, "年"));
        monthWv.setViewAdapter(new NumberAdapter(activity, 1, 12, "月"));
        // 24 rows from 0 and 60 rows from 0, so the index equals the hour or minute.
        hourWv.setViewAdapter(new NumberAdapter(activity, 0, 24, "时"));
        minuteWv.setViewAdapter(new NumberAdapter(activity, 0, 60, "分"));
        // The number of days depends only on year and month, so only these two wheels are listened
        // to.
        yearWv.addChangingListener(this);
        monthWv.addChangingListener(this);
        setSelected(now.getTimeInMillis());
    }

    /** Puts the wheels on the given moment. */
    public void setSelected(long timeMillis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeMillis);
        // The year minus 1900 is the index, so 1900 sits at 0.
        yearWv.setCurrentItem(c.get(Calendar.YEAR) - START_YEAR);
        monthWv.setCurrentItem(c.get(Calendar.MONTH));
        // Days are rebuilt for the new year and month before the day is set, so the day index is
        // checked against the right month length.
        fillDays();
        dayWv.setCurrentItem(c.get(Calendar.DAY_OF_MONTH) - 1);
        hourWv.setCurrentItem(c.get(Calendar.HOUR_OF_DAY));
        minuteWv.setCurrentItem(c.get(Calendar.MINUTE));
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        fillDays();
    }

    /** The day wheel gets the days of the month picked; a day past its end moves to the last. */
    private void fillDays() {
        // The old day index is kept so that changing the month keeps the same day when that day
        // still exists.
        int day = dayWv.getCurrentItem();
        Calendar c = Calendar.getInstance();
        // clear drops every field, so only the year and month decide the month's length; day 1
        // exists in every month.
        c.clear();
        c.set(START_YEAR + yearWv.getCurrentItem(), monthWv.getCurrentItem(), 1);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayWv.setViewAdapter(new NumberAdapter(activity, 1, days, "日"));
        // Example: at index 30, the 31st, moving to a 28-day February gives min(30, 27) = 27,
        // which is the 28th.
        dayWv.setCurrentItem(Math.min(day, days - 1));
    }

    /** The moment the wheels show, hidden columns at their first value, at most now. */
    public long getSelected() {
        Calendar c = Calendar.getInstance();
        long now = c.getTimeInMillis();
        // now is read before clear, which wipes the calendar; seconds and milliseconds then stay
        // 0.
        c.clear();
        c.set(START_YEAR + yearWv.getCurrentItem(),
                showMonth ? monthWv.getCurrentItem() : 0,
                showMonth && showDay ? dayWv.getCurrentItem() + 1 : 1,
                showTime ? hourWv.getCurrentItem() : 0,
                showTime ? minuteWv.getCurrentItem() : 0);
        // A future pick, such as a later hour today, comes back as the current moment instead.
        return Math.min(c.getTimeInMillis(), now);
    }

    public void setShowYear(boolean showYear) {
        yearWv.setVisibility(showYear ? View.VISIBLE : View.GONE);
    }

    public void setShowMonth(boolean showMonth) {
        this.showMonth = showMonth;
        monthWv.setVisibility(showMonth ? View.VISIBLE : View.GONE);
    }

    public void setShowDay(boolean showDay) {
        this.showDay = showDay;
        dayWv.setVisibility(showDay ? View.VISIBLE : View.GONE);
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
        hourWv.setVisibility(showTime ? View.VISIBLE : View.GONE);
        minuteWv.setVisibility(showTime ? View.VISIBLE : View.GONE);
    }

    /** With the loop on, turning past the last value of a wheel goes on from the first. */
    public void setScrollLoop(boolean scrollLoop) {
        // The year wheel is left out, so it never loops.
        monthWv.setCyclic(scrollLoop);
        dayWv.setCyclic(scrollLoop);
        hourWv.setCyclic(scrollLoop);
        minuteWv.setCyclic(scrollLoop);
    }

    /** Whether a touch outside the popup closes it. */
    public void setCancelable(boolean cancelable) {
        setOutsideTouchable(cancelable);
    }

    public void setShowAnim(boolean showAnim) {
        // A style of 0 gives the popup no show or hide animation.
        setAnimationStyle(showAnim ? R.style.PopupAnimation : 0);
    }

    public void show() {
        showInRoot(Gravity.BOTTOM);
    }

    public void release() {
        dismiss();
    }

    @Override
    public void onClick(View v) {
        // Any click closes the popup; only confirm, with a listener set, reports the moment.
        dismiss();
        if (v.getId() == R.id.confirm_tv && listener != null) {
            listener.onDateSelected(getSelected());
        }
    }

    /** Rows first, first+1, ... with a unit, e.g. "2024年". */
    class NumberAdapter extends BaseWheelTextAdapter {
        private final int first, count;
        private final String unit;

        NumberAdapter(Context context, int first, int count, String unit) {
            // Every wheel uses the same row layout and text view. A current index of -1 with both
            // sizes 16 draws every row at 16.
            super(context, R.layout.mbase_item_birth_year, R.id.tempValue, -1, 16, 16);
            this.first = first;
            this.count = count;
            this.unit = unit;
        }

        @Override
        public int getItemsCount() {
            return count;
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Index 0 shows first itself; for example, first 1900 with unit 年 gives 1900年 at index
            // 0.
            return (first + index) + unit;
        }
    }

    public interface DatePickListener {
        void onDateSelected(long timeMillis);
    }
}
