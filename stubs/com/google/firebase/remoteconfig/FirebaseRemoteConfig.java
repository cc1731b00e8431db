package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase Remote Config: only used as a field type.
 */
public final class FirebaseRemoteConfig {
}
