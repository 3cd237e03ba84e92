/*
 * Declares the Hilt entry point, installed in the fragment component, through which that component
 * injects the fields of an AuthorDetailFragment.
 */
package com.cyneria.ligtv.ui.fragment.author.authorDetail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AuthorDetailFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface AuthorDetailFragment_GeneratedInjector {
  void injectAuthorDetailFragment(AuthorDetailFragment authorDetailFragment);
}
