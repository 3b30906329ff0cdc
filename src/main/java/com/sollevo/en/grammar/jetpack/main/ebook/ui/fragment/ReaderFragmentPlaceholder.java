/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment;

public final class ReaderFragmentPlaceholder {}
