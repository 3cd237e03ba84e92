/*
 * Adds nothing to BaseFragmentActivity; all behaviour comes from that base class.
 */
package com.cyneria.ligtv;

public class SyncNowActivity extends BaseFragmentActivity {
}
