/*
 * RxJava completion Action whose run does nothing but call CourseContentPlayViewModel.invokeNoOp.
 */
package com.sollevo.en.grammar.jetpack.courses.viewmodel;

import io.reactivex.functions.Action;

public final class CoursePlayCompleteAction implements Action {
  @Override
  public final void run() {
    CourseContentPlayViewModel.invokeNoOp();
  }
}
