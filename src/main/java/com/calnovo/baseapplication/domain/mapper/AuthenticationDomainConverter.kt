package com.calnovo.baseapplication.domain.mapper

import com.calnovo.database_app.model.dao.UserTable
import com.calnovo.services.model.response.SignUpResponseDto
import com.calnovo.services.model.response.UserResponseDto

/**
 * A sign-up response carries only id and email, so the names and remote identifier stay null until
 * a full user response replaces them.
 */
fun convertSignUpResponseDto(signUpResponseDto: SignUpResponseDto): UserTable =
    UserTable(signUpResponseDto.userId, signUpResponseDto.email.orEmpty(), null, null, null)

/**
 * Fields map in constructor order: id, email, first name, last name, remote identifier.
 */
fun convertUserResponseDto(userResponseDto: UserResponseDto): UserTable =
    UserTable(
        userResponseDto.id,
        userResponseDto.email,
        userResponseDto.firstName,
        userResponseDto.lastName,
        userResponseDto.remoteIdentifier
    )
