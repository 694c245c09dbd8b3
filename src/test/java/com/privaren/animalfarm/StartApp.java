/*
 * Finds the launcher activity from the merged manifest, runs it through create, start and resume,
 * and walks its view tree from the content frame, printing one line per view with each child
 * indented two spaces deeper than its parent.
 */
package com.privaren.animalfarm;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start, not a test: runs the manifest's launcher activity under Robolectric, with the app's
 * log on standard output, and prints what its screen shows (id, text, background image). Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        // The same 500 ms media info as the tests, so that a sound started on launch can be
        // created.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        String name = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(name);
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Screen of " + launcher.getSimpleName() + ":");
        print(activity.findViewById(android.R.id.content), "  ");
    }

    private static void print(View view, String indent) {
        // Views without a positive id, such as NO_ID (-1), print as a dash.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "-";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Only a positive resource id is looked up; a missing background counts as 0 and prints no
        // name.
        int look = view.getBackground() == null ? 0 : shadowOf(view.getBackground()).getCreatedFromResId();
        String shown = look > 0 ? " [" + view.getResources().getResourceEntryName(look) + "]" : "";
        System.out.println(indent + view.getClass().getSimpleName() + " " + id + text + shown);
        // Depth-first: each child group is printed in full before its next sibling.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
