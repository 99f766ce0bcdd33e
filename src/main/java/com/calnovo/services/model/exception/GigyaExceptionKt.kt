/*
 * Holds numeric Gigya error codes as constants, exposed to Java code under the class name
 * GigyaExceptionKt.
 */
@file:JvmName("GigyaExceptionKt")

package com.calnovo.services.model.exception

const val GIGYA_ERROR_FORGOT_NOUSER: Int = 403047

const val GIGYA_ERROR_INVALID_LOGIN: Int = 403042

const val GIGYA_ERROR_USER_EXISTS: Int = 400003

const val GIGYA_ERROR_INVALID_PASSWORD: Int = 400002

const val GIGYA_ERROR_VALIDATION: Int = 400009

const val GIGYA_ERROR_NETWORK: Int = 400

const val GIGYA_ERROR_API_ABUSE: Int = 401020
