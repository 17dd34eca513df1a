/*
 * An empty public class with no fields or methods at all.
 */
package com.sysanor.indiatrend.snakevideostatus;

public class DataBindingInfo {
}
