package com.velrelin.android.basic.feedback;

import java.util.List;

/**
 * Result of looking for new feedback replies, on the main thread.
 */
public interface MFFeedbackReplyListener {

    void onDetectedNewReplies(List<MFFeedback> replies);

    void onDetectedNothing();
}
