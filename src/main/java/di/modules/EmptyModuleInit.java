package di.modules;

import i.o_2;

/**
 * Module body for the lists nothing in the app asks the container for: logging, preferences and
 * utilities.
 */
final class EmptyModuleInit extends i.t.d.k_2 implements i.t.c.b_2<k.a.d.a.a_2, o_2> {

    public static final EmptyModuleInit INSTANCE = new EmptyModuleInit();

    EmptyModuleInit() {
        super(1);
    }

    @Override
    public o_2 invoke(k.a.d.a.a_2 module) {
        return o_2.a;
    }

}
