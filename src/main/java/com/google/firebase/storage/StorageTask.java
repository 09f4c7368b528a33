/*
 * Runs a subclass's work once and tracks how it ended in an int state, from which it raises three
 * groups of listeners and completes the tasks that continuations return. start() moves the state
 * from 0 to QUEUED and starts a new thread; runTask runs the work and then ends the task as
 * SUCCESS or FAILURE, depending on the snapshot's error, unless cancel() has already set CANCELED.
 * Every state change is pushed to the success, complete and cancel managers, and each one raises
 * and drops its listeners once the state matches its mask. Results and errors are always read from
 * snapStateImpl(), so the subclass owns the snapshot.
 */
package com.google.firebase.storage;

import com.google.android.gms.tasks.*;

/** Work run on its own thread, ending in success, failure or cancel. */
public abstract class StorageTask<ResultT extends StorageTask.ProvideError> extends Task<ResultT> {
    /**
     * Each end state is its own bit, so one mask can match several of them. A state of 0 means not
     * started, and any value above QUEUED means ended.
     */
    static final int QUEUED = 1, SUCCESS = 2, FAILURE = 4, CANCELED = 8;

    /**
     * Volatile so that isComplete and isCanceled can read it without the lock; it is written only
     * in tryChangeState, under the lock.
     */
    volatile int state;
    private final TaskListenerImpl successManager =
            new TaskListenerImpl(this, SUCCESS, StorageTaskLambda1.lambdaFactory$(this));
    /**
     * The mask 2 | 4 | 8 = 14, so complete listeners fire on any end.
     */
    private final TaskListenerImpl completeManager = new TaskListenerImpl(this,
            SUCCESS | FAILURE | CANCELED, StorageTaskLambda5.lambdaFactory$(this));
    private final TaskListenerImpl cancelManager =
            new TaskListenerImpl(this, CANCELED, StorageTaskLambda6.lambdaFactory$(this));

    /** A task's snapshot, with the error that failed it or null. */
    public interface ProvideError {
        Exception getError();
    }

    protected abstract void run();

    protected abstract ResultT snapStateImpl();

    private boolean tryChangeState(int newState) {
        synchronized (this) {
            // start is allowed only from 0, and an end only from 0 or QUEUED. For example,
            // cancel() on a queued task (1) succeeds, and runTask's later SUCCESS is then refused
            // because 8 > 1.
            if (state > (newState == QUEUED ? 0 : QUEUED)) {
                return false;
            }
            state = newState;
        }
        // The thread start and the manager calls come after the lock is released.
        if (newState == QUEUED) {
            new Thread(StorageTaskLambda12.lambdaFactory$(this)).start();
        }
        // Every manager hears every change but raises only when the new state is in its mask, so
        // QUEUED raises none.
        successManager.onInternalStateChanged();
        completeManager.onInternalStateChanged();
        cancelManager.onInternalStateChanged();
        return true;
    }

    public boolean start() {
        return tryChangeState(QUEUED);
    }

    public boolean cancel() {
        return tryChangeState(CANCELED);
    }

    public boolean isComplete() {
        return state > QUEUED;
    }

    public boolean isCanceled() {
        return state == CANCELED;
    }

    /**
     * A snapshot with an error is thrown, wrapped, rather than returned; a task canceled with no
     * error still returns its snapshot.
     */
    public ResultT getResult() {
        if (getException() != null) {
            throw new RuntimeException(getException());
        }
        return snapStateImpl();
    }

    public Exception getException() {
        return snapStateImpl().getError();
    }

    public StorageTask<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
        successManager.addListener(listener);
        return this;
    }

    public StorageTask<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener) {
        completeManager.addListener(listener);
        return this;
    }

    public StorageTask<ResultT> addOnCanceledListener(OnCanceledListener listener) {
        cancelManager.addListener(listener);
        return this;
    }

    public <R> Task<R> continueWith(Continuation<ResultT, R> continuation) {
        var source = new TaskCompletionSource<R>();
        // The source is completed from a complete listener, so it waits for success, failure or
        // cancel.
        addOnCompleteListener(StorageTaskLambda9.lambdaFactory$(this, continuation, source));
        return source.getTask();
    }

    public <R> Task<R> continueWithTask(Continuation<ResultT, Task<R>> continuation) {
        var cts = new CancellationTokenSource();
        var source = new TaskCompletionSource<R>(cts.getToken());
        addOnCompleteListener(StorageTaskLambda10.lambdaFactory$(this, continuation, source, cts));
        return source.getTask();
    }

    public <R> Task<R> onSuccessTask(SuccessContinuation<ResultT, R> continuation) {
        var cts = new CancellationTokenSource();
        var source = new TaskCompletionSource<R>(cts.getToken());
        // Registered as a success listener, so this path runs only if the task reaches SUCCESS.
        addOnSuccessListener(StorageTaskLambda11.lambdaFactory$(continuation, source, cts));
        return source.getTask();
    }

    /**
     * Copies the outcome of the task that the continuation returns into source: a cancel goes to
     * cts, which cancels source through its token. A continuation that throws, or one that returns
     * null so that the listener call throws, fails source directly.
     */
    static void chainSuccessTask(SuccessContinuation continuation, TaskCompletionSource source,
            CancellationTokenSource cts, ProvideError snapshot) {
        try {
            continuation.then(snapshot).addOnCompleteListener(task -> {
                if (task.isCanceled()) {
                    cts.cancel();
                } else if (task.getException() != null) {
                    source.setException(task.getException());
                } else {
                    source.setResult(task.getResult());
                }
            });
        } catch (Exception e) {
            source.setException(e);
        }
    }

    /**
     * Runs the work on the calling thread. If this task was already canceled, the end change is
     * refused.
     */
    static void runTask(StorageTask task) {
        task.run();
        task.tryChangeState(task.getException() == null ? SUCCESS : FAILURE);
    }

    /**
     * Ignores the snapshot, which is passed as null, and hands the continuation the completed
     * task.
     */
    static void chainTask(StorageTask task, Continuation continuation,
            TaskCompletionSource source, CancellationTokenSource cts, Task completed) {
        chainSuccessTask(snapshot -> (Task) continuation.then(completed), source, cts, null);
    }

    static void chain(StorageTask task, Continuation continuation,
            TaskCompletionSource source, Task completed) {
        try {
            // A throwing continuation, such as getResult on a failed task, fails source instead.
            source.setResult(continuation.then(completed));
        } catch (Exception e) {
            source.setException(e);
        }
    }

    /**
     * Cancel listeners get nothing, complete listeners get the task itself, and success listeners
     * get the snapshot.
     */
    static void raiseCanceled(StorageTask task, OnCanceledListener listener,
            ProvideError snapshot) {
        listener.onCanceled();
    }

    static void raiseComplete(StorageTask task, OnCompleteListener listener,
            ProvideError snapshot) {
        listener.onComplete(task);
    }

    static void raiseSuccess(StorageTask task, OnSuccessListener listener, ProvideError snapshot) {
        listener.onSuccess(snapshot);
    }
}
