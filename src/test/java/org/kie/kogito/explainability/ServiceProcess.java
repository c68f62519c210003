/*
 * Starts the jar named by the runner.jar system property in a child JVM from the same Java
 * installation. It runs on a port found free just before, with all its output in
 * target/<name>.log. Tests call awaitReady before using it, read the log through output, and end
 * it with stop. Other tests reuse the shared ObjectMapper to parse answers.
 */
package org.kie.kogito.explainability;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse.BodyHandlers;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The packaged runner jar, run as users run it, on a free HTTP port, with Kafka from stubs/kafka.
 */
public class ServiceProcess {

    public static final ObjectMapper MAPPER = new ObjectMapper();

    public final Process process;
    private final Path log;
    private final int port;

    public ServiceProcess(String name) throws IOException {
        port = freePort();
        log = Path.of("target", name + ".log");
        // Stdout and stderr both go to the one log file, so output() sees every logged line and
        // the log named in a failure holds everything.
        process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-Dquarkus.http.port=" + port, "-jar", System.getProperty("runner.jar"))
                        .redirectErrorStream(true).redirectOutput(log.toFile()).start();
    }

    /**
     * Binding port 0 lets the OS pick a free port. The socket is closed on return so the child can
     * bind it.
     */
    public static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Waits until GET /health/ready answers UP, and gives what it answered. */
    public JsonNode awaitReady() throws Exception {
        HttpClient client = HttpClient.newHttpClient();
        HttpRequest request = HttpRequest.newBuilder(URI.create("http://localhost:" + port + "/health/ready")).build();
        // The 90 s deadline is checked only after an attempt, so a last attempt can run just past
        // it.
        long deadline = System.nanoTime() + Duration.ofSeconds(90).toNanos();
        while (true) {
            try {
                // A 503 answer with status DOWN is not an error for HttpClient, so it just loops.
                // A body that is not JSON makes readTree throw a JsonProcessingException, which is
                // an IOException and is retried like a refused connection.
                JsonNode health = MAPPER.readTree(client.send(request, BodyHandlers.ofString()).body());
                if ("UP".equals(health.path("status").asText())) {
                    return health;
                }
            } catch (IOException notListeningYet) {
                // the service is still starting
            }
            // Fails at once if the child has died, instead of waiting out the deadline.
            assertTrue(process.isAlive() && System.nanoTime() < deadline, "the service did not get ready; see " + log);
            Thread.sleep(500);
        }
    }

    public List<String> output() throws IOException {
        return Files.readAllLines(log);
    }

    public void stop() throws InterruptedException {
        process.destroy();
        // destroy asks the child to end (SIGTERM on Unix). If it is still running after 30 s, it
        // is killed outright.
        if (!process.waitFor(30, TimeUnit.SECONDS)) {
            process.destroyForcibly();
        }
    }
}
