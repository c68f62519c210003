/*
 * Turns a remote deciding service into a PredictionProvider. Each input becomes its own JSON POST,
 * and the whole batch fails if any answer is not 200 or is late. Otherwise the batch completes
 * with the outputs in input order. One Vert.x web client, built from the injected Vertx, is shared
 * by every provider this factory makes. The ThreadContext and ManagedExecutor let the returned
 * stage complete on a managed thread that carries the caller's context.
 */
package org.kie.kogito.explainability;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import io.smallrye.mutiny.Uni;
import io.vertx.core.json.JsonObject;
import io.vertx.mutiny.core.Vertx;
import io.vertx.mutiny.core.buffer.Buffer;
import io.vertx.mutiny.ext.web.client.HttpResponse;
import io.vertx.mutiny.ext.web.client.WebClient;
import org.eclipse.microprofile.context.ManagedExecutor;
import org.eclipse.microprofile.context.ThreadContext;
import org.kie.kogito.explainability.model.PredictionProvider;

@ApplicationScoped
public class PredictionProviderFactoryImpl implements PredictionProviderFactory {

    // well within the 60 s that the Kafka connector lets a request go unacknowledged before it stops consuming
    private static final long TIMEOUT_MILLIS = 30_000;

    private final ThreadContext threadContext;
    private final ManagedExecutor managedExecutor;
    private final WebClient webClient;

    @Inject
    public PredictionProviderFactoryImpl(Vertx vertx, ThreadContext threadContext, ManagedExecutor managedExecutor) {
        this.threadContext = threadContext;
        this.managedExecutor = managedExecutor;
        this.webClient = WebClient.create(vertx);
    }

    /**
     * The deciding service at serviceUrl: each input is sent as POST serviceUrl/predict, and the
     * outputs of its 200 answer are taken, in the order of the inputs. No answer within 30 s fails them.
     */
    @Override
    public PredictionProvider createPredictionProvider(String serviceUrl, Map<String, Object> modelIdentifier) {
        return inputs -> {
            // Builds one lazy Uni per input, and no request is sent until the combination below is
            // subscribed. Then all of them go out at once.
            List<Uni<Map<String, Object>>> outputs = inputs.stream()
                    .map(input -> webClient.postAbs(serviceUrl + "/predict").timeout(TIMEOUT_MILLIS)
                            .sendJsonObject(new JsonObject().put("modelIdentifier", modelIdentifier).put("inputs", input))
                            .map(response -> outputsOf(serviceUrl, response)))
                    .collect(Collectors.toList());
            // The combination fails on the first Uni that fails, whether from a transport error,
            // the timeout or a non-200 status from outputsOf, so one bad input fails the whole
            // batch. emitOn moves completion off the event loop onto the managed executor.
            return threadContext.withContextCapture(Uni.combine().all().unis(outputs)
                    .combinedWith(PredictionProviderFactoryImpl::asOutputs)
                    .emitOn(managedExecutor)
                    .subscribeAsCompletionStage());
        };
    }

    /**
     * Any status but 200 fails that input, with the URL, status and body in the message. A 200
     * body must be a JSON object, and its outputs field gives the output map.
     */
    private static Map<String, Object> outputsOf(String serviceUrl, HttpResponse<Buffer> response) {
        if (response.statusCode() != 200) {
            throw new IllegalStateException(serviceUrl + "/predict answered " + response.statusCode() + ": " + response.bodyAsString());
        }
        return response.bodyAsJsonObject().getJsonObject("outputs").getMap();
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> asOutputs(List<?> outputs) {
        return (List<Map<String, Object>>) outputs;
    }
}
