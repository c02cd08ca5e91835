/*
 * Reports a click on a publication with its position and name.
 */
package com.calnovo.baseapplication.library.presentation.view.adapter

interface PublicationItemClickListener {
    fun onPublicationItemClicked(position: Int, publicationName: String)
}
