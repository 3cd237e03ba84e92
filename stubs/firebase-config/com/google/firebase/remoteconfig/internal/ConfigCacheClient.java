// Stand-in for com.google.firebase:firebase-config internal ConfigCacheClient (not served). The code touches only
// obfuscated members of it (app/core), which no public API has; the type alone is given here.
package com.google.firebase.remoteconfig.internal;

public class ConfigCacheClient {}
