/*
 * Supplies the error-state text color for an EttaStateCheckView by resolving the state_error color
 * resource through that view's context. The view wraps it in a lazy, so it runs at most once per
 * view.
 */
package presentation.share;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.etta.R;

final class ErrorColorSource extends Lambda<Integer> implements Function0<Integer> {

    final EttaStateCheckView view;

    @Override
    public final Integer invoke() {
        return ContextCompat.getColor(this.view.getContext(), R.color.state_error);
    }

    ErrorColorSource(EttaStateCheckView view) {
        super(0);
        this.view = view;
    }
}
