/*
 * Marker interface that adds no members to LibraryModule.
 */
package shared

import com.calnovo.baseapplication.library.di.LibraryModule

interface SharedMarker : LibraryModule
