/*
 * Stand-in for the Audience Network SDK (com.facebook.ads): an ad that could not load.
 */
package com.facebook.ads;

public class AdError {
}
