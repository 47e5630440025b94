package com.google.android.gms.internal.consent_sdk;

/** The interface the messages implement. */
public interface zzrr {
}
