/*
 * Lists the dialog requests and their results for reporting, blocking and unblocking users and
 * deleting chats; each request carries an interlocUid, while each result is a stateless object.
 */
package com.obrerel.placeandpeople.common

sealed class Alert {
    class ReportUser(val interlocUid: String) : Alert()
    class BlockUser(val interlocUid: String) : Alert()
    object BlockUserSuccess : Alert()
    object BlockUserFail : Alert()
    class UnBlockUser(val interlocUid: String) : Alert()
    object UnBlockUserSuccess : Alert()
    object UnBlockUserFail : Alert()
    object ReportUserSuccess : Alert()
    object ReportUserFail : Alert()
    class DeleteChat(val interlocUid: String) : Alert()
    object DeleteChatSuccess : Alert()
    object DeleteChatFail : Alert()
}
