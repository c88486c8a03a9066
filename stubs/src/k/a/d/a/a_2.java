/* Stand-in for Koin 1.0 (no registry serves it) under the obfuscated name the code uses: a small working DI container (modules, single/factory definitions, get by class, view models kept in the owner's ViewModelStore). Only what the code calls. */
package k.a.d.a;

import java.util.ArrayList;
import java.util.List;

/** ModuleDefinition: b() is its list of definitions, c() the container it is loaded into */
public final class a_2 {
    private final List<k.a.d.b.a_2<?>> definitions = new ArrayList<>();
    private final k.a.c.KoinContext koinContext;

    public a_2(k.a.c.KoinContext koinContext) {
        this.koinContext = koinContext;
    }

    public List<k.a.d.b.a_2<?>> b() {
        return definitions;
    }

    public k.a.c.KoinContext c() {
        return koinContext;
    }
}
