/*
 * Empty class whose only content is the @ComponentTreeDeps annotation.
 */
package com.cyneria.ligtv.base;

import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;

@ComponentTreeDeps
public final class BaseApplication_ComponentTreeDeps {
}
