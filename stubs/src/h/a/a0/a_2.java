/* Stand-in: an RxJava 2 functional interface under the obfuscated name the code implements; extends the real one, whose method calls the obfuscated one. */
package h.a.a0;

/** Action: run() is not renamed */
public interface a_2 extends io.reactivex.functions.Action {
}
