/* Stand-in for RxAndroidBle's ScanFilter: the app passes none, so it filters nothing. */
package com.polidea.rxandroidble2.scan;

/**
 * No Builder or criteria, unlike the library's class.
 */
public class ScanFilter {
}
