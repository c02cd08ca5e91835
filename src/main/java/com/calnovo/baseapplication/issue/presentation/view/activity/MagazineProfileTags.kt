/*
 * Holds TAG, set once to MagazineProfileActivity's simple class name.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

object MagazineProfileTags {

  val TAG: String = MagazineProfileActivity::class.java.simpleName
}
