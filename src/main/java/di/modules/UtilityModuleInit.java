package di.modules;


import i.o_2;

/**
 * Empty: nothing asks the container for a utility.
 */
final class UtilityModuleInit extends i.t.d.k_2 implements i.t.c.b_2<k.a.d.a.a_2, o_2> {

    public static final UtilityModuleInit INSTANCE = new UtilityModuleInit();

    UtilityModuleInit() {
        super(1);
    }

    public final void defineBindings(k.a.d.a.a_2 module) {
        // Nothing in the app asks the container for what this list would hold.
    }

    @Override
    public o_2 invoke(k.a.d.a.a_2 module) {
        defineBindings(module);
        return o_2.a;
    }

}
