package org.kie.kogito.explainability.model;

import java.util.Map;

/**
 * An execution to explain: its input features and its outputs, each by name and value
 * (numbers, booleans and strings, as JSON gives them).
 */
public class Prediction {

    private final Map<String, Object> inputs;
    private final Map<String, Object> outputs;

    public Prediction(Map<String, Object> inputs, Map<String, Object> outputs) {
        this.inputs = inputs;
        this.outputs = outputs;
    }

    public Map<String, Object> getInputs() {
        return inputs;
    }

    public Map<String, Object> getOutputs() {
        return outputs;
    }
}
