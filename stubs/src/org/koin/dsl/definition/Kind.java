/* Stand-in for Koin 1.0 (no registry serves it): a small working DI container (modules, single/factory definitions, get by class, view models kept in the owner's ViewModelStore). Only what the code calls. */
package org.koin.dsl.definition;

/** Kind of a definition: one shared instance, or a new one on every get */
public enum Kind {
    Single,
    Factory
}
