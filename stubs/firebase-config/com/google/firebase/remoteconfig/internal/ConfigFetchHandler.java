// Stand-in for com.google.firebase:firebase-config internal ConfigFetchHandler and its FetchResponse (not served).
// The code touches only obfuscated members of them (app/core); the types alone are given here.
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHandler {
    public static class FetchResponse {}
}
