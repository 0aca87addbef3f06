/*
 * Holds a response's error number (default -1), optional error text and optional data.
 */
package com.belvotia.base.net

data class BaseHttpBody<T>(val errno: Int = -1, val error: String?, val data: T?)
