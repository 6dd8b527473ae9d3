/*
 * Drives the app's chat screens under Robolectric as a signed-in seeded user, reaching each
 * conversation the way a user would: through the main screen's chats button and then a row in the
 * chat list. Assertions read the rows currently laid out in the chat's RecyclerView, the Firestore
 * "chats" and "chat_messages" collections, the stub server's records and the events YandexMetrica
 * recorded. Several tests also write the chat document directly to act as the other party, for
 * example to send a reply or to start typing, and then wait for the screen to follow.
 */
package com.obrerel.placeandpeople

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.JsonObject
import com.obrerel.placeandpeople.burger_actions.BurgerActionsFragment
import com.obrerel.placeandpeople.messaging.ui.chat.ChatFragment
import com.obrerel.placeandpeople.messaging.ui.listchat.ListChatsFragment
import com.obrerel.placeandpeople.searchprofile.ui.SearchProfileFragment
import com.obrerel.placeandpeople.searchprofile.ui.ViewProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.yandex.metrica.YandexMetrica
import stubserver.StubServer
import stubserver.records

/** A tall screen, so that a whole conversation is laid out. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class ChatTest : AppTest() {

    /**
     * Chat documents. Tests read them to check the typing flag and deletion, and update them to
     * act as the other user.
     */
    private val chats = FirebaseFirestore.getInstance().collection("chats")
    /**
     * Id of the seeded conversation with user-ivan. The same string names its chats document and
     * is the chat_id field of its stored messages.
     */
    private val ivanChat = "user-ivanuser-anna"

    /**
     * Runs before each test, so every test starts signed in as user-anna at the same fixed device
     * location.
     */
    @Before
    fun setUp() {
        freshStandIns()
        signInSeeded("user-anna", "anna@example.org")
        setDeviceLocation(55.7558, 37.6173)
    }

    /** The chat list's row of [name], tapped, as a user gets to a chat. */
    private fun MainActivity.openChatWith(name: String) {
        // The navigation step is skipped when the chat list is already showing, as it is after
        // backing out of a chat. Otherwise the code waits until the search screen's chats button
        // is visible, because clicking earlier could miss it.
        if (screen() !is ListChatsFragment) {
            waitUntil("main screen") { screen() is SearchProfileFragment && view<View>(R.id.btn_chats).isShown }
            click(R.id.btn_chats)
        }
        waitForScreen<ListChatsFragment>()
        // All three lists are scanned because the row may sit in any of them. Only rows currently
        // attached as children are seen, which is why the class asks for a tall screen.
        val lists = listOf(R.id.recycler, R.id.rv_outgoing, R.id.rv_incoming)
        // The wait's predicate both finds the row and stores it here. Once the wait ends, row is
        // set before it is clicked below.
        lateinit var row: View
        waitUntil("row of $name") {
            lists.flatMap { id -> view<RecyclerView>(id).let { list -> (0 until list.childCount).map(list::getChildAt) } }
                .firstOrNull { it.findViewById<TextView>(R.id.tvInterlocutorName)?.text == name }
                ?.also { row = it } != null
        }
        (row.findViewById<View>(R.id.rlMessage) ?: row).performClick()
        waitForScreen<ChatFragment>()
    }

    /**
     * Returns the text of view [id] in each laid-out row, in child order, leaving out rows without
     * that view. For R.id.date the list size is therefore the number of date labels.
     */
    private fun MainActivity.texts(id: Int) = view<RecyclerView>(R.id.recycler).let { list ->
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
    }

    /**
     * Returns one string per laid-out row that holds either tv_message or tv_interloc, so both
     * sides of the conversation are read in display order. Rows with neither view, such as date
     * labels, are dropped.
     */
    private fun MainActivity.messages() = view<RecyclerView>(R.id.recycler).let { list ->
        (0 until list.childCount).mapNotNull {
            (list.getChildAt(it).findViewById<TextView?>(R.id.tv_message) ?: list.getChildAt(it).findViewById<TextView?>(R.id.tv_interloc))?.text?.toString()
        }
    }

    @Test
    fun theHistoryShowsWithDateLabels() {
        val activity = start()
        activity.openChatWith("Ivan")
        // The three seeded messages arrive in this order, split under two date labels.
        waitUntil("history") { activity.messages() == listOf("Hi Anna!", "Hi Ivan, how are you?", "See you at the park") }
        assertEquals(2, activity.texts(R.id.date).size)
    }

    @Test
    fun aSentMessageIsDeliveredAndInFirestoreAndAReplyAppearsLive() {
        val activity = start()
        activity.openChatWith("Ivan")
        // Waiting for the three history rows first means the sent message is appended after the
        // loaded history rather than racing it.
        waitUntil("history") { activity.messages().size == 3 }
        activity.type(R.id.etInputMsg, "Shall we meet at six?")
        activity.click(R.id.imSend)
        // Delivery shows as the ic_done mark on the last laid-out row, and that row must also hold
        // the new text.
        waitUntil("delivered") {
            activity.messages().lastOrNull() == "Shall we meet at six?" &&
                activity.view<RecyclerView>(R.id.recycler).let { it.getChildAt(it.childCount - 1).findViewById<View>(R.id.ic_done).isShown }
        }
        // The message must also be stored in chat_messages under this chat's id, with user-anna as
        // its sender.
        val stored = FirebaseFirestore.getInstance().collection("chat_messages").whereEqualTo("chat_id", ivanChat).get().result.documents
        assertTrue(stored.any { it.getString("message_text") == "Shall we meet at six?" && it.getString("sender_uid") == "user-anna" })

        settle(); settle(); settle()
        // The reply is written only as the chat document's last_message fields, credited to
        // user-ivan. The open chat must pick it up from that document and show it as the newest
        // row.
        chats.document(ivanChat).update(mapOf(
            "last_message_uid" to "reply-1", "last_message_text" to "Yes, see you!", "last_message_creator_uid" to "user-ivan",
            "last_message_at" to System.currentTimeMillis()
        ))
        waitUntil("reply") { activity.messages().lastOrNull() == "Yes, see you!" }
    }

    @Test
    fun aMessageSentBeforeTheChatHasLoadedIsStoredAndTheChatStillLoads() {
        val activity = start()
        activity.openChatWith("Ivan")
        // The message is sent before waiting for the history. The three seeded messages must still
        // come first, and the new message must still be stored.
        activity.type(R.id.etInputMsg, "Quick hello")
        activity.click(R.id.imSend)
        waitUntil("history") { activity.messages().take(3) == listOf("Hi Anna!", "Hi Ivan, how are you?", "See you at the park") }
        waitUntil("stored") {
            FirebaseFirestore.getInstance().collection("chat_messages").whereEqualTo("chat_id", ivanChat).get().result.documents
                .any { it.getString("message_text") == "Quick hello" }
        }
    }

    @Test
    fun typingIsSharedBothWays() {
        val activity = start()
        activity.openChatWith("Ivan")
        waitUntil("history") { activity.messages().size == 3 }
        settle(); settle(); settle()
        // Two edits in a row make the chat document show is_typing true, with user-anna as the one
        // who started.
        activity.type(R.id.etInputMsg, "H")
        activity.type(R.id.etInputMsg, "Hi")
        waitUntil("typing flag") { chats.document(ivanChat).get().result.let { it.getBoolean("is_typing") == true && it.getString("started_by") == "user-anna" } }

        settle()
        // The flag is first cleared and then set again under user-ivan, so it turns on as a change
        // from the other party. The label must then read the chat_user_typing string formatted
        // with the other name.
        chats.document(ivanChat).update(mapOf("is_typing" to false, "started_by" to "user-ivan"))
        chats.document(ivanChat).update(mapOf("is_typing" to true, "started_by" to "user-ivan"))
        waitUntil("typing label") {
            activity.view<TextView>(R.id.tv_actions).let { it.isShown && it.text == activity.getString(R.string.chat_user_typing, "Ivan") }
        }
    }

    @Test
    fun leavingWithTextSavesADraftThatComesBack() {
        val activity = start()
        activity.openChatWith("Ivan")
        // Backing out with unsent text and reopening the same chat must put that text back in the
        // input field.
        activity.type(R.id.etInputMsg, "Half a thought")
        activity.onBackPressed()
        activity.openChatWith("Ivan")
        assertEquals("Half a thought", activity.view<TextView>(R.id.etInputMsg).text.toString())
    }

    @Test
    fun aChatStartedByALikeShowsTheLikeBubble() {
        // A like from user-boris to user-anna is seeded, so liking that profile back on the main
        // screen makes a match.
        StubServer.records("likes").add(JsonObject().apply { addProperty("from", "user-boris"); addProperty("to", "user-anna") })
        val activity = start()
        activity.waitForName("Vera")
        // The dislike skips the first profile, so the next one shown is the user who sent the
        // like.
        activity.click(R.id.btn_dislike)
        activity.waitForName("Boris")
        activity.click(R.id.btn_like)
        // The match creates the chats document user-annauser-boris.
        waitUntil("match") { chats.document("user-annauser-boris").get().result.exists() }
        activity.openChatWith("Boris")
        // A chat opened by a match holds a single bubble: the chat_user_like_msg string, then a
        // space, a line break and the liker's name.
        waitUntil("like bubble") { activity.messages() == listOf(activity.getString(R.string.chat_user_like_msg) + " \nBoris") }
    }

    @Test
    fun theMenuBlocksReportsOrDeletesAndLeaves() {
        // Events are cleared first, so the check at the end sees only this test's block and report
        // events, in order.
        YandexMetrica.events.clear()
        val activity = start()
        // Opens the chat with [name] and waits for the toolbar's more button. After clicking it,
        // waits until the BurgerActionsFragment sheet has a view and returns that sheet.
        fun menu(name: String): BurgerActionsFragment {
            activity.openChatWith(name)
            waitUntil("toolbar") { activity.view<View>(R.id.btn_more).isShown }
            settle()
            activity.click(R.id.btn_more)
            waitUntil("menu") { activity.supportFragmentManager.findFragmentByTag("BurgerActionsFragment")?.view != null }
            return activity.supportFragmentManager.findFragmentByTag("BurgerActionsFragment") as BurgerActionsFragment
        }
        // The confirming alert lives in the sheet's own child fragment manager under tag "as", not
        // in the activity's fragment manager.
        fun alert(sheet: BurgerActionsFragment) = sheet.childFragmentManager.dialog("as")!!.requireView()

        // Blocking through the alert's neutral button returns to the chat list. It records exactly
        // one block, of user-ivan, and the chat document disappears.
        menu("Ivan").let { sheet ->
            sheet.requireView().findViewById<View>(R.id.btn_ban).performClick()
            waitUntil("block alert") { sheet.childFragmentManager.dialog("as")?.view != null }
            alert(sheet).findViewById<View>(R.id.neutral_button).performClick()
        }
        activity.waitForScreen<ListChatsFragment>()
        assertEquals("user-ivan", StubServer.records("blocks").single().get("blocked").asString)
        waitUntil("chat ended") { !chats.document(ivanChat).get().result.exists() }

        // Reporting with the reason "Spam" through OK also returns to the list and stores exactly
        // one report carrying that reason.
        menu("Maria").let { sheet ->
            sheet.requireView().findViewById<View>(R.id.btn_report).performClick()
            waitUntil("report alert") { sheet.childFragmentManager.dialog("as")?.view != null }
            alert(sheet).findViewById<TextView>(R.id.et_reason).text = "Spam"
            alert(sheet).findViewById<View>(R.id.ok_button).performClick()
        }
        activity.waitForScreen<ListChatsFragment>()
        assertEquals("Spam", StubServer.records("reports").single().get("reason").asString)
        assertEquals(
            listOf("Block User" to "user-ivan", "Report User" to "user-maria"),
            YandexMetrica.events.filter { it.name == "Block User" || it.name == "Report User" }.map { it.name to it.attributes["user_uid"] }
        )

        // Deleting goes straight from the sheet's button, with no alert, back to the list, and the
        // chats document disappears.
        menu("Gleb").requireView().findViewById<View>(R.id.btn_delete_chat).performClick()
        activity.waitForScreen<ListChatsFragment>()
        waitUntil("chat deleted") { !chats.document("user-annauser-gleb").get().result.exists() }
    }

    @Test
    fun tappingTheAvatarOpensTheProfile() {
        val activity = start()
        activity.openChatWith("Ivan")
        waitUntil("toolbar") { activity.view<View>(R.id.imUserAvatar).isShown }
        settle()
        // The avatar opens the other user's profile, where the start chat button is hidden.
        activity.click(R.id.imUserAvatar)
        activity.waitForScreen<ViewProfileFragment>()
        waitUntil("Ivan's profile") { activity.view<View>(R.id.details).findViewById<TextView>(R.id.name).text == "Ivan" }
        assertTrue(!activity.view<View>(R.id.btn_start_chat).isShown)
    }
}
