/* Stand-in for Koin 1.0 (no registry serves it) under the obfuscated name the code uses: a small working DI container (modules, single/factory definitions, get by class, view models kept in the owner's ViewModelStore). Only what the code calls. */
package k.a.d.b;

/** Kind of a definition: one shared instance, or a new one on every get */
public enum b_2 {
    Single,
    Factory
}
