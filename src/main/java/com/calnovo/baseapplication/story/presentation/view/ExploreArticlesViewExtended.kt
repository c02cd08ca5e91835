/*
 * Extends the explore articles view contract without adding any members.
 */
package com.calnovo.baseapplication.story.presentation.view

interface ExploreArticlesViewExtended : ExploreArticlesView
