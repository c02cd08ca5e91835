package com.calnovo.sdk.domain.interactor.content

import java.io.File
import javax.inject.Inject

class StoryPlainContentsManager @Inject constructor() {
    fun getContentsForFile(url: String) =
        File(url.replace("file://", "")).readText(Charsets.UTF_8)
}
