package com.ixvator.trip.utils;

/**
 * One-dimensional Kalman filter whose noise terms are reset from speed and accuracy on every
 * update.
 */
public class AdaptiveKalmanFilter {

    private double x = 0;   // State
    private double P = 1;   // Estimation error covariance
    private double Q;  // Initial process noise
    private double R;  // Initial measurement noise
    private double K;       // Kalman gain
    private double threshold; // Adaptive threshold

    /**
     * Q and R from here only hold until the first update, which recomputes both.
     */
    public AdaptiveKalmanFilter(double Q, double R, double initialThreshold) {
        this.Q = Q;
        this.R = R;
        this.threshold = initialThreshold;
    }

    /**
     * Resets the error covariance so the next update trusts the measurement heavily again.
     */
    public void setState(double initialValue) {
        x = initialValue;
        P = 1;
    }

    /**
     * Example from a fresh state: P=1, speed 1, accuracy 20 gives Q=0.0001 and R=0.1, so K is
     * about 0.909 and x moves about 91% toward the measurement.
     */
    public void update(double measurement, double speed, float accuracy) {
        // Adjust measurement noise dynamically based on GPS accuracy
        R = accuracy > 50 ? 0.5 : 0.1;

        // Adjust process noise dynamically based on speed
        Q = speed < 2 ? 0.0001 : 0.0005;

        // Prediction
        P = P + Q;

        // Kalman gain
        K = P / (P + R);

        // Update
        x = x + K * (measurement - x);

        // Update error covariance
        P = (1 - K) * P;
    }

    public double getValue() {
        return x;
    }

    public double getThreshold() {
        return threshold;
    }

    /**
     * Steps by 0.01 per call and always stays within 0.05 to 0.5.
     */
    public void adjustThreshold(double deviation) {
        threshold = deviation > threshold ? threshold + 0.01 : threshold - 0.01;
        if (threshold < 0.05) threshold = 0.05;
        if (threshold > 0.5) threshold = 0.5;
    }
}
