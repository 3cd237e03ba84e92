package com.cyneria.ligtv.testing;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's ShadowTabHost keeps the tabs in its own list and adds their indicators to the TabHost itself, not
 * to its TabWidget, so the tab strip has no tabs to click or scroll to. These shadows implement nothing: the
 * framework's own TabHost and TabSpec run (set for every test and the start in robolectric.properties).
 */
public class FrameworkTabs {

    @Implements(TabHost.class)
    public static class Host extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
