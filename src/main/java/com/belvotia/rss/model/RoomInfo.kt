/*
 * Holds a room as a non-null id and name pair.
 */
package com.belvotia.rss.model

data class RoomInfo(val id:String,val name:String)
