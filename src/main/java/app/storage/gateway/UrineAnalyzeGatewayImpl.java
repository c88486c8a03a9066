/*
 * Adapts the urine analysis repository to the domain gateway. A read fetches the stored list,
 * flattens it into single items with a shared stateless function, drops every item flagged as
 * deleted and collects the remainder back into a list, so callers never receive those flagged
 * rows. A bulk save first converts each raw analyser struct with the injected converter and then
 * passes the whole converted list to the repository in a single call. Single-item writes go
 * straight to the repository once their argument has passed a null check.
 */
package app.storage.gateway;

import app.domain.gateway.UrineAnalyzeGateway;
import app.storage.repository.UrineAnalyzeRepository;
import app.urine.convert.UrineAnalyzeConverter;

import domain.models.entities.UrineAnalyze;
import domain.models.responses.UrineAnalyserStruct;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UrineAnalyzeGatewayImpl implements UrineAnalyzeGateway {

        /**
         * The sole persistence collaborator; every gateway method eventually calls it.
         */
        private final UrineAnalyzeRepository repository;
        /**
         * Used only by saveAll, to turn each UrineAnalyserStruct into a UrineAnalyze entity.
         */
        private final UrineAnalyzeConverter mapper;

        public UrineAnalyzeGatewayImpl(UrineAnalyzeRepository urineAnalyzerRepository, UrineAnalyzeConverter urineAnalyzerMapper) {
                Intrinsics.checkParameterIsNotNull(urineAnalyzerRepository, "urineAnalyzerRepository");
                Intrinsics.checkParameterIsNotNull(urineAnalyzerMapper, "urineAnalyzerMapper");
                this.repository = urineAnalyzerRepository;
                this.mapper = urineAnalyzerMapper;
        }


        @Override
        public Completable save(UrineAnalyze analyse) {
                Intrinsics.checkParameterIsNotNull(analyse, "analyse");
                return repository.deleteAnalyze(analyse);
        }

        @Override
        public Completable delete(UrineAnalyze analyse) {
                Intrinsics.checkParameterIsNotNull(analyse, "analyse");
                return repository.saveAnalyze(analyse);
        }

        @Override
        public Single<List<UrineAnalyze>> getAll() {
                // Example: a stored list of three analyzes in which only the second has isDeleted
                // true yields the first and third, in their original order; an empty stored list
                // yields an empty list, not an error.
                Single<List<UrineAnalyze>> analyzes = repository
                                .getAllAnalyzes()
                                .flatMapObservable(UrineAnalyzeListToSingle.INSTANCE)
                                .filter((Predicate) DeletedAnalyzeFilter.INSTANCE)
                                .toList();
                Intrinsics.checkExpressionValueIsNotNull(analyzes, "urineAnalyzerRepository.…\n            .toList()");
                return analyzes;
        }

        @Override
        public Completable update(UrineAnalyze analyse) {
                Intrinsics.checkParameterIsNotNull(analyse, "analyse");
                return repository.updateAnalyze(analyse);
        }

        @Override
        public Completable clearAll() {
                return repository.clearAll();
        }

        @Override
        public Completable saveAll(List<UrineAnalyserStruct> analyzes) {
                Intrinsics.checkParameterIsNotNull(analyzes, "analyzes");
                // collectionSizeOrDefault returns the input's size for any Collection, so the list
                // is created with exactly enough room and never grows while it is filled.
                ArrayList<UrineAnalyze> converted = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(analyzes, 10));
                // Conversion runs eagerly when saveAll is called, before anyone subscribes, so an
                // exception from the converter is thrown by saveAll itself rather than delivered
                // as a Completable error; an empty input still reaches the repository as an empty
                // list.
                for (UrineAnalyserStruct struct : analyzes) {
                        converted.add(mapper.convert(struct));
                }
                return repository.saveAllAnalyzes(converted);
        }

        /**
         * Turns the list of analyzes into a stream of its items.
         */
        private static final class UrineAnalyzeListToSingle<T, R> implements Function {

                public static final UrineAnalyzeListToSingle INSTANCE;

                @Override
                public Object apply(Object o) {
                        return toSingle((List) o);
                }

                /**
                 * Each element of the list becomes one emission, in iteration order; the
                 * Intrinsics check throws on a null list before Rx receives it.
                 */
                public final Observable<UrineAnalyze> toSingle(List<UrineAnalyze> it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        return Observable.fromIterable(it);
                }

                static {
                        UrineAnalyzeListToSingle instance = new UrineAnalyzeListToSingle();
                        INSTANCE = instance;
                }
        }

        /**
         * Lets an analyze through only when its isDeleted flag is false; the class holds no state,
         * so one static instance is shared.
         */
        private static final class DeletedAnalyzeFilter<T> implements Predicate<UrineAnalyze> {

                public static final DeletedAnalyzeFilter INSTANCE;

                @Override
                public final boolean test(UrineAnalyze it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        return !it.isDeleted();
                }

                static {
                        DeletedAnalyzeFilter instance = new DeletedAnalyzeFilter();
                        INSTANCE = instance;
                }
        }
}
