package com.belnenex.spstemplate;

import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.LinearLayout;

import com.belnenex.spstemplate.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric, its host here, and prints what the start screen shows. Run by the
 * README's start command; its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println(((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        LinearLayout companies = (LinearLayout) activity.findViewById(R.id.ll_companies);
        for (int i = 0; i < companies.getChildCount(); i++) {
            System.out.println("[" + ((Button) companies.getChildAt(i)).getText() + "]");
        }
    }
}
