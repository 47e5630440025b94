// Stand-in for Play Games Services v2 (com.google.android.gms.games), which can't be had here: see README.
package com.google.android.gms.games.snapshot;

public final class Snapshot {
    private final String name;
    private final SnapshotContents contents;

    public Snapshot(String name, byte[] bytes) {
        this.name = name;
        this.contents = new SnapshotContents(bytes);
    }

    public String getName() {
        return name;
    }

    public SnapshotContents getSnapshotContents() {
        return contents;
    }
}
