/* Stand-in: AndroidX MutableLiveData under the obfuscated name the code uses; b(value) is setValue. */
package androidx.lifecycle;

public class o_2<T> extends MutableLiveData<T> {
    public void b(T value) {
        setValue(value);
    }
}
