/*
 * Immutable snapshot of whether the chat partner is typing or deleting, with their name. idle()
 * gives the empty state, and the Reducers factories produce operators that swap in a new snapshot.
 */
package com.obrerel.placeandpeople.messaging.ui.chat;

import com.obrerel.placeandpeople.arch.lang.UnaryOperator;

public class ChatTypingState {
    public final boolean isTyping;

    public final boolean isDeleting;

    public final String interlocutorName;

    public ChatTypingState(boolean isTyping, boolean isDeleting, String interlocutorName) {
        this.isTyping = isTyping;
        this.isDeleting = isDeleting;
        this.interlocutorName = interlocutorName;
    }

    @Override
    public String toString() {
        return "ChatTypingState{" +
                "isTyping=" + isTyping +
                ", isDeleting=" + isDeleting +
                '}';
    }

    public static ChatTypingState idle() {
        return new ChatTypingState(false, false, null);
    }

    public static class Reducers {
        /**
         * Each operator ignores the state it receives and builds a fresh one. typing clears
         * isDeleting and deleting clears isTyping, so a state made by these two never has both
         * flags set.
         */
        public static UnaryOperator<ChatTypingState> typing(boolean isTyping, String interlocutorName) {
            return state -> new ChatTypingState(isTyping, false, interlocutorName);
        }

        public static UnaryOperator<ChatTypingState> deleting(boolean isDeleting, String interlocutorName) {
            return state -> new ChatTypingState(false, isDeleting, interlocutorName);
        }
    }
}
