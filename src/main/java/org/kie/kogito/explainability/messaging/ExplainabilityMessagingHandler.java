/*
 * Consumes explainability requests as JSON strings, explains each named execution and publishes
 * the saliencies as JSON on an outgoing channel. handleMessage validates and parses a request and
 * builds the Prediction and a model client from the factory. When the explanation completes, it
 * pushes the result into the shared results processor, which explainabilityResults hands to the
 * outgoing channel. Every incoming message is acknowledged, whether it is malformed, explained or
 * failed; only a successful explanation emits a result.
 */
package org.kie.kogito.explainability.messaging;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletionStage;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import io.smallrye.mutiny.operators.multi.processors.UnicastProcessor;
import org.eclipse.microprofile.reactive.messaging.Incoming;
import org.eclipse.microprofile.reactive.messaging.Message;
import org.eclipse.microprofile.reactive.messaging.Outgoing;
import org.jboss.logging.Logger;
import org.kie.kogito.explainability.ExplanationService;
import org.kie.kogito.explainability.PredictionProviderFactory;
import org.kie.kogito.explainability.model.Prediction;
import org.kie.kogito.explainability.model.PredictionProvider;
import org.kie.kogito.explainability.model.Saliency;
import org.reactivestreams.Publisher;

/**
 * Explains the executions that explainability requests name, and publishes their saliencies.
 */
@ApplicationScoped
public class ExplainabilityMessagingHandler {

    private static final Logger LOGGER = Logger.getLogger(ExplainabilityMessagingHandler.class);
    /**
     * hasNonNull treats a JSON null the same as a missing field.
     */
    private static final List<String> REQUIRED = List.of("executionId", "serviceUrl", "modelIdentifier", "inputs", "outputs");
    private static final TypeReference<Map<String, Object>> MAP = new TypeReference<>() {
    };

    private final ObjectMapper objectMapper;
    private final ExplanationService explanationService;
    private final PredictionProviderFactory predictionProviderFactory;
    /**
     * Single buffer shared between handleMessage, which emits into it, and the outgoing channel,
     * which subscribes to it; a unicast processor accepts only one subscriber.
     */
    private final UnicastProcessor<String> results = UnicastProcessor.create();

    @Inject
    public ExplainabilityMessagingHandler(ObjectMapper objectMapper, ExplanationService explanationService,
            PredictionProviderFactory predictionProviderFactory) {
        this.objectMapper = objectMapper;
        this.explanationService = explanationService;
        this.predictionProviderFactory = predictionProviderFactory;
    }

    @Incoming("trusty-explainability-request")
    public CompletionStage<Void> handleMessage(Message<String> message) {
        String executionId;
        Prediction prediction;
        PredictionProvider provider;
        try {
            JsonNode request = objectMapper.readTree(message.getPayload());
            if (!REQUIRED.stream().allMatch(request::hasNonNull)) {
                throw new IllegalArgumentException("it lacks one of " + REQUIRED);
            }
            // asText also stringifies a non-text id, so 42 becomes "42".
            executionId = request.get("executionId").asText();
            // convertValue throws IllegalArgumentException when inputs, outputs or modelIdentifier
            // is not a JSON object, and the catch below treats that as a malformed request, as it
            // does any IllegalArgumentException from the factory.
            prediction = new Prediction(objectMapper.convertValue(request.get("inputs"), MAP),
                    objectMapper.convertValue(request.get("outputs"), MAP));
            provider = predictionProviderFactory.createPredictionProvider(request.get("serviceUrl").asText(),
                    objectMapper.convertValue(request.get("modelIdentifier"), MAP));
        } catch (JsonProcessingException | IllegalArgumentException e) {
            LOGGER.warnf("Ignoring a message that is not an explainability request: %s (%s)", message.getPayload(), e.getMessage());
            // Malformed messages are acknowledged rather than failed, so they are dropped after
            // the warning.
            return message.ack();
        }
        // Acknowledgement waits for the explanation. Any failure in it, including one while
        // building or emitting the result, is logged by exceptionally and turned into a normal
        // completion, so the message is still acknowledged and no result is emitted.
        return explanationService.explainAsync(prediction, provider)
                .thenAccept(saliencies -> results.onNext(toResult(executionId, saliencies)))
                .exceptionally(e -> {
                    LOGGER.errorf(e, "The explanation of execution %s failed", executionId);
                    return null;
                })
                .thenCompose(nothing -> message.ack());
    }

    @Outgoing("trusty-explainability-result")
    public Publisher<String> explainabilityResults() {
        return results;
    }

    private String toResult(String executionId, Map<String, Saliency> saliencies) {
        // Result shape: {"executionId": id, "saliencies": {output: [{"featureName": name, "score":
        // score}, ...]}}, following the maps' iteration order.
        ObjectNode result = objectMapper.createObjectNode().put("executionId", executionId);
        ObjectNode outputs = result.putObject("saliencies");
        saliencies.forEach((output, saliency) -> {
            ArrayNode features = outputs.putArray(output);
            saliency.getFeatureScores().forEach((name, score) -> features.addObject().put("featureName", name).put("score", score));
        });
        return result.toString();
    }
}
