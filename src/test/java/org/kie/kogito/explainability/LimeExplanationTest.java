/*
 * Runs the LIME explainer through ExplanationServiceImpl against an in-memory model whose outputs
 * depend on known features, so the expected saliencies are fixed. A deciding feature must score
 * above 0.1 and every other feature exactly zero. A constant output must score zero throughout,
 * and no score may be non-finite. A failing model must fail the explanation with its own
 * exception. Each test builds a fresh explainer with its own sample and perturbation counts
 * through explain.
 */
package org.kie.kogito.explainability;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.kie.kogito.explainability.model.Prediction;
import org.kie.kogito.explainability.model.PredictionProvider;
import org.kie.kogito.explainability.model.Saliency;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class LimeExplanationTest {

    // each output but the constant one is decided by one feature; age decides nothing
    private static final PredictionProvider MODEL = inputs -> CompletableFuture.completedFuture(inputs.stream()
            .map(input -> Map.<String, Object> of(
                    "approved", ((Number) input.get("income")).doubleValue() > 3000,
                    "discount", input.get("member"),
                    "greeting", "Hello " + input.get("name"),
                    "constant", 42))
            .collect(Collectors.toList()));

    /**
     * The outputs are what MODEL itself gives for these inputs: income 5000 is over 3000, so
     * approved is true, and member true gives discount true and name Ann gives Hello Ann.
     */
    private static final Prediction PREDICTION = new Prediction(
            new LinkedHashMap<>(Map.of("income", 5000, "member", true, "name", "Ann", "age", 40)),
            new LinkedHashMap<>(Map.of("approved", true, "discount", true, "greeting", "Hello Ann", "constant", 42)));

    private static Map<String, Saliency> explain(int numberOfSamples, int numberOfPerturbations, PredictionProvider model)
            throws Exception {
        // Goes through the producer as the container would, so the counts reach LimeExplainer the
        // same way as in the service.
        ExplanationService service = new ExplanationServiceImpl(
                new LimeExplainerProducer(numberOfSamples, numberOfPerturbations).produce());
        // get blocks until the explanation completes and wraps any failure in ExecutionException,
        // which aFailingModelFailsTheExplanation unwraps.
        return service.explainAsync(PREDICTION, model).get();
    }

    @Test
    void theDecidingFeatureLeadsAndTheOthersScoreZero() throws Exception {
        Map<String, Saliency> saliencies = explain(100, 1, MODEL);
        Map<String, String> decidingFeatures = Map.of("approved", "income", "discount", "member", "greeting", "name");
        // Only an output's deciding feature may score. For example, greeting depends on name
        // alone, so income, member and age must score exactly 0 with zero tolerance.
        decidingFeatures.forEach((output, deciding) -> saliencies.get(output).getFeatureScores().forEach((feature, score) -> {
            if (feature.equals(deciding)) {
                assertTrue(score > 0.1, output + " is decided by " + feature + ", which scores " + score);
            } else {
                assertEquals(0, score, 0, output + " is not decided by " + feature);
            }
        }));
    }

    @Test
    void anOutputThatNeverChangesScoresZeroForEveryFeature() throws Exception {
        // Four zeros, one per input feature. Since all are equal, the comparison does not depend
        // on the map's key order.
        assertEquals(List.of(0.0, 0.0, 0.0, 0.0),
                List.copyOf(explain(100, 1, MODEL).get("constant").getFeatureScores().values()));
    }

    @Test
    void featuresThatAlwaysChangeTogetherGetNoNaN() throws Exception {
        // Few samples with many perturbations each. Any NaN or infinite score for any output fails
        // the test.
        explain(20, 10, MODEL).values().forEach(saliency -> saliency.getFeatureScores().values()
                .forEach(score -> assertTrue(Double.isFinite(score), saliency.getOutputName() + ": " + score)));
    }

    @Test
    void aFailingModelFailsTheExplanation() {
        // The cause must be the model's own exception, with its message unchanged.
        ExecutionException failure = assertThrows(ExecutionException.class,
                () -> explain(10, 1, inputs -> CompletableFuture.failedFuture(new IllegalStateException("model down"))));
        assertEquals("model down", failure.getCause().getMessage());
    }
}
