/*
 * Event value holding one nullable uid string, so receivers must handle null.
 */
package com.belvotia.rss.model

data class LoginEvent(val uid: String?)
