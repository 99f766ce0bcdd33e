/*
 * Turns sign-up and user service responses into UserTable rows for local storage.
 */
package com.calnovo.baseapplication.domain.mapper

import com.calnovo.database_app.model.dao.UserTable
import com.calnovo.services.model.response.SignUpResponseDto
import com.calnovo.services.model.response.UserResponseDto

/**
 * A sign-up reply fills only id and email, so the names and remote identifier are null;
 * convertUserResponseDto below copies all five fields.
 */
fun convertSignUpResponseDto(signUpResponseDto: SignUpResponseDto) = UserTable(
    id = signUpResponseDto.userId,
    email = signUpResponseDto.email,
    firstName = null,
    lastName = null,
    remoteIdentifier = null
)

fun convertUserResponseDto(userResponseDto: UserResponseDto) = UserTable(
    id = userResponseDto.id,
    email = userResponseDto.email,
    firstName = userResponseDto.firstName,
    lastName = userResponseDto.lastName,
    remoteIdentifier = userResponseDto.remoteIdentifier
)
