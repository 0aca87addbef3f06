/*
 * Maps the JSON keys basic and team to two rule lists, and the team list may be null.
 */
package com.belvotia.rss.model

import com.google.gson.annotations.SerializedName

data class RuleContent(
    @SerializedName("basic")
    val basicRuleList : List<Rule>,
    @SerializedName("team")
    val groupRuleList : List<Rule>?
)
