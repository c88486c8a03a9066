/*
 * Stateless factory that makes a new SchedulerProvider on each call and ignores its parameters.
 * One shared INSTANCE is enough because it holds no module reference.
 */
package di.modules;

import app.export.SchedulerProvider;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParameterList;

final class CoreModuleFactory extends Lambda<SchedulerProvider> implements Function1<ParameterList, SchedulerProvider> {

    public static final CoreModuleFactory INSTANCE = new CoreModuleFactory();

    CoreModuleFactory() {
        super(1);
    }

    @Override
    public final SchedulerProvider invoke(ParameterList it) {
        return new SchedulerProvider();
    }

}
