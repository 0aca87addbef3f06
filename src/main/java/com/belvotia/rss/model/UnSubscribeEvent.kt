package com.belvotia.rss.model

/**
 * Posted when a keyword subscription is removed.
 */
data class UnSubscribeEvent(val keyword: String?)
