package com.cyneria.ligtv.ui.fragment.author.authorDetail;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AuthorDetailFragment.class
)
@InstallIn({})
@GeneratedEntryPoint
public interface AuthorDetailFragment_GeneratedInjector {
  // Hilt entry point that fills the injected fields of an AuthorDetailFragment instance.
  void injectAuthorDetailFragment(AuthorDetailFragment authorDetailFragment);
}
