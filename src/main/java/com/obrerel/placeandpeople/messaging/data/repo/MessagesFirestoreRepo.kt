package com.obrerel.placeandpeople.messaging.data.repo

/**
 * Firestore collection names; changing a value redirects reads and writes to another collection.
 */
const val COLLECTION_USERS = "users"

const val COLLECTION_MESSAGES = "chat_messages"

const val COLLECTION_CHATS = "chats"

const val COLLECTION_SUPPORT_COMMON_CHAT = "support_common_chat"

const val COLLECTION_SUPPORT_COMMON_ALERT = "support_common_alert"

const val COLLECTION_SUPPORT_USER_ALERT = "support_user_alert"

const val COLLECTION_SUPPORT_CHAT = "support_user_chat"
