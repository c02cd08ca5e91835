/*
 * Lists the issue validators' access outcomes as parcelable singletons, so a state can travel in a
 * Bundle or Intent and be compared with ==.
 */
package com.calnovo.baseapplication.issue.domain.entitlements.validation.issue

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class IssueAccessState : Parcelable {

    @Parcelize
    object NotEntitled : IssueAccessState()

    @Parcelize
    object Denied : IssueAccessState()

    @Parcelize
    object Available : IssueAccessState()

    @Parcelize
    object CheckedOut : IssueAccessState()

    @Parcelize
    object Restricted : IssueAccessState()

    @Parcelize
    object Unknown : IssueAccessState()

}
