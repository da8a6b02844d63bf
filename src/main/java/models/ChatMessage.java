package models;

/**
 * One captured message of a chat: its text, its time (epoch ms) and the sender's picture as PNG
 * bytes (null when the notification had none).
 */
public class ChatMessage {
    public String text;
    public long wTime;
    public byte[] dp;
}
