/* Stand-in: RxKotlin's DisposableKt under the obfuscated name the code calls; hands on to the real addTo. */
package h.a.f0;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class a_2 {
    private a_2() {
    }

    /** addTo */
    public static Disposable a(Disposable disposable, CompositeDisposable compositeDisposable) {
        return io.reactivex.rxkotlin.DisposableKt.addTo(disposable, compositeDisposable);
    }
}
