/*
 * Pairs a nullable token with a hasNickName flag, so callers must handle a null token.
 */
package com.belvotia.rss.model

data class LoginBean(
    val token: String?,
    val hasNickName: Boolean
)
