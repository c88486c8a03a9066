package app.ids;

/**
 * Attribute arrays for obtainStyledAttributes, taken from the app's R.styleable.
 */
public final class StyleableIds {
    /**
     * Indices: 0 completeDrawable, 1 errorDrawable, 2 loadingDrawable.
     */
    public static final int[] EttaStateCheckView = ru.etta.R.styleable.EttaStateCheckView;
}
