package com.belvotia.rss.model;

/**
 * Event to handle Logout
 */
public final class LogOutEvent {}
