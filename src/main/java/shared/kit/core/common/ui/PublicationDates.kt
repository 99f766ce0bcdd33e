package shared.kit.core.common.ui

import java.text.DateFormat
import java.util.Date

/**
 * A story's publication date (epoch milliseconds) in the default locale's medium date format, or
 * null when the story has none (0).
 */
fun formatPublicationDate(publicationDate: Long): String? =
    if (publicationDate > 0) DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(publicationDate)) else null
