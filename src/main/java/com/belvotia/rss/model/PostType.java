package com.belvotia.rss.model;

/**
 * Type of a post
 */
public enum PostType {
    /**
     * Declaration order fixes ordinal() and values(); reordering changes both.
     */
    TEXT, IMAGE, VIDEO, ARTICLE
}
