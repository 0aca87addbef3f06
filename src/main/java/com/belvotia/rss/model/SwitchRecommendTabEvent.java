package com.belvotia.rss.model;

/**
 * Event to switch to Recommend tab
 */
public final class SwitchRecommendTabEvent {}
