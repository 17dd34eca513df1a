/*
 * Holds the single binding id, _all, whose value 0 InnerBrLookup names.
 */
package com.sysanor.indiatrend.snakevideostatus;

public class BR {
  public static final int _all = 0;
}
