package com.belvotia.rss.model

/**
 * An article of a group. vote is the upvote count and voteType the reader's own vote
 * ("upvote", "downvote" or ""); both change locally after a vote call.
 */
data class ArticleDetail(
    val id: String,
    val title: String?,
    val modifyTime: String?,
    val html: String?,
    val group: Group,
    val user: User,
    var vote: Int,
    var voteType: String,
    val share: WeiXinShare
) {
    data class Group(val id: String, val name: String?, val description: String?, val image: String?)
}
