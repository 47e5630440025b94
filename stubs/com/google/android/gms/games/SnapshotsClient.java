// Stand-in for Play Games Services v2 (com.google.android.gms.games), which can't be had here: see README.
// Saved games are kept by name in this process.
package com.google.android.gms.games;

import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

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

    SnapshotsClient() {}

    /** The stored snapshot, a new empty one when it is missing and create is set, else none. */
    public Task<DataOrConflict<Snapshot>> open(String name, boolean create, int conflictPolicy) {
        byte[] stored;
        synchronized (saved) {
            stored = saved.get(name);
        }
        Snapshot snapshot = stored != null || create ? new Snapshot(name, stored != null ? stored : new byte[0]) : null;
        return Tasks.forResult(new DataOrConflict<>(snapshot));
    }

    public Task<Void> commitAndClose(Snapshot snapshot, SnapshotMetadataChange change) {
        synchronized (saved) {
            saved.put(snapshot.getName(), snapshot.getSnapshotContents().readFully());
        }
        return Tasks.forResult(null);
    }
}
