package example;

import com.google.firebase.storage.StorageTask;

/** Example: a caller's task that measures a word; an empty word is its mistake. */
public class WordTask extends StorageTask<WordTask.Snapshot> {
    private final String word;
    /**
     * Volatile because it is written on the task's thread and read on others. Before run it holds
     * length 0 and no error.
     */
    private volatile Snapshot snapshot = new Snapshot(0, null);

    /** A word task's snapshot: its length and error. */
    public record Snapshot(int length, Exception getError) implements StorageTask.ProvideError {
    }

    public WordTask(String word) {
        this.word = word;
    }

    protected void run() {
        // An empty word gets an error, so the task ends in FAILURE with length 0.
        snapshot = new Snapshot(word.length(), word.isEmpty() ? new Exception("empty word") : null);
    }

    protected Snapshot snapStateImpl() {
        return snapshot;
    }

    public static void main(String[] args) {
        for (String word : args) {
            var task = new WordTask(word);
            task.continueWith(t -> System.out.printf("%s: %s%n", word,
                    t.getException() == null ? t.getResult().length() : t.getException()));
            task.start();
        }
    }
}
