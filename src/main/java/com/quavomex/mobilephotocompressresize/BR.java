/*
 * Holds the single data-binding variable id constant: zero, named all.
 */
package com.quavomex.mobilephotocompressresize;

public class BR {
  public static final int _all = 0;
}
