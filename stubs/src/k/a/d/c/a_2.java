/* Stand-in for Koin 1.0 (no registry serves it) under the obfuscated name the code uses: a small working DI container (modules, single/factory definitions, get by class, view models kept in the owner's ViewModelStore). Only what the code calls. */
package k.a.d.c;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** ModuleKt: a module is a function that fills a ModuleDefinition of the container it is loaded into */
public final class a_2 {
    private a_2() {
    }

    /** module$default: path, createOnStart and override are not used here */
    public static Module a(String path, boolean createOnStart, boolean override,
            final Function1<? super k.a.d.a.a_2, Unit> definition, int mask, Object marker) {
        return new Module(definition);
    }

    public static final class Module implements Function0<k.a.d.a.a_2> {
        private final Function1<? super k.a.d.a.a_2, Unit> definition;

        Module(Function1<? super k.a.d.a.a_2, Unit> definition) {
            this.definition = definition;
        }

        /** Fills a definition of the current container */
        @Override
        public k.a.d.a.a_2 invoke() {
            return load(k.a.a.a.a.a_2.context());
        }

        public k.a.d.a.a_2 load(k.a.c.KoinContext context) {
            k.a.d.a.a_2 module = new k.a.d.a.a_2(context);
            definition.invoke(module);
            return module;
        }
    }
}
