/*
 * Resolves the launcher activity through the package manager, as a home screen would, and starts
 * it with that same intent. It then prints the visible view tree to standard output and checks the
 * texts of the shown Buttons in tree order.
 */
package com.ralvono.ilyasapps.solvedex;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app: launches the manifest's MAIN/LAUNCHER activity and prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void launcherOpensHomeScreenWithItsFourButtons() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // The first match is taken; if no activity declares MAIN and LAUNCHER, get(0) throws
        // IndexOutOfBoundsException.
        String name = app.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo.name;
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launch)
                .setup().get();
        System.out.println("Started " + name + ", the screen shows:");
        List<String> buttons = new ArrayList<>();
        print(activity.getWindow().getDecorView(), "", buttons);
        assertEquals(Arrays.asList("Subjects", "Timetables", "Diary", "Settings"), buttons);
    }

    private static void print(View view, String indent, List<String> buttons) {
        // The walk is depth-first in pre-order. A view that is not shown is skipped together with
        // its whole subtree, and children are indented two spaces deeper than their parent.
        if (!view.isShown()) return;
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getName() + text);
        // Button extends TextView, so a button is both printed with its text and collected, in the
        // order it is met.
        if (view instanceof Button) buttons.add(((Button) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ", buttons);
        }
    }
}
