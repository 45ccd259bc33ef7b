/*
 * Clicks each of the home activity's four buttons in turn and checks the class of the next started
 * activity, pairing buttons[i] with screens[i].
 */
package com.ralvono.ilyasapps.solvedex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import app.solvedex.ui.SecondaryActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void homeButtonsOpenSubjectsTimetablesDiaryAndSettings() {
        activity_home home = Robolectric.buildActivity(activity_home.class).setup().get();
        ShadowActivity shadow = shadowOf(home);
        int[] buttons = {R.id.btnManageSubjects, R.id.btnTimeTable, R.id.btnDiary, R.id.btnSettings};
        Class<?>[] screens = {activity_subjects.class, activity_timetable.class,
                activity_manage_diary.class, SecondaryActivity.class};
        // getNextStartedActivity consumes the intent it returns, so each pass reads only its own
        // click's launch. The two arrays must stay the same length and in matching order.
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }
    }
}
