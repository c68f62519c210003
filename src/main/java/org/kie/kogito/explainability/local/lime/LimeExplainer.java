/*
 * Explains a prediction by perturbing copies of its inputs, sending them to the model in one batch
 * and fitting, per output, a weighted linear model of which changed features make that output
 * differ. explainAsync records in a 0/1 sample-by-feature matrix which features each sample
 * changed, with columns in the inputs' key order. saliencies turns the model's answers into 0/1
 * targets and solves the fit with weightedLeastSquares. Sample s is matched to the s-th returned
 * output, so the model must keep the order.
 */
package org.kie.kogito.explainability.local.lime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.kie.kogito.explainability.local.LocalExplainer;
import org.kie.kogito.explainability.model.Prediction;
import org.kie.kogito.explainability.model.PredictionProvider;
import org.kie.kogito.explainability.model.Saliency;

/**
 * LIME: asks the model for the outputs of samples in which a few of the prediction's input
 * features are changed, then fits, for each output, how much "this feature was changed" weighs
 * on "this output differs from its original value".
 */
public class LimeExplainer implements LocalExplainer<Map<String, Saliency>> {

    // numbers closer than this, relative to the original's size (at least 1), are taken as equal
    private static final double TOLERANCE = 1e-6;
    /**
     * With half the features changed the squared distance is 0.5, giving weight exp(-0.5/0.5625) ≈
     * 0.41.
     */
    private static final double KERNEL_WIDTH = 0.75;
    // keeps the normal equations solvable when features always change together
    private static final double RIDGE = 1e-9;

    private final int numberOfSamples;
    /**
     * Distinct features changed per sample, capped at the feature count.
     */
    private final int numberOfPerturbations;

    public LimeExplainer(int numberOfSamples, int numberOfPerturbations) {
        this.numberOfSamples = numberOfSamples;
        this.numberOfPerturbations = numberOfPerturbations;
    }

    @Override
    public CompletableFuture<Map<String, Saliency>> explainAsync(Prediction prediction, PredictionProvider model) {
        List<String> features = new ArrayList<>(prediction.getInputs().keySet());
        Random random = ThreadLocalRandom.current();
        // changed[s][j] is 1 when sample s perturbed feature j; these rows are the design matrix
        // of the fit.
        double[][] changed = new double[numberOfSamples][features.size()];
        List<Map<String, Object>> samples = new ArrayList<>();
        for (int s = 0; s < numberOfSamples; s++) {
            List<Integer> order = IntStream.range(0, features.size()).boxed().collect(Collectors.toList());
            // Taking a prefix of a shuffled index list picks distinct features, so no feature is
            // perturbed twice in a sample.
            Collections.shuffle(order, random);
            Map<String, Object> sample = new LinkedHashMap<>(prediction.getInputs());
            for (int j : order.subList(0, Math.min(numberOfPerturbations, features.size()))) {
                sample.put(features.get(j), perturb(sample.get(features.get(j)), random));
                changed[s][j] = 1;
            }
            samples.add(sample);
        }
        // A failed predict fails the returned future, and the fit is skipped.
        return CompletableFuture.completedFuture(samples)
                .thenCompose(model::predict)
                .thenApply(outputs -> saliencies(prediction, features, changed, outputs));
    }

    private static Object perturb(Object value, Random random) {
        if (value instanceof Number) {
            double number = ((Number) value).doubleValue();
            // The shift is 0.5 to 1.5 times the value's size, floored at 1, so 4 becomes a Double
            // in (-2, 2] or [6, 10).
            double shift = Math.max(Math.abs(number), 1) * (0.5 + random.nextDouble());
            return random.nextBoolean() ? number + shift : number - shift;
        }
        if (value instanceof Boolean) {
            return !(Boolean) value;
        }
        return value instanceof String ? "" : null;
    }

    private static Map<String, Saliency> saliencies(Prediction prediction, List<String> features,
            double[][] changed, List<Map<String, Object>> outputs) {
        // Every sample changes exactly the same number of features, so all weights come out equal.
        double[] weights = new double[changed.length];
        for (int s = 0; s < changed.length; s++) {
            // the squared distance to the original: the share of the features that were changed
            double squaredDistance = Arrays.stream(changed[s]).sum() / features.size();
            weights[s] = Math.exp(-squaredDistance / (KERNEL_WIDTH * KERNEL_WIDTH));
        }
        Map<String, Saliency> saliencies = new LinkedHashMap<>();
        prediction.getOutputs().forEach((name, original) -> {
            double[] differs = new double[changed.length];
            for (int s = 0; s < changed.length; s++) {
                // A missing output reads as null and counts as differing unless the original was
                // null.
                differs[s] = differs(original, outputs.get(s).get(name)) ? 1 : 0;
            }
            double[] scores = weightedLeastSquares(changed, differs, weights, features.size());
            Map<String, Double> featureScores = new LinkedHashMap<>();
            for (int j = 0; j < features.size(); j++) {
                featureScores.put(features.get(j), scores[j]);
            }
            saliencies.put(name, new Saliency(name, featureScores));
        });
        return saliencies;
    }

    private static boolean differs(Object original, Object value) {
        if (original instanceof Number && value instanceof Number) {
            double number = ((Number) original).doubleValue();
            // Around 1000 only a gap above 0.001 counts; an Integer 5 equals a Double 5.0.
            return Math.abs(number - ((Number) value).doubleValue()) > TOLERANCE * Math.max(Math.abs(number), 1);
        }
        return !Objects.equals(original, value);
    }

    /**
     * Solves (XᵀWX) β = XᵀWy, without intercept, by Gauss-Jordan elimination. A feature that
     * never changed in a sample whose output differed is held at 0.
     */
    private static double[] weightedLeastSquares(double[][] x, double[] y, double[] w, int n) {
        // Columns 0..n-1 accumulate XᵀWX and column n accumulates XᵀWy.
        double[][] a = new double[n][n + 1];
        for (int s = 0; s < x.length; s++) {
            for (int i = 0; i < n; i++) {
                a[i][n] += w[s] * x[s][i] * y[s];
                for (int j = 0; j < n; j++) {
                    a[i][j] += w[s] * x[s][i] * x[s][j];
                }
            }
        }
        for (int i = 0; i < n; i++) {
            // With positive weights and 0/1 entries, a zero right-hand side means feature i never
            // changed in a differing sample; clearing its row and column with a unit diagonal
            // decouples it and yields beta[i] = 0.
            if (a[i][n] == 0) {
                for (int j = 0; j < n; j++) {
                    a[i][j] = 0;
                    a[j][i] = 0;
                }
                a[i][i] = 1;
            } else {
                a[i][i] += RIDGE;
            }
        }
        for (int c = 0; c < n; c++) {
            int pivot = c;
            for (int r = c + 1; r < n; r++) {
                // Partial pivoting picks the row, from c down, with the largest entry in column c.
                if (Math.abs(a[r][c]) > Math.abs(a[pivot][c])) {
                    pivot = r;
                }
            }
            double[] row = a[c];
            a[c] = a[pivot];
            a[pivot] = row;
            for (int r = 0; r < n; r++) {
                if (r == c) {
                    continue;
                }
                double factor = a[r][c] / a[c][c];
                // Earlier columns are already zero in the pivot row, so elimination starts at c;
                // the matrix ends diagonal.
                for (int k = c; k <= n; k++) {
                    a[r][k] -= factor * a[c][k];
                }
            }
        }
        double[] beta = new double[n];
        for (int i = 0; i < n; i++) {
            // One feature changed in all 10 equally weighted samples with 4 differing gives about
            // 4/10 = 0.4.
            beta[i] = a[i][n] / a[i][i];
        }
        return beta;
    }
}
