package com.calnovo.sdk.domain.interactor.content

import java.io.File

class StoryPlainContentsManager() {
  fun getContentsForFile(url: String): String {
    // Strips the scheme prefix so a file URL becomes a plain path; any read failure propagates to
    // the caller.
    return File(url.replace("file://", "")).readText()
  }

}
