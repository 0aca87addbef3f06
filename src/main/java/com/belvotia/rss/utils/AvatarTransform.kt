package com.belvotia.rss.utils

import com.bumptech.glide.load.resource.bitmap.CircleCrop

/**
 * Crops an avatar to a circle.
 */
class AvatarTransform : CircleCrop()
