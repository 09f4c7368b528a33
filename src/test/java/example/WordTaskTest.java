/*
 * Drives a succeeding task ("abc") and a failing task ("") through starting, listeners, cancel and
 * continuations, with fresh fields for each test. startAndAwait spins until both tasks have ended
 * and the test's condition holds.
 */
package example;

import static org.junit.Assert.*;

import java.util.*;
import java.util.function.BooleanSupplier;
import org.junit.Test;

/** Tests StorageTask's jobs through the example's task. */
public class WordTaskTest {
    private final WordTask task = new WordTask("abc");
    private final WordTask failed = new WordTask("");
    /**
     * A Vector, since listeners add to it from worker threads.
     */
    private final List<Object> raised = new Vector<>();

    private void startAndAwait(BooleanSupplier done) {
        task.start();
        failed.start();
        while (!(task.isComplete() && failed.isComplete() && done.getAsBoolean())) {
            Thread.onSpinWait();
        }
    }

    @Test(timeout = 5000)
    public void startAndListeners() {
        task.addOnSuccessListener(raised::add);
        failed.addOnCompleteListener(raised::add);
        startAndAwait(() -> raised.size() == 2);
        assertFalse(task.start());
        task.addOnSuccessListener(raised::add);
        failed.addOnSuccessListener(raised::add);
        // The entries are the success snapshot, the failed task from its complete listener, and
        // the late success listener, which is raised at once. The success listener on failed never
        // fires.
        assertEquals(3, raised.size());
        assertTrue(raised.contains(task.getResult()) && raised.contains(failed));
    }

    @Test
    public void cancel() {
        task.addOnCanceledListener(() -> raised.add(task)).cancel();
        // Canceled from 0, so no thread ran, and both later moves are refused.
        assertFalse(task.start() || task.cancel());
        assertEquals(List.of(task), raised);
    }

    @Test(timeout = 5000)
    public void continuations() {
        var value = task.continueWith(t -> t.getResult().length());
        var error = failed.continueWith(t -> t.getResult());
        var chained = failed.continueWithTask(t -> task);
        var next = task.onSuccessTask(s -> task);
        startAndAwait(() -> value.isComplete() && error.isComplete() && chained.isComplete()
                && next.isComplete());
        assertEquals(3, (int) value.getResult());
        // getResult throws on the failed task, so error is failed.
        assertNotNull(error.getException());
        assertSame(task.getResult(), chained.getResult());
        assertSame(task.getResult(), next.getResult());
    }
}
