/*
 * Builds a user's support chat from two sources, the personal support chat and the common support
 * chat, and merges them into one list sorted by ts in ascending order. getSupportMessages loads
 * the user first, because the user's rmSupportTime bounds both queries. observeSupportMessages
 * gives a live list that is rebuilt whenever either source updates.
 */
package com.obrerel.placeandpeople.messaging.ui.support.chat

import com.obrerel.placeandpeople.messaging.data.entity.SupportMessage
import com.obrerel.placeandpeople.messaging.data.entity.toUI
import com.obrerel.placeandpeople.messaging.data.repo.MessagesFirestoreRepo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class SupportChatInteractor(private val messagesFirestoreRepo: MessagesFirestoreRepo) {

    fun getSupportMessages(userUid: String): Single<List<SupportMessage>> {

        // zip waits for both queries and fails if either one fails, so a partial list is never
        // emitted.
        return messagesFirestoreRepo.getUser(userUid)
            .flatMap { user ->
                Single.zip(
                    messagesFirestoreRepo.getSupportChat(userUid,user.rmSupportTime),
                    messagesFirestoreRepo.getSupportCommonChat(user.rmSupportTime),
                    { personMessage, commonMessage ->
                        val list = ArrayList<SupportMessage>()
                        list.addAll(personMessage.map { it.toUI() })
                        list.addAll(commonMessage.map { it.toUI() })
                        // sortedBy returns a new sorted list. For example, personal messages at ts
                        // 1 and 3 and a common message at ts 2 come out as 1, 2, 3.
                        list.sortedBy { it.ts }
                    })
            }
    }

    fun observeSupportMessages(userUid: String): Observable<List<SupportMessage>> {
        // combineLatest emits nothing until both streams have emitted once, and after that it
        // emits on every update of either stream.
        return Observable.combineLatest(
            messagesFirestoreRepo.observeChatSupportUpdate(userUid),
            messagesFirestoreRepo.observeChatCommonSupportUpdate(userUid)
        ) { personMessage, commonMessage ->
            val list = ArrayList<SupportMessage>()
            list.addAll(personMessage)
            list.addAll(commonMessage)
            list.sortedBy { it.ts }
        }
    }
}
