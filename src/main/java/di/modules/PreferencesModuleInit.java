package di.modules;


import i.o_2;

/**
 * Empty: nothing asks the container for preferences.
 */
final class PreferencesModuleInit extends i.t.d.k_2 implements i.t.c.b_2<k.a.d.a.a_2, o_2> {

    public static final PreferencesModuleInit INSTANCE = new PreferencesModuleInit();

    PreferencesModuleInit() {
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
