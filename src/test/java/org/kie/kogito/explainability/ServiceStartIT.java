/*
 * Starts the packaged service and checks that its readiness answer reports the reactive messaging
 * check UP, with both Kafka channels OK. It then sends SIGTERM and requires the process to exit
 * within 30 s. Afterwards the whole log must hold no line containing ERROR.
 */
package org.kie.kogito.explainability;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ServiceStartIT {

    @Test
    void getsReadyOnBothChannelsAndEndsCleanlyOnSigterm() throws Exception {
        ServiceProcess service = new ServiceProcess("service-start-it");
        try {
            JsonNode messaging = null;
            for (JsonNode check : service.awaitReady().get("checks")) {
                if (check.get("name").asText().equals("SmallRye Reactive Messaging - readiness check")) {
                    messaging = check;
                }
            }
            // messaging stays null if no check has that name, and the test then fails here with a
            // NullPointerException.
            assertEquals("UP", messaging.get("status").asText());
            assertEquals("[OK]", messaging.at("/data/trusty-explainability-request").asText());
            assertEquals("[OK]", messaging.at("/data/trusty-explainability-result").asText());

            service.process.destroy();
            assertTrue(service.process.waitFor(30, TimeUnit.SECONDS), "SIGTERM did not end the service");
        } finally {
            // Has no effect on a process that has already exited. It kills the child if an earlier
            // assertion failed.
            service.process.destroyForcibly();
        }
        // Read only after the process has ended, so the log is complete.
        List<String> errors = service.output().stream().filter(line -> line.contains(" ERROR ")).collect(Collectors.toList());
        assertEquals(List.of(), errors);
    }
}
