/*
 * Gives a framework PreferenceActivity an AppCompat action bar by forwarding its lifecycle and
 * content-view calls to one lazily created AppCompatDelegate.
 */
package com.cyneria.ligtv;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatDelegate;

/**
 * A PreferenceActivity that carries an AppCompat action bar through AppCompatDelegate (SettingsActivity's base).
 */
public abstract class AppCompatPreferenceActivity extends PreferenceActivity {

	private AppCompatDelegate mDelegate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The delegate's factory and onCreate come before super.onCreate so that views inflated
		// from then on go through AppCompat.
		getDelegate().installViewFactory();
		getDelegate().onCreate(savedInstanceState);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		getDelegate().onPostCreate(savedInstanceState);
	}

	/**
	 * PreferenceActivity sets its list layout here; it goes below the AppCompat action bar.
	 */
	@Override
	public void setContentView(int layoutResID) {
		getDelegate().setContentView(layoutResID);
	}

	public ActionBar getSupportActionBar() {
		return getDelegate().getSupportActionBar();
	}

	@Override
	protected void onStop() {
		super.onStop();
		getDelegate().onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		getDelegate().onDestroy();
	}

	private AppCompatDelegate getDelegate() {
		if (mDelegate == null) {
			// Created on first use, so onCreate, setContentView and the lifecycle calls all share
			// one delegate.
			mDelegate = AppCompatDelegate.create(this, null);
		}
		return mDelegate;
	}
}
