package org.kie.kogito.explainability.local;

import java.util.concurrent.CompletableFuture;

import org.kie.kogito.explainability.model.Prediction;
import org.kie.kogito.explainability.model.PredictionProvider;

/**
 * Explains one prediction of a model.
 *
 * @param <T> the explanation
 */
public interface LocalExplainer<T> {

    CompletableFuture<T> explainAsync(Prediction prediction, PredictionProvider model);
}
