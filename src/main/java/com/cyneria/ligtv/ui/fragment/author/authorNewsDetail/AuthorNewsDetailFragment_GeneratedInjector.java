/*
 * Declares the Hilt entry point, installed in the fragment component, through which that component
 * injects the fields of an AuthorNewsDetailFragment.
 */
package com.cyneria.ligtv.ui.fragment.author.authorNewsDetail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AuthorNewsDetailFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface AuthorNewsDetailFragment_GeneratedInjector {
  void injectAuthorNewsDetailFragment(AuthorNewsDetailFragment authorNewsDetailFragment);
}
