// Stand-in for Play Games Services v2 (com.google.android.gms.games), which can't be had here: see README.
// Saved games are kept by name in this process.
package com.google.android.gms.games;

import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class SnapshotsClient {
    public static final int RESOLUTION_POLICY_MOST_RECENTLY_MODIFIED = 3;

    public static final class DataOrConflict<T> {
        private final T data;

        DataOrConflict(T data) {
            this.data = data;
        }

        public T getData() {
            return data;
        }
    }

    private static final Map<String, byte[]> saved = new HashMap<>();
    private static final Set<String> opened = new HashSet<>();
    private static boolean failNextCommit;

    SnapshotsClient() {}

    /** Makes the next commit fail, as a lost connection would; only a test calls this. */
    public static void failNextCommit() {
        synchronized (saved) {
            failNextCommit = true;
        }
    }

    /**
     * The stored snapshot, a new empty one when it is missing and create is set, else none. A snapshot
     * stays open until it is committed or discarded, and an open one can't be opened again.
     */
    public Task<DataOrConflict<Snapshot>> open(String name, boolean create, int conflictPolicy) {
        synchronized (saved) {
            if (opened.contains(name)) {
                return Tasks.forException(new IllegalStateException("snapshot " + name + " is already open"));
            }
            byte[] stored = saved.get(name);
            if (stored == null && !create) {
                return Tasks.forResult(new DataOrConflict<>(null));
            }
            opened.add(name);
            return Tasks.forResult(new DataOrConflict<>(new Snapshot(name, stored != null ? stored : new byte[0])));
        }
    }

    public Task<Void> commitAndClose(Snapshot snapshot, SnapshotMetadataChange change) {
        synchronized (saved) {
            opened.remove(snapshot.getName());
            if (failNextCommit) {
                failNextCommit = false;
                return Tasks.forException(new IOException("connection lost"));
            }
            saved.put(snapshot.getName(), snapshot.getSnapshotContents().readFully());
        }
        return Tasks.forResult(null);
    }

    public Task<Void> discardAndClose(Snapshot snapshot) {
        synchronized (saved) {
            opened.remove(snapshot.getName());
        }
        return Tasks.forResult(null);
    }
}
