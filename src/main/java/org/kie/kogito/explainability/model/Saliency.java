package org.kie.kogito.explainability.model;

import java.util.Map;

/**
 * How much each input feature weighs on one output: the feature's name and its score.
 */
public class Saliency {

    /**
     * The map is kept as given, not copied, so the getter returns the caller's own map.
     */
    private final String outputName;
    private final Map<String, Double> featureScores;

    public Saliency(String outputName, Map<String, Double> featureScores) {
        this.outputName = outputName;
        this.featureScores = featureScores;
    }

    public String getOutputName() {
        return outputName;
    }

    public Map<String, Double> getFeatureScores() {
        return featureScores;
    }
}
