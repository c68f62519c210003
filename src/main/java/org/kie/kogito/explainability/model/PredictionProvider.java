package org.kie.kogito.explainability.model;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

/**
 * The model that is explained: gives the outputs of each of the inputs, in the same order.
 */
public interface PredictionProvider {

    CompletableFuture<List<Map<String, Object>>> predict(List<Map<String, Object>> inputs);
}
