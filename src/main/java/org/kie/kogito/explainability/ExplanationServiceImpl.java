/*
 * Application-scoped implementation that hands each explanation request straight to the injected
 * local explainer and returns that explainer's future as it is. The injected explainer decides the
 * algorithm, and this class keeps no state beyond its reference to it.
 */
package org.kie.kogito.explainability;

import java.util.Map;
import java.util.concurrent.CompletableFuture;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.kie.kogito.explainability.local.LocalExplainer;
import org.kie.kogito.explainability.model.Prediction;
import org.kie.kogito.explainability.model.PredictionProvider;
import org.kie.kogito.explainability.model.Saliency;

@ApplicationScoped
public class ExplanationServiceImpl implements ExplanationService {

    private final LocalExplainer<Map<String, Saliency>> localExplainer;

    @Inject
    public ExplanationServiceImpl(LocalExplainer<Map<String, Saliency>> localExplainer) {
        this.localExplainer = localExplainer;
    }

    @Override
    public CompletableFuture<Map<String, Saliency>> explainAsync(Prediction prediction, PredictionProvider model) {
        return localExplainer.explainAsync(prediction, model);
    }
}
