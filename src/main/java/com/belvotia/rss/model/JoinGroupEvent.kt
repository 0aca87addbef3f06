package com.belvotia.rss.model

/**
 * 加入/退出群组通知事件
 */
data class JoinGroupEvent(val groupId: String)
