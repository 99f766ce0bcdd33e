/*
 * Creates the fragment with the publication and issue ids already in its arguments.
 */
package com.calnovo.sdk.presentation.reader.view.fragment

import android.os.Bundle

/**
 * Builds the fragment with the issue being read in the arguments, which ThankYouForReadingFragment
 * reads back under the same keys in getExtras.
 */
fun newInstanceOfThankYouForReadingFragment(publicationId: Int, issueId: Int) =
    ThankYouForReadingFragment().apply {
        // The arguments are set here, before attachment, because a fragment rejects new arguments
        // once its state is saved.
        arguments = Bundle().apply {
            putInt("ARG_PUBLICATION_ID", publicationId)
            putInt("ARG_ISSUE_ID", issueId)
        }
    }
