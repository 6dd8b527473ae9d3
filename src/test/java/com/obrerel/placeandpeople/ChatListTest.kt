/*
 * Robolectric tests of the chat list, driven through MainActivity against StubServer routes and a
 * Firestore instance that the tests write to directly. Each test signs in a seeded user with a
 * fixed device location and opens the list from the main screen. It then changes server or
 * Firestore data and waits until the rows, strips, dialogs or documents reflect the change.
 * Helpers read the texts of attached rows and swipe a row with synthesized touch events.
 */
package com.obrerel.placeandpeople

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.FirebaseFirestore
import com.obrerel.placeandpeople.messaging.ui.listchat.ListChatsFragment
import com.obrerel.placeandpeople.messaging.ui.support.chat.SupportChatFragment
import com.obrerel.placeandpeople.myprofile.ui.preview.MyProfilePreviewFragment
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.firestore.FieldValue
import com.obrerel.placeandpeople.messaging.ui.chat.ChatFragment
import com.obrerel.placeandpeople.messaging.ui.listchat.ListChatViewModel
import com.obrerel.placeandpeople.messaging.ui.listchat.adapter.ListChatAdapter
import com.obrerel.placeandpeople.messaging.ui.listchat.adapter.TopChatAdapter
import com.obrerel.placeandpeople.messaging.ui.listchat.adapter.TopChatHolder
import com.wajahatkarim3.easyflipview.EasyFlipView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.calrorix.obrerel.menu_v2.ui.common.menu_toolbar.ToolbarView
import stubserver.StubServer
import stubserver.chatRoutes
import stubserver.findUser

@RunWith(RobolectricTestRunner::class)
class ChatListTest : AppTest() {

    /**
     * Runs before every test, so each test starts from fresh seeded data with the same signed-in
     * user and location.
     */
    @Before
    fun setUp() {
        freshStandIns()
        signInSeeded("user-anna", "anna@example.org")
        setDeviceLocation(55.7558, 37.6173)
    }

    /**
     * Waits for a profile name on the main screen first, so the chats button is tapped only after
     * that screen has loaded, then waits for at least one row.
     */
    private fun openChatList(): MainActivity = start().apply {
        waitForName("Vera")
        click(R.id.btn_chats)
        waitForScreen<ListChatsFragment>()
        waitUntil("chats") { view<RecyclerView>(R.id.recycler).isShown && rows().childCount > 0 }
    }

    private fun MainActivity.rows() = view<RecyclerView>(R.id.recycler)

    /**
     * Reads only the children the RecyclerView has attached, so rows scrolled out of view are
     * missed; rows without the id are skipped by mapNotNull.
     */
    private fun MainActivity.rowTexts(list: Int, id: Int) = (0 until view<RecyclerView>(list).childCount).mapNotNull {
        view<RecyclerView>(list).getChildAt(it).findViewById<TextView>(id)?.text?.toString()
    }

    /**
     * Example: for a 1000 px row, the touch goes down at x 990, makes ten moves 100 px and 10 ms
     * apart ending at -10, and goes up at -1000, all at the row's vertical centre.
     */
    private fun MainActivity.swipeLeft(row: View) {
        val time = SystemClock.uptimeMillis()
        val y = row.top + row.height / 2f
        val recycler = rows()
        recycler.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, row.width - 10f, y, 0))
        for (step in 1..10) {
            recycler.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10L, MotionEvent.ACTION_MOVE, row.width - 10f - step * row.width / 10f, y, 0))
        }
        recycler.dispatchTouchEvent(MotionEvent.obtain(time, time + 120, MotionEvent.ACTION_UP, -row.width.toFloat(), y, 0))
    }

    /**
     * Checks the chat document in the chats collection; callers poll it in waitUntil until the
     * server's change lands.
     */
    private fun chatExists(id: String) = FirebaseFirestore.getInstance().collection("chats").document(id).get().result.exists()


    @Test
    fun theListShowsActiveChatsTheStripsAndTheSupportRow() {
        // A chat with no last message text shows none.
        FirebaseFirestore.getInstance().collection("chats").document("user-ivanuser-anna")
            .update(mapOf("last_message_text" to FieldValue.delete()))
        val activity = openChatList()
        waitUntil("rows") { activity.rowTexts(R.id.recycler, R.id.tvInterlocutorName).contains("Ivan") }
        // A missing text must not be rendered as the literal string null.
        assertFalse("null" in activity.rowTexts(R.id.recycler, R.id.tvLastMessage))
        // Exactly one attached row has an unread support counter, and it reads 2.
        assertEquals(listOf("2"), activity.rowTexts(R.id.recycler, R.id.tv_count_unread_support_message))
        assertTrue(activity.view<View>(R.id.rl_outgoing).isShown && activity.view<View>(R.id.rl_incoming).isShown)
        // Each strip holds one chat, and the outgoing counter shows 1.
        assertEquals(1, activity.view<RecyclerView>(R.id.rv_outgoing).adapter!!.itemCount)
        assertEquals(1, activity.view<RecyclerView>(R.id.rv_incoming).adapter!!.itemCount)
        assertEquals("1", activity.view<TextView>(R.id.tv_count_out).text.toString())
        // A count that comes back after none shows again.
        val toolbar = activity.view<ToolbarView>(R.id.toolbar)
        toolbar.bindCountOut(0)
        toolbar.bindCountOut(2)
        assertTrue(activity.view<TextView>(R.id.tv_count_out).isShown)
    }

    @Test
    fun aMessageWrittenToFirestoreShowsUpInTheOpenList() {
        val activity = openChatList()
        waitUntil("Ivan's row") { activity.rowTexts(R.id.recycler, R.id.tvLastMessage).contains("See you at the park") }
        // Lets pending work finish, so the update below arrives as a change to a settled list.
        settle()
        FirebaseFirestore.getInstance().collection("chats").document("user-ivanuser-anna")
            .update(mapOf("last_message_text" to "I am at the gate", "last_message_at" to System.currentTimeMillis()))
        waitUntil("new message") { activity.rowTexts(R.id.recycler, R.id.tvLastMessage).contains("I am at the gate") }

        // Typing that starts and stops before one layout pass leaves the message shown.
        val chats = ViewModelProvider(activity.screen()!!)[ListChatViewModel::class.java].uiStateLiveData.value!!.data.get().activeChats
        val adapter = activity.rows().adapter as ListChatAdapter
        // Both setItems calls come before any layout pass; the row must still show the new message
        // text once things settle.
        adapter.setItems(chats.map { it.copy(chat = it.chat.copy(isTyping = true)) })
        adapter.setItems(chats)
        settle()
        assertTrue(activity.rowTexts(R.id.recycler, R.id.tvLastMessage).contains("I am at the gate"))
    }

    @Test
    fun swipingAChatDeletesItOnTheServerAndSwipingTheSupportRowHidesItsMessages() {
        val activity = openChatList()
        waitUntil("rows") { activity.rowTexts(R.id.recycler, R.id.tvInterlocutorName).contains("Ivan") }
        val ivan = (0 until activity.rows().childCount).map { activity.rows().getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvInterlocutorName)?.text == "Ivan" }
        activity.swipeLeft(ivan)
        // The deletion is checked in Firestore, not only on screen.
        waitUntil("chat deleted") { !chatExists("user-ivanuser-anna") }

        // After the deletion, the support row is expected first in the list.
        waitUntil("support row") { activity.rows().childCount > 0 && activity.rows().getChildAt(0).findViewById<View>(R.id.tv_support_message) != null }
        activity.swipeLeft(activity.rows().getChildAt(0))
        // Swiping the support row makes the server store a new rm_support_time for the user; the
        // check waits for it to differ from the seeded value.
        waitUntil("support removed") { !StubServer.findUser("user-anna")!!.get("rm_support_time").asString.startsWith("2024-01-01") }
        // Passes when the list is hidden or no support message text remains.
        waitUntil("support row gone") { !activity.rows().isShown || activity.rowTexts(R.id.recycler, R.id.tv_support_message).isEmpty() }
    }

    @Test
    fun aDeletionThatFailsShowsItsErrorAndTheNextOneStillRuns() {
        val activity = openChatList()
        waitUntil("rows") { activity.rowTexts(R.id.recycler, R.id.tvInterlocutorName).contains("Ivan") }
        // Every delete_chat call fails with CHAT_NOT_DELETED until the finally block restores the
        // normal chat routes, even if the dialog wait fails.
        StubServer.route("/chat/v1/delete_chat") { StubServer.failure("CHAT_NOT_DELETED", "refused") }
        try {
            activity.swipeLeft((0 until activity.rows().childCount).map { activity.rows().getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.tvInterlocutorName)?.text == "Ivan" })
            activity.waitForDialog("error_dialog")
        } finally {
            StubServer.chatRoutes()
        }
        // A refused deletion leaves the chat document in place.
        assertTrue(chatExists("user-ivanuser-anna"))
        // A double tap flips the incoming strip's row; a tap on its back deletes the chat.
        val row = activity.view<RecyclerView>(R.id.rv_incoming).getChildAt(0)
        row.performClick()
        row.performClick()
        assertTrue(row.findViewById<EasyFlipView>(R.id.flip).isBackSide())
        row.performClick()
        waitUntil("Maria's chat deleted") { !chatExists("user-mariauser-anna") }
    }

    @Test
    fun aFailedReloadShowsItsErrorAndLaterUpdatesStillShow() {
        val activity = openChatList()
        waitUntil("rows") { activity.rowTexts(R.id.recycler, R.id.tvInterlocutorName).contains("Ivan") }
        settle()
        val anna = FirebaseFirestore.getInstance().collection("users").document("user-anna")
        val data = anna.get().result.data!!
        // The signed-in user's document is deleted after its data is kept, which makes the next
        // full reload fail.
        anna.delete()
        // A chat the list doesn't know asks for a full reload, which fails without Anna's document.
        FirebaseFirestore.getInstance().collection("chats").document("user-ivanuser-anna").get().result.data!!.let {
            // Built from an existing chat's fields, with another member, sender and last text
            // swapped in.
            FirebaseFirestore.getInstance().collection("chats").document("user-borisuser-anna")
                .set(it + mapOf("active_members" to listOf("user-boris", "user-anna"), "addressees" to listOf("user-boris", "user-anna"),
                    "sender_uid" to "user-boris", "last_message_creator_uid" to "user-boris", "last_message_text" to "Hi from Boris"))
        }
        activity.waitForDialog("error_dialog")
        // Putting the document back lets later reloads succeed.
        anna.set(data)
        FirebaseFirestore.getInstance().collection("chats").document("user-ivanuser-anna")
            .update(mapOf("last_message_text" to "I am at the gate", "last_message_at" to System.currentTimeMillis()))
        // Both the new chat and the later update must show, so the list keeps updating after the
        // failed reload.
        waitUntil("both chats") { activity.rowTexts(R.id.recycler, R.id.tvLastMessage).containsAll(listOf("Hi from Boris", "I am at the gate")) }
    }

    @Test
    fun theSupportChatShowsAnErrorWhenItsLoadFails() {
        val activity = openChatList()
        waitUntil("support row") { activity.rowTexts(R.id.recycler, R.id.tv_support_message).isNotEmpty() }
        // The user document is removed before the support chat opens, so that chat's load runs
        // without it.
        FirebaseFirestore.getInstance().collection("users").document("user-anna").delete()
        (0 until activity.rows().childCount).map { activity.rows().getChildAt(it) }
            .first { it.findViewById<View>(R.id.tv_support_message) != null }
            .findViewById<View>(R.id.rl_support_chat).performClick()
        activity.waitForScreen<SupportChatFragment>()
        // The error dialog must appear on the support chat screen.
        activity.waitForDialog("error_dialog")
    }

    @Test
    fun aStripRowBoundAgainAfterAFlipOpensItsChat() {
        val activity = openChatList()
        val strip = activity.view<RecyclerView>(R.id.rv_outgoing)
        waitUntil("strip row") { strip.childCount > 0 }
        val row = strip.getChildAt(0)
        row.performClick()
        row.performClick()
        (strip.adapter as TopChatAdapter).bindViewHolder(strip.getChildViewHolder(row) as TopChatHolder, 0)
        row.performClick()
        activity.waitForScreen<ChatFragment>()
        // The chat document for this pair must exist once the chat screen is open.
        assertTrue(chatExists("user-annauser-gleb"))
    }

    @Test
    fun theToolbarSwitchesHideAndShowTheStripsAndNavigates() {
        val activity = openChatList()
        waitUntil("strips") { activity.view<View>(R.id.rl_outgoing).isShown }
        // Each switch changes its strip's visibility: the _on button hides the strip and the _off
        // button shows it.
        activity.click(R.id.btn_out_on)
        waitUntil("outgoing hidden") { !activity.view<View>(R.id.rl_outgoing).isShown }
        activity.click(R.id.btn_out_off)
        waitUntil("outgoing shown") { activity.view<View>(R.id.rl_outgoing).isShown }
        activity.click(R.id.btn_in_on)
        waitUntil("incoming hidden") { !activity.view<View>(R.id.rl_incoming).isShown }
        activity.click(R.id.btn_profile)
        activity.waitForScreen<MyProfilePreviewFragment>()
        // Back from the profile preview must return to the chat list.
        activity.onBackPressed()
        activity.waitForScreen<ListChatsFragment>()
        settle()
        // Home returns to the main screen, which is detected by a profile name.
        activity.click(R.id.btn_home)
        activity.waitForName("Vera")
    }

    @Test
    fun theSupportChatShowsItsMessagesInOrderAndMarksThemRead() {
        val activity = openChatList()
        waitUntil("support row") { activity.rowTexts(R.id.recycler, R.id.tv_support_message).isNotEmpty() }
        val row = (0 until activity.rows().childCount).map { activity.rows().getChildAt(it) }
            .first { it.findViewById<View>(R.id.tv_support_message) != null }
        row.findViewById<View>(R.id.rl_support_chat).performClick()
        activity.waitForScreen<SupportChatFragment>()
        waitUntil("messages in order") {
            // The check compares the whole list, so an extra, missing or reordered message fails
            // it.
            activity.rowTexts(R.id.recycler, R.id.tv_message) == listOf("Welcome to Place and People!", "New places were added near you.")
        }
        // Opening the chat marks the support message read in Firestore and makes the server store
        // a new message_time for the user.
        waitUntil("read on the server") {
            FirebaseFirestore.getInstance().collection("support_user_chat").document("support-anna-1").get().result.getBoolean("is_read") == true &&
                !StubServer.findUser("user-anna")!!.get("message_time").asString.startsWith("2024-01-01")
        }
    }
}
