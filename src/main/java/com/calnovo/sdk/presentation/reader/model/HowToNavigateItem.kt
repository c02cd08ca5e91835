/*
 * Plain holder for a navigation hint's optional icon drawable, title and description, assigned
 * once in init.
 */
package com.calnovo.sdk.presentation.reader.model

import android.graphics.drawable.Drawable

class HowToNavigateItem(iconResource: Drawable?, title: String, description: String){
        val iconResource: Drawable?
        val title: String
        val description: String

    init {
        this.iconResource = iconResource
        this.title = title
        this.description = description
    }

}
