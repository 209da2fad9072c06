/*
 * Stand-in for the Audience Network SDK (com.facebook.ads), which no registry here serves: only
 * the members that the app calls, with plain behaviour and no ad service behind them.
 */
package com.facebook.ads;

/** An ad that a listener is told about. */
public interface Ad {
}
