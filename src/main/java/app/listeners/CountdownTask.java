package app.listeners;

import com.alritor.numbers.LearningNumbersActivity;

/**
 * Index 0 is the one-second tick run off the UI thread. Any other index updates the timer view and
 * must run on the UI thread.
 */
public final class CountdownTask implements Runnable {
    public final int index;
    public final LearningNumbersActivity activity;

    public CountdownTask(LearningNumbersActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (index) {
            // Background tick: waits a second, counts down and schedules the next tick
            // on a new thread while finished is 0.
            case 0:

                try {
                    Thread.sleep(1000L);
                    // Example: remainingTime 1 becomes 0, so no further tick starts and finishGame
                    // runs on this background thread.
                    int remaining = --activity.remainingTime;
                    ++activity.elapsedTime;
                    //If there's still time left on the clock...
                    if (remaining > 0) {
                        //Then continue counting down
                        activity.updateTimeText();

                        // Views may only be touched on the UI thread, so the label update is
                        // posted rather than done here.
                        activity.runOnUiThread(new CountdownTask(activity, 1));

                        // Each tick starts at most one successor, so only one chain keeps
                        // counting. Setting finished to non-zero stops it after the current
                        // second.
                        if (activity.finished == 0) {
                            (new Thread(new CountdownTask(activity, 0))).start();
                        }
                        //Otherwise the time is up
                    } else {
                        activity.finishGame();
                    }
                } catch (InterruptedException e) {
                    // After an interrupt no next thread starts, so the countdown stops for good.
                    e.printStackTrace();
                }
                break;

            default:

                activity.timerView.setText(activity.timeText);

        }
    }
}
