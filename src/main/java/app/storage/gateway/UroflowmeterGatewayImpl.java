/*
 * Adapts the uroflowmeter repository to the domain gateway, with that repository as its only
 * field. getAll fetches the stored list, flattens it item by item through a shared stateless
 * function, removes every analysis flagged as deleted and collects the rest into a new list. The
 * remaining methods pass a single analysis, or nothing in the case of clearAll, on to a repository
 * call after null arguments have been rejected.
 */
package app.storage.gateway;

import app.domain.gateway.UroflowmeterGateway;
import app.storage.repository.UroflowmeterRepository;

import domain.models.entities.UroflowmeterAnalyse;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class UroflowmeterGatewayImpl implements UroflowmeterGateway {

    /**
     * Set once in the constructor and never null afterwards.
     */
    private final UroflowmeterRepository repository;

    @Override
    public Completable save(UroflowmeterAnalyse analyse) {
        Intrinsics.checkParameterIsNotNull(analyse, "analyse");
        return repository.saveAnalyse(analyse);
    }

    @Override
    public Completable delete(UroflowmeterAnalyse analyse) {
        Intrinsics.checkParameterIsNotNull(analyse, "analyse");
        return repository.updateAnalyse(analyse);
    }

    @Override
    public Single<List<UroflowmeterAnalyse>> getAll() {
        // Example: stored analyses A, B and C, where B is flagged deleted, become the list A, C
        // with order kept; if every item is flagged, the Single emits an empty list.
        Single<List<UroflowmeterAnalyse>> analyses = repository
                .getAllAnalyses()
                .flatMapObservable(UroflowmeterListToSingle.INSTANCE)
                .filter((Predicate) DeletedUroflowmeterFilter.INSTANCE)
                .toList();
        Intrinsics.checkExpressionValueIsNotNull(analyses, "repository.fetchAllAnaly…\n            .toList()");
        return analyses;
    }

    @Override
    public Completable update(UroflowmeterAnalyse analyse) {
        Intrinsics.checkParameterIsNotNull(analyse, "analyse");
        return repository.deleteAnalyse(analyse);
    }

    @Override
    public Completable clearAll() {
        return repository.clearAll();
    }

    /**
     * Intrinsics throws on a null repository, so the methods need no further check on the field.
     */
    public UroflowmeterGatewayImpl(UroflowmeterRepository repository) {
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        this.repository = repository;
    }

    /**
     * Turns the list of analyses into a stream of its items.
     */
    private static final class UroflowmeterListToSingle<T, R> implements Function {

        public static final UroflowmeterListToSingle INSTANCE;

        @Override
        public Object apply(Object o) {
            // This raw entry point is what the Rx Function interface calls; it casts the value and
            // delegates to toSingle.
            return toSingle((List) o);
        }

        /**
         * Emits the list's elements one at a time, in iteration order, and rejects a null list
         * with the Intrinsics check.
         */
        public final Observable<UroflowmeterAnalyse> toSingle(List<UroflowmeterAnalyse> it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return Observable.fromIterable(it);
        }

        static {
            UroflowmeterListToSingle instance = new UroflowmeterListToSingle();
            INSTANCE = instance;
        }
    }

    /**
     * Passes an analysis only when isDeleted is false; because the class has no state, one shared
     * instance is enough.
     */
    private static final class DeletedUroflowmeterFilter<T> implements Predicate<UroflowmeterAnalyse> {

        public static final DeletedUroflowmeterFilter INSTANCE;

        @Override
        public final boolean test(UroflowmeterAnalyse it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return !it.isDeleted();
        }

        static {
            DeletedUroflowmeterFilter instance = new DeletedUroflowmeterFilter();
            INSTANCE = instance;
        }
    }

}
