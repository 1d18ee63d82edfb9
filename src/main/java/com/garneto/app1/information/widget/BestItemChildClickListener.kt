/*
 * Callback for a click inside a best-post page, given the post and its position.
 */
package com.garneto.app1.information.widget

import com.garneto.app1.information.ui.community.CommunityBestPost

interface BestItemChildClickListener {
    fun onBestPostChildClick(
        post: CommunityBestPost,
        position: Int
    )
}
