// Stand-in for litesuits android-lite-async's TaskExecutor: a repeating task on a timer thread.
package com.litesuits.android.async;

import java.util.Timer;
import java.util.TimerTask;

public class TaskExecutor {
    public static Timer startTimerTask(final Runnable task, long delay, long period) {
        Timer timer = new Timer("lite-async-timer", true);
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                task.run();
            }
        }, delay, period);
        return timer;
    }
}
