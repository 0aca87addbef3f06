/*
 * Immutable value grouping a share's link, path and image strings.
 */
package com.belvotia.rss.model

data class WeiXinShare(val link: String, val path: String, val image: String)
