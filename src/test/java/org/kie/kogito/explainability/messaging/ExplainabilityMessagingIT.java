/*
 * Runs the service against Kafka on localhost:9092 and a Node stub of a deciding service, and
 * drives it through its two topics. Requests go to trusty-explainability-request, and results are
 * read from trusty-explainability-result. Setup starts the stub and waits for its first output
 * line, then starts the service and waits until it is ready. Only then does it subscribe a
 * consumer with a fresh group that reads from the earliest offset. Results are kept in RESULTS by
 * executionId across tests. Every request carries random ids, so results from other tests or
 * earlier runs on the same topic never match.
 */
package org.kie.kogito.explainability.messaging;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;
import org.apache.kafka.clients.consumer.ConsumerConfig;
import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.common.serialization.StringDeserializer;
import org.apache.kafka.common.serialization.StringSerializer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.kie.kogito.explainability.ServiceProcess;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.kie.kogito.explainability.ServiceProcess.MAPPER;

class ExplainabilityMessagingIT {

    /**
     * Filled only by awaitResults and shared by all tests, so a result that arrives while another
     * test waits still counts when its own test looks.
     */
    private static final Map<String, JsonNode> RESULTS = new HashMap<>();
    private static Process modelService;
    private static String serviceUrl;
    private static ServiceProcess service;
    private static KafkaProducer<String, String> producer;
    private static KafkaConsumer<String, String> consumer;

    @BeforeAll
    static void start() throws Exception {
        int port = ServiceProcess.freePort();
        modelService = new ProcessBuilder("node", "stubs/model-service.js", String.valueOf(port)).redirectErrorStream(true).start();
        // Blocks until the stub prints its first line, taken as the sign that it is up. The line's
        // content is not checked.
        new BufferedReader(new InputStreamReader(modelService.getInputStream())).readLine();
        serviceUrl = "http://localhost:" + port;
        service = new ServiceProcess("explainability-messaging-it");
        service.awaitReady();
        // A new group id each run, with earliest reset, lets the consumer see every result on the
        // topic, including ones older than this run.
        Map<String, Object> kafka = Map.of(ConsumerConfig.BOOTSTRAP_SERVERS_CONFIG, "localhost:9092",
                ConsumerConfig.GROUP_ID_CONFIG, "messaging-it-" + UUID.randomUUID(),
                ConsumerConfig.AUTO_OFFSET_RESET_CONFIG, "earliest");
        producer = new KafkaProducer<>(Map.of(ConsumerConfig.BOOTSTRAP_SERVERS_CONFIG, "localhost:9092"),
                new StringSerializer(), new StringSerializer());
        consumer = new KafkaConsumer<>(kafka, new StringDeserializer(), new StringDeserializer());
        consumer.subscribe(List.of("trusty-explainability-result"));
    }

    @AfterAll
    static void stop() throws Exception {
        producer.close();
        consumer.close();
        service.stop();
        modelService.destroy();
    }

    @Test
    void eachRequestGetsItsOwnExplanation() throws Exception {
        String first = UUID.randomUUID().toString();
        String second = UUID.randomUUID().toString();
        send(request(first, "\"income\":5000,\"debt\":1000", "\"approved\":true,\"margin\":2000"));
        send(request(second, "\"income\":1000,\"debt\":2000", "\"approved\":false,\"margin\":-5000"));
        awaitResults(first, second);
        for (String executionId : List.of(first, second)) {
            JsonNode saliencies = RESULTS.get(executionId).get("saliencies");
            // One saliency list per output, approved and margin.
            assertEquals(2, saliencies.size());
            for (String output : List.of("approved", "margin")) {
                Map<String, Double> scores = new HashMap<>();
                saliencies.get(output).forEach(feature -> scores.put(feature.get("featureName").asText(), feature.get("score").asDouble()));
                // age must score exactly 0 for both outputs. Whichever of income and debt weighs
                // more must pass 0.1 in absolute value, and the sign is not checked.
                assertEquals(0, scores.get("age"), 0, executionId + " " + output);
                assertTrue(Math.max(Math.abs(scores.get("income")), Math.abs(scores.get("debt"))) > 0.1, executionId + " " + output);
            }
        }
    }

    @Test
    void messagesThatAreNotRequestsOrFailAreAnsweredByNothing() throws Exception {
        String lacking = UUID.randomUUID().toString();
        String failing = UUID.randomUUID().toString();
        String good = UUID.randomUUID().toString();
        // Three messages that must get no result come first: text that is not JSON, one with only
        // an executionId, and one whose income is a string where the others give a number. The
        // test waits for the good result before checking the log for the other three.
        send("not json");
        send("{\"executionId\":\"" + lacking + "\"}");
        send(request(failing, "\"income\":\"lots\",\"debt\":1000", "\"approved\":true,\"margin\":2000"));
        send(request(good, "\"income\":5000,\"debt\":1000", "\"approved\":true,\"margin\":2000"));
        awaitResults(good);
        assertFalse(RESULTS.containsKey(lacking));
        assertFalse(RESULTS.containsKey(failing));
        List<String> output = service.output();
        // Unreadable or incomplete messages must be logged as warnings and the failed explanation
        // as an error, each line carrying the text or id that identifies it.
        assertTrue(output.stream().anyMatch(line -> line.contains(" WARN ") && line.contains("not json")));
        assertTrue(output.stream().anyMatch(line -> line.contains(" WARN ") && line.contains(lacking)));
        assertTrue(output.stream().anyMatch(line -> line.contains(" ERROR ") && line.contains(failing)));
    }

    @Test
    void aDecidingServiceThatNeverAnswersFailsItsExplanationAndNotTheRequestsAfterIt() throws Exception {
        String unanswered = UUID.randomUUID().toString();
        String good = UUID.randomUUID().toString();
        // A bound socket that nothing accepts from: the OS queues connections to it but no HTTP
        // answer ever comes, so that request runs into the 30 s timeout. awaitResults allows 60 s,
        // which leaves room for the timeout before good must arrive.
        try (ServerSocket neverAnswers = new ServerSocket(0)) {
            // Only the service URL is swapped, which works because it appears once in the message.
            send(request(unanswered, "\"income\":5000,\"debt\":1000", "\"approved\":true,\"margin\":2000")
                    .replace(serviceUrl, "http://localhost:" + neverAnswers.getLocalPort()));
            send(request(good, "\"income\":5000,\"debt\":1000", "\"approved\":true,\"margin\":2000"));
            // The socket stays open until good is answered, so the unanswered request cannot end
            // early through a refused connection.
            awaitResults(good);
        }
        assertFalse(RESULTS.containsKey(unanswered));
        assertTrue(service.output().stream().anyMatch(line -> line.contains(" ERROR ") && line.contains(unanswered)));
    }

    /**
     * Every request adds age 40 to the given income and debt and carries the same model identifier
     * and the stub's URL.
     */
    private static String request(String executionId, String incomeAndDebt, String outputs) {
        return "{\"executionId\":\"" + executionId + "\",\"serviceUrl\":\"" + serviceUrl + "\","
                + "\"modelIdentifier\":{\"resourceType\":\"dmn\",\"resourceId\":\"loans:approval\"},"
                + "\"inputs\":{" + incomeAndDebt + ",\"age\":40},\"outputs\":{" + outputs + "}}";
    }

    private static void send(String message) throws Exception {
        // get waits for Kafka to acknowledge, so each message is written before the next one is
        // sent.
        producer.send(new ProducerRecord<>("trusty-explainability-request", message)).get();
    }

    private static void awaitResults(String... executionIds) throws Exception {
        long deadline = System.nanoTime() + Duration.ofSeconds(60).toNanos();
        // Polls in 500 ms rounds until every wanted id is in RESULTS or 60 s pass. Results for
        // other ids are stored too.
        while (!RESULTS.keySet().containsAll(List.of(executionIds)) && System.nanoTime() < deadline) {
            for (ConsumerRecord<String, String> record : consumer.poll(Duration.ofMillis(500))) {
                JsonNode result = MAPPER.readTree(record.value());
                RESULTS.put(result.get("executionId").asText(), result);
            }
        }
        // The failure names all the awaited ids, not which one is missing.
        assertTrue(RESULTS.keySet().containsAll(List.of(executionIds)), "no result for one of " + List.of(executionIds));
    }
}
