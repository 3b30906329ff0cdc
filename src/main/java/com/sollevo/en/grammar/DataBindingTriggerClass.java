/*
 * An empty class whose only role is to carry the BindingBuildInfo annotation.
 */
package com.sollevo.en.grammar;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
