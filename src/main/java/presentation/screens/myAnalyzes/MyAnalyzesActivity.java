/*
 * Shows the stored urine and uroflowmeter analyses in one list, newest first, and lets the user
 * open, swipe-delete and undo-restore them. onCreate observes the ViewModel's analyses and
 * delete-result LiveData, then wires MyAnalyzesView's callbacks, stores the view in viewHolder and
 * asks the ViewModel to load. A loaded pair of lists becomes AnalyseAction items sorted by
 * AnalyseDateComparator. Taps pass through a throttled PublishSubject to the result screens, while
 * a swipe updates the view first and the ViewModel after. The click subscription lives in a
 * CompositeDisposable that onDestroy disposes.
 */
package presentation.screens.myAnalyzes;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;

import app.result.Empty;
import app.result.Failure;
import app.result.Result;
import app.result.Success;

import domain.models.entities.UrineAnalyze;
import domain.models.entities.UroflowmeterAnalyse;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.PropertyReference1Impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import presentation.screens.urineAnalyzerResult.UrineAnalyzerResultActivity;
import presentation.screens.uroflowmeterResult.UroflowmeterResultActivity;
import app.ids.ViewIds;
import utils.ToastHelper;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.subjects.PublishSubject;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.parameter.ParameterListKt;

public final class MyAnalyzesActivity extends AppCompatActivity {
    /**
     * Holds the KProperty for viewModel at index 0, which getViewModel reads alongside the Lazy.
     */
    static final KProperty[] $$delegatedProperties;
    /**
     * An id-to-View cache, created on first use by _$_findCachedViewById.
     */
    private HashMap _$_findViewCache;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * A Lazy that obtains MyAnalyzesViewModel from Koin on its first getValue.
     */
    private final Lazy viewModel$delegate;
    /**
     * Set at the end of onCreate; the observers and the delete and restore handlers read it when
     * they fire.
     */
    private MyAnalyzesView viewHolder;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MyAnalyzesActivity.class), "viewModel",
                "getViewModel()Lpresentation/screens/myAnalyzes/MyAnalyzesViewModel;");
        Reflection.property1(property);
        properties[0] = property;
        $$delegatedProperties = properties;
    }

    /**
     * Every call reads the same Lazy, so the first call obtains the ViewModel and later calls get
     * that same instance.
     */
    private final MyAnalyzesViewModel getViewModel() {
        Lazy delegate = this.viewModel$delegate;
        KProperty delegatedProperty = $$delegatedProperties[0];
        return (MyAnalyzesViewModel) delegate.getValue();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(ru.etta.R.layout.activity_my_analyzes);
        // The observers are registered before viewHolder is set, but LiveData delivers values only
        // once the activity is at least STARTED, which is after onCreate has assigned viewHolder.
        observeViewModel(getViewModel());
        // List taps are pushed into this subject instead of being handled directly, so the
        // throttle below sees them all in one stream.
        final PublishSubject clicksSubject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(clicksSubject, "PublishSubject.create<MyAnalyzesClick>()");
        // Repeated clicks within half a second are ignored
        Disposable disposable = clicksSubject.throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<MyAnalyzesClick>() {
            @Override
            public final void accept(MyAnalyzesClick click) {
                // Each click first updates the analysis through the ViewModel, then opens its
                // result screen; the urine screen gets the whole analysis, the uroflowmeter screen
                // only its id.
                if (click instanceof MyAnalyzesClick.UrineAnalyseClick) {
                    UrineAnalyze analyze = ((MyAnalyzesClick.UrineAnalyseClick) click).getAnalyse();
                    getViewModel().updateUrineAnalyze(analyze);
                    UrineAnalyzerResultActivity.Companion.start(MyAnalyzesActivity.this, analyze);
                } else if (click instanceof MyAnalyzesClick.UroflowmeterAnalyseClick) {
                    UroflowmeterAnalyse analyse = ((MyAnalyzesClick.UroflowmeterAnalyseClick) click).getAnalyse();
                    getViewModel().updateUroflowmeterAnalyse(analyse);
                    UroflowmeterResultActivity.Companion.start(MyAnalyzesActivity.this, analyse.getId());
                }
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(disposable, "clicksSubject.throttleFi\u2026          }\n            }");
        DisposableKt.addTo(disposable, this.disposables);
        // mainContent is looked up through the view cache, and MyAnalyzesView wraps it.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) _$_findCachedViewById(ViewIds.mainContent);
        Intrinsics.checkExpressionValueIsNotNull(coordinatorLayout, "mainContent");
        MyAnalyzesView myAnalyzesView = new MyAnalyzesView(coordinatorLayout);
        // Wires the view's callbacks: back finishes the activity, item clicks feed clicksSubject,
        // a swipe deletes and undo restores.
        final class ViewConfiguration extends Lambda implements Function1 {
            public final void apply(MyAnalyzesView analyzesView) {
                Intrinsics.checkParameterIsNotNull(analyzesView, "receiver$0");
                final class BackClick extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        onBackClick();
                        return Unit.INSTANCE;
                    }

                    public final void onBackClick() {
                        MyAnalyzesActivity.this.finish();
                    }

                    BackClick() {
                        // The number passed to Lambda's constructor is the arity of invoke: 0
                        // here, 1 for the click handlers, 2 for delete and restore.
                        super(0);
                    }
                }
                analyzesView.setNavigationClickListener(new BackClick());
                final class UrineAnalyzeClickHandler extends Lambda implements Function1 {
                    public final void onUrineAnalyzeClick(UrineAnalyze urineAnalyze) {
                        Intrinsics.checkParameterIsNotNull(urineAnalyze, "urineAnalyze");
                        clicksSubject.onNext(new MyAnalyzesClick.UrineAnalyseClick(urineAnalyze));
                    }

                    @Override
                    public Object invoke(Object obj) {
                        onUrineAnalyzeClick((UrineAnalyze) obj);
                        return Unit.INSTANCE;
                    }

                    UrineAnalyzeClickHandler() {
                        super(1);
                    }
                }
                analyzesView.setUrineClickListener(new UrineAnalyzeClickHandler());
                final class UroflowmeterAnalyseClickHandler extends Lambda implements Function1 {
                    public final void onUroflowmeterAnalyseClick(UroflowmeterAnalyse uroflowmeterAnalyse) {
                        Intrinsics.checkParameterIsNotNull(uroflowmeterAnalyse, "uroflowmeterAnalyse");
                        clicksSubject.onNext(new MyAnalyzesClick.UroflowmeterAnalyseClick(uroflowmeterAnalyse));
                    }

                    @Override
                    public Object invoke(Object obj) {
                        onUroflowmeterAnalyseClick((UroflowmeterAnalyse) obj);
                        return Unit.INSTANCE;
                    }

                    UroflowmeterAnalyseClickHandler() {
                        super(1);
                    }
                }
                analyzesView.setUroflowmeterClickListener(new UroflowmeterAnalyseClickHandler());
                final class DeleteHandler extends Lambda<Unit> implements Function2<AnalyseAction, Integer, Unit> {
                    @Override
                    public Unit invoke(AnalyseAction analyse, Integer position) {
                        onDelete(analyse, position);
                        return Unit.INSTANCE;
                    }

                    /**
                     * Removes the row first, then offers undo with the same analysis and position,
                     * then deletes through the ViewModel; RestoreHandler reverses the first and
                     * last steps.
                     */
                    public final void onDelete(AnalyseAction analyse, int position) {
                        Intrinsics.checkParameterIsNotNull(analyse, "analyse");
                        MyAnalyzesView view = viewHolder;
                        view.removeAnalyze(position);
                        view.showDeletedSnackbar(analyse, position);
                        getViewModel().deleteAnalyse(analyse);
                    }

                    DeleteHandler() {
                        super(2);
                    }
                }
                analyzesView.setSwipeRemoveListener(new DeleteHandler());
                final class RestoreHandler extends Lambda<Unit> implements Function2<AnalyseAction, Integer, Unit> {
                    @Override
                    public Unit invoke(AnalyseAction analyse, Integer position) {
                        onRestore(analyse, position);
                        return Unit.INSTANCE;
                    }

                    /**
                     * Saves the analysis back through the ViewModel, then reinserts it at the
                     * position it was swiped from.
                     */
                    public final void onRestore(AnalyseAction analyze, int position) {
                        Intrinsics.checkParameterIsNotNull(analyze, "analyze");
                        getViewModel().saveAnalyse(analyze);
                        viewHolder.addAnalyze(analyze, position);
                    }

                    RestoreHandler() {
                        super(2);
                    }
                }
                analyzesView.setUndoListener(new RestoreHandler());
            }

            @Override
            public Object invoke(Object obj) {
                apply((MyAnalyzesView) obj);
                return Unit.INSTANCE;
            }

            ViewConfiguration() {
                super(1);
            }
        }
        // The listeners are attached before the view is stored in viewHolder and before
        // loadAnalyzes asks for data.
        myAnalyzesView.configure(new ViewConfiguration());
        this.viewHolder = myAnalyzesView;
        getViewModel().loadAnalyzes();
    }

    @Override
    protected void onDestroy() {
        // Stops the click subscription; LiveData drops the observers by itself when this lifecycle
        // owner is destroyed.
        this.disposables.dispose();
        super.onDestroy();
    }

    /**
     * Both observers are tied to this activity's lifecycle and run on the main thread.
     */
    private final void observeViewModel(MyAnalyzesViewModel myAnalyzesViewModel) {
        myAnalyzesViewModel.getAnalyzes().observe(this, new Observer() {
            @Override
            public void onChanged(Object obj) {
                onChanged((Result) obj);
            }

            public final void onChanged(Result<? extends Pair<? extends List<UrineAnalyze>, ? extends List<UroflowmeterAnalyse>>> result) {
                // Empty shows the progress bar, Failure shows a toast, and Success fills or
                // empties the list.
                if (result instanceof Empty) {
                    viewHolder.showProgressBar();
                } else if (result instanceof Failure) {
                    ToastHelper.showToast(MyAnalyzesActivity.this, ru.etta.R.string.load_analyzes_error);
                } else if (result instanceof Success) {
                    Success success = (Success) result;
                    List urineAnalyzes = (List) ((Pair) success.getValue()).getFirst();
                    List uroflowmeterAnalyzes = (List) ((Pair) success.getValue()).getSecond();
                    // With no analyses of either kind, only the placeholder text is shown.
                    if (urineAnalyzes.isEmpty() && uroflowmeterAnalyzes.isEmpty()) {
                        viewHolder.showNoAnalyzesText();
                    } else {
                        List analyzes = new ArrayList<>();
                        // collectionSizeOrDefault returns the list's size for a Collection, so the
                        // ArrayList is sized exactly; 10 is used only for other Iterables.
                        Collection urineActions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(urineAnalyzes, 10));
                        for (UrineAnalyze analyze : (List<UrineAnalyze>) urineAnalyzes) {
                            urineActions.add(new AnalyseAction.UrineAnalyzeAction(analyze));
                        }
                        // Urine analyses are added before uroflowmeter ones; the sort interleaves
                        // them by date, and because the sort is stable, equal dates keep urine
                        // first.
                        analyzes.addAll(urineActions);
                        Collection uroflowmeterActions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(uroflowmeterAnalyzes, 10));
                        for (UroflowmeterAnalyse analyse : (List<UroflowmeterAnalyse>) uroflowmeterAnalyzes) {
                            uroflowmeterActions.add(new AnalyseAction.UroflowmeterAnalyzeAction(analyse));
                        }
                        analyzes.addAll(uroflowmeterActions);
                        // A single item needs no sort; two or more are ordered newest first.
                        if (analyzes.size() > 1) {
                            CollectionsKt.sortWith(analyzes, new AnalyseDateComparator());
                        }
                        viewHolder.setAnalyzes(analyzes);
                        viewHolder.hideNoAnalyzesText();
                    }
                    // Runs in both the empty case and the filled case.
                    viewHolder.hideProgressBar();
                }
            }
        });
        myAnalyzesViewModel.getDeleteState().observe(this, new Observer() {
            @Override
            public void onChanged(Object obj) {
                onChanged((Result) obj);
            }

            public final void onChanged(Result<Unit> result) {
                // Empty and Success need no action; only a Failure shows the delete-error toast.
                if (!(result instanceof Empty) && !(result instanceof Success) && result instanceof Failure) {
                    ToastHelper.showToast(MyAnalyzesActivity.this, ru.etta.R.string.delete_error);
                }
            }
        });
    }

    /**
     * Click events sent through clicksSubject, each wrapping the analysis that was tapped.
     */
    private abstract static class MyAnalyzesClick {

        public static final class UrineAnalyseClick extends MyAnalyzesClick {
            private final UrineAnalyze analyse;

            /**
             * Two clicks are equal when they wrap equal analyses, and hashCode follows the wrapped
             * analysis so the two methods agree.
             */
            public boolean equals(Object obj) {
                if (this != obj) {
                    return (obj instanceof UrineAnalyseClick) && Intrinsics.areEqual(this.analyse, ((UrineAnalyseClick) obj).analyse);
                }
                return true;
            }

            public int hashCode() {
                UrineAnalyze urineAnalyze = this.analyse;
                if (urineAnalyze != null) {
                    return urineAnalyze.hashCode();
                }
                return 0;
            }

            public String toString() {
                return "UrineAnalyseClick(analyse=" + this.analyse + ")";
            }

            public UrineAnalyseClick(UrineAnalyze urineAnalyze) {
                Intrinsics.checkParameterIsNotNull(urineAnalyze, "analyse");
                this.analyse = urineAnalyze;
            }

            public final UrineAnalyze getAnalyse() {
                return this.analyse;
            }
        }

        public static final class UroflowmeterAnalyseClick extends MyAnalyzesClick {
            private final UroflowmeterAnalyse analyse;

            /**
             * Equality and hashing follow the wrapped uroflowmeter analysis, as in
             * UrineAnalyseClick.
             */
            public boolean equals(Object obj) {
                if (this != obj) {
                    return (obj instanceof UroflowmeterAnalyseClick) && Intrinsics.areEqual(this.analyse, ((UroflowmeterAnalyseClick) obj).analyse);
                }
                return true;
            }

            public int hashCode() {
                UroflowmeterAnalyse uroflowmeterAnalyse = this.analyse;
                if (uroflowmeterAnalyse != null) {
                    return uroflowmeterAnalyse.hashCode();
                }
                return 0;
            }

            public String toString() {
                return "UroflowmeterAnalyseClick(analyse=" + this.analyse + ")";
            }

            public UroflowmeterAnalyseClick(UroflowmeterAnalyse uroflowmeterAnalyse) {
                Intrinsics.checkParameterIsNotNull(uroflowmeterAnalyse, "analyse");
                this.analyse = uroflowmeterAnalyse;
            }

            public final UroflowmeterAnalyse getAnalyse() {
                return this.analyse;
            }
        }

        private MyAnalyzesClick() {
        }
    }

    /**
     * On a miss it calls findViewById and caches the result. A null result is cached too, but get
     * then returns null, so the next call searches again.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public MyAnalyzesActivity() {
        // viewModelByClass only sets up the Lazy; the ViewModel itself is obtained on the first
        // getViewModel call in onCreate.
        this.viewModel$delegate = LifecycleOwnerExtKt.viewModelByClass(this, Reflection.getOrCreateKotlinClass(MyAnalyzesViewModel.class), null, null, null, ParameterListKt.emptyParameterDefinition());
    }
}
