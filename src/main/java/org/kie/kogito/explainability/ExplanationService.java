/*
 * Declares the asynchronous entry point that explains one prediction of a given model, giving a
 * saliency for each output by name.
 */
package org.kie.kogito.explainability;

import java.util.Map;
import java.util.concurrent.CompletableFuture;

import org.kie.kogito.explainability.model.Prediction;
import org.kie.kogito.explainability.model.PredictionProvider;
import org.kie.kogito.explainability.model.Saliency;

public interface ExplanationService {

    CompletableFuture<Map<String, Saliency>> explainAsync(Prediction prediction, PredictionProvider model);
}
