// Stands in for Baidu's location SDK listener (not served by any registry here).
package com.baidu.location;

/**
 * Listener of a location client's results.
 */
public abstract class BDAbstractLocationListener {
}
