package com.pelrira.dailybible;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: does the host's part (the content API, Picasso's provider), starts
 * the manifest's launcher activity as Android does, and prints what the main screen lists.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Host.startApi(Host.content);
        Host.picasso();
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity main = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        ListView screens = main.findViewById(R.id.listview);
        for (int i = 0; i < screens.getAdapter().getCount(); i++) {
            System.out.println(screens.getAdapter().getItem(i));
        }
        Host.stopApi();
    }
}
