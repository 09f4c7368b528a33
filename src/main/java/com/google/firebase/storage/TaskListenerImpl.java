package com.google.firebase.storage;

import java.util.ArrayList;

/** One task's listeners of one kind, raised when the task enters a target state. */
class TaskListenerImpl {
    /** Raises one listener with the task's snapshot. */
    interface OnRaise {
        void raise(Object listener, Object snapshot);
    }

    private final ArrayList<Object> listeners = new ArrayList<>();
    private final StorageTask task;
    private final int targetStates;
    private final OnRaise onRaise;

    TaskListenerImpl(StorageTask task, int targetStates, OnRaise onRaise) {
        this.task = task;
        this.targetStates = targetStates;
        this.onRaise = onRaise;
    }

    synchronized void addListener(Object listener) {
        listeners.add(listener);
        // A listener added after its target state is reached is raised at once.
        onInternalStateChanged();
    }

    synchronized void onInternalStateChanged() {
        if ((task.state & targetStates) != 0) {
            // Copied and cleared first, so each listener is raised only once, and one added while
            // raising does not disturb this loop.
            var raised = new ArrayList<>(listeners);
            listeners.clear();
            raised.forEach(listener -> onRaise.raise(listener, task.snapStateImpl()));
        }
    }
}
