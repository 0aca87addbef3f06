/*
 * Runs one deferred job against an AndroidOwner, chosen by the task id given at construction. Id 0
 * drains the owner's out-of-frame task deque inside a trace section, id 1 replays a stored
 * hover-exit event, and id 2 or any other id calls updateRoot on the owner's root.
 */
package unnamed;

import android.os.Trace;
import android.view.MotionEvent;

public final class AndroidViewTask implements Runnable {
    public final int taskId;
    public final AndroidOwner owner;

    public AndroidViewTask(AndroidOwner androidOwner, int taskId) {
        this.taskId = taskId;
        this.owner = androidOwner;
    }

    @Override
    public final void run() {
        int taskId = this.taskId;
        AndroidOwner androidOwner = this.owner;
        switch (taskId) {
            default: {
                AndroidOwner.updateRoot(androidOwner.getRoot());
                return;
            }
            case 1: {
                // The pending flag is cleared before the event is checked, so it is reset whether
                // or not the event is replayed.
                androidOwner.hoverExitPending = false;
                MotionEvent motionEvent = androidOwner.lastHoverEvent;
                // A null stored event fails here with a NullPointerException.
                motionEvent.getClass();
                // Only an exit event is handled again.
                if (motionEvent.getActionMasked() == MotionEvent.ACTION_HOVER_EXIT) {
                    androidOwner.handleHoverEvent(motionEvent);
                    return;
                }
                yc0.p("The ACTION_HOVER_EXIT event was not cleared.");
                return;
            }
            case 2: {
                AndroidOwner.updateRoot(androidOwner.getRoot());
                return;
            }
            case 0: {
                TaskDeque taskDeque = androidOwner.outOfFrameTasks;
                Trace.beginSection("AndroidOwner:outOfFrameExecutor");
                try {
                    // Tasks are taken from the tail, so the most recently added runs first, and
                    // tasks added while draining are run by this same loop.
                    while (!taskDeque.isEmpty()) {
                        cl0 task = (cl0)taskDeque.removeLast();
                        task.a();
                    }
                    return;
                }
                finally {
                    // The section is ended even if a task throws, so begin and end stay paired.
                    Trace.endSection();
                }
            }
        }
    }
}
