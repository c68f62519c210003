/*
 * Builds the model client for a service address and a model identifier map.
 */
package org.kie.kogito.explainability;

import java.util.Map;

import org.kie.kogito.explainability.model.PredictionProvider;

public interface PredictionProviderFactory {

    PredictionProvider createPredictionProvider(String serviceUrl, Map<String, Object> modelIdentifier);
}
