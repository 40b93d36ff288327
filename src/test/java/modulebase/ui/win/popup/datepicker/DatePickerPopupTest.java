/*
 * Tests DatePickerPopup's wheels and confirm callback on a plain Activity. The popup helper builds
 * a fresh popup with the time columns off, and it adds every date passed to the confirm listener
 * to a list that the tests assert on. millis gives local midnight for a 1-based month, the value
 * the popup takes and gives back. Wheels are looked up by id in the popup's content view and
 * turned with setCurrentItem, and then getSelected is read.
 */
package modulebase.ui.win.popup.datepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import modulebase.ui.view.wheelview.WheelView;
import res.R;

/** The birthday picker's rules: days follow the month, hidden columns, never later than now. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatePickerPopupTest {
    /**
     * Filled in the order the listener is called, so a single confirm leaves exactly one entry.
     */
    private final List<Long> picked = new ArrayList<>();

    /**
     * A new activity and a new popup per call, so no choices are shared between tests.
     */
    private DatePickerPopup popup() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DatePickerPopup popup = new DatePickerPopup(activity, new DatePickerPopup.DatePickListener() {
            @Override
            public void onDateSelected(long timeMillis) {
                picked.add(timeMillis);
            }
        });
        popup.setShowTime(false);
        return popup;
    }

    /**
     * clear() zeroes every field, time of day included, and the month is 1-based here, so 2
     * becomes Calendar's index 1, February.
     */
    private static long millis(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    private WheelView wheel(DatePickerPopup popup, int id) {
        return (WheelView) popup.getContentView().findViewById(id);
    }

    @Test
    public void dayFollowsTheMonthAndLeapYears() {
        DatePickerPopup popup = popup();
        popup.setScrollLoop(false);
        // Starting on the 31st of January shows how the day is clamped once the month changes.
        popup.setSelected(millis(2023, 1, 31));
        // turning fills the rows on show again rather than making new ones
        android.view.View row = wheel(popup, R.id.month_wv).getChildAt(0);
        wheel(popup, R.id.month_wv).setCurrentItem(1);
        assertSame(row, wheel(popup, R.id.month_wv).getChildAt(0));
        // February has no 31st, so the day drops to the 28th in a common year.
        assertEquals("2023-02-28", DateFormatUtil.formatDate(popup.getSelected(), false));
        popup.setSelected(millis(2024, 1, 31));
        wheel(popup, R.id.month_wv).setCurrentItem(1);
        // The same turn in a leap year clamps the day to the 29th instead.
        assertEquals("2024-02-29", DateFormatUtil.formatDate(popup.getSelected(), false));
        // Without the loop the wheel stops at its ends; with it, it goes round.
        wheel(popup, R.id.month_wv).setCurrentItem(12);
        assertEquals(11, wheel(popup, R.id.month_wv).getCurrentItem());
        popup.setScrollLoop(true);
        wheel(popup, R.id.month_wv).setCurrentItem(12);
        // With looping on, the same index wraps round to 0, January.
        assertEquals(0, wheel(popup, R.id.month_wv).getCurrentItem());
    }

    @Test
    public void yearOnlyGivesFirstOfJanuaryAndConfirmHandsItOver() {
        DatePickerPopup popup = popup();
        popup.setShowMonth(false);
        popup.setShowDay(false);
        // With month and day hidden, only the year is kept from this mid-year date.
        popup.setSelected(millis(1990, 6, 15));
        popup.show();
        popup.getContentView().findViewById(R.id.confirm_tv).performClick();
        // One confirm gives one callback, with the 1st of January of that year at midnight.
        assertEquals("[" + millis(1990, 1, 1) + "]", picked.toString());
    }

    @Test
    public void neverLaterThanNow() {
        DatePickerPopup popup = popup();
        popup.setShowTime(true);
        // Taken before selecting, so it is a lower bound for the clamped value.
        long now = Calendar.getInstance().getTimeInMillis();
        Calendar lateToday = Calendar.getInstance();
        lateToday.set(Calendar.HOUR_OF_DAY, 23);
        lateToday.set(Calendar.MINUTE, 59);
        // Almost always later than now, so the popup must pull the value back to the current time.
        popup.setSelected(lateToday.getTimeInMillis());
        long selected = popup.getSelected();
        assertTrue(selected >= now && selected <= Calendar.getInstance().getTimeInMillis());
        // With true the time is formatted too: 9 h 7 min is 547 minutes, or 547 × 60000 ms after
        // midnight.
        assertEquals("2020-03-05 09:07", DateFormatUtil.formatDate(millis(2020, 3, 5) + (9 * 60 + 7) * 60000L, true));
    }
}
