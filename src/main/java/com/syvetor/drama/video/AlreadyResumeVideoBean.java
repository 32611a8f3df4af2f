package com.syvetor.drama.video;

/**
 * A video of the feed that has already been played, with its place in the play order.
 */
public class AlreadyResumeVideoBean {
    private String examId;
    private long order;

    public String getExamId() {
        return examId;
    }

    public long getOrder() {
        return order;
    }
}
