package com.belvotia.rss.model;

/**
 * Event emitted when home tab clicked
 */
public final class HomeTabClickEvent {}
