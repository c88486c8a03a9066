/*
 * A text view that marks one step as loading, complete or error by swapping its leading compound
 * drawable and its text color. Drawables come from three optional styled attributes read once at
 * construction. Colors come from three lazies that resolve color resources through the view's
 * context on first use. setState stores the state and applies both values. Construction ends by
 * calling setState with LOADING, so a fresh view already shows the loading look.
 */
package presentation.share;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;

import app.ids.StyleableIds;

import extensions.DimensionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class EttaStateCheckView extends AppCompatTextView {

    /**
     * Each lazy runs its color source at most once per view. The loading color is therefore
     * resolved during construction, by the initial setState call.
     */
    private final Lazy loadingColor = LazyKt.lazy(new NormalColorSource(this));

    private final Lazy completeColor = LazyKt.lazy(new CompleteColorSource(this));

    private final Lazy errorColor = LazyKt.lazy(new ErrorColorSource(this));

    // Property references backing the lazily resolved text colors
    static final KProperty[] colorProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EttaStateCheckView.class), "textColorLoading", "getTextColorLoading()I")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EttaStateCheckView.class), "textColorComplete", "getTextColorComplete()I")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EttaStateCheckView.class), "textColorError", "getTextColorError()I"))};
    /**
     * Each drawable stays null when its attribute is absent. setState then clears the start
     * drawable for that state.
     */
    private Drawable completeDrawable;
    private Drawable errorDrawable;
    private Drawable loadingDrawable;

    /**
     * Starts as LOADING, and initAttributes also applies LOADING explicitly so the drawable and
     * color match.
     */
    private EttaStateCheckView.State state = EttaStateCheckView.State.LOADING;

    /**
     * Unboxes the lazily resolved color. The first call triggers CompleteColorSource.
     */
    private final int getTextColorComplete() {
        Lazy lazy = this.completeColor;
        KProperty property = colorProperties[1];
        return ((Number) lazy.getValue()).intValue();
    }

    private final int getTextColorError() {
        Lazy lazy = this.errorColor;
        KProperty property = colorProperties[2];
        return ((Number) lazy.getValue()).intValue();
    }

    private final int getTextColorLoading() {
        Lazy lazy = this.loadingColor;
        KProperty property = colorProperties[0];
        return ((Number) lazy.getValue()).intValue();
    }

    /**
     * As read here, styleable indices 0, 1 and 2 hold the complete, error and loading drawables.
     * Each hasValue check means a missing attribute leaves its drawable null instead of loading
     * resource id -1. The two shorter constructors pass -1 as the default style attribute.
     */
    private final void initAttributes(Context context, AttributeSet attrs, int style) {
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.EttaStateCheckView, style, 0);
        int loadingId = array.getResourceId(2, -1);
        int completeId = array.getResourceId(0, -1);
        int errorId = array.getResourceId(1, -1);
        if (array.hasValue(2)) {
            this.loadingDrawable = AppCompatResources.getDrawable(context, loadingId);
        }

        if (array.hasValue(0)) {
            this.completeDrawable = AppCompatResources.getDrawable(context, completeId);
        }

        if (array.hasValue(1)) {
            this.errorDrawable = AppCompatResources.getDrawable(context, errorId);
        }

        // The array is recycled before the setters below, none of which read it.
        array.recycle();
        this.setGravity(Gravity.CENTER_VERTICAL);
        this.setMinHeight(DimensionsKt.dip(24));
        this.setState(EttaStateCheckView.State.LOADING);
    }

    public final EttaStateCheckView.State getState() {
        return this.state;
    }

    /**
     * Drawable and color are both chosen from the same state. The drawable is placed on the start
     * side at its intrinsic size: left in left-to-right layouts and right in right-to-left ones.
     * The default branches throw NoWhenBranchMatchedException, reachable only if State gains a
     * constant not handled here.
     */
    public final void setState(EttaStateCheckView.State value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.state = value;

        Drawable drawable;
        switch (value) {
            case LOADING:
                drawable = this.loadingDrawable;
                break;
            case COMPLETE:
                drawable = this.completeDrawable;
                break;
            case ERROR:
                drawable = this.errorDrawable;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // Reads back the field just assigned, so it always equals value.
        EttaStateCheckView.State current = this.state;
        int color;
        switch (current) {
            case LOADING:
                color = this.getTextColorLoading();
                break;
            case COMPLETE:
                color = this.getTextColorComplete();
                break;
            case ERROR:
                color = this.getTextColorError();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // Passing null for the other three sides removes any top, end or bottom drawable.
        this.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        this.setTextColor(color);
    }

    public EttaStateCheckView(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The code-only constructor has no attributes, so all three drawables stay null and only
        // the text color changes between states.
        this.initAttributes(context, null, -1);
    }

    /**
     * Rejects a null attrs, so code that has no attributes must use the one-argument constructor.
     */
    public EttaStateCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        this.initAttributes(context, attrs, -1);
    }

    public EttaStateCheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        // The defStyleAttr passed here also supplies default drawables through
        // obtainStyledAttributes.
        this.initAttributes(context, attrs, defStyleAttr);
    }

    public static enum State {
        LOADING,
        COMPLETE,
        ERROR;
    }
}
