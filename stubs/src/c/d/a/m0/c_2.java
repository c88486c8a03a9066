/* Stand-in for RxAndroidBle's ScanFilter (obfuscated c.d.a.m0.c_2): the app passes none, so it filters nothing. */
package c.d.a.m0;

public class c_2 {
}
