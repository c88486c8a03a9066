package di.modules;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Module body for the lists nothing in the app asks the container for: logging, preferences and
 * utilities.
 */
final class EmptyModuleInit extends Lambda<Unit> implements Function1<k.a.d.a.a_2, Unit> {

    public static final EmptyModuleInit INSTANCE = new EmptyModuleInit();

    EmptyModuleInit() {
        super(1);
    }

    @Override
    public Unit invoke(k.a.d.a.a_2 module) {
        return Unit.INSTANCE;
    }

}
