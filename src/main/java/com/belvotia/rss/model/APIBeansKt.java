/*
 * Holds three vote value String constants and no instance state or methods.
 */
package com.belvotia.rss.model;

/**
 * Vote types
 */
public final class APIBeansKt {
    public static final String VOTE_UP = "upvote";
    public static final String VOTE_DOWN = "downvote";
    public static final String VOTE_NONE = "";
}
