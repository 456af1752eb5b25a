package com.velrelin.android.basic.feedback;

/**
 * Result of submitting feedback, on the main thread.
 */
public interface MFFeedbackSubmitListener {

    void onSubmitSucceeded(MFFeedback feedback);

    void onSubmitFailed();
}
