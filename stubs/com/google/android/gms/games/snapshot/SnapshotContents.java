// Stand-in for Play Games Services v2 (com.google.android.gms.games), which can't be had here: see README.
package com.google.android.gms.games.snapshot;

public final class SnapshotContents {
    private byte[] bytes;

    SnapshotContents(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public boolean writeBytes(byte[] content) {
        bytes = content.clone();
        return true;
    }

    public byte[] readFully() {
        return bytes.clone();
    }
}
