/* Stand-in for Koin 1.0 (no registry serves it) under the obfuscated name the code uses: a small working DI container (modules, single/factory definitions, get by class, view models kept in the owner's ViewModelStore). Only what the code calls. */
package k.a.c;

/** The container a module definition belongs to; a() is its instance registry */
public final class KoinContext {
    private final k.a.c.e.f_2 registry = new k.a.c.e.f_2();

    public k.a.c.e.f_2 a() {
        return registry;
    }
}
