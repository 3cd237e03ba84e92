/*
 * Declares the entry point that Hilt installs in the fragment component so it can inject an
 * AuthorFragment; injectAuthorFragment receives the fragment whose fields are to be filled.
 */
package com.cyneria.ligtv.ui.fragment.author;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// Hilt entry point used to inject AuthorFragment.
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AuthorFragment.class
)
public interface AuthorFragment_GeneratedInjector {
  void injectAuthorFragment(AuthorFragment authorFragment);
}
