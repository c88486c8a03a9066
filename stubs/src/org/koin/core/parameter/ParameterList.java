/* Stand-in for Koin 1.0 (no registry serves it): a small working DI container (modules, single/factory definitions, get by class, view models kept in the owner's ViewModelStore). Only what the code calls. */
package org.koin.core.parameter;

/** ParameterList: the code hands no parameters to its definitions */
public final class ParameterList {
}
