package com.belvotia.rss.model;

/**
 * Event to handle page refresh
 */
public final class RefreshEvent {}
