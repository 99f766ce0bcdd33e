package app.common.core.util.text

/** True when the text holds no value: null or empty. */
fun String?.isNullOrEmptyValue(): Boolean = isNullOrEmpty()
