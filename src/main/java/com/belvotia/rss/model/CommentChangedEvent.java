package com.belvotia.rss.model;

/**
 * Event to handle comment change
 */
public final class CommentChangedEvent {}
