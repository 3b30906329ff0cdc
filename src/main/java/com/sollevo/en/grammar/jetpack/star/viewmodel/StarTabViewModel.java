/*
 * An empty ViewModel with no state or methods of its own.
 */
package com.sollevo.en.grammar.jetpack.star.viewmodel;

import androidx.lifecycle.ViewModel;

public class StarTabViewModel extends ViewModel {
}
