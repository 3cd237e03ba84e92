// Stand-in for com.google.firebase:firebase-config internal ConfigContainer (not served). The code touches only
// obfuscated members of it (app/core); the type alone is given here.
package com.google.firebase.remoteconfig.internal;

public class ConfigContainer {}
