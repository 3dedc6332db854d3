package com.github.gcacace.signaturepad;

/**
 * A collection of generated property keys for data binding library.
 */
public class BR {
  /**
   * Key 0, _all, tells data binding every property changed.
   */
  public static final int _all = 0;

  public static final int client = 1;

  public static final int job = 2;

  public static final int medication = 3;

  public static final int title = 4;
}
