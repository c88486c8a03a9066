/* Stand-in: AndroidX ViewModel under the obfuscated name the code extends; a() is onCleared. */
package androidx.lifecycle;

public abstract class t extends ViewModel {
    protected void a() {
    }

    @Override
    protected final void onCleared() {
        a();
    }
}
