/*
 * Empty class; its only content is the @BindingBuildInfo annotation.
 */
package com.cyneria.ligtv;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
