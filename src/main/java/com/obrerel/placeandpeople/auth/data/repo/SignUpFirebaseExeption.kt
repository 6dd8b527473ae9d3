package com.obrerel.placeandpeople.auth.data.repo

/**
 * Sign-up by email failed, e.g. the email is taken; msg is the Firebase message.
 */
class SignUpFirebaseExeption(val msg: String) : Exception(msg)
