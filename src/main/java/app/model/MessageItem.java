/*
 * Immutable chat entry of three strings, kept exactly as given. Nothing here validates senderType,
 * and the code that reads the entry decides whether adminMessage is shown.
 */
package app.model;

/**
 * A chat entry: the user's message and, when the sender type is "1", the admin's reply.
 */
public class MessageItem {
    private final String message;
    private final String senderType;
    private final String adminMessage;

    public MessageItem(String message, String senderType, String adminMessage) {
        this.message = message;
        this.senderType = senderType;
        this.adminMessage = adminMessage;
    }

    public String getMessage() {
        return message;
    }

    public String getSenderType() {
        return senderType;
    }

    public String getAdminMessage() {
        return adminMessage;
    }
}
