// Stand-in for Play Games Services v2 (com.google.android.gms.games), which can't be had here: see README.
package com.google.android.gms.games.snapshot;

public final class SnapshotMetadataChange {
    public static final class Builder {
        public SnapshotMetadataChange build() {
            return new SnapshotMetadataChange();
        }
    }

    private SnapshotMetadataChange() {}
}
