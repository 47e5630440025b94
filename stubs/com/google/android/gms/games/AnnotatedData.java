// Stand-in for Play Games Services v2 (com.google.android.gms.games), which can't be had here: see README.
package com.google.android.gms.games;

public final class AnnotatedData<T> {
    private final T data;

    AnnotatedData(T data) {
        this.data = data;
    }

    public T get() {
        return data;
    }
}
