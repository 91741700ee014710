package app.listeners;

import initialization.OnCompleteListener;

// Completion listener with nothing left to do; index 0 serves LogicLevelActivity, any other MainActivity.
public final class ActivityWarmupTask implements OnCompleteListener {

    public final int index;

    public ActivityWarmupTask(int index) {
        this.index = index;
    }

    /**
     * Does nothing for any index; the index only picks between two empty branches.
     */
    @Override
    public final void onComplete() {
        switch(this.index) {
            case 0:
                break;
            default:

        }

    }
}
