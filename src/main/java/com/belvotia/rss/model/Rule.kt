/*
 * Holds a rule's id and title, with content that may be null.
 */
package com.belvotia.rss.model

data class Rule(
    val id : String,
    val title : String,
    val content : String?
)
