/*
 * Fixed integer ids, numbered 0 through 9, one for each named binding variable; code elsewhere can
 * refer to a variable by its number.
 */
package com.sollevo.en.grammar;

public class BR {
  public static final int _all = 0;

  public static final int click = 1;

  public static final int data = 2;

  public static final int datas = 3;

  public static final int entity = 4;

  public static final int graKnowContent = 5;

  public static final int listener = 6;

  public static final int model = 7;

  public static final int typeLabel = 8;

  public static final int viewModel = 9;
}
