/*
 * Carries a tab key string as the whole payload of a tab switch event.
 */
package com.belvotia.rss.model

data class SwitchTabEvent(
    val tabKey : String
)
