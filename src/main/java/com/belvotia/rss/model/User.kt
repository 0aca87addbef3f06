package com.belvotia.rss.model

/**
 * The author shown on an article.
 */
data class User(val nickname: String?, val avatar: String?)
