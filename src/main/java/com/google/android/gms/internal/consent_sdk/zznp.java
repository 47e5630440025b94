/*
 * An empty package-private final class, with no fields or methods.
 */
package com.google.android.gms.internal.consent_sdk;

final class zznp {
}
