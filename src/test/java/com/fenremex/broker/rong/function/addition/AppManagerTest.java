package com.fenremex.broker.rong.function.addition;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppManagerTest {

    @Test
    public void finishAllFinishesEveryTrackedActivityAndEmptiesTheStack() {
        AppManager manager = AppManager.getAppManager();
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        Activity removed = Robolectric.buildActivity(Activity.class).setup().get();
        manager.addActivity(first);
        manager.addActivity(removed);
        manager.addActivity(second);
        manager.removeActivity(removed);

        manager.finishAllActivity();

        assertTrue(first.isFinishing() && second.isFinishing());
        assertFalse(removed.isFinishing());
        assertTrue(manager.getActivityStack().isEmpty());
    }
}
